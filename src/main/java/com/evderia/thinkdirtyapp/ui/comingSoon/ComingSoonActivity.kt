/*
 * Shows a screen saying that a named feature is coming soon, and closes it when the button is
 * tapped. Callers build the launch Intent with newInstance, which stores the feature name as an
 * extra that onCreate reads back through the feature getter. binding is lateinit and is first read
 * after super.onCreate, so initializeVariables must have run by then.
 */
package com.evderia.thinkdirtyapp.ui.comingSoon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.databinding.ActivityComingSoonBinding

class ComingSoonActivity : BaseActivity() {

    private lateinit var binding: ActivityComingSoonBinding

    companion object {
        const val UPCOMING_PREMIUM_FEATURE_DESCRIPTION = "upcoming_premium_feature_description"

        fun newInstance(
            context: Context,
            featureName: String
        ) = Intent(
            context,
            ComingSoonActivity::class.java
        ).apply {
            putExtra(UPCOMING_PREMIUM_FEATURE_DESCRIPTION, featureName)
        }
    }

    /**
     * Read from the Intent on each access, and null when the activity was started without the
     * extra.
     */
    private val feature get() = intent.getStringExtra(UPCOMING_PREMIUM_FEATURE_DESCRIPTION)

    override fun initializeVariables(): View {
        binding = ActivityComingSoonBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no feature name, the description keeps the text from the layout.
        if (feature != null) {
            binding.upcomingFeatureDescription.text = "${feature} is coming soon"
        }

        binding.gotItButton.setOnClickListener {
            finish()
        }
    }
}
