/*
 * Shows a screen of three buttons, and each one opens an in-app web page whose title and URL come
 * from string resources. onCreate inflates the view binding, injects dependencies, turns on the
 * toolbar's up arrow and registers the activity as the click listener. onClick then matches the
 * tapped view against the bound buttons, and the toolbar's home item closes the screen.
 */
package com.evderia.thinkdirtyapp.ui.settings

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.WebViewActivity
import com.evderia.thinkdirtyapp.databinding.ActivityPartnersBinding

/**
 * Partners screen activity.
 * Displays partner organizations with navigation functionality.
 */
class PartnersActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before any listener is registered, so onClick can read it without an
     * initialization check.
     */
    private lateinit var binding: ActivityPartnersBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        binding = ActivityPartnersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)
        
        // Configure toolbar
        setSupportActionBar(binding.toolbar)
        // The up arrow's tap is delivered to onOptionsItemSelected as android.R.id.home.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        
        // Set up click listeners
        binding.btnBreastCancerFund.setOnClickListener(this)
        binding.btnSafeCosmetics.setOnClickListener(this)
        binding.btnDonate.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Views are compared for equality with each bound button, so a null or unrelated view
        // matches no branch and does nothing.
        when (v) {
            binding.btnBreastCancerFund -> {
                startActivity(WebViewActivity.newInstance(
                    this,
                    getString(R.string.breast_cancer_fund_title),
                    getString(R.string.breast_cancer_fund_url)
                ))
            }
            binding.btnSafeCosmetics -> {
                startActivity(WebViewActivity.newInstance(
                    this,
                    getString(R.string.safe_cosmetics_campaign_title),
                    getString(R.string.safe_cosmetics_url)
                ))
            }
            binding.btnDonate -> {
                startActivity(WebViewActivity.newInstance(
                    this,
                    getString(R.string.donate),
                    getString(R.string.donate_url)
                ))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any item other than home returns false, which leaves it to the default menu handling.
        return when (item.itemId) {
            android.R.id.home -> {
                // Closes this activity, which returns the user to the screen beneath it in the
                // back stack.
                finish()
                true
            }
            else -> false
        }
    }
}
