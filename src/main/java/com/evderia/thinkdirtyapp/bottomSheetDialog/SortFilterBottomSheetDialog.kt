/*
 * Shows a bottom sheet where the user builds a product sort and filter request, then passes it to
 * a SearchFilterListener on Apply, or passes null on Reset. newInstance packs the query and an
 * optional preselected category or brand into the arguments, and onCreate reads them back and
 * builds the certifier, category and brand picker dialogs. onViewCreated locks the preselected
 * row, loads ingredient-preference categories and awards into SearchFilterDataViewModel, and seeds
 * SortFilterSelectionViewModel from productFilterRequest. It then observes selection changes,
 * writes them back into that request and refreshes the count badge. Injection in onCreateView must
 * happen before onViewCreated reads the repository and prefs.
 */
package com.evderia.thinkdirtyapp.bottomSheetDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.BottomSheetSearchFilterBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.rest.product_filters.FilteredItem
import com.evderia.thinkdirtyapp.model.rest.product_filters.ProductFilterRequest
import com.evderia.thinkdirtyapp.model.rest.product_filters.ResourceType
import com.evderia.thinkdirtyapp.model.view.premium.PremiumFeatureTypes
import com.evderia.thinkdirtyapp.model.viewmodels.searchfilter.SearchFilterDataViewModel
import com.evderia.thinkdirtyapp.model.viewmodels.searchfilter.SearchFilterTypes
import com.evderia.thinkdirtyapp.model.viewmodels.searchfilter.SortFilterSelectionViewModel
import com.evderia.thinkdirtyapp.repositories.product_filters.ProductFiltersRepository
import com.evderia.thinkdirtyapp.repositories.product_filters.ProductFiltersRepository.ProductFilterData
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.PremiumPageDialog
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.BrandsFilterDialog
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.CategoriesFilterDialog
import com.evderia.thinkdirtyapp.ui.dialogs.search_filter.CertifiersFilterDialog
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The listener goes to the constructor rather than the arguments bundle, so only the instance
 * built by newInstance has one.
 */
class SortFilterBottomSheetDialog constructor(
    private val listener: SearchFilterListener? = null
) : BottomSheetDialogFragment(), View.OnClickListener {

    private var _binding: BottomSheetSearchFilterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is set to null when the
     * view is destroyed.
     */
    private val binding get() = _binding!!
    /**
     * These three pickers are built in onCreate, so onClick can show them, and onViewCreated may
     * replace the certifier picker once the preselected pair type is known.
     */
    private lateinit var certifiersFilterDialog: CertifiersFilterDialog
    private lateinit var categoriesDialog: CategoriesFilterDialog
    private lateinit var brandsFilterDialog: BrandsFilterDialog

    @Inject
    lateinit var productFiltersRepository: ProductFiltersRepository

    @Inject
    lateinit var tdPrefs: TdPrefs
    /**
     * Holds the product filter subscription so that onDestroyView can dispose of it along with the
     * view.
     */
    private val subs = CompositeDisposable()
    private val sortFilterSelectionViewModel: SortFilterSelectionViewModel by viewModels()
    private val searchFilterDataViewModel: SearchFilterDataViewModel by viewModels()

    /**
     * One progress dialog instance is shown on each InFlight state and dismissed on Success or
     * Error.
     */
    private val progressDialog = ProgressDialog()
    private var query = ""
    /**
     * These stay null unless the arguments hold a positive id, as checked in onCreate.
     */
    private var preSelectedId: Long? = null
    private var preSelectedName: String? = null
    private var idPairType: String? = null
    /**
     * Callers may set this before the sheet is shown to restore earlier choices. onViewCreated
     * seeds the selection view model from it, and the observers keep it in step with later picks.
     * Apply hands over this same instance.
     */
    var productFilterRequest = ProductFilterRequest()
    val list = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreated has no listener to apply to, so it closes.
        if (listener == null) dismiss()
        arguments?.let {
            // A missing query falls back to an empty string, so the picker dialogs and the
            // repository always receive a non-null query here.
            query = it.getString(queryKey, "") ?: ""
            if (it.getString(ID_NAME_PAIR_TYPE) != null) {
                idPairType = it.getString(ID_NAME_PAIR_TYPE)
            }
            // getLong returns 0 when the key is absent, so with no id pair, or with an id of 0 or
            // below, nothing is preselected.
            if (it.getLong(idKey) > 0) {
                preSelectedId = it.getLong(idKey)
                preSelectedName = it.getString(nameKey)
            }
        }
        // This first uses the CATEGORY type whatever the arguments say. onViewCreated builds it
        // again with BRAND when the pair type is a brand.
        certifiersFilterDialog =
            CertifiersFilterDialog.newInstance(query, preSelectedId, CATEGORY)
        categoriesDialog = CategoriesFilterDialog.newInstance(query, preSelectedId)
        brandsFilterDialog = BrandsFilterDialog.newInstance(query, preSelectedId)

    }


    interface SearchFilterListener {
        fun applyFilter(productFilterRequest: ProductFilterRequest?)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetSearchFilterBinding.inflate(inflater, container, false)
        // The injected repository and prefs are first used in onViewCreated, which runs after
        // this, so injection has to happen here, before the view is returned.
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // set titles
        binding.certifiers.titleText.text = getString(R.string.certifiers)
        binding.categories.titleText.text = getString(R.string.categories)
        binding.brands.titleText.text = getString(R.string.brands)
        // setup views
        binding.certifiers.premiumLock.visibility = View.GONE
        // add lock if filter is blocked
        if (tdPrefs.isCertifiersBlockerEnabled()) binding.certifiers.premiumLock.visibility =
            View.VISIBLE
        if (tdPrefs.isCategoriesBlockerEnabled()) binding.categories.premiumLock.visibility =
            View.VISIBLE
        if (tdPrefs.isBrandsBlockerEnabled()) binding.brands.premiumLock.visibility =
            View.VISIBLE
        // add clicks
        binding.certifiers.root.setOnClickListener(this)
        binding.categories.root.setOnClickListener(this)
        binding.brands.root.setOnClickListener(this)

        // This is the default request, used with no preselected pair: it sends the query and asks
        // only for ingredient-preference categories and awards.
        var productFiltersObservable =
            productFiltersRepository.requestProductFilters(
                query,
                resourceTypes = listOf(ResourceType.IngredientPreferenceCategories, ResourceType.Awards)
            )
        // A preselected category or brand locks its own row. The row is disabled, its expand arrow
        // is hidden, it is dimmed to 0.7 alpha and its label shows the preselected name. The data
        // request is also narrowed to that id.
        if (idPairType != null) {
            if (idPairType == CATEGORY) {
                binding.categories.root.isEnabled = false
                binding.categories.expand.visibility = View.GONE
                binding.categories.titleText.alpha = 0.7f
                binding.categories.all.alpha = 0.7f
                setSelectionText(
                    listOf(
                        FilteredItem(
                            preSelectedId!!,
                            preSelectedName!!
                        )
                    ), SearchFilterTypes.FilterCategories.Categories
                )
                // The category case keeps the search query and adds the category id.
                productFiltersObservable =
                    productFiltersRepository.requestProductFilters(
                        query, categoryId = preSelectedId, brandId = null,
                        resourceTypes = listOf(
                            ResourceType.IngredientPreferenceCategories,
                            ResourceType.Awards
                        )
                    )
                // Sets certifiers for a category
                certifiersFilterDialog =
                    CertifiersFilterDialog.newInstance(
                        query,
                        preSelectedId,
                        CATEGORY
                    )
            } else if (idPairType == BRAND) {
                binding.brands.root.isEnabled = false
                binding.brands.expand.visibility = View.GONE

                binding.brands.titleText.alpha = 0.7f
                binding.brands.all.alpha = 0.7f
                setSelectionText(
                    listOf(
                        FilteredItem(
                            preSelectedId!!,
                            preSelectedName!!
                        )
                    ), SearchFilterTypes.FilterCategories.Brands
                )
                // The brand case sends a null query and narrows only by brand id.
                productFiltersObservable =
                    productFiltersRepository.requestProductFilters(
                        null, categoryId = null, brandId = preSelectedId,
                        resourceTypes = listOf(
                            ResourceType.IngredientPreferenceCategories,
                            ResourceType.Awards
                        )
                    )
                // Sets certifiers when a brand is selected
                sortFilterSelectionViewModel.setBrandItems(
                    listOf(
                        FilteredItem(
                            preSelectedId!!,
                            preSelectedName!!
                        )
                    )
                )
                // In the brand case the preselected brand is also put into the selection view
                // model, and the certifier picker is rebuilt with BRAND so that it lists
                // certifiers for that brand.
                certifiersFilterDialog =
                    CertifiersFilterDialog.newInstance(
                        query,
                        preSelectedId,
                        BRAND
                    )
            }
        }

        productFiltersObservable
            .subscribe(object : SimpleObserver<ProductFilterData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(t: ProductFilterData) {
                    super.onNext(t)
                    // InFlight shows the progress dialog on the child fragment manager. Success
                    // dismisses it and pushes both lists into SearchFilterDataViewModel. Error
                    // only dismisses it.
                    when (t.state) {
                        BaseResponse.State.InFlight -> progressDialog.show(childFragmentManager)
                        BaseResponse.State.Success -> {
                            progressDialog.dismiss()
                            val ingredientPreferencecCategories =
                                t.data!!.ingredientPreferenceCategories
                            val awards = t.data!!.awards
                            searchFilterDataViewModel.setIngredientPrefCategories(
                                ingredientPreferencecCategories
                            )
                            searchFilterDataViewModel.setAwards(awards)
                        }
                        BaseResponse.State.Error -> {
                            progressDialog.dismiss()
                        }
                    }

                }
            })


        // This and the blocks below turn the stored request values back into selection types
        // through fromValue, so the pickers open with the earlier choices already marked.
        if (productFilterRequest.sortBy != null) {
            productFilterRequest.sortBy?.let {
                val sortBy =
                    SearchFilterTypes.SortByTypes.fromValue(it)
                sortFilterSelectionViewModel.setSortBy(sortBy!!)
            }
        }
        if (productFilterRequest.sponsorship != null) {
            productFilterRequest.sponsorship?.let {
                val accreditation =
                    SearchFilterTypes.AccreditationTypes.fromValue(it[0])
                sortFilterSelectionViewModel.setAccreditation(accreditation)
            }
        }
        if (productFilterRequest.dirtyMeter != null) {
            productFilterRequest.dirtyMeter?.let {
                val ratings = mutableListOf<SearchFilterTypes.DirtyMeterTypes>()
                for (rate in it) {
                    // Each stored dirty meter value is mapped one by one, so the list keeps the
                    // same order and length as dirtyMeter.
                    ratings.add(SearchFilterTypes.DirtyMeterTypes.fromValue(rate)!!)
                }
                sortFilterSelectionViewModel.setDirtyMeter(ratings)
            }
        }
        if (productFilterRequest.minReviewRating != null) {
            productFilterRequest.minReviewRating?.let {
                val rating =
                    SearchFilterTypes.UserRatingTypes.fromValue(it)
                sortFilterSelectionViewModel.setUserRating(rating!!)
            }
        }

        // The map only gets an Include or Exclude key when that id list exists. It is passed to
        // the view model even when empty.
        val ingredientPrefs =
            HashMap<SearchFilterTypes.IngredientPrefTypes, List<Long>>()


        // Setting the selected ingredient prefs
        if (productFilterRequest.ingPrefIncludeIds != null) {
            productFilterRequest.ingPrefIncludeIds?.let {
                ingredientPrefs[SearchFilterTypes.IngredientPrefTypes.Include] = it
            }
        }
        if (productFilterRequest.ingPrefExcludeIds != null) {
            productFilterRequest.ingPrefExcludeIds?.let {
                ingredientPrefs[SearchFilterTypes.IngredientPrefTypes.Exclude] = it
            }
        }
        sortFilterSelectionViewModel.setIngredientPrefs(ingredientPrefs)

        if (productFilterRequest.awards != null) {
            productFilterRequest.awards?.let {
                sortFilterSelectionViewModel.setAwardItems(
                    it
                )
            }
        }
        // Brands, categories and certifiers update the view model and also set their row labels
        // right away, so the labels are correct before any observer runs.
        if (productFilterRequest.brands != null) {
            productFilterRequest.brands?.let {
                sortFilterSelectionViewModel.setBrandItems(
                    it
                )
                setSelectionText(it, SearchFilterTypes.FilterCategories.Brands)

            }
        }
        if (productFilterRequest.categories != null) {
            productFilterRequest.categories?.let {
                sortFilterSelectionViewModel.setCategories(
                    it
                )
                setSelectionText(
                    it,
                    SearchFilterTypes.FilterCategories.Categories
                )
            }
        }
        if (productFilterRequest.certifiers != null) {
            productFilterRequest.certifiers?.let {
                sortFilterSelectionViewModel.setCertifierItems(
                    it
                )
                setSelectionText(
                    it,
                    SearchFilterTypes.FilterCategories.Certifiers
                )
            }
        }
        // Apply hands the listener the same request instance the observers have been filling in,
        // then closes the sheet.
        binding.apply.setOnClickListener {
            listener?.applyFilter(productFilterRequest)
            dismiss()
        }
        // Reset sends null instead of a request and does not clear productFilterRequest or the
        // view model selections.
        binding.reset.setOnClickListener {
            listener?.applyFilter(null)
            dismiss()
        }

        // Each observer copies one selection into productFilterRequest and then recounts, so the
        // badge always reflects the request that Apply would send. They are registered with the
        // fragment, not its view lifecycle, as owner.
        sortFilterSelectionViewModel.selectedSortByItem.observe(this) {
            productFilterRequest.sortBy = it
            updateCount()
        }
        sortFilterSelectionViewModel.selectedAccreditationItem.observe(this) {
            productFilterRequest.sponsorship = listOf(it)
            updateCount()
        }
        sortFilterSelectionViewModel.selectedDirtyMeterItem.observe(this) {
            productFilterRequest.dirtyMeter = it
            updateCount()
        }
        sortFilterSelectionViewModel.selectedIngredientPrefItems.observe(this) {
            // An ingredient pref field is only overwritten when its key is present, so a map
            // without Exclude keeps the previous exclude ids.
            val exclude = it[SearchFilterTypes.IngredientPrefTypes.Exclude]
            if (exclude != null) {
                productFilterRequest.ingPrefExcludeIds = exclude
            }
            val include = it[SearchFilterTypes.IngredientPrefTypes.Include]
            if (include != null) {
                productFilterRequest.ingPrefIncludeIds = include
            }
            updateCount()
        }
        // This does the same as setSelectionText for the certifiers row, then stores the list,
        // which can be empty, in the request.
        sortFilterSelectionViewModel.selectedCertifierItems.observe(this) {
            if (it.isNotEmpty()) {
                binding.certifiers.all.text =
                    it.map { it1 -> it1.name }.joinToString(" • ")
                binding.certifiers.all.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.tdTeal
                    )
                )
            } else {
                binding.certifiers.all.text = getString(R.string.all)
                binding.certifiers.all.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.tdWhite
                    )
                )
            }
            productFilterRequest.certifiers = it

            updateCount()
        }

        sortFilterSelectionViewModel.selectedCategoyItems.observe(this) {
            setSelectionText(
                it,
                SearchFilterTypes.FilterCategories.Categories
            )
            productFilterRequest.categories = it
            updateCount()
        }

        sortFilterSelectionViewModel.selectedUserRatingItems.observe(this) {
            productFilterRequest.minReviewRating = it
            updateCount()
        }

        sortFilterSelectionViewModel.selectedAwards.observe(this) {
            productFilterRequest.awards = it
            updateCount()
        }
        sortFilterSelectionViewModel.selectedBrandItems.observe(this) {
            setSelectionText(it, SearchFilterTypes.FilterCategories.Brands)
            productFilterRequest.brands = it
            updateCount()
        }
    }

    /**
     * Counts how many filter dimensions are active, one per field, not one per selected item. For
     * example, sortBy 2, dirtyMeter [1, 3] and two brands give a count of 3. A badge of 0 is
     * hidden, not shown.
     */
    private fun updateCount() {
        var filteredCount = 0
        // A sortBy of 0 or below does not count as a chosen sort.
        if (productFilterRequest.sortBy != null && productFilterRequest.sortBy!! > 0) filteredCount++
        if (productFilterRequest.sponsorship != null && !productFilterRequest.sponsorship!!.isNullOrEmpty() && !productFilterRequest.sponsorship!!.contains(
                0
            )
        ) filteredCount++

        if (productFilterRequest.dirtyMeter != null && !productFilterRequest.dirtyMeter!!.isNullOrEmpty()) filteredCount++
        if (productFilterRequest.ingPrefIncludeIds != null && !productFilterRequest.ingPrefIncludeIds!!.isNullOrEmpty()) filteredCount++
        if (productFilterRequest.ingPrefExcludeIds != null && !productFilterRequest.ingPrefExcludeIds!!.isNullOrEmpty()) filteredCount++
        if (productFilterRequest.minReviewRating != null) filteredCount++

        if (productFilterRequest.certifiers != null && !productFilterRequest.certifiers!!.isNullOrEmpty()) filteredCount++
        if (productFilterRequest.categories != null && !productFilterRequest.categories!!.isNullOrEmpty()) filteredCount++
        if (productFilterRequest.awards != null && !productFilterRequest.awards!!.isNullOrEmpty()) filteredCount++
        if (productFilterRequest.brands != null && !productFilterRequest.brands!!.isNullOrEmpty()) filteredCount++

        if (filteredCount > 0) {
            binding.filterCount.text = filteredCount.toString()
            binding.filterCount.visibility = View.VISIBLE
        } else {
            binding.filterCount.visibility = View.GONE
        }
    }

    /**
     * Labels a row with its selected names joined by " • ", so ["A", "B"] becomes "A • B" in teal.
     * An empty list shows the "all" string in white.
     */
    private fun setSelectionText(
        it: List<FilteredItem>,
        filterCategories: SearchFilterTypes.FilterCategories
    ) {
        val textView = when (filterCategories) {
            SearchFilterTypes.FilterCategories.Certifiers -> binding.certifiers.all
            SearchFilterTypes.FilterCategories.Categories -> binding.categories.all
            SearchFilterTypes.FilterCategories.Brands -> binding.brands.all
        }
        if (it.isNotEmpty()) {
            textView.text =
                it.map { it1 -> it1.name }.joinToString(" • ")
            textView.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.tdTeal
                )
            )
        } else {
            textView.text = getString(R.string.all)
            textView.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.tdWhite
                )
            )
        }
    }

    /**
     * subs.clear disposes of the subscription but keeps the container usable. The repository is
     * cleared as well, and the binding is released last because the calls above do not need it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        subs.clear()
        productFiltersRepository.clear()
        _binding = null
    }

    /**
     * Rows are matched by their root view ids. A blocked row opens the premium page for the
     * SortFilter feature instead of its picker. Both dialogs go on the child fragment manager, so
     * they belong to this sheet.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                binding.certifiers.root.id -> {
                    if (tdPrefs.isCertifiersBlockerEnabled()) {
                        val premiumPageDialog = PremiumPageDialog()
                        premiumPageDialog.show(
                            childFragmentManager,
                            PremiumFeatureTypes.SortFilter
                        )
                    } else {
                        certifiersFilterDialog.show(
                            childFragmentManager,
                            CertifiersFilterDialog.getTag()
                        )
                    }
                }
                binding.categories.root.id -> {
                    if (tdPrefs.isCategoriesBlockerEnabled()) {
                        val premiumPageDialog = PremiumPageDialog()
                        premiumPageDialog.show(
                            childFragmentManager,
                            PremiumFeatureTypes.SortFilter
                        )
                    } else {
                        categoriesDialog.show(
                            childFragmentManager,
                            CategoriesFilterDialog.tag

                        )
                    }
                }
                binding.brands.root.id -> {
                    if (tdPrefs.isBrandsBlockerEnabled()) {
                        val premiumPageDialog = PremiumPageDialog()
                        premiumPageDialog.show(
                            childFragmentManager,
                            PremiumFeatureTypes.SortFilter
                        )
                    } else {
                        brandsFilterDialog.show(
                            childFragmentManager,
                            BrandsFilterDialog.tag
                        )
                    }
                }
            }
        }
    }

    companion object {
        const val ID_NAME_PAIR_TYPE = "idNamePairType"
        const val CATEGORY = "category"
        const val BRAND = "brand"
        /**
         * The id and name keys are used for both the category and the brand preselection.
         * ID_NAME_PAIR_TYPE tells onViewCreated which of the two the pair means.
         */
        const val idKey = "categoryId"
        const val queryKey = "query"
        const val nameKey = "categoryName"
        val tag = SortFilterBottomSheetDialog::class.java.simpleName


        /**
         * The id and name are stored only when a pair is given, and the type only when it is
         * non-null. With neither, the sheet opens with no locked row and uses the plain query
         * request.
         */
        fun newInstance(
            query: String? = null,
            idNamePair: Pair<Long, String>? = null,
            pairTypes: String? = null,
            listener: SearchFilterListener
        ): SortFilterBottomSheetDialog {
            val args = Bundle()
            args.putString(queryKey, query)
            if (idNamePair != null) {
                args.putLong(idKey, idNamePair.first)
                args.putString(nameKey, idNamePair.second)
            }
            if (pairTypes != null) {
                args.putString(ID_NAME_PAIR_TYPE, pairTypes)
            }
            val fragment = SortFilterBottomSheetDialog(listener)
            fragment.arguments = args
            return fragment
        }
    }

}
