/*
 * Shows a partners page whose three buttons each open an in-app web page, with the title and URL
 * taken from string resources. The activity is its own click listener, and the toolbar's up arrow
 * finishes it.
 */
package com.evderia.thinkdirtyapp

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.evderia.thinkdirtyapp.databinding.ActivityPartnersBinding

class PartnersActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityPartnersBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPartnersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ApplicationEvdeRia.getApp(this)
            .environmentSubComponent
            .inject(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // All three buttons share one onClick, which tells them apart by comparing the clicked
        // view.
        binding.btnBreastCancerFund.setOnClickListener(this)
        binding.btnSafeCosmetics.setOnClickListener(this)
        binding.btnDonate.setOnClickListener(this)
    }

    /**
     * Compares the clicked view against each bound button in turn; a view that matches none of
     * them is ignored.
     */
    override fun onClick(v: View?) {
        if (v == binding.btnBreastCancerFund) {
            val pageTitle = getString(R.string.breast_cancer_fund_title)
            val urlString = getString(R.string.breast_cancer_fund_url)
            startActivity(WebViewActivity.newInstance(this, pageTitle, urlString))
        } else if (v == binding.btnSafeCosmetics) {
            val pageTitle = getString(R.string.safe_cosmetics_campaign_title)
            val urlString = getString(R.string.safe_cosmetics_url)
            startActivity(WebViewActivity.newInstance(this, pageTitle, urlString))
        } else if (v == binding.btnDonate) {
            val pageTitle = getString(R.string.donate)
            val urlString = getString(R.string.donate_url)
            startActivity(WebViewActivity.newInstance(this, pageTitle, urlString))
        }
    }

    /**
     * Returns false for any item other than home, so other handlers can still act on it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return false
    }
}
