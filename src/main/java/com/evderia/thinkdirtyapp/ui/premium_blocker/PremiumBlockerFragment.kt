/*
 * Fills in and shows a shared premium blocker view for users whose plan lacks
 * ingredient-preference access. Subclasses supply the already inflated blocker binding and the
 * PremiumBlocker data. onCreateView stores the binding and injects its dependencies, and
 * onViewCreated copies the texts in and wires the subscribe button. When getPremiumBlocker returns
 * null, or the user has access, the blocker view is left untouched.
 */
package com.evderia.thinkdirtyapp.ui.premium_blocker

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.databinding.FragmentPremiumBlockerBinding
import com.evderia.thinkdirtyapp.model.firebase.PremiumBlocker
import com.evderia.thinkdirtyapp.ui.dialogs.PremiumPageDialog
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import javax.inject.Inject

abstract class PremiumBlockerFragment: Fragment() {
    private lateinit var binding: FragmentPremiumBlockerBinding

    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var tdPrefs: TdPrefs
    @Inject
    lateinit var userPrefs: UserPrefs

    val gson = Gson()

    protected abstract fun getPremiumBinding(): FragmentPremiumBlockerBinding
    protected abstract fun getPremiumBlocker(): PremiumBlocker?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Calls into the subclass, so the subclass must inflate its layout before calling
        // super.onCreateView.
        binding = getPremiumBinding()
        ApplicationEvdeRia.getApp(binding.root.context)
            .getEnvironmentSubComponent().inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPremiumBlocker()?.let {
            if(!userPrefs.getUserPremium().canHaveIngredientPreferences){
                // Only this branch sets the root visible; otherwise it keeps whatever visibility
                // the layout gives it.
                binding.root.visibility = View.VISIBLE
                binding.premiumDesc.text = it.description
                binding.promotionText.text = it.promotionText
                binding.subscribeText.text = it.buttonText

                // A small blocker keeps only the description and the subscribe button, with the
                // description shrunk to 14sp.
                if(!it.isLarge){
                    binding.promotionText.visibility = View.GONE
                    binding.lock.visibility = View.GONE
                    binding.premiumAccess.visibility = View.GONE
                    binding.premiumDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                }

                binding.subscribeLayout.setOnClickListener{ _ ->
                    analytics.logSubscribeButtonSelection()
                    val dialog = PremiumPageDialog()
                    // The click is logged before the dialog opens, and premiumFeatureTypes serves
                    // as the dialog's fragment tag.
                    dialog.show(childFragmentManager, it.premiumFeatureTypes)
                }
            }
        }
    }
}
