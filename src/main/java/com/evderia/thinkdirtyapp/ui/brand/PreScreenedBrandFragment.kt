/*
 * A screen lists one brand's products. The brand header comes from a view model shared with the
 * host activity, and the product rows come from a local database stream for the brand-products
 * section. Lifecycle order matters: createView inflates the layout, injects dependencies and
 * builds the adapters, onCreate reads the brand id, and onViewCreated attaches the adapters,
 * starts the database stream and installs the paging listener. Paging and filtering go through two
 * repository calls, but those calls only drive the progress dialog, the error snackbar and the
 * header count. The adapter's rows are set only from the database stream.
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
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.image_ads.ImageAdsAdapter
import com.evderia.thinkdirtyapp.adapter.productList.VerticalProductListAdapter
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog
import com.evderia.thinkdirtyapp.bottomSheetDialog.SortFilterBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.FragmentPreScreenedBrandBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.brand.Brand
import com.evderia.thinkdirtyapp.model.rest.brand.ImageAd
import com.evderia.thinkdirtyapp.model.rest.product_filters.ProductFilterRequest
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.model.rest.search.ProductSearchRequest
import com.evderia.thinkdirtyapp.model.viewmodels.brand_page.BrandPageViewModel
import com.evderia.thinkdirtyapp.repositories.brands.BrandProductsRepository
import com.evderia.thinkdirtyapp.repositories.brands.BrandProductsRepository.BrandProductsData
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository
import com.evderia.thinkdirtyapp.repositories.search.SearchProductsRepository
import com.evderia.thinkdirtyapp.repositories.search.SearchProductsRepository.SearchProductsData
import com.evderia.thinkdirtyapp.rxjava.SimpleCompletableObserver
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.ui.reviews.ReviewProductActivity
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener
import com.evderia.thinkdirtyapp.util.ImageSizeDivisor
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.firebaseDyanmicLinks.TdDynamicLinks
import com.evderia.thinkdirtyapp.util.picasso.CircleTransform
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.scroll.ScrollUtil
import com.evderia.thinkdirtyapp.util.search.SearchUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Acts as the listener for product-row actions, for the sort/filter dialog and for image-ad taps,
 * so those components call back into this fragment.
 */
class PreScreenedBrandFragment : BaseFragment(),
    VerticalProductListAdapter.VerticalProductListListener,
    SortFilterBottomSheetDialog.SearchFilterListener,
    ImageAdsAdapter.ImageAdListener {

    private var _binding: FragmentPreScreenedBrandBinding? = null
    /**
     * Valid only between createView and onDestroyView; any access outside that window throws
     * because _binding is null.
     */
    private val binding: FragmentPreScreenedBrandBinding get() = _binding!!
    private lateinit var adapter: VerticalProductListAdapter
    @Inject
    lateinit var analytics: Analytics
    private var brand: Brand? = null
    /**
     * Null only when the fragment was created without arguments, which makes the forced unwrap in
     * requestBrandProducts throw.
     */
    private var brandId: Long? = null
    @Inject
    lateinit var brandProductsRepository: BrandProductsRepository
    @Inject
    lateinit var dbProducts: DBProducts
    /**
     * Chooses which request the endless scroller uses for later pages: the filtered search when
     * true, the plain brand listing when false.
     */
    private var filterActive: Boolean = false
    private lateinit var filterBottomSheetDialog: SortFilterBottomSheetDialog
    /**
     * Stays null until the first brand response arrives, so a filter tap before then passes null
     * to the dialog.
     */
    private var idNamePair: Pair<Long, String>? = null
    @Inject
    lateinit var likesRepository: LikesRepository
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * The last filter passed to applyFilter, kept so the next dialog opens pre-filled with it.
     */
    private var productFilterRequest: ProductFilterRequest? = null
    @Inject
    lateinit var searchProductsRepository: SearchProductsRepository
    @Inject
    lateinit var tdPrefs: TdPrefs
    @Inject
    lateinit var userPrefs: UserPrefs
    private lateinit var viewPagerAdapter: ImageAdsAdapter
    /**
     * Collects every subscription made here; clear() in onDestroyView disposes them and leaves the
     * container usable if a new view is created.
     */
    private val subs: CompositeDisposable = CompositeDisposable()

    /**
     * Scoped to the activity, so this fragment reads the same brand response the host activity
     * holds.
     */
    private val brandViewModel: BrandPageViewModel by activityViewModels()

    // default request setup
    private var productSearchRequest: ProductSearchRequest = ProductSearchRequest()

    /**
     * Injection must run before tdPrefs is read for the pager height, so that step has to stay
     * ahead of the sizing line.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentPreScreenedBrandBinding.inflate(inflater, container, false)

        setHasOptionsMenu(true)

        // inject
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)

        // size the image pager from the screen width
        binding.imageViewPager.layoutParams.height =
            ImageSizeDivisor.getImageHeight(
                tdPrefs.screenWidthPx,
                ImageSizeDivisor.Category.BrandProducts
            )

        // image viewpager2
        viewPagerAdapter = ImageAdsAdapter(this)

        // recycler view adapter
        adapter = VerticalProductListAdapter(
            binding.root.context,
            userPrefs,
            analytics,
            ProductPageActivity.ViewSource.None,
            childFragmentManager,
            this
        )
        // Shared with the scroll listener, which reads its positions to decide when to load the
        // next page.
        linearLayoutManager = LinearLayoutManager(binding.root.context)

        return binding.root
    }

    /**
     * Bundle.getLong returns 0 when the key is absent, so brandId becomes 0 rather than null if
     * arguments exist without the id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            brandId = it.getLong(BRAND_ID_PARAM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // recycler view
        binding.productList.adapter = adapter
        binding.productList.layoutManager = linearLayoutManager

        // brand image viewpager
        binding.imageViewPager.adapter = viewPagerAdapter

        // Builds a new dialog on every tap. It is always given a non-null request: the last
        // applied filter, or an empty ProductFilterRequest when none has been applied.
        binding.filterLayout.filterButton.setOnClickListener {
            filterBottomSheetDialog =
                SortFilterBottomSheetDialog.newInstance(null, idNamePair, "brand", this)
            filterBottomSheetDialog.show(
                childFragmentManager,
                SortFilterBottomSheetDialog.tag
            )
            if(productFilterRequest != null){
                filterBottomSheetDialog.productFilterRequest = productFilterRequest!!
            } else {
                filterBottomSheetDialog.productFilterRequest = ProductFilterRequest()
            }

        }

        // Populate brand info, header
        brandViewModel.brandResponse.observe(viewLifecycleOwner) {

            // Without a logo URL no load is started, so the logo view keeps whatever image it
            // already shows.
            if (!it.brand.logoUrl.isNullOrEmpty()) {
                Picasso.get()
                    .load(it.brand.logoUrl)
                    .placeholder(R.drawable.ic_brand_placeholder)
                    .transform(CircleTransform())
                    .centerCrop()
                    .fit()
                    .into(binding.logo)
            }

            // Only the first brand image is shown, wrapped as a single ImageAd, so the pager has
            // at most one page.
            if (!it.brand.brandImages.isNullOrEmpty()) {
                viewPagerAdapter.setData(listOf(ImageAd(it.brand.brandImages[0].imageUrl, null)))
            }

            brand = it.brand
            // Feeds the filter dialog's brand context. Each new brand response overwrites it along
            // with brand.
            idNamePair = Pair(it.brand.id, it.brand.brandName)

            // The toolbar belongs to the host activity, so it is looked up there; if the activity
            // or the view is missing, the title is silently left unchanged.
            activity?.findViewById<Toolbar>(R.id.toolbar)?.title = brand?.brandName

            // show the total result count
            binding.filterLayout.resultsCount.text =
                resources.getQuantityString(R.plurals.results, it.totalCount, it.totalCount)

        }

        // Populate product list, load on init
        getProducts()

        // set up request, endless scroller
        addOnScrollListener()

    }

    /**
     * Loads one page of the unfiltered brand listing. The emitted data itself is not read here,
     * and only the request state is acted on.
     */
    private fun requestBrandProducts(page: Int) {
        brandProductsRepository.getBrandProducts(brandId!!, page)
            .subscribe(object : SimpleObserver<BrandProductsData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(t: BrandProductsData) {
                    super.onNext(t)
                    // InFlight shows the progress dialog, and Success or Error dismisses it. Any
                    // other state changes nothing on screen.
                    when (t.state) {
                        BaseResponse.State.InFlight -> progressDialog.show(childFragmentManager)
                        BaseResponse.State.Success -> {
                            progressDialog.dismiss()
                        }
                        BaseResponse.State.Error -> {
                            progressDialog.dismiss()
                            tdSnackbar.create(R.string.request_error)
                        }
                        else -> {}
                    }
                }
            })
    }

    /**
     * Sets the page on the shared search request, so the filter fields most recently mapped in by
     * applyFilter are sent again with each new page.
     */
    private fun requestSortFilterProducts(page: Int) {
        productSearchRequest.page = page

        searchProductsRepository.filterBrandProducts(productSearchRequest)
            .subscribe(object : SimpleObserver<SearchProductsData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(t: SearchProductsData) {
                    super.onNext(t)
                    when (t.state) {
                        BaseResponse.State.InFlight -> progressDialog.show(childFragmentManager)
                        BaseResponse.State.Success -> {
                            val response = t.data
                            progressDialog.dismiss()

                            // update header with total count
                            binding.filterLayout.resultsCount.text =
                                resources.getQuantityString(
                                    R.plurals.results,
                                    response.totalCount,
                                    response.totalCount
                                )

                            // Show empty if no results
                            binding.emptyLayout.visibility =
                                if(response.totalCount > 0) View.GONE
                                else View.VISIBLE
                        }
                        BaseResponse.State.Error -> {
                            progressDialog.dismiss()
                            tdSnackbar.create(R.string.request_error)
                        }
                        else -> {}
                    }
                }
            })
    }

    /**
     * Each emission from the database replaces the adapter's whole list. The null second argument
     * is passed through as given, and the disposable is kept in subs so the stream stops with the
     * view.
     */
    private fun getProducts(){
        dbProducts.getProductListFromDB(
            DBProductListOrdering.SectionName.BRAND_PRODUCTS,
            null
        )
            .doOnSubscribe {subs.add(it)}
            .doOnNext {adapter.setData(it)}
            .subscribe()
    }

    /**
     * Share builds a link from the current brand, which is still null if the brand response has
     * not arrived yet.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.share -> {
                // share brand
                TdDynamicLinks.shareLink(binding.root.context, TdDynamicLinks.ShareType.BrandProducts, brand)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Releasing the binding and clearing subscriptions here keeps observers from reaching a view
     * that no longer exists.
     */
    override fun onDestroyView() {
        _binding = null
        subs.clear()
        super.onDestroyView()
    }

    // vertical list adapter listener
    override fun likeProduct(product: Product, isLiked: Boolean, position: Int) {
        // isLiked picks the call: true goes to likeProduct and false to unlikeProduct. Both return
        // a completable, and only its failure is reported, as a snackbar.
        val like = if(isLiked)likesRepository.likeProduct(product, isLiked)
        else likesRepository.unlikeProduct(product, isLiked)

        like.subscribe(object: SimpleCompletableObserver() {
            override fun onSubscribe(d: Disposable) {
                subs.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                tdSnackbar.create(R.string.request_error)
            }
        })
    }
    /**
     * Opens the list picker for this product, passing the row's image drawable, which may be null.
     */
    override fun addToList(product: Product, position: Int, productImageDrawable: Drawable?) {
        ListBottomSheetDialog(binding.root, product, productImageDrawable)
            .show(childFragmentManager, ListBottomSheetDialog.tag)
    }

    /**
     * Opens the review screen for the product; the position argument is not used.
     */
    override fun reviewProduct(product: Product, reviewedByUser: Boolean, position: Int) {
        ReviewProductActivity.newInstance(binding.root.context, reviewedByUser, product.id, null)
    }

    /**
     * Removing existing listeners first means the new endless listener starts counting pages from
     * the beginning, which is needed each time applyFilter switches data sources.
     */
    private fun addOnScrollListener(){
        binding.productList.clearOnScrollListeners()
        binding.productList.addOnScrollListener(
            object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int) {
                    // ScrollUtil.hasNextPage decides from the page number and the loaded item
                    // count whether another page exists. When it returns false, nothing is
                    // requested.
                    if (ScrollUtil.hasNextPage(page, totalItemsCount)) {
                        if (filterActive) requestSortFilterProducts(page)
                        else requestBrandProducts(page)
                    }
                }
            })
    }

    /**
     * filterActive is reset and the scroll listener reinstalled before branching, so later paging
     * follows whichever branch runs. Example: a null request, or one whose fields are all null or
     * empty, hides the empty layout and the filter badge and reloads brand page 1. Otherwise the
     * badge is shown and filtered page 1 is requested.
     */
    override fun applyFilter(productFilterRequest: ProductFilterRequest?) {
        filterActive = false
        this.productFilterRequest = productFilterRequest
        addOnScrollListener()
        // if there are no filters, return original unfiltered
        if (productFilterRequest == null ||
            productFilterRequest.isAllNullAndEmpty()) {
            // get default products
            binding.emptyLayout.visibility = View.GONE
            binding.filterLayout.filterActive.visibility = View.GONE
            requestBrandProducts(1)
            return
        }

        filterActive = true

        // Active filter visible, visual cue to notify
        binding.filterLayout.filterActive.visibility = View.VISIBLE

        // map filter into search request
        SearchUtil.mapFilterToSearch(productFilterRequest, productSearchRequest)

        // request filtered products
        requestSortFilterProducts(1)

    }

    override fun onImageAdSelected(adUrl: String) {
    }

    /**
     * newInstance stores the brand id under BRAND_ID_PARAM, the key onCreate reads back. Creating
     * the fragment any other way leaves brandId unset.
     */
    companion object {
        const val TAG = "pre_screened_brand_fragment"
        private const val BRAND_ID_PARAM = "brand_id_param"

        fun newInstance(brandId: Long) =
            PreScreenedBrandFragment().apply {
                arguments = Bundle().apply {
                    putLong(BRAND_ID_PARAM, brandId)
                }
            }
    }

}
