/*
 * Accreditation filter section inside a parent search filter screen. A radio group of All,
 * Verified and Featured writes the chosen type into a view model scoped to the parent fragment,
 * and an observer on that view model checks the matching button back. The premium base class
 * supplies the blocker overlay, which is enabled when the accreditation blocker preference is on,
 * and then the title area's minimum height is raised to 230 dp. Tapping the title collapses or
 * expands the radio group. The binding is only valid between onCreateView and onDestroyView.
 */
package com.evderia.thinkdirtyapp.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.databinding.FragmentFilterAccreditationBinding
import com.evderia.thinkdirtyapp.databinding.FragmentPremiumBlockerBinding
import com.evderia.thinkdirtyapp.model.firebase.PremiumBlocker
import com.evderia.thinkdirtyapp.model.view.premium.PremiumFeatureTypes
import com.evderia.thinkdirtyapp.model.viewmodels.searchfilter.SearchFilterTypes
import com.evderia.thinkdirtyapp.model.viewmodels.searchfilter.SortFilterSelectionViewModel
import com.evderia.thinkdirtyapp.ui.premium_blocker.PremiumBlockerFragment
import com.evderia.thinkdirtyapp.util.layoutParams.LayoutParamsUtil

class FilterAccreditationFragment : PremiumBlockerFragment(), RadioGroup.OnCheckedChangeListener {
    private var _binding: FragmentFilterAccreditationBinding? = null
    // Shared with the parent fragment so all filter sections use one selection state
    private val viewModel: SortFilterSelectionViewModel by viewModels(
        ownerProducer = {
            requireParentFragment()
        }
    )

    /**
     * Throws if read before onCreateView assigns _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFilterAccreditationBinding.inflate(inflater, container, false)
        // _binding is assigned before this call, so getPremiumBinding and getPremiumBlocker, which
        // dereference binding, do not throw if the base class invokes them here.
        super.onCreateView(inflater, container, savedInstanceState)
        ApplicationEvdeRia.getApp(binding.root.context).getEnvironmentSubComponent().inject(this)
        return binding.root
    }

    override fun getPremiumBinding(): FragmentPremiumBlockerBinding = binding.premiumBlocker

    override fun getPremiumBlocker(): PremiumBlocker? {
        if (tdPrefs.isAccreditationBlockerEnabled()) {
            binding.titleContainer.minHeight = LayoutParamsUtil.dpToPx(binding.root.context, 230f).toInt()
            return PremiumBlocker(
                description = "Find certified products with ease.",
                isLarge = true,
                premiumFeatureTypes = PremiumFeatureTypes.SortFilter
            )
        } else {
            // Reset to 0 so a reused view does not keep the 230 dp height once the blocker is off.
            binding.titleContainer.minHeight = 0
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.radioGroup.setOnCheckedChangeListener(this)
        binding.titleContainer.setOnClickListener {
            // Collapsed means GONE with the arrow at 270 degrees, and expanded means VISIBLE at 90
            // degrees.
            if (binding.radioGroup.visibility == View.VISIBLE) {
                binding.radioGroup.visibility = View.GONE
                binding.expand.rotation = 270f
            } else {
                binding.radioGroup.visibility = View.VISIBLE
                binding.expand.rotation = 90f
            }
        }
        // Any value other than Verified or Featured, including null, checks All. check() fires
        // onCheckedChanged, which writes back to the view model. RadioGroup ignores a check of the
        // already checked id, so the round trip stops there.
        viewModel.selectedAccreditationItem.observe(viewLifecycleOwner) {
            binding.radioGroup.check(
                when (it) {
                    SearchFilterTypes.AccreditationTypes.Verified.value -> binding.verified.id
                    SearchFilterTypes.AccreditationTypes.Featured.value -> binding.featured.id
                    else -> binding.all.id
                }
            )
        }
    }

    override fun onDestroyView() {
        // Clearing before super drops the view references, and any later binding access throws.
        _binding = null
        super.onDestroyView()
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        // A checkedId matching no button, such as -1 after a cleared selection, maps to null and
        // is passed on as null.
        val accreditation = when (checkedId) {
            binding.all.id -> SearchFilterTypes.AccreditationTypes.All
            binding.verified.id -> SearchFilterTypes.AccreditationTypes.Verified
            binding.featured.id -> SearchFilterTypes.AccreditationTypes.Featured
            else -> null
        }
        viewModel.setAccreditation(accreditation)
    }
}
