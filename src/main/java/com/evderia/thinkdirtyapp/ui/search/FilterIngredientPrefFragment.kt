/*
 * Builds a collapsible panel of ingredient-preference chips, with one exclude chip and one include
 * chip for each category item, and keeps the choices in view models shared with the parent
 * fragment. Earlier selections arrive through selectedIngredientPrefItems and are merged into two
 * id sets. When the category list arrives, chips are inflated and checked from those sets. Each
 * toggle updates its set, disables the matching chip in the other list, and sends both lists back
 * to the shared view model.
 */
package com.evderia.thinkdirtyapp.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.chip.Chip
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.FragmentFilterIngredientPrefBinding
import com.evderia.thinkdirtyapp.databinding.FragmentPremiumBlockerBinding
import com.evderia.thinkdirtyapp.model.firebase.PremiumBlocker
import com.evderia.thinkdirtyapp.model.rest.product_filters.FilteredItem
import com.evderia.thinkdirtyapp.model.viewmodels.searchfilter.SearchFilterDataViewModel
import com.evderia.thinkdirtyapp.model.viewmodels.searchfilter.SearchFilterTypes.IngredientPrefTypes
import com.evderia.thinkdirtyapp.model.viewmodels.searchfilter.SortFilterSelectionViewModel
import com.evderia.thinkdirtyapp.ui.premium_blocker.PremiumBlockerFragment
import com.evderia.thinkdirtyapp.util.StringUtil
import io.reactivex.disposables.Disposable

class FilterIngredientPrefFragment: PremiumBlockerFragment() {

    /**
     * Valid only between onCreateView and onDestroyView; reading binding outside that window
     * throws through the !! in the getter.
     */
    private var _binding: FragmentFilterIngredientPrefBinding? = null
    private var sub: Disposable? = null
    private val binding get() = _binding!!
    /**
     * Sets, so ids re-delivered by the view model or re-added by a chip listener never appear
     * twice in the lists sent on.
     */
    private val excludeListSelection: MutableSet<Long> = mutableSetOf()
    private val includeListSelection: MutableSet<Long> = mutableSetOf()
    /**
     * Each chip listener replaces only its own key, so the map passed to setIngredientPrefs always
     * carries the latest exclude and include lists together.
     */
    private val ingredientSelection = HashMap<IngredientPrefTypes, List<Long>>()

    /**
     * Scoped to the parent fragment, so the parent and sibling fragments using the same owner
     * share these instances.
     */
    private val viewModel: SortFilterSelectionViewModel by viewModels({requireParentFragment()})
    private val dataViewModel: SearchFilterDataViewModel by viewModels({requireParentFragment()})

    override fun getPremiumBinding(): FragmentPremiumBlockerBinding = binding.premiumBlocker
    override fun getPremiumBlocker(): PremiumBlocker = PremiumBlocker(isLarge = true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflated before super.onCreateView so that getPremiumBinding already has a binding to
        // return if the base class asks for it.
        _binding = FragmentFilterIngredientPrefBinding.inflate(inflater, container, false)
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only adds ids and skips empty lists; ids dropped from the view model stay in the local
        // sets.
        viewModel.selectedIngredientPrefItems.observe(viewLifecycleOwner) { selectedIngredientPrefs ->
            selectedIngredientPrefs[IngredientPrefTypes.Exclude]?.let {
                if (it.isNotEmpty()) {
                    excludeListSelection.addAll(it)
                }
            }
            selectedIngredientPrefs[IngredientPrefTypes.Include]?.let {
                if (it.isNotEmpty()) {
                    includeListSelection.addAll(it)
                }
            }
        }

        // Each emission inflates another chip pair for every item in the list.
        dataViewModel.ingredientPreferenceCategories.observe(viewLifecycleOwner) { ingredientPrefs ->
            addIngredientPrefs(ingredientPrefs)
        }

        // Header tap collapses or expands the chip lists; the arrow turns to 270 degrees when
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
    }

    /**
     * The same id is stored as the tag of both chips, and each listener captures its counterpart
     * chip, so the two stay linked without any lookup.
     */
    private fun addIngredientPrefs(ingredientPrefs: List<FilteredItem>) {
        ingredientPrefs.forEach { ingredientPref ->
            val chipExclude = layoutInflater.inflate(R.layout.listitem_suggested_ingredient_chip,
                binding.excludeList, false) as Chip
            chipExclude.text = StringUtil.toCapWord(ingredientPref.name)
            chipExclude.tag = ingredientPref.id
            binding.excludeList.addView(chipExclude)

            val chipInclude = layoutInflater.inflate(R.layout.listitem_suggested_ingredient_chip,
                binding.includeList, false) as Chip
            chipInclude.text = StringUtil.toCapWord(ingredientPref.name)
            chipInclude.tag = ingredientPref.id
            binding.includeList.addView(chipInclude)

            // A preference can't be excluded and included at once, so checking one chip disables its counterpart
            chipExclude.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    excludeListSelection.add(ingredientPref.id)

                    chipInclude.isEnabled = false
                    chipInclude.setTextAppearanceResource(R.style.TdAppCompatTheme_DisabledChoiceChip)
                } else {
                    excludeListSelection.remove(ingredientPref.id)

                    chipInclude.isEnabled = true
                    chipInclude.setTextAppearanceResource(R.style.TdAppCompatTheme_ChoiceChip)
                }

                // For example, with 5 already excluded, checking the exclude chip for 7 sends
                // Exclude=[5, 7] alongside the current Include list.
                ingredientSelection[IngredientPrefTypes.Exclude] = excludeListSelection.toList()
                viewModel.setIngredientPrefs(ingredientSelection)
            }

            chipInclude.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    includeListSelection.add(ingredientPref.id)

                    chipExclude.isEnabled = false
                    chipExclude.setTextAppearanceResource(R.style.TdAppCompatTheme_DisabledChoiceChip)
                } else {
                    includeListSelection.remove(ingredientPref.id)

                    chipExclude.isEnabled = true
                    chipExclude.setTextAppearanceResource(R.style.TdAppCompatTheme_ChoiceChip)
                }

                ingredientSelection[IngredientPrefTypes.Include] = includeListSelection.toList()
                viewModel.setIngredientPrefs(ingredientSelection)
            }

            // Set after the listeners are attached, so a restored id fires its listener, which
            // disables the counterpart chip and pushes the selection back to the view model; an
            // unchecked fresh chip does not change and fires nothing.
            chipExclude.isChecked = excludeListSelection.contains(ingredientPref.id)
            chipInclude.isChecked = includeListSelection.contains(ingredientPref.id)
        }
    }

    override fun onDestroyView() {
        _binding = null
        // The binding is dropped here because the view outlives nothing after this point, and any
        // subscription held in sub is ended with it.
        sub?.dispose()
        super.onDestroyView()
    }
}
