/*
 * Shows sort-by choices as a collapsible radio group and keeps them in step with a view model
 * scoped to the parent fragment. The observed sort value checks the matching radio button, and
 * each checked change maps the button back to a sort type and sends it to setSortBy. When the sort
 * blocker preference is on, getPremiumBlocker returns a premium blocker shown through the nested
 * blocker binding.
 */
package com.evderia.thinkdirtyapp.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.databinding.FragmentFilterSortByBinding
import com.evderia.thinkdirtyapp.databinding.FragmentPremiumBlockerBinding
import com.evderia.thinkdirtyapp.model.firebase.PremiumBlocker
import com.evderia.thinkdirtyapp.model.view.premium.PremiumFeatureTypes
import com.evderia.thinkdirtyapp.model.viewmodels.searchfilter.SearchFilterTypes
import com.evderia.thinkdirtyapp.model.viewmodels.searchfilter.SortFilterSelectionViewModel
import com.evderia.thinkdirtyapp.ui.premium_blocker.PremiumBlockerFragment
import com.evderia.thinkdirtyapp.util.layoutParams.LayoutParamsUtil

class FilterSortByFragment: PremiumBlockerFragment(), RadioGroup.OnCheckedChangeListener {
    private var _binding: FragmentFilterSortByBinding? = null
    /**
     * Non-null accessor that throws unless called between onCreateView and onDestroyView, when
     * _binding is set.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the parent fragment, so the parent and any other child using the same scope share
     * one selection.
     */
    private val sortFilterSelectionViewModel: SortFilterSelectionViewModel by viewModels({ requireParentFragment() })

    override fun getPremiumBlocker(): PremiumBlocker? {
        // When the blocker is on, the root gets a 230dp minimum height for the large blocker;
        // otherwise the minimum height is reset to 0 and no blocker is returned.
        return if (tdPrefs.isSortBlockerEnabled()) {
            binding.root.minHeight =
                LayoutParamsUtil.dpToPx(binding.root.context, 230f).toInt()
            PremiumBlocker(
                description = "Unlock to see which products are the dirtiest!",
                isLarge = true,
                premiumFeatureTypes = PremiumFeatureTypes.SortFilter
            )
        } else {
            binding.root.minimumHeight = 0
            null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFilterSortByBinding.inflate(inflater, container, false)
        // _binding is assigned first because getPremiumBinding and getPremiumBlocker both read
        // binding and would throw on null.
        super.onCreateView(inflater, container, savedInstanceState)

        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent
            .inject(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.radioGroup.setOnCheckedChangeListener(this)

        // Clicking the title toggles the options; the arrow is rotated 270 degrees when collapsed
        // and 90 when expanded.
        binding.titleContainer.setOnClickListener {
            if (binding.radioGroup.visibility == View.VISIBLE) {
                binding.radioGroup.visibility = View.GONE
                binding.expand.rotation = 270f
            }
            else {
                binding.radioGroup.visibility = View.VISIBLE
                binding.expand.rotation = 90f
            }
        }

        sortFilterSelectionViewModel.selectedSortByItem.observe(viewLifecycleOwner) {
            // Any value other than the three listed, such as the featured value, checks the
            // featured button.
            binding.radioGroup.check(
                when (it) {
                    SearchFilterTypes.SortByTypes.DirtyMeterLowHigh.value -> binding.meterLowHigh.id
                    SearchFilterTypes.SortByTypes.DirtyMeterHighLow.value -> binding.meterHighLow.id
                    SearchFilterTypes.SortByTypes.AverageReviews.value -> binding.userReviews.id
                    else -> binding.featured.id
                }
            )
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment does not keep the destroyed view's binding.
        _binding = null
        super.onDestroyView()
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        // Any id other than the three matched buttons, including the featured button, maps to
        // Featured.
        val sortByItem =
            if (checkedId == binding.meterLowHigh.id) {
                SearchFilterTypes.SortByTypes.DirtyMeterLowHigh
            }
            else if (checkedId == binding.meterHighLow.id) {
                SearchFilterTypes.SortByTypes.DirtyMeterHighLow
            }
            else if (checkedId == binding.userReviews.id) {
                SearchFilterTypes.SortByTypes.AverageReviews
            }
            else {
                SearchFilterTypes.SortByTypes.Featured
            }
        sortFilterSelectionViewModel.setSortBy(sortByItem)
    }

    override fun getPremiumBinding(): FragmentPremiumBlockerBinding {
        return binding.premiumBlocker
    }
}
