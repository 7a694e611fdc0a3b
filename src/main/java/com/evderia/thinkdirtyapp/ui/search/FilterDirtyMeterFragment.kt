/*
 * Shows the four dirty-meter checkboxes (clean, half, dirty, nr) in a collapsible section and
 * keeps them in sync with a SortFilterSelectionViewModel shared through the parent fragment. Data
 * flows both ways: the observer on selectedDirtyMeterItem sets each box, and every box change goes
 * through onCheckedChanged, which updates the local selections list and pushes the whole list back
 * with setDirtyMeter. The binding exists only between onCreateView and onDestroyView, and the two
 * premium overrides read it, so they must be called within that window.
 */
package com.evderia.thinkdirtyapp.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.databinding.FragmentFilterDirtyMeterBinding
import com.evderia.thinkdirtyapp.databinding.FragmentPremiumBlockerBinding
import com.evderia.thinkdirtyapp.model.firebase.PremiumBlocker
import com.evderia.thinkdirtyapp.model.view.premium.PremiumFeatureTypes
import com.evderia.thinkdirtyapp.model.viewmodels.searchfilter.SearchFilterTypes
import com.evderia.thinkdirtyapp.model.viewmodels.searchfilter.SortFilterSelectionViewModel
import com.evderia.thinkdirtyapp.ui.premium_blocker.PremiumBlockerFragment
import com.evderia.thinkdirtyapp.util.layoutParams.LayoutParamsUtil

class FilterDirtyMeterFragment : PremiumBlockerFragment(), CompoundButton.OnCheckedChangeListener {

    /**
     * Scoping to requireParentFragment() lets sibling filter fragments under the same parent share
     * one view model instance, and it throws if this fragment has no parent fragment.
     */
    private val viewModel: SortFilterSelectionViewModel by viewModels({requireParentFragment()})

    private var _binding: FragmentFilterDirtyMeterBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Starts empty for each fragment instance, and the same list object is passed to setDirtyMeter
     * on every change.
     */
    private val selections: MutableList<SearchFilterTypes.DirtyMeterTypes> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is assigned before the super call so that getPremiumBinding and
        // getPremiumBlocker, which both read binding, work if the superclass calls them during its
        // onCreateView.
        _binding = FragmentFilterDirtyMeterBinding.inflate(inflater, container, false)
        super.onCreateView(inflater,container,savedInstanceState)

        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.clean.setOnCheckedChangeListener(this)
        binding.half.setOnCheckedChangeListener(this)
        binding.dirty.setOnCheckedChangeListener(this)
        binding.nr.setOnCheckedChangeListener(this)

        // Tapping the title toggles the content section, turning the arrow to 270 degrees when
        // collapsed and 90 when expanded.
        binding.titleContainer.setOnClickListener {
            if (binding.contentContainer.visibility == View.VISIBLE) {
                binding.contentContainer.visibility = View.GONE
                binding.expand.rotation = 270f
            } else {
                binding.contentContainer.visibility = View.VISIBLE
                binding.expand.rotation = 90f
            }
        }

        // Each box is checked when the emitted collection contains that type's value, and every
        // box whose state changes here fires onCheckedChanged.
        viewModel.selectedDirtyMeterItem.observe(viewLifecycleOwner) {
            binding.clean.isChecked = it.contains(SearchFilterTypes.DirtyMeterTypes.Clean.value)
            binding.half.isChecked = it.contains(SearchFilterTypes.DirtyMeterTypes.Half.value)
            binding.dirty.isChecked = it.contains(SearchFilterTypes.DirtyMeterTypes.Dirty.value)
            binding.nr.isChecked = it.contains(SearchFilterTypes.DirtyMeterTypes.NR.value)
        }
    }

    override fun onDestroyView() {
        // Clearing the binding before super releases the view references, and later binding reads
        // then throw.
        _binding = null
        super.onDestroyView()
    }

    override fun getPremiumBinding(): FragmentPremiumBlockerBinding {
        return binding.premiumBlocker
    }

    override fun getPremiumBlocker(): PremiumBlocker? {
        // With the blocker enabled, the root gets a minimum height of 230 dp converted to pixels
        // to fit the large blocker, while the other branch resets it to 0 and returns null.
        return if (tdPrefs.isDirtyMeterBlockerEnabled()) {
            binding.root.minHeight = LayoutParamsUtil.dpToPx(binding.root.context, 230f).toInt()

            PremiumBlocker(
                description = "Unlock to see which products are at the top of the clean beauty list!",
                isLarge = true,
                premiumFeatureTypes = PremiumFeatureTypes.SortFilter
            )
        }else {
            binding.root.minHeight = 0
            null
        }
    }

    /**
     * Fires for both user taps and the observer's isChecked writes. Programmatic writes that
     * change a box also call setDirtyMeter, while writes that match the current state do not fire.
     * The list holds enum entries, and checking a box that is already in the list does not add
     * it again.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        val id = compoundButton?.id
        // A null button or an unknown id matches no branch, but setDirtyMeter is still called
        // below with the unchanged list.
        when (id) {
            binding.clean.id -> {
                if (isChecked) {
                    if (!selections.contains(SearchFilterTypes.DirtyMeterTypes.Clean)) selections.add(SearchFilterTypes.DirtyMeterTypes.Clean)
                }else {
                    selections.remove(SearchFilterTypes.DirtyMeterTypes.Clean)
                }
            }
            binding.half.id -> {
                if (isChecked) {
                    if (!selections.contains(SearchFilterTypes.DirtyMeterTypes.Half)) selections.add(SearchFilterTypes.DirtyMeterTypes.Half)
                }else {
                    selections.remove(SearchFilterTypes.DirtyMeterTypes.Half)
                }
            }
            binding.dirty.id -> {
                if (isChecked) {
                    if (!selections.contains(SearchFilterTypes.DirtyMeterTypes.Dirty)) selections.add(SearchFilterTypes.DirtyMeterTypes.Dirty)
                }else {
                    selections.remove(SearchFilterTypes.DirtyMeterTypes.Dirty)
                }
            }
            binding.nr.id -> {
                if (isChecked) {
                    if (!selections.contains(SearchFilterTypes.DirtyMeterTypes.NR)) selections.add(SearchFilterTypes.DirtyMeterTypes.NR)
                }else {
                    selections.remove(SearchFilterTypes.DirtyMeterTypes.NR)
                }
            }
        }

        // The full current list is sent after every change rather than only the toggled type.
        viewModel.setDirtyMeter(selections)
    }
}
