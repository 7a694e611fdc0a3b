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
import com.evderia.thinkdirtyapp.adapter.search.CertifiersFastScrollAdapter
import com.evderia.thinkdirtyapp.databinding.DialogFilterCertifiersBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.rest.product_filters.FilteredItem
import com.evderia.thinkdirtyapp.model.rest.product_filters.ResourceType
import com.evderia.thinkdirtyapp.model.viewmodels.searchfilter.SortFilterSelectionViewModel
import com.evderia.thinkdirtyapp.repositories.product_filters.ProductFiltersRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.BaseNoTitleDialog
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Dialog that loads the certifier filter options once per view instance and lets the user tick
 * them in a fast-scroll list. On Done it writes the ticked items into the selection view model it
 * shares with its parent fragment.
 */
class CertifiersFilterDialog : BaseNoTitleDialog(), SearchView.OnQueryTextListener {

    private var _binding: DialogFilterCertifiersBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it after _binding is cleared
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * Stays null unless a positive id arrives in the arguments; idType decides whether it narrows
     * the request as a category or as a brand.
     */
    private var preSelectedId: Long? = null
    private var idType: String? = null

    companion object {
        private const val tag = "CertifiersFilterDialog"

        fun newInstance(
            query: String? = null,
            preSelectedId: Long? = null,
            idType: String? = null
        ): CertifiersFilterDialog {
            val args = Bundle()
            args.putString("query", query)
            // The type is stored only alongside a non-null id, so an idType passed without an id
            // is dropped; the "categoryId" key also carries brand ids.
            preSelectedId?.let {
                args.putLong("categoryId", it)
                args.putString("idNamePairType", idType)
            }
            val fragment = CertifiersFilterDialog()
            fragment.arguments = args
            return fragment
        }

        fun getTag(): String {
            return tag
        }
    }

    @Inject
    lateinit var productFiltersRepository: ProductFiltersRepository
    /**
     * Filled in onSubscribe so that onDestroyView can dispose the request.
     */
    private var sub: Disposable? = null

    private val certifiersFastScrollAdapter: CertifiersFastScrollAdapter = CertifiersFastScrollAdapter()
    /**
     * Sent to the repository as the product search query; text typed into the dialog's own search
     * box never changes it.
     */
    private var query: String = ""
    private var titleText = "Certifiers"
    private val progressDialog = ProgressDialog()

    /**
     * Holds the full list from the last Success; search filtering builds separate lists from it
     * and never modifies it.
     */
    private val availableCertifierNames = mutableListOf<FilteredItem>()
    private val selectedCertifiers = ArrayList<FilteredItem>()

    /**
     * Scoped to the parent fragment so the selection is shared with it; requireParentFragment
     * throws if the dialog is not shown as a child fragment.
     */
    private val viewModel: SortFilterSelectionViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            query = it.getString("query", "") ?: ""
            // getLong returns 0 for a missing key, so an id of 0 or below counts as none, e.g.
            // newInstance(preSelectedId = 0L) leaves preSelectedId null and requests unfiltered.
            if (it.getLong("categoryId") > 0L) {
                preSelectedId = it.getLong("categoryId")
                idType = it.getString("idNamePairType")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFilterCertifiersBinding.inflate(inflater, container, false)
        // Must run before onViewCreated reads the lateinit productFiltersRepository.
        ApplicationEvdeRia.getApp(binding.root.context)
            .environmentSubComponent.inject(this)
        binding.brandsList.layoutManager = LinearLayoutManager(binding.root.context)
        binding.brandsList.adapter = certifiersFastScrollAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reaches the SearchView's internal text field, which is the only way to change its font.
        val searchBox = binding.searchView.findViewById(R.id.search_src_text) as TextView
        searchBox.typeface = ResourcesCompat.getFont(
            binding.root.context,
            R.font.brandongrotesque_regular
        )
        binding.searchView.setOnQueryTextListener(this)
        binding.title.text = titleText
        binding.clearAll.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.clearAll.setOnClickListener {
            selectedCertifiers.clear()
            certifiersFastScrollAdapter.clearSelections()
        }

        // Each time the shared selection changes, the adapter is reset so those ids show as ticked
        // over the loaded list; before the first Success that list may still be empty.
        viewModel.selectedCertifierItems.observe(viewLifecycleOwner, { preSelectedCertifiers ->
            certifiersFastScrollAdapter.setData(
                availableCertifierNames,
                preSelectedCertifiers.map { it.id }.toSet()
            )
        })

        // The list is a fragment field, so a view recreated on the same instance reuses the loaded
        // data instead of requesting it again.
        if (availableCertifierNames.isEmpty()) {
            // Any idType other than "category" or "brand", including null, keeps this unfiltered
            // request.
            var observable: Observable<ProductFiltersRepository.ProductFilterData> =
                productFiltersRepository.requestProductFilters(
                    query,
                    null,
                    null,
                    listOf(ResourceType.Certifiers)
                )

            // Narrow the request to the preselected category or brand, if any
            if (idType == "category") {
                observable = productFiltersRepository.requestProductFilters(
                    query,
                    preSelectedId,
                    null,
                    listOf(ResourceType.Certifiers)
                )
            } else if (idType == "brand") {
                observable = productFiltersRepository.requestProductFilters(
                    query,
                    null,
                    preSelectedId,
                    listOf(ResourceType.Certifiers)
                )
            }

            observable
                .subscribe(object :
                    SimpleObserver<ProductFiltersRepository.ProductFilterData>() {
                    override fun onSubscribe(d: Disposable) {
                        this@CertifiersFilterDialog.sub = d
                    }

                    override fun onNext(productFilterData: ProductFiltersRepository.ProductFilterData) {
                        super.onNext(productFilterData)
                        // InFlight shows the progress dialog, and both Success and Error dismiss
                        // it; any other state is ignored.
                        when (productFilterData.state) {
                            BaseResponse.State.InFlight -> {
                                progressDialog.show(childFragmentManager)
                            }
                            BaseResponse.State.Success -> {
                                progressDialog.dismiss()
                                availableCertifierNames.clear()
                                // This relies on a Success state always carrying its data.
                                availableCertifierNames.addAll(productFilterData.data.certifiers)
                                // Ticks here come from selectedCertifiers, which is empty until
                                // Done, not from the view model.
                                certifiersFastScrollAdapter.setData(
                                    availableCertifierNames,
                                    selectedCertifiers.map { it.id }.toSet()
                                )
                                // With 12 items the title becomes the certifiers string followed
                                // by " (12)"; it is kept in titleText so that a recreated view
                                // shows it again.
                                titleText = getString(R.string.certifiers) + " (" + availableCertifierNames.size + ")"
                                binding.title.text = titleText
                            }
                            BaseResponse.State.Error -> {
                                progressDialog.dismiss()
                            }
                            else -> {
                            }
                        }
                    }
                })
        }

        // Reads the ticks from the adapter, but in the order of the loaded list; ids missing from
        // that list are dropped, and each match is copied with only its id and name.
        binding.doneBtn.setOnClickListener {
            selectedCertifiers.clear()
            for (item in availableCertifierNames) {
                if (certifiersFastScrollAdapter.selectedIds.contains(item.id)) {
                    selectedCertifiers.add(
                        FilteredItem(item.id, item.name)
                    )
                }
            }
            // Updates the shared selection, which also fires the observer registered above before
            // the dialog closes.
            viewModel.setCertifierItems(selectedCertifiers)
            dismiss()
        }

    }

    override fun onDestroyView() {
        _binding = null
        // Disposing stops further onNext calls, which would otherwise touch the now-null binding.
        sub?.dispose()
        productFiltersRepository.clear()
        super.onDestroyView()
    }

    /**
     * Consumes the submit event and does nothing; filtering already happens as the text changes.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // The filter is a case-insensitive substring match over the full list, and empty text
        // matches every item, which restores the whole list; e.g. "org" keeps "Organic Standard".
        newText?.let {
            val filteredItems = mutableListOf<FilteredItem>()
            for (item in availableCertifierNames) {
                if (item.name.contains(it, ignoreCase = true)) {
                    filteredItems.add(item)
                }
            }
            // Passing the adapter's current selectedIds keeps ticks made before the filter,
            // including ticks on items the filter now hides.
            certifiersFastScrollAdapter.setData(filteredItems, certifiersFastScrollAdapter.selectedIds)
        }
        return true
    }
}
