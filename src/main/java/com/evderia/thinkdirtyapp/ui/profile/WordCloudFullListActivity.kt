/*
 * Hosts an IngredientListFragment under a toolbar titled with the top-ingredients string, with an
 * up arrow that closes the screen.
 */
package com.evderia.thinkdirtyapp.ui.profile

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ActivityWordCloudFullListBinding
import com.evderia.thinkdirtyapp.ui.ingredient.IngredientListFragment

/**
 * The word cloud's ingredients as a full list, opened from the profile's word cloud title.
 */
class WordCloudFullListActivity : BaseActivity() {

    /**
     * Read in onCreate right after super.onCreate, so initializeVariables must have assigned it by
     * then; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityWordCloudFullListBinding

    /**
     * Inflates the layout and keeps the binding so onCreate can reach the toolbar and the fragment
     * container.
     */
    override fun initializeVariables(): View {
        binding = ActivityWordCloudFullListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.top_ingredients)
        // A restored activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, IngredientListFragment(), IngredientListFragment.tag)
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow arrives as android.R.id.home. Finishing closes this screen, and
        // returning true marks the event handled; every other item goes to the base class.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
