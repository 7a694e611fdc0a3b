/*
 * Shows one brand's products in a vertical list and lets the user sort and filter them. The
 * adapter is filled only from a local database stream. Network requests page through either the
 * brand endpoint or a filtered search, and they only drive the progress dialog, result count,
 * empty view and shared view model. The first brand page is pushed into an activity-scoped view
 * model, whose observer sets the toolbar title, the count and the id/name pair given to the filter
 * sheet. The filter sheet calls back into applyFilter, which picks the paging source, and every
 * subscription joins one CompositeDisposable cleared with the view.
 */
package com.evderia.thinkdirtyapp.ui.brand

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.productList.VerticalProductListAdapter
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog
import com.evderia.thinkdirtyapp.bottomSheetDialog.SortFilterBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.FragmentNonVerifiedBrandBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.brand.Brand
import com.evderia.thinkdirtyapp.model.rest.product_filters.ProductFilterRequest
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.model.rest.search.ProductSearchRequest
import com.evderia.thinkdirtyapp.model.viewmodels.brand_page.BrandPageViewModel
import com.evderia.thinkdirtyapp.repositories.brands.BrandProductsRepository
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository
import com.evderia.thinkdirtyapp.repositories.search.SearchProductsRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleCompletableObserver
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.ui.reviews.ReviewProductActivity
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.firebaseDyanmicLinks.TdDynamicLinks
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.scroll.ScrollUtil
import com.evderia.thinkdirtyapp.util.search.SearchUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Receives like, add-to-list and review taps from the product adapter, and filter results from the
 * sort/filter sheet.
 */
class NonVerifiedBrandFragment : BaseFragment(), VerticalProductListAdapter.VerticalProductListListener,
    SortFilterBottomSheetDialog.SearchFilterListener {

    /**
     * Non-null only between createView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentNonVerifiedBrandBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so the brand response is shared with anything else in that
     * activity using BrandPageViewModel.
     */
    private val brandViewModel: BrandPageViewModel by activityViewModels()
    /**
     * Stays null when the fragment has no arguments bundle, and requestBrandProducts would then
     * throw at brandId!!, so create the fragment through newInstance.
     */
    private var brandId: Long? = null
    private var brand: Brand? = null

    /**
     * Cleared, not disposed, in onDestroyView, so it can take new subscriptions if the view is
     * created again.
     */
    private val subs = CompositeDisposable()
    private lateinit var adapter: VerticalProductListAdapter
    @Inject lateinit var dbProducts: DBProducts
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var userPrefs: UserPrefs
    @Inject lateinit var likesRepository: LikesRepository
    @Inject lateinit var brandProductsRepository: BrandProductsRepository
    @Inject lateinit var searchProductsRepository: SearchProductsRepository
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Chooses the source onLoadMore pages from: the filtered search when true, the brand endpoint
     * when false.
     */
    private var filterActive = false
    /**
     * Last filter returned by the sheet, reused to prefill the next sheet that opens.
     */
    private var productFilterRequest: ProductFilterRequest? = null
    /**
     * One instance for the fragment's life: mapFilterToSearch writes the filter into it and each
     * request overwrites its page.
     */
    private var productSearchRequest: ProductSearchRequest = ProductSearchRequest()
    private lateinit var filterBottomSheetDialog : SortFilterBottomSheetDialog
    /**
     * Null until the first brand response is observed, so a filter sheet opened before then gets
     * null.
     */
    private var idNamePair : Pair<Long, String>? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentNonVerifiedBrandBinding.inflate(inflater, container, false)
        val view = binding.root
        setHasOptionsMenu(true)
        // Injection must come before the adapter is built, because the adapter takes the injected
        // userPrefs and analytics.
        ApplicationEvdeRia.getApp(view.context).environmentSubComponent.inject(this)
        adapter = VerticalProductListAdapter(view.context, userPrefs, analytics,
            ProductPageActivity.ViewSource.None, childFragmentManager, this)
        linearLayoutManager = LinearLayoutManager(view.context)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            brandId = it.getLong(BRAND_ID_PARAM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.productList.adapter = adapter
        binding.productList.layoutManager = linearLayoutManager
        binding.filterLayout.filterButton.setOnClickListener {
            // A new sheet is built on every tap, and its filter request is assigned right after
            // show, falling back to an empty ProductFilterRequest when none has been applied.
            filterBottomSheetDialog =
                SortFilterBottomSheetDialog.newInstance(
                    null,
                    idNamePair,
                    "brand",
                    this
                )
            filterBottomSheetDialog.show(
                childFragmentManager,
                SortFilterBottomSheetDialog.tag
            )
            if(productFilterRequest != null) {
                filterBottomSheetDialog.productFilterRequest = productFilterRequest!!
            } else {
                filterBottomSheetDialog.productFilterRequest = ProductFilterRequest()
            }
        }
        // Fires for each brand response set in the view model, including one already held when the
        // view is recreated.
        brandViewModel.brandResponse.observe(viewLifecycleOwner, {
            brand = it.brand
            idNamePair = Pair(it.brand.id, it.brand.brandName)
            activity?.findViewById<Toolbar>(R.id.toolbar)?.title = brand?.brandName
            // getQuantityString picks the plural form from totalCount and also formats it into the
            // text, e.g. 1 gives the singular form and 12 the plural.
            binding.filterLayout.resultsCount.text = resources.getQuantityString(
                R.plurals.results,
                it.totalCount,
                it.totalCount
            )
        })
        // The database stream is subscribed first; the scroll listener then requests later pages
        // as the user nears the end of the list.
        getProducts()
        addOnScrollListener()
    }

    /**
     * Requests one page of the brand's products. InFlight shows the progress dialog, Success and
     * Error dismiss it, and Error also shows a snackbar; other states are ignored.
     */
    private fun requestBrandProducts(page: Int) {
        brandProductsRepository.getBrandProducts(brandId!!, page)
            .subscribe(object: SimpleObserver<BrandProductsRepository.BrandProductsData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(brandProductsData: BrandProductsRepository.BrandProductsData) {
                    super.onNext(brandProductsData)
                    when (brandProductsData.state) {
                        BaseResponse.State.InFlight -> {
                            getProgressDialog().show(childFragmentManager)
                        }
                        BaseResponse.State.Success -> {
                            getProgressDialog().dismiss()
                            // Only the first page updates the view model, so the title, id/name
                            // pair and count come from page 1 and later pages do not re-fire the
                            // observer.
                            if (page == 1) {
                                brandViewModel.setBrandResponse(brandProductsData.data)
                            }
                        }
                        BaseResponse.State.Error -> {
                            getProgressDialog().dismiss()
                            tdSnackbar.create(R.string.request_error)
                        }
                        else -> {}
                    }
                }
            })

    }

    private fun requestSortFilterProducts(page: Int) {
        // The page is set on the shared request before each call, so page 1 from applyFilter and
        // later pages from scrolling reuse the same filter fields.
        productSearchRequest.page = page
        searchProductsRepository.filterBrandProducts(productSearchRequest)
            .subscribe(object: SimpleObserver<SearchProductsRepository.SearchProductsData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(searchProductsData: SearchProductsRepository.SearchProductsData) {
                    super.onNext(searchProductsData)
                    when (searchProductsData.state) {
                        BaseResponse.State.InFlight -> {
                            getProgressDialog().show(childFragmentManager)
                        }
                        BaseResponse.State.Success -> {
                            val data = searchProductsData.data
                            getProgressDialog().dismiss()
                            binding.filterLayout.resultsCount.text =
                                resources.getQuantityString(R.plurals.results, data.totalCount, data.totalCount)
                            // A totalCount of 0 shows the empty layout; any positive count hides
                            // it.
                            if (data.totalCount > 0) {
                                binding.emptyLayout.visibility = View.GONE
                            } else {
                                binding.emptyLayout.visibility = View.VISIBLE
                            }
                        }
                        BaseResponse.State.Error -> {
                            getProgressDialog().dismiss()
                            tdSnackbar.create(R.string.request_error)
                        }
                        else -> {}
                    }
                }
            })
    }

    /**
     * Each emission from the BRAND_PRODUCTS section replaces the adapter's whole data set; the
     * subscription is added to subs so it ends when the view is destroyed.
     */
    private fun getProducts() {
        dbProducts
            .getProductListFromDB(DBProductListOrdering.SectionName.BRAND_PRODUCTS, null)
            .doOnSubscribe { subs.add(it) }
            .doOnNext { adapter.setData(it) }
            .subscribe()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.share -> {
                // brand is null until the first brand response arrives, and is passed as is.
                TdDynamicLinks.shareLink(binding.root.context, TdDynamicLinks.ShareType.BrandProducts, brand)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    private fun addOnScrollListener() {
        // Removing old listeners first means a call from applyFilter replaces the listener rather
        // than stacking a second one that would also request pages.
        binding.productList.clearOnScrollListeners()
        binding.productList
            .addOnScrollListener(object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int) {
                    // Further pages come from the filtered search while a filter is active
                    if (ScrollUtil.hasNextPage(page, totalItemsCount)) {
                        if (filterActive) {
                            requestSortFilterProducts(page)
                        } else {
                            requestBrandProducts(page)
                        }
                    }
                }
            })
    }

    /**
     * The binding is dropped and pending requests are cleared together, so network callbacks that
     * touch binding are disposed along with the view.
     */
    override fun onDestroyView() {
        _binding = null
        subs.clear()
        super.onDestroyView()
    }

    /**
     * Picks the like or unlike Completable, then subscribes to it with one shared observer; only
     * failures are shown to the user.
     */
    override fun likeProduct(product: Product, isLiked: Boolean, position: Int) {
        if(isLiked) {
            likesRepository.likeProduct(product, isLiked)
        } else {
            likesRepository.unlikeProduct(product, isLiked)
        }.subscribe(object: SimpleCompletableObserver() {
            override fun onSubscribe(d: Disposable) {
                subs.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                tdSnackbar.create(R.string.request_error)
            }
        })
    }

    override fun addToList(product: Product, position: Int, productImageDrawable: Drawable?) {
        ListBottomSheetDialog(binding.root, product, productImageDrawable).show(childFragmentManager,
            ListBottomSheetDialog.tag)
    }

    override fun reviewProduct(product: Product, reviewedByUser: Boolean, position: Int) {
        ReviewProductActivity.newInstance(binding.root.context, reviewedByUser, product.id, null)
    }

    /**
     * Resets filterActive first, then sets it back to true only for a non-empty filter, so a null
     * or all-empty filter returns to plain brand paging.
     */
    override fun applyFilter(productFilterRequest: ProductFilterRequest?) {
        filterActive = false
        this.productFilterRequest = productFilterRequest
        // Reinstalled so paging restarts under the newly chosen source.
        addOnScrollListener()
        if (productFilterRequest == null || productFilterRequest.isAllNullAndEmpty()) {
            binding.emptyLayout.visibility = View.GONE
            binding.filterLayout.filterActive.visibility = View.GONE
            // With no filter, the empty view and the filter indicator are hidden and page 1 of the
            // brand products is requested again.
            requestBrandProducts(1)
        } else {
            filterActive = true
            binding.filterLayout.filterActive.visibility = View.VISIBLE
            // Copies the filter's fields into the shared search request before page 1 of the
            // filtered search is requested.
            SearchUtil.mapFilterToSearch(productFilterRequest, productSearchRequest)
            requestSortFilterProducts(1)
        }
    }

    companion object {
        const val TAG = "non_verified_brand_fragment"
        private const val BRAND_ID_PARAM = "brand_id_param"
        /**
         * Stores brandId in the arguments bundle, where onCreate reads it back under
         * BRAND_ID_PARAM.
         */
        fun newInstance(brandId: Long) =
            NonVerifiedBrandFragment().apply {
                arguments = Bundle().apply {
                    putLong(BRAND_ID_PARAM, brandId)
                }
            }
    }
}
