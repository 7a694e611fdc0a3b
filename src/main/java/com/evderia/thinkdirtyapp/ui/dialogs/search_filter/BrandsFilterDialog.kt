/*
 * Loads the brand filter options for a search query and optional category, lists them in a
 * fast-scroll adapter, narrows the list as the user types, and hands the chosen brands to a view
 * model shared with the parent fragment. Arguments are read in onCreate and the repository is
 * injected in onCreateView, both before onViewCreated starts the request and wires the buttons.
 * searchBrand keeps the full loaded list, while the adapter holds the rows now shown and the
 * selected ids; Done rebuilds selectedBrands from those ids.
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
import com.evderia.thinkdirtyapp.adapter.search.BrandsFastScrollAdapter
import com.evderia.thinkdirtyapp.databinding.DialogFilterBrandsBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.rest.product_filters.FilteredItem
import com.evderia.thinkdirtyapp.model.rest.product_filters.ResourceType
import com.evderia.thinkdirtyapp.model.viewmodels.searchfilter.SortFilterSelectionViewModel
import com.evderia.thinkdirtyapp.repositories.product_filters.ProductFiltersRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.BaseNoTitleDialog
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class BrandsFilterDialog : BaseNoTitleDialog(), SearchView.OnQueryTextListener {

  private var _binding: DialogFilterBrandsBinding? = null
  /**
   * Scoped to the parent fragment, so the selection outlives this dialog and the parent can read
   * it.
   */
  private val viewModel: SortFilterSelectionViewModel by viewModels(ownerProducer = {
    requireParentFragment()
  })

  /**
   * Valid only between onCreateView and onDestroyView; outside that window the non-null assertion
   * throws.
   */
  private val binding get() = _binding!!

  /**
   * Null means no category filter.
   */
  private var categoryId: Long? = null

  @Inject
  lateinit var productFiltersRepository: ProductFiltersRepository

  private var sub: Disposable? = null
  private val brandsFastScrollAdapter = BrandsFastScrollAdapter()
  private var query: String = ""
  private val progressDialog = ProgressDialog()

  private var titleText = "Brands"

  private val searchBrand: MutableList<FilteredItem> = ArrayList()
  private val selectedBrands: MutableList<FilteredItem> = ArrayList()


  companion object {

    val tag = BrandsFilterDialog::class.java.simpleName

    // A null categoryId leaves the key out of the bundle, and a null query is stored as null and
    // turned into an empty string in onCreate.
    fun newInstance(query: String? = null, categoryId: Long? = null): BrandsFilterDialog {
      val args = Bundle()
      val dialog = BrandsFilterDialog()
      args.putString("query", query)
      categoryId?.let {
        args.putLong("categoryId", it)
      }
      dialog.arguments = args
      return dialog
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      this.query = it.getString("query", "") ?: ""
      // getLong returns 0 for a missing key, so newInstance("lip") with no category leaves
      // categoryId null, as does any id of 0 or below.
      if (it.getLong("categoryId") > 0L) {
        this.categoryId = it.getLong("categoryId")
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    _binding = DialogFilterBrandsBinding.inflate(inflater, container, false)
    val context = binding.root.context
    // Must run before onViewCreated, which uses productFiltersRepository.
    ApplicationEvdeRia.getApp(context).environmentSubComponent.inject(this)
    binding.brandsList.layoutManager = LinearLayoutManager(context)
    binding.brandsList.adapter = brandsFastScrollAdapter
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val textView = binding.searchView.findViewById(R.id.search_src_text) as TextView
    textView.typeface =
      ResourcesCompat.getFont(binding.root.context, R.font.brandongrotesque_regular)

    binding.searchView.setOnQueryTextListener(this)
    binding.title.text = titleText
    binding.clearAll.paintFlags = Paint.UNDERLINE_TEXT_FLAG

    binding.clearAll.setOnClickListener {
      selectedBrands.clear()
      brandsFastScrollAdapter.clearSelections()
    }

    viewModel.selectedBrandItems.observe(viewLifecycleOwner) { preSelectedBrands ->
      brandsFastScrollAdapter.setData(data = searchBrand,
        selectedIds = preSelectedBrands.map { it.id }.toSet())
    }

    // Skips the request when the fragment instance already holds a loaded list, for example when
    // only its view is recreated.
    if (searchBrand.isEmpty()) {
      productFiltersRepository.requestProductFilters(query, categoryId,
        resourceTypes = listOf(ResourceType.Brands)).subscribe(object :
        SimpleObserver<ProductFiltersRepository.ProductFilterData>() {
        override fun onSubscribe(d: Disposable) {
          // Kept so onDestroyView can cancel the subscription.
          sub = d
        }

        override fun onNext(productFilterData: ProductFiltersRepository.ProductFilterData) {
          super.onNext(productFilterData)
          when (productFilterData.state) {
            // InFlight shows the progress dialog, Success and Error dismiss it, and any other
            // state is ignored.
            BaseResponse.State.InFlight -> progressDialog.show(childFragmentManager)
            BaseResponse.State.Success -> {
              progressDialog.dismiss()
              searchBrand.clear()
              searchBrand.addAll(productFilterData.data.brands)
              brandsFastScrollAdapter.setData(data = searchBrand,
                selectedIds = selectedBrands.map { it.id }.toSet())
              // With 42 brands loaded, the title becomes the brands string followed by " (42)".
              titleText = getString(R.string.brands) + " (" + searchBrand.size + ")"
              binding.title.text = titleText
            }
            BaseResponse.State.Error -> progressDialog.dismiss()
            else -> {}
          }
        }
      })
    }

    binding.doneBtn.setOnClickListener {
      selectedBrands.clear()
      // Walks the full loaded list rather than the filtered rows, so selections hidden by the
      // current search text are still kept; only id and name are copied.
      searchBrand.forEach {
        if (brandsFastScrollAdapter.selectedIds.contains(it.id)) {
          selectedBrands.add(
            FilteredItem(id = it.id, name = it.name)
          )
        }
      }

      viewModel.setBrandItems(selectedBrands)
      this.dismiss()
    }
  }

  override fun onDestroyView() {
    _binding = null
    // Disposed before the repository is cleared.
    sub?.dispose()
    productFiltersRepository.clear()
    super.onDestroyView()
  }

  override fun onQueryTextChange(newText: String?): Boolean {
    // Matches names by case-insensitive substring; empty text matches every name and restores the
    // full list.
    newText?.let { text ->
      val searchColors: MutableList<FilteredItem> = ArrayList()
      searchBrand.forEach {
        if (it.name.contains(text, true)) {
          searchColors.add(it)
        }
      }

      // Passes the adapter's own selected ids back in, so selections survive narrowing the list.
      brandsFastScrollAdapter.setData(data = searchColors,
        selectedIds = brandsFastScrollAdapter.selectedIds)
    }
    return true
  }


  override fun onQueryTextSubmit(query: String?): Boolean {
    // Nothing happens on submit because the list is already filtered on every text change.
    return true
  }

}
