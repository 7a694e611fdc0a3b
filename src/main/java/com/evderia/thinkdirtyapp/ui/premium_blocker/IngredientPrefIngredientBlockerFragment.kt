/*
 * Shows the shared premium blocker in its own layout, always in the large form. It inflates a
 * layout and hands that layout's blocker sub-binding to PremiumBlockerFragment, which fills it in
 * and shows it to users without ingredient-preference access.
 */
package com.evderia.thinkdirtyapp.ui.premium_blocker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.databinding.FragmentIngredientPrefIngredientBlockerBinding
import com.evderia.thinkdirtyapp.databinding.FragmentPremiumBlockerBinding
import com.evderia.thinkdirtyapp.model.firebase.PremiumBlocker

class IngredientPrefIngredientBlockerFragment : PremiumBlockerFragment() {

    private var _binding: FragmentIngredientPrefIngredientBlockerBinding? = null
    private val binding get() = _binding!!

    companion object{
        val tag = IngredientPrefProductBlockerFragment::class.java.simpleName
    }

    override fun getPremiumBinding(): FragmentPremiumBlockerBinding {
        return binding.blocker
    }

    override fun getPremiumBlocker(): PremiumBlocker? {
        return PremiumBlocker(isLarge = true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This must run before super.onCreateView, because the base class calls
        // getPremiumBinding() there, and binding throws while _binding is null.
        _binding = FragmentIngredientPrefIngredientBlockerBinding.inflate(inflater, container, false)
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here stops the fragment from holding the destroyed view tree.
        _binding = null
        super.onDestroyView()
    }

}
