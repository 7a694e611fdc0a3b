/*
 * Runs the product search screen, with keyword, barcode and ingredient tabs plus an optional
 * product category and a sort/filter sheet. A submitted query or a scroll near the end goes to
 * searchProduct or searchIngredient, chosen by searchBy. Each one subscribes to a repository
 * observable that emits InFlight, Success and Error states, and those states drive the shimmer,
 * the progress dialog, the result count and the empty views. The product rows come from a database
 * stream subscribed once in onCreate, and the ingredient rows from a database stream read after a
 * first-page ingredient success. The mutable fields searchQuery, searchedProductQuery,
 * productSearchRequest, categoryIdNamePair and productFilterRequest carry state between these
 * calls, and every subscription is collected in subs and cleared in onDestroy.
 */
package com.evderia.thinkdirtyapp.ui.search

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.ingredient.IngredientSearchAdapter
import com.evderia.thinkdirtyapp.adapter.productList.VerticalProductListAdapter
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog
import com.evderia.thinkdirtyapp.bottomSheetDialog.ProductCategoriesBottomSheetDialog
import com.evderia.thinkdirtyapp.bottomSheetDialog.SortFilterBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.ActivitySearchBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.ingredients.DBIngredientSearchQuery
import com.evderia.thinkdirtyapp.model.db.productCategories.DBProductCategories
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientAliases
import com.evderia.thinkdirtyapp.model.rest.productCategories.SectionProductCategory
import com.evderia.thinkdirtyapp.model.rest.product_filters.ProductFilterRequest
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.model.rest.search.ProductSearchRequest
import com.evderia.thinkdirtyapp.model.view.premium.PremiumFeatureTypes
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository
import com.evderia.thinkdirtyapp.repositories.lists.ListsRepository
import com.evderia.thinkdirtyapp.repositories.search.IngredientSearchRepository
import com.evderia.thinkdirtyapp.repositories.search.SearchIngredientProductsRepository
import com.evderia.thinkdirtyapp.repositories.search.SearchProductsRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleCompletableObserver
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.PremiumPageDialog
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.ui.reviews.ReviewProductActivity
import com.evderia.thinkdirtyapp.ui.scanner.ScannerActivity
import com.evderia.thinkdirtyapp.ui.snackbar.TdSnackbar
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener
import com.evderia.thinkdirtyapp.util.RecyclerViewUtils
import com.evderia.thinkdirtyapp.util.SpannableTextUtil
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.layoutParams.LayoutParamsUtil
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.search.SearchUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as the listener for the product and ingredient adapters, the category and sort/filter
 * bottom sheets and the SearchView, so all user actions come back into this class's overrides.
 */
class ProductSearchActivity
    : BaseActivity(),
        VerticalProductListAdapter.VerticalProductListListener,
        IngredientSearchAdapter.IngredientSearchListener,
        ProductCategoriesBottomSheetDialog.ProductCategoriesListener,
        SearchView.OnQueryTextListener, SortFilterBottomSheetDialog.SearchFilterListener {

    // Intent extra keys. When CATEGORY_SELECTED is true, onCreate starts a category search at
    // once, and CATEGORY_ID is used only when it is above zero.
    companion object {
        const val CATEGORY_SELECTED = "category_selected"
        const val CATEGORY_ID = "category_id"
        const val CATEGORY_NAME = "category_name"
        const val CATEGORY_IMAGE_URL = "category_image_url"
    }

    @Inject
    lateinit var analytics: Analytics

    // Assigned in initializeVariables. onCreate reads it right after super.onCreate, so it must be
    // set by then.
    lateinit var binding: ActivitySearchBinding

    @Inject
    lateinit var dbIngredientSearchQuery: DBIngredientSearchQuery

    @Inject
    lateinit var dbProductCategories: DBProductCategories

    @Inject
    lateinit var dbProducts: DBProducts

    @Inject
    lateinit var ingredientSearchRepository: IngredientSearchRepository

    @Inject
    lateinit var likesRepository: LikesRepository

    @Inject
    lateinit var listsRepository: ListsRepository

    @Inject
    lateinit var searchIngredientProductsRepository: SearchIngredientProductsRepository

    @Inject
    lateinit var searchProductsRepository: SearchProductsRepository

    @Inject
    lateinit var tdPrefs: TdPrefs

    @Inject
    lateinit var userPrefs: UserPrefs

    // Holds every Rx subscription the screen starts. It is cleared in onDestroy, which disposes
    // them together.
    private val subs = CompositeDisposable()

    // Assigned only when the filter button is clicked. Reading it before the first click would
    // throw for an uninitialized lateinit.
    private lateinit var filterBottomSheetDialog: SortFilterBottomSheetDialog

    // When non-null, searchProduct skips the query length checks and sends the id as categoryId.
    // The name is used for the coloured hint.
    private var categoryIdNamePair: Pair<Long, String>? = null
    // Keeps the results/filter row visible on an empty first page, so a user whose filter matched
    // nothing can still reach the filter.
    private var filterActive: Boolean = false
    // Page number for ingredient search, set by the caller before each searchIngredient call: 1 on
    // submit, the scroll listener's page on load more.
    private var ingredientPage = 1
    // Shared by the RecyclerView, the divider decoration and the endless scroll listener, so all
    // three work on the same layout state.
    private val linearLayoutManager = LinearLayoutManager(this)
    private var logoUrl: String? = null
    private var productAdapter: VerticalProductListAdapter? = null
    // The last filter applied. It is set to null when a query different from the last successful
    // one is searched, and it is handed to the filter sheet when that sheet opens.
    private var productFilterRequest: ProductFilterRequest? = null
    // Hint for the current tab. onCategoryCleared restores it after a category hint has replaced
    // it.
    private var queryHint = ""
    // Live text of the search field, updated on every change and cleared when the field closes. It
    // is not necessarily the query that was searched.
    private var searchQuery = ""

    // Query of the last first-page product success. searchProduct compares it with searchQuery to
    // decide whether filters reset, and the filter sheet receives it.
    private var searchedProductQuery = ""
    private var idNamePairType: String? = null
    private var ingredientSearchAdapter: IngredientSearchAdapter? = null
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    // One request object, changed in place for every search and filter change, so any field not
    // overwritten keeps its previous value.
    private var productSearchRequest = ProductSearchRequest()
    private var searchBy = SearchBy.Keyword
    // Filled from the database and passed by reference to the category bottom sheet each time that
    // sheet opens.
    private val categoryList: MutableList<SectionProductCategory> = ArrayList()

    // Icon inside the SearchView, found in onCreate. It shows a category logo during a category
    // search and the gray search icon otherwise.
    private var searchIcon: ImageView? = null

    // Injection has to come before the adapters are built, because the product adapter takes
    // userPrefs and analytics.
    override fun initializeVariables(): View {
        binding = ActivitySearchBinding.inflate(layoutInflater)
        val context = this
        ApplicationEvdeRia.getApp(context).environmentSubComponent.inject(this)
        productAdapter = VerticalProductListAdapter(
                context,
                userPrefs,
                analytics,
                ProductPageActivity.ViewSource.Search,
                supportFragmentManager,
                this
        )
        // Built here but attached to the RecyclerView only when the Ingredient tab is selected.
        ingredientSearchAdapter = IngredientSearchAdapter(this, false)
        // The divider is added only for the ingredient tab and removed on every tab switch in
        // searchSelection.
        itemDecoration = RecyclerViewUtils.createDividerItemDecoration(context, linearLayoutManager)
        binding.searchRecyclerView.adapter = productAdapter
        binding.searchRecyclerView.layoutManager = linearLayoutManager
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pull-to-refresh reloads nothing here. It only hides the spinner after PTR_DURATION, on
        // the main dispatcher and tied to the activity lifecycle.
        binding.pullToRefresh.setOnRefreshListener {
            lifecycleScope.launch (Dispatchers.Main){
                delay(PullToRefreshView.PTR_DURATION)
                binding.pullToRefresh.isRefreshing = false
            }
        }
        binding.shopByCategoryMenu.setOnClickListener {
            val productCategories = ProductCategoriesBottomSheetDialog(categoryList, this)
            productCategories.show(supportFragmentManager, ProductCategoriesBottomSheetDialog.tag)
        }
        binding.filterButton.setOnClickListener {
            analytics.logSortFilterSelection(searchedProductQuery, categoryIdNamePair?.first)
            filterBottomSheetDialog = SortFilterBottomSheetDialog.newInstance(searchedProductQuery, categoryIdNamePair, idNamePairType, this)
            filterBottomSheetDialog.show(supportFragmentManager, SortFilterBottomSheetDialog.tag)
            // Gives the sheet the last applied filter, or a fresh empty ProductFilterRequest when
            // none has been applied.
            if (productFilterRequest != null) filterBottomSheetDialog.productFilterRequest = productFilterRequest!! else filterBottomSheetDialog.productFilterRequest = ProductFilterRequest()
        }
        binding.searchView.setOnQueryTextListener(this)
        // Returning false lets the SearchView run its default close behaviour after the stored
        // query is cleared.
        binding.searchView.setOnCloseListener {
            searchQuery = ""
            false
        }
        binding.keywordTextView.setOnClickListener {
            analytics.logSearchTabSelection(SearchBy.Keyword.name)
            searchSelection(SearchBy.Keyword)
        }
        binding.barcodeTextView.setOnClickListener {
            analytics.logSearchTabSelection(SearchBy.Barcode.name)
            searchSelection(SearchBy.Barcode)
        }
        // The ingredient tab opens the premium dialog instead of switching when the user's plan
        // cannot search by ingredients.
        binding.ingredientLayout.setOnClickListener {
            analytics.logSearchTabSelection(SearchBy.Ingredient.name)
            if (!userPrefs.userPremium.canSearchByIngredients) {
                PremiumPageDialog().show(supportFragmentManager, PremiumFeatureTypes.SearchByIngredients)
            } else {
                searchSelection(SearchBy.Ingredient)
            }
        }
        queryHint = getString(R.string.keyword_hint)
        // The SearchView's internal layout: child 2 holds the search icon and the query field
        val searchViewLinearLayout = binding.searchView.getChildAt(0) as LinearLayout
        val layout = searchViewLinearLayout.getChildAt(2) as LinearLayout
        val searchPlate = layout.getChildAt(1) as LinearLayout
        // The query field. Only its text size is changed here.
        val sText = searchPlate.getChildAt(0) as AutoCompleteTextView

        searchIcon = layout.getChildAt(0) as ImageView
        // Sizes the search icon to a centered 30dp square, so a category logo loaded into it later
        // has fixed bounds.
        val px = LayoutParamsUtil
                .dpToPx(applicationContext, 30f).toInt()
        val params = LinearLayout.LayoutParams(px, px)
        params.gravity = Gravity.CENTER
        searchIcon!!.layoutParams = params
        sText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        // A category id of 0 or less leaves categoryIdNamePair null. The length check in
        // searchProduct then applies: with an empty searchQuery on the Keyword tab, the length is
        // 0 < 3, so only the length snackbar shows.
        if (intent.getBooleanExtra(CATEGORY_SELECTED, false)) {
            if (intent.getLongExtra(CATEGORY_ID, 0) > 0) {
                val id = intent.getLongExtra(CATEGORY_ID, 0)
                val name = intent.getStringExtra(CATEGORY_NAME)
                categoryIdNamePair = Pair(id, name ?: "")
                idNamePairType = "category"
            }
            logoUrl = intent.getStringExtra(CATEGORY_IMAGE_URL)
            searchByCategory()
        } else {
            // Focus goes to the search field only when the screen does not open into a category
            // search.
            binding.searchView.requestFocus()
        }
        // For users who can search by ingredients, the ingredient tab's compound drawables are
        // removed.
        if (userPrefs.userPremium.canSearchByIngredients) {
            binding.ingredientTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        // These database streams stay subscribed through subs until onDestroy, so later writes to
        // the tables refresh the list and the categories.
        getProductListFromDb()
        getProductCategoriesFromDb()
        addOnScrollListener()
    }

    // Puts the category logo into the search icon when a URL exists, using the placeholder while
    // loading and on error. It then searches page 1 and sets a hint whose category name is
    // coloured through an HTML span.
    private fun searchByCategory() {
        if (logoUrl.isNullOrEmpty().not()) {
            Picasso.get()
                    .load(logoUrl)
                    .error(R.drawable.product_placeholder)
                    .placeholder(R.drawable.product_placeholder)
                    .fit()
                    .into(searchIcon)
        }
        // With a category set, this search runs even with an empty or short query, because
        // searchProduct skips the length checks.
        searchProduct(1)
        val queryHint = ("Search " + SpannableTextUtil
                .setColoredText(categoryIdNamePair?.second,
                        ContextCompat.getColor(this, R.color.tdTeal)) + " products")
        binding.searchView.queryHint = HtmlCompat.fromHtml(queryHint, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    // Without a category, Keyword needs at least 3 characters and Barcode at least 6. For example
    // "ab" on Keyword or "12345" on Barcode only shows a snackbar. With a category, any length
    // passes.
    private fun searchProduct(page: Int) {
        if (categoryIdNamePair == null) {
            if (searchQuery.length < 3 && searchBy == SearchBy.Keyword) {
                tdSnackbar.create(R.string.query_length_error_msg)
                return
            } else if (searchQuery.length < 6 && searchBy == SearchBy.Barcode) {
                tdSnackbar.create(R.string.barcode_length_error_msg)
                return
            }
        }
        // A query that differs from the last successful one drops the active filter and clears it
        // from the request. applyFilter resets searchQuery first, so the filter it applies
        // survives this check.
        val sameQueryCheck = searchQuery == searchedProductQuery

        if (!sameQueryCheck) {
            filterActive = false
            binding.filterActive.visibility = View.GONE
            productFilterRequest = null
            SearchUtil.mapFilterToSearch(null, productSearchRequest)
        }

        // The query and upcCode fields exclude each other, so a switch between Keyword and Barcode
        // never sends both.
        if (searchBy == SearchBy.Keyword) {
            productSearchRequest.query = searchQuery
            productSearchRequest.upcCode = null
        } else if (searchBy == SearchBy.Barcode) {
            productSearchRequest.query = null
            productSearchRequest.upcCode = searchQuery
        }

        // A null category also clears any categoryId left from an earlier category search.
        productSearchRequest.categoryId = categoryIdNamePair?.first
        productSearchRequest.page = page

        searchProductsRepository
                .searchProducts(productSearchRequest) {
                    // Show the returned error message, or a generic one when it is blank
                    if (it.isNotBlank()) {
                        tdSnackbar.create(it)
                    } else {
                        tdSnackbar.create(R.string.request_error)
                    }
                }
                .subscribe(object : SimpleObserver<SearchProductsRepository.SearchProductsData>() {
                    override fun onSubscribe(d: Disposable) {
                        // Adding the disposable to subs lets onDestroy stop a search that is still
                        // in flight.
                        subs.add(d)
                    }

                    override fun onNext(data: SearchProductsRepository.SearchProductsData) {
                        super.onNext(data)
                        with(binding) {
                            when (data.state) {
                                BaseResponse.State.InFlight -> {
                                    // Later pages show a progress dialog over the current list.
                                    // Only the first page swaps the list for the shimmer
                                    // placeholder, and empties it, so the endless scroll counts
                                    // pages of the new search only.
                                    if (page > 1) {
                                        progressDialog.show(supportFragmentManager)
                                    } else {
                                        productAdapter?.setData(emptyList())
                                        resultsFilterLayout.visibility = View.GONE
                                        ptrLayout.visibility = View.INVISIBLE
                                        shimmerView.root.visibility = View.VISIBLE
                                        shimmerView.root.startShimmer()
                                    }
                                }
                                BaseResponse.State.Success -> {
                                    if (page == 1) {
                                        // Only a first-page success records the searched query, so
                                        // filter resets compare against the start of the current
                                        // result set.
                                        searchedProductQuery = searchQuery
                                        ptrLayout.visibility = View.VISIBLE
                                        shimmerView.root.stopShimmer()
                                        shimmerView.root.visibility = View.GONE
                                        searchRecyclerView.scrollToPosition(0)

                                        // Promoted products on this page are added to the server
                                        // total. For example, totalCount 1200 with 2 promoted
                                        // products shows "1,202 Results", with grouping by the
                                        // default locale.
                                        var promotedAdTotalCount = 0
                                        for (product in data.data!!.products)
                                            if (product.promoted) promotedAdTotalCount++

                                        val resultCount =
                                                String.format("%,d", data.data!!.totalCount + promotedAdTotalCount) +
                                                        " Results"
                                        resultsCount.text = resultCount
                                        resultsFilterLayout.visibility = View.VISIBLE

                                        // For an empty first page the list is hidden and the empty
                                        // image and text are shown, but the filter row stays when
                                        // a filter is active.
                                        if (data.data!!.products.isEmpty()) {
                                            if (!this@ProductSearchActivity.filterActive) resultsFilterLayout.visibility = View.GONE
                                            ptrLayout.visibility = View.INVISIBLE
                                            searchResultsText.visibility = View.VISIBLE
                                            imageSearchEmpty.visibility = View.VISIBLE
                                        }
                                    } else {
                                        progressDialog.dismiss()
                                    }
                                }
                                // Only a later-page failure dismisses the progress dialog here.
                                // The message comes from the error lambda passed to
                                // searchProducts.
                                BaseResponse.State.Error -> {
                                    if (page > 1) {
                                        progressDialog.dismiss()
                                    }
                                }
                                else -> {
                                }
                            }
                        }
                    }
                })
    }

    // Needs at least 3 characters and uses whatever ingredientPage the caller set.
    private fun searchIngredient() {
        if (searchQuery.length < 3) {
            tdSnackbar.create(R.string.ingredient_search_request_error)
            return
        }
        ingredientSearchRepository.searchIngredient(searchQuery, ingredientPage)
                .subscribe(object : SimpleObserver<IngredientSearchRepository.IngredientSearchData>() {
                    override fun onSubscribe(d: Disposable) {
                        subs.add(d)
                    }

                    override fun onNext(data: IngredientSearchRepository.IngredientSearchData) {
                        super.onNext(data)
                        with(binding) {
                            when (data.state) {
                                BaseResponse.State.InFlight -> {
                                    if (ingredientPage > 1) {
                                        progressDialog.show(supportFragmentManager, ProgressDialog.tag)
                                    } else {
                                        ptrLayout.visibility = View.INVISIBLE
                                        shimmerView.root.visibility = View.VISIBLE
                                        shimmerView.root.startShimmer()
                                    }
                                }
                                // The first page switches back from shimmer to the list and then
                                // reads the stored results from the database. Later pages only
                                // dismiss the progress dialog.
                                BaseResponse.State.Success -> {
                                    if (ingredientPage == 1) {
                                        ptrLayout.visibility = View.VISIBLE
                                        shimmerView.root.stopShimmer()
                                        shimmerView.root.visibility = View.GONE
                                        searchRecyclerView.scrollToPosition(0)
                                        getIngredientQueryFromDb()
                                    } else {
                                        progressDialog.dismiss()
                                    }
                                }
                                // Every failure restores the list area and hides the shimmer, and
                                // shows the dialog dismissal only when a later page was loading.
                                BaseResponse.State.Error -> {
                                    if (ingredientPage > 1) progressDialog.dismiss()
                                    ptrLayout.visibility = View.VISIBLE
                                    shimmerView.root.stopShimmer()
                                    shimmerView.root.visibility = View.GONE
                                    tdSnackbar.create(R.string.request_error)
                                }
                                else -> {
                                }
                            }
                        }
                    }
                })
    }

    // Reads the stored ingredient matches. A non-empty emission fills the ingredient adapter and
    // hides the empty state, and an empty or null emission shows the empty image and text.
    private fun getIngredientQueryFromDb() {
        dbIngredientSearchQuery.ingredientSearchQuery
                .doOnSubscribe {
                    subs.add(it)
                }
                .doOnNext { ingredients ->
                    with(binding) {
                        if (!ingredients.isNullOrEmpty()) {
                            searchResultsText.visibility = View.GONE
                            imageSearchEmpty.visibility = View.GONE
                            ptrLayout.visibility = View.VISIBLE
                            ingredientSearchAdapter?.setData(ingredients)
                        } else {
                            ptrLayout.visibility = View.INVISIBLE
                            searchResultsText.visibility = View.VISIBLE
                            imageSearchEmpty.visibility = View.VISIBLE
                        }
                    }
                }
                .subscribe()
    }

    // Streams the product list saved for the SEARCH section. Non-empty emissions replace the
    // adapter data, and empty ones are ignored, so the views keep their previous state.
    private fun getProductListFromDb() {
        dbProducts
                .getProductListFromDB(DBProductListOrdering.SectionName.SEARCH, null)
                .doOnSubscribe {
                    subs.add(it)
                }
                .doOnError {
                    tdSnackbar.create(R.string.request_error)
                }
                .doOnNext { productList ->
                    if (!productList.isNullOrEmpty()) {
                        with(binding) {
                            searchResultsText.visibility = View.GONE
                            imageSearchEmpty.visibility = View.GONE
                            ptrLayout.visibility = View.VISIBLE
                            productAdapter?.setData(productList)
                        }
                    }
                }
                .subscribe()
    }

    // Each non-empty emission is appended to categoryList. The list is never cleared here.
    private fun getProductCategoriesFromDb() {
        dbProductCategories
                .getProductCategoriesFromDB()
                .doOnSubscribe {
                    subs.add(it)
                }
                .doOnError {
                    tdSnackbar.create(R.string.request_error)
                }
                .doOnNext { categories ->
                    if (!categories.isNullOrEmpty()) categoryList.addAll(categories)
                }
                .subscribe()
    }

    // Removes every existing scroll listener before adding one, so only one endless listener is
    // active. Each call creates a new instance, so paging state held by the old one is discarded.
    private fun addOnScrollListener() {
        with(binding) {
            searchRecyclerView.clearOnScrollListeners()
            searchRecyclerView.addOnScrollListener(
                    object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
                        override fun onLoadMore(page: Int, totalItemsCount: Int) {
                            // Load more follows the current tab: product tabs pass the page
                            // straight to searchProduct, and the ingredient tab stores the page
                            // first because searchIngredient reads it from the field.
                            when (searchBy) {
                                SearchBy.Keyword, SearchBy.Barcode -> searchProduct(page)
                                SearchBy.Ingredient -> {
                                    ingredientPage = page
                                    searchIngredient()
                                }
                            }
                        }

                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            // Any change in scroll state takes focus off the search field.
                            searchView.clearFocus()
                        }
                    }
            )
        }
    }

    // First resets every tab to its unselected look, removes the divider and sets text input. It
    // then applies the chosen tab, so switching tabs never leaves two tabs highlighted or a
    // duplicated divider.
    private fun searchSelection(searchByValue: SearchBy) {
        with(binding) {
            scanView.visibility = View.GONE
            searchRecyclerView.removeItemDecoration(itemDecoration!!)
            searchView.inputType = InputType.TYPE_CLASS_TEXT
            keywordTextView.setBackgroundResource(0)
            barcodeTextView.setBackgroundResource(0)
            ingredientLayout.setBackgroundResource(0)
            keywordTextView.setTextColor(ContextCompat.getColor(this@ProductSearchActivity, R.color.tdWhite))
            barcodeTextView.setTextColor(ContextCompat.getColor(this@ProductSearchActivity, R.color.tdWhite))
            ingredientTextView.setTextColor(ContextCompat.getColor(this@ProductSearchActivity, R.color.tdWhite))
            resultsFilterLayout.visibility = View.GONE
            when (searchByValue) {
                SearchBy.Keyword -> {
                    searchBy = searchByValue
                    keywordTextView.background = ContextCompat.getDrawable(
                            this@ProductSearchActivity,
                            R.drawable.search_tabs_selected_background
                    )
                    keywordTextView.setTextColor(ContextCompat.getColor(this@ProductSearchActivity, R.color.tdBlack))
                    searchRecyclerView.adapter = productAdapter
                    if (categoryIdNamePair == null) queryHint = getString(R.string.keyword_hint)
                    // The results row comes back only when the product adapter already holds rows
                    // from an earlier search.
                    if ((productAdapter?.itemCount ?: 0) > 0) resultsFilterLayout.visibility = View.VISIBLE
                }
                SearchBy.Barcode -> {
                    searchBy = searchByValue
                    scanView.visibility = View.VISIBLE
                    // Replaces the click listener each time Barcode is chosen, so the scan button
                    // opens the scanner activity once per tap.
                    scanView.setOnClickListener {
                        analytics.logBarcodeButtonSelection()
                        startActivity(Intent(this@ProductSearchActivity, ScannerActivity::class.java))
                    }
                    barcodeTextView.background = ContextCompat.getDrawable(
                            this@ProductSearchActivity,
                            R.drawable.search_tabs_selected_background
                    )
                    barcodeTextView.setTextColor(
                            ContextCompat.getColor(this@ProductSearchActivity, R.color.tdBlack)
                    )
                    searchRecyclerView.adapter = productAdapter
                    if (categoryIdNamePair == null) queryHint = getString(R.string.barcode_hint)
                    // Set after the reset to TYPE_CLASS_TEXT above, so the Barcode tab ends with a
                    // numeric keyboard.
                    searchView.inputType = InputType.TYPE_CLASS_NUMBER
                    if ((productAdapter?.itemCount ?: 0) > 0) {
                        resultsFilterLayout.visibility = View.VISIBLE
                    }
                }
                SearchBy.Ingredient -> {
                    ingredientLayout.background = ContextCompat.getDrawable(
                            this@ProductSearchActivity,
                            R.drawable.search_tabs_selected_background
                    )
                    ingredientTextView.setTextColor(
                            ContextCompat.getColor(this@ProductSearchActivity, R.color.tdBlack)
                    )
                    queryHint = getString(R.string.ingredient_hint)
                    searchBy = searchByValue
                    searchRecyclerView.adapter = ingredientSearchAdapter
                    searchRecyclerView.addItemDecoration(itemDecoration!!)
                    // The ingredient search takes no category, so the selected category is dropped
                    // and the gray icon replaces any category logo.
                    categoryIdNamePair = null
                    if (searchIcon != null) {
                        searchIcon!!.setImageDrawable(
                                ContextCompat.getDrawable(this@ProductSearchActivity, R.drawable.search_icon_gray)
                        )
                    }
                }
            }
            searchView.queryHint = queryHint
        }
    }

    // Disposes the screen's subscriptions, clears each repository's own state and removes the
    // scroll listener.
    override fun onDestroy() {
        super.onDestroy()
        subs.clear()
        searchProductsRepository.clear()
        searchIngredientProductsRepository.clear()
        ingredientSearchRepository.clear()
        binding.searchRecyclerView.clearOnScrollListeners()
    }

    // The if expression picks the like or unlike Completable, and the single subscribe below
    // applies to either one. Only failures are reported, with a generic snackbar.
    override fun likeProduct(product: Product, isLiked: Boolean, position: Int) {
        if (isLiked) {
            likesRepository.likeProduct(product, isLiked)
        } else {
            likesRepository.unlikeProduct(product, isLiked)
        }.subscribe(object : SimpleCompletableObserver() {
            override fun onSubscribe(d: Disposable) {
                subs.add(d)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                tdSnackbar.create(R.string.request_error)
            }
        })
    }

    // Opens the list sheet with the root view, the product and the drawable the row already shows.
    override fun addToList(product: Product, position: Int, productImageDrawable: Drawable?) {
        ListBottomSheetDialog(
                binding.root,
                product,
                productImageDrawable
        ).show(supportFragmentManager, ListBottomSheetDialog.tag)
    }

    override fun reviewProduct(product: Product, reviewedByUser: Boolean, position: Int) {
        ReviewProductActivity.newInstance(this, reviewedByUser, product.id, null)
    }

    // ingredientId and name must both be non-null, or the !! operators throw before the ingredient
    // screen opens.
    override fun onIngredientSelected(ingredientAliases: IngredientAliases) {
        analytics.logSearchIngredientSelection(
                ingredientAliases.ingredientId!!,
                ingredientAliases.name!!
        )
        val intent = Intent(this, IngredientSearchActivity::class.java)
        intent.putExtra("ingredient_id", ingredientAliases.ingredientId)
        startActivity(intent)
    }

    // A category locked for free users needs premium unlocking. Otherwise the Ingredient tab is
    // switched to Keyword first, because that tab clears the category and does not search
    // products.
    override fun onCategoryClicked(sectionProductCategory: SectionProductCategory, imageUrl: String?) {
        analytics.logCategorySelected(sectionProductCategory.name, !sectionProductCategory.lockForFreeUsers)
        if (sectionProductCategory.lockForFreeUsers && !userPrefs.userPremium.canUnlockLockedCategories) {
            PremiumPageDialog().show(supportFragmentManager, PremiumFeatureTypes.ProductCategories)
        } else {
            if (searchBy == SearchBy.Ingredient) searchSelection(SearchBy.Keyword)
            logoUrl = imageUrl
            categoryIdNamePair = Pair(sectionProductCategory.id, sectionProductCategory.name)
            idNamePairType = "category"
            searchByCategory()
        }
    }

    // Restores the gray icon and the current tab's hint and drops the category, so the next search
    // applies the length checks again.
    override fun onCategoryCleared() {
        analytics.logClearProductCategorySelection()
        if (searchIcon != null) {
            searchIcon!!.setImageDrawable(
                    ResourcesCompat.getDrawable(
                            resources, R.drawable.search_icon_gray, null
                    )
            )
        }
        categoryIdNamePair = null
        idNamePairType = null
        binding.searchView.queryHint = queryHint
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // The SearchView passes a non-null query on submit, and !! turns null into an exception.
        // Clearing focus here takes focus away from the field after a submit.
        searchQuery = query!!
        binding.searchView.clearFocus()
        // An empty query returns false, so the SearchView handles it by default. A non-empty one
        // is logged and searched from page 1.
        if (searchQuery.isNotEmpty()) {
            analytics.logSearchKeywords(searchQuery)
            when (searchBy) {
                SearchBy.Keyword, SearchBy.Barcode -> searchProduct(1)
                SearchBy.Ingredient -> {
                    ingredientPage = 1
                    searchIngredient()
                }
            }
            return true
        }
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Returns false only for null text. Otherwise searchQuery follows every keystroke.
        if (newText != null) searchQuery = newText else return false
        return true
    }

    // filterActive and the indicator turn on only for a filter with a value set. A null or
    // all-empty filter clears them.
    override fun applyFilter(productFilterRequest: ProductFilterRequest?) {
        filterActive = false
        addOnScrollListener()
        binding.filterActive.visibility =
                if (productFilterRequest == null || productFilterRequest.isAllNullAndEmpty()) {
                    View.GONE
                } else {
                    analytics.logSortFilterApplied(productFilterRequest)
                    filterActive = true
                    View.VISIBLE
                }
        // Puts the field back to the last searched query so the filter applies to the shown
        // results. For example, after a search for "soap" and then typing "sha", the field shows
        // "soap" again and searchProduct keeps the filter.
        if (searchQuery != searchedProductQuery) {
            searchQuery = searchedProductQuery
            binding.searchView.setQuery(searchQuery, false)
        }
        this.productFilterRequest = productFilterRequest
        // Writes the filter into the shared request before page 1 is searched again, with the
        // scroll listener already replaced above.
        SearchUtil.mapFilterToSearch(productFilterRequest, productSearchRequest)
        searchProduct(1)
    }

    // The tab in use: Keyword and Barcode go through searchProduct, and Ingredient goes through
    // searchIngredient.
    private enum class SearchBy {
        Keyword, Barcode, Ingredient
    }

}
