/*
 * Shows a dialog where the user picks product categories for a search filter. On view creation it
 * fetches the category filters for the given query from the injected repository, but only if none
 * are loaded yet, and shows a progress dialog while the request is in flight. It then fills the
 * fast-scroll adapter and sets the title to include the count. The adapter's selectedIds hold the
 * live selection. The search box narrows the shown rows by name and keeps those ids. Done copies
 * the selected items into a view model shared with the parent fragment and closes the dialog.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.search_filter

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.search.CategoriesFastScrollAdapter
import com.evderia.thinkdirtyapp.databinding.DialogFilterProductCategoriesBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.rest.product_filters.FilteredItem
import com.evderia.thinkdirtyapp.model.rest.product_filters.ResourceType
import com.evderia.thinkdirtyapp.model.viewmodels.searchfilter.SortFilterSelectionViewModel
import com.evderia.thinkdirtyapp.repositories.product_filters.ProductFiltersRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.BaseNoTitleDialog
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class CategoriesFilterDialog : BaseNoTitleDialog(), SearchView.OnQueryTextListener {

    /**
     * Set to null in onDestroyView, so the binding getter throws if it is read outside the view
     * lifecycle.
     */
    private var _binding: DialogFilterProductCategoriesBinding? = null
    private val categoriesFastScrollAdapter = CategoriesFastScrollAdapter()

    @Inject
    lateinit var productFiltersRepository: ProductFiltersRepository
    private var sub : Disposable? = null

    @Inject
    lateinit var userPrefs : UserPrefs

    private val binding get() = _binding!!
    private var query: String = ""
    private var preSelectedId : Long ?= null
    private var titleText = "Categories"
    /**
     * Scoped to the parent fragment so the parent sees the categories set on Done;
     * requireParentFragment throws if no parent fragment hosts this dialog.
     */
    private val viewModel : SortFilterSelectionViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Holds the full fetched list and survives view recreation, which is why the fetch below runs
     * only while it is empty.
     */
    private val availableCategories = mutableListOf<FilteredItem>()
    private val selectedCategories = mutableListOf<FilteredItem>()
    private val progressDialog = ProgressDialog()

    companion object {
        // categoryId is written only when non-null, and onCreate treats a missing key or any value
        // of 0 or less as no preselection.
        fun newInstance(query: String? = null, preSelectedId: Long?= null): CategoriesFilterDialog {
            val bundle = Bundle()
            bundle.putString("query", query)
            preSelectedId?.let {
                bundle.putLong("categoryId",preSelectedId)
            }
            val dialog = CategoriesFilterDialog()
            dialog.arguments = bundle
            return dialog
        }

        val tag: String = CategoriesFilterDialog::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments.let {
            query = it?.getString("query", "") ?: ""
            // For example, categoryId 42 sets preSelectedId to 42, while a missing key reads as 0
            // and leaves it null.
            if((arguments?.getLong("categoryId",0) ?: 0) > 0){
                preSelectedId = arguments?.getLong("categoryId")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFilterProductCategoriesBinding.inflate(inflater, container, false)
        // Injection must run before onViewCreated uses productFiltersRepository and userPrefs.
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)


        binding.brandsList.layoutManager = LinearLayoutManager(binding.root.context)
        binding.brandsList.adapter = categoriesFastScrollAdapter


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.searchView.findViewById<View>(R.id.search_src_text) as TextView).typeface =
            ResourcesCompat.getFont(binding.root.context, R.font.brandongrotesque_regular)
        binding.searchView.setOnQueryTextListener(this)
        binding.clearAll.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.clearAll.setOnClickListener {
            selectedCategories.clear()
            categoriesFastScrollAdapter.clearSelections()
        }
        // Each emission resets the adapter to the full available list, with the view model's
        // category ids marked as selected.
        viewModel.selectedCategoyItems.observe(viewLifecycleOwner) { categories ->
            categoriesFastScrollAdapter.setData(userPrefs,
                availableCategories,
                categories.map { it.id }.toSet()
            )
        }

        if (availableCategories.isEmpty()){
            // Requests only the Categories resource type and narrows the request by query and
            // preSelectedId. The disposable is kept so onDestroyView can cancel it.
            productFiltersRepository.requestProductFilters(query,null,preSelectedId, listOf(
                ResourceType.Categories)).subscribe(object : SimpleObserver<ProductFiltersRepository.ProductFilterData>() {
                override fun onSubscribe(d: Disposable) {
                    sub = d
                }

                override fun onNext(t: ProductFiltersRepository.ProductFilterData) {
                    super.onNext(t)
                    when(t.state){
                        BaseResponse.State.InFlight -> {
                            progressDialog.show(childFragmentManager)
                        }
                        BaseResponse.State.Success -> {
                            progressDialog.dismiss()
                            t.data.let {
                                availableCategories.clear()
                                availableCategories.addAll(it.categories)
                                categoriesFastScrollAdapter.setData(userPrefs,
                                    availableCategories,
                                    selectedCategories.map { it.id }.toSet()
                                )
                                // With 12 categories loaded, the title becomes the categories
                                // string followed by " (12)".
                                titleText = getString(R.string.categories) + " ("+ availableCategories.size +")"
                                binding.title.text = titleText
                            }

                        }
                        BaseResponse.State.Error -> {
                            progressDialog.dismiss()
                        }
                        else -> {}
                    }
                }
            })
        }


        // The result keeps the order of availableCategories and keeps only selected ids that exist
        // in that list. Each one is copied as a new FilteredItem with its id and name.
        binding.doneBtn.setOnClickListener {
            selectedCategories.clear()
            availableCategories.forEach {
                if (categoriesFastScrollAdapter.selectedIds.contains(it.id)){
                    selectedCategories.add(FilteredItem(it.id,it.name))
                }
            }
            viewModel.setCategories(selectedCategories)
            dismiss()
        }



    }

    /**
     * Disposing the subscription stops later onNext calls from reaching the binding after it has
     * been set to null.
     */
    override fun onDestroyView() {
        _binding = null
        sub?.dispose()
        productFiltersRepository.clear()
        super.onDestroyView()
    }

    /**
     * Returning true consumes submit; filtering already happens on every text change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        if (newText != null){
            // Matching ignores case, so "sk" matches "Skin Care", and empty text matches every
            // name and restores the full list. Passing the adapter's own selectedIds keeps
            // selections made on rows that the filter hides.
            categoriesFastScrollAdapter.setData(userPrefs,
                availableCategories.filter { it.name.contains(newText,true) }.toMutableList(),
                categoriesFastScrollAdapter.selectedIds)

        }
        return true
    }
}
