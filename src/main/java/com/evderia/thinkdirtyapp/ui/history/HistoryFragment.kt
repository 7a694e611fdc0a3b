/*
 * Shows a history screen where checking a tab in `historyTabs` swaps a matching child fragment
 * into `fragmentContainer`. `onCreateView` inflates the binding and then runs dependency
 * injection, and `onViewCreated` attaches the tab listener. It also gives the inherited
 * unregistered-user logic its popup binding, taken from this layout, and a sign-up title.
 */
package com.evderia.thinkdirtyapp.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.FragmentHistoryBinding
import com.evderia.thinkdirtyapp.databinding.UnregisteredPopupBinding
import com.evderia.thinkdirtyapp.ui.unregistered_user.UnregisteredUserFragment

class HistoryFragment : UnregisteredUserFragment() {

    private var _binding: FragmentHistoryBinding? = null
    /**
     * Throws if read while `_binding` is null, so it works only once `onCreateView` has assigned
     * it.
     */
    private val fragmentBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistoryBinding.inflate(inflater, container, false)
        // Injection reaches the app through the inflated root's context, so it has to run after
        // the inflate call above.
        ApplicationEvdeRia.getApp(fragmentBinding.root.context).getEnvironmentSubComponent().inject(this)
        return fragmentBinding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each branch replaces whatever child currently sits in `fragmentContainer`, always with a
        // new instance, so switching tabs rebuilds that child.
        fragmentBinding.historyTabs.setOnCheckedChangeListener { group, checkedId ->

            if (checkedId == fragmentBinding.productsViewed.id) {
                // Only this transaction is added to the back stack, so Back undoes just this
                // switch; the other tabs replace the child with no back-stack entry.
                childFragmentManager.beginTransaction()
                    .replace(fragmentBinding.fragmentContainer.id, ViewedProductsFragment(), ViewedProductsFragment.tag)
                    .addToBackStack(ViewedProductsFragment.tag).commit()
            } else if (checkedId == fragmentBinding.productsSearched.id) {
                childFragmentManager.beginTransaction()
                    .replace(
                        fragmentBinding.fragmentContainer.id,
                        SearchedProductsFragment(),
                        SearchedProductsFragment.tag
                    )
                    .commit()
            } else if (checkedId == fragmentBinding.productsScanned.id) {
                childFragmentManager.beginTransaction()
                    .replace(
                        fragmentBinding.fragmentContainer.id,
                        ScannedProductsFragment(),
                        ScannedProductsFragment.tag
                    )
                    .commit()
            } else if (checkedId == fragmentBinding.productsSubmitted.id) {
                childFragmentManager.beginTransaction()
                    .replace(
                        fragmentBinding.fragmentContainer.id,
                        SubmittedProductsFragment(),
                        SubmittedProductsFragment.tag
                    )
                    .commit()
            } else if (checkedId == fragmentBinding.ingredientsViewed.id) {

            }
        }
    }

    companion object {
        val tag: String = HistoryFragment::class.java.simpleName
    }

    override fun onUnregisteredPopupShown() {
        }

    /**
     * Points the base class at the popup layout included in this screen's binding, so it needs
     * `_binding` to be set.
     */
    override fun getBinding(): UnregisteredPopupBinding = fragmentBinding.unregisteredProductLayout

    override fun getUnregisteredPopupTitle(): String {
        // Title comes from the `sign_up_history` string resource.
        return getString(R.string.sign_up_history)
    }
}
