/*
 * Keeps a radio group of expiry-date sort choices in step with an activity-scoped view model.
 * Options from sortOptionState check the matching button, and user choices are written to
 * selectedSort. binding exists only between inflation and onDestroyView.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.sorting.expiring_products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.fragment.app.activityViewModels

class ExpiringProductsSortByFragment : BaseFragment(), RadioGroup.OnCheckedChangeListener {
    private var binding: ExpiringProductsSortByBinding? = null
    private var sortOption: SortOption? = SortOption.expiry_date_newest_first
    private val viewModel by activityViewModels<ExpiringProductsSortViewModel>()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = ExpiringProductsSortByBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, resId: Int) {
        val b = binding!!
        // Any other id, such as -1 when the group is cleared, maps to null, which is still
        // published.
        sortOption = when(resId) {
            b.newestButton.id -> SortOption.expiry_date_newest_first
            b.oldestButton.id -> SortOption.expiry_date_oldest_first
            else -> null
        }
        viewModel.selectedSort.value = sortOption
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // super.onCreateView must leave binding set, or the !! throws.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            viewModel.sortOptionState.observe(viewLifecycleOwner) { option ->
                sortOption = option
                when(option) {
                    SortOption.expiry_date_newest_first -> newestButton.isChecked = true
                    SortOption.expiry_date_oldest_first -> oldestButton.isChecked = true
                    else -> {}
                }
            }
            // The observer first fires once the view lifecycle starts, after this listener is
            // attached. Checking a button there therefore also writes the option back to
            // selectedSort.
            sortGroup.setOnCheckedChangeListener(this@ExpiringProductsSortByFragment)
        }
    }

    override fun onDestroyView() {
        // Released so the fragment does not hold the view after it is destroyed.
        binding = null
        super.onDestroyView()
    }
}
