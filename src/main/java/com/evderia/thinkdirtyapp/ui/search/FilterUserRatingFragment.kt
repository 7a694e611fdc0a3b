/*
 * Shows a collapsible radio group that picks one user-rating filter and keeps it in sync both ways
 * with a SortFilterSelectionViewModel owned by the parent fragment. A tap on a radio button goes
 * through onCheckedChanged to setUserRating, and the view model's selectedUserRatingItems value is
 * pushed back into the radio group. As a PremiumBlockerFragment it supplies the blocker settings
 * and the blocker's binding. The binding exists only between onCreateView and onDestroyView.
 */
package com.evderia.thinkdirtyapp.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.databinding.FragmentFilterUserRatingBinding
import com.evderia.thinkdirtyapp.databinding.FragmentPremiumBlockerBinding
import com.evderia.thinkdirtyapp.model.firebase.PremiumBlocker
import com.evderia.thinkdirtyapp.model.view.premium.PremiumFeatureTypes
import com.evderia.thinkdirtyapp.model.viewmodels.searchfilter.SearchFilterTypes
import com.evderia.thinkdirtyapp.model.viewmodels.searchfilter.SortFilterSelectionViewModel
import com.evderia.thinkdirtyapp.ui.premium_blocker.PremiumBlockerFragment
import com.evderia.thinkdirtyapp.util.layoutParams.LayoutParamsUtil

class FilterUserRatingFragment : PremiumBlockerFragment(), RadioGroup.OnCheckedChangeListener {
    private var _binding: FragmentFilterUserRatingBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the parent fragment, so every fragment that asks that parent for this view model
     * type gets the same instance and the same filter state.
     */
    private val viewModel: SortFilterSelectionViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Reads binding, so it can only run while the view exists, and also sets the root's minimum
     * height as a side effect.
     */
    override fun getPremiumBlocker(): PremiumBlocker? =
        if (tdPrefs.isUserRatingsBlockerEnabled()) {
            // 230dp is turned into pixels for the screen density, then truncated to an Int.
            binding.root.minHeight =
                LayoutParamsUtil.dpToPx(binding.root.context, 230f)
                    .toInt()
            PremiumBlocker(
                description = "Unlock to see the best-reviewed products today!",
                isLarge = true,
                premiumFeatureTypes = PremiumFeatureTypes.SortFilter
            )
        } else {
            // Resets the minimum height so a previously enabled blocker doesn't leave extra space.
            binding.root.minHeight = 0
            null
        }

    override fun getPremiumBinding(): FragmentPremiumBlockerBinding = binding.premiumBlocker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set before super.onCreateView so anything in the base class that reads binding during
        // that call finds it set.
        _binding = FragmentFilterUserRatingBinding.inflate(inflater, container, false)
        super.onCreateView(inflater, container, savedInstanceState)
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.radioGroup.setOnCheckedChangeListener(this)
        binding.titleContainer.setOnClickListener {
            // Toggles the panel: collapsed shows the arrow at 270 degrees, expanded at 90.
            if (binding.radioGroup.visibility == View.VISIBLE) {
                binding.radioGroup.visibility = View.GONE
                binding.expand.rotation = 270f
            } else {
                binding.radioGroup.visibility = View.VISIBLE
                binding.expand.rotation = 90f
            }
        }
        // Values matching no case leave the checked button as it was. When check changes the
        // checked button, onCheckedChanged runs and writes the matching type back.
        viewModel.selectedUserRatingItems.observe(viewLifecycleOwner) { rating ->
            when (rating) {
                SearchFilterTypes.UserRatingTypes.NR.value -> {
                    binding.radioGroup.check(binding.nr.id)
                }
                SearchFilterTypes.UserRatingTypes._5Star.value -> {
                    binding.radioGroup.check(binding.fiveStars.id)
                }
                SearchFilterTypes.UserRatingTypes._4Star.value -> {
                    binding.radioGroup.check(binding.fourAndAbove.id)
                }
                SearchFilterTypes.UserRatingTypes._3Star.value -> {
                    binding.radioGroup.check(binding.threeAndAbove.id)
                }
                SearchFilterTypes.UserRatingTypes._2Star.value -> {
                    binding.radioGroup.check(binding.twoAndAbove.id)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Dropped before super.onDestroyView so the fragment holds no views after they are
        // destroyed.
        _binding = null
        super.onDestroyView()
    }


    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any id not listed, including the nr button and -1 when the group is cleared, maps to NR.
        viewModel.setUserRating(when (checkedId) {
            binding.fiveStars.id -> {
                SearchFilterTypes.UserRatingTypes._5Star
            }
            binding.fourAndAbove.id -> {
                SearchFilterTypes.UserRatingTypes._4Star
            }
            binding.threeAndAbove.id -> {
                SearchFilterTypes.UserRatingTypes._3Star
            }
            binding.twoAndAbove.id -> {
                SearchFilterTypes.UserRatingTypes._2Star
            }
            else -> {
                SearchFilterTypes.UserRatingTypes.NR
            }
        })
    }
}
