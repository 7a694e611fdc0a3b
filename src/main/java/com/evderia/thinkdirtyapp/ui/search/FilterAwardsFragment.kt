/*
 * Shows a collapsible list of award filters inside a parent search screen, sharing two view models
 * with its parent fragment. Awards arrive from the data view model and are cached locally.
 * Selections from the adapter go to the selection view model, and its updates redraw the adapter
 * with the cached awards and the selected ids. Tapping the title shows or hides the list and
 * rotates the arrow.
 */
package com.evderia.thinkdirtyapp.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.adapter.search.AwardsFilterAdapter
import com.evderia.thinkdirtyapp.databinding.FragmentFilterAwardsBinding
import com.evderia.thinkdirtyapp.model.rest.product_filters.FilteredItem
import com.evderia.thinkdirtyapp.model.viewmodels.searchfilter.SearchFilterDataViewModel
import com.evderia.thinkdirtyapp.model.viewmodels.searchfilter.SortFilterSelectionViewModel

class FilterAwardsFragment : BaseFragment() , AwardsFilterAdapter.AwardsFilterListener {
    private var _binding: FragmentFilterAwardsBinding? = null
    private val binding
        get() = _binding!!
    /**
     * Both view models are scoped to the parent fragment, so this fragment reads and writes the
     * same instances the parent holds.
     */
    private val dataViewModel: SearchFilterDataViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private val selectionViewModel: SortFilterSelectionViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    private val awardsFilterAdapter = AwardsFilterAdapter(this)
    /**
     * Holds the last award list received, so a selection update can redraw the list without the
     * data view model; it is empty until the awards observer first runs.
     */
    private val awards = arrayListOf<FilteredItem>()

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentFilterAwardsBinding.inflate(inflater, container, false)
        binding.awardList.layoutManager = LinearLayoutManager(binding.root.context)
        binding.awardList.adapter = awardsFilterAdapter
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Passes the cached awards together with only the ids of the selected items; if this fires
        // before any awards arrive, the adapter gets an empty list.
        selectionViewModel.selectedAwards.observe(viewLifecycleOwner) {
            awardsFilterAdapter.setData(awards, it.map { it.id })
        }

        dataViewModel.awards.observe(viewLifecycleOwner) {
            awards.clear()
            awards.addAll(it)
            // An empty award list hides the whole section and leaves the adapter unchanged.
            if(it.isEmpty()){
                binding.root.visibility = View.GONE
                return@observe
            }
            awardsFilterAdapter.setData(it)
        }

        binding.titleContainer.setOnClickListener{
            // The arrow sits at 270 degrees while the list is collapsed and at 90 degrees while it
            // is expanded.
            if(binding.awardList.visibility == View.VISIBLE){
                binding.awardList.visibility =  View.GONE
                binding.expand.rotation = 270f;

            }else{
                binding.awardList.visibility =  View.VISIBLE
                binding.expand.rotation = 90f

            }
        }

    }

    override fun onDestroyView() {
        // After this, any access through binding throws, because the getter uses !! on the cleared
        // field.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Called by the adapter; forwards its selected awards to the shared selection view model.
     */
    override fun onAwardSelection(selectedAwards: List<FilteredItem>) {
        selectionViewModel.setAwardItems(selectedAwards)
    }
}
