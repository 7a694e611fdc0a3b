/*
 * Shows one sponsored brand's page: a logo, a pager of banner ad images and a paged product list
 * with a sort/filter control. The brand header comes from a view model shared with the host
 * activity. The list is filled only from the local database stream that getProducts opens. The
 * brand and filter-search requests made while scrolling only drive the progress dialog, the
 * snackbar, the result count and the empty layout. The filter state set by applyFilter
 * (filterActive, productFilterRequest, productSearchRequest) decides which request the scroll
 * listener sends for later pages. createView must run before onViewCreated, because it builds the
 * adapters and layout manager that onViewCreated attaches.
 */
package com.evderia.thinkdirtyapp.ui.brand

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.image_ads.ImageAdsAdapter
import com.evderia.thinkdirtyapp.adapter.productList.VerticalProductListAdapter
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog
import com.evderia.thinkdirtyapp.bottomSheetDialog.SortFilterBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.FragmentSponsoredBrandBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.brand.BrandResponse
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
 * Acts as the listener for three things: product rows (like, add to list, review), the sort/filter
 * sheet (applyFilter) and banner image taps (onImageAdSelected).
 */
class SponsoredBrandFragment : BaseFragment(),
    VerticalProductListAdapter.VerticalProductListListener,
    SortFilterBottomSheetDialog.SearchFilterListener,
    ImageAdsAdapter.ImageAdListener {

    /**
     * Backing field for the view binding. It is non-null only from createView until onDestroyView,
     * so reading binding outside that window throws.
     */
    private var _binding: FragmentSponsoredBrandBinding? = null
    private val binding get() = _binding!!

    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Stays null if the fragment was built without arguments. requestBrandProducts and
     * onImageAdSelected unwrap it with !!, so they throw in that case.
     */
    private var brandId: Long? = null
    private lateinit var adapter: VerticalProductListAdapter
    private lateinit var filterBottomSheetDialog: SortFilterBottomSheetDialog

    /**
     * Brand id and name handed to the filter sheet. It is null until the first brand response
     * arrives, so a sheet opened earlier receives null.
     */
    private var idNamePair: Pair<Long, String>? = null

    private var brand: Brand? = null
    private lateinit var viewPagerAdapter: ImageAdsAdapter
    /**
     * Both counters feed the "current / total" indicator text. currentImagePosition is 1-based, so
     * pager page 0 shows as 1.
     */
    private var imageUrlsCount = 0
    private var currentImagePosition = 1

    /**
     * Holds every subscription this fragment starts. onDestroyView clears it without disposing the
     * container, so the same instance can collect subscriptions again for a new view.
     */
    private val subs = CompositeDisposable()

    @Inject
    lateinit var tdPrefs: TdPrefs

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var dbProducts: DBProducts

    @Inject
    lateinit var brandProductsRepository: BrandProductsRepository

    @Inject
    lateinit var searchProductsRepository: SearchProductsRepository

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var likesRepository: LikesRepository

    /**
     * Scoped to the activity, so the brand response is shared with the host activity instead of
     * being loaded here.
     */
    private val brandViewModel : BrandPageViewModel by activityViewModels()

    /**
     * When true, the scroll listener pages through the filtered search instead of the plain brand
     * product list.
     */
    private var filterActive = false
    private var productFilterRequest: ProductFilterRequest? = null
    private var productSearchRequest = ProductSearchRequest()

    companion object {
        private const val BRAND_ID_PARAM = "brand_id_param"
        const val TAG = "sponsored_brand_fragment"

        // The brand id travels in the arguments Bundle, so onCreate can read it again after the
        // fragment is recreated.
        fun newInstance(brandId: Long) =
            SponsoredBrandFragment().apply {
                arguments = Bundle().apply {
                    putLong(BRAND_ID_PARAM, brandId)
                }
            }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Inflate the layout for this fragment
        _binding = FragmentSponsoredBrandBinding.inflate(inflater, container, false)
        // Needed so that onOptionsItemSelected receives the share menu item.
        setHasOptionsMenu(true)

        // Inject Dagger Dependencies
        ApplicationEvdeRia.getApp(binding.root.context)
            .environmentSubComponent
            .inject(this)

        // Set the Image View's height
        binding.imageViewPager.layoutParams.height = ImageSizeDivisor.getImageHeight(
            tdPrefs.screenWidthPx,
            ImageSizeDivisor.Category.BrandProducts
        )

        // This fragment is passed as the listener, so banner taps arrive at onImageAdSelected.
        viewPagerAdapter = ImageAdsAdapter(this)

        adapter = VerticalProductListAdapter(
            binding.root.context, userPrefs,
            analytics,
            ProductPageActivity.ViewSource.None,
            childFragmentManager,
            this
        )

        linearLayoutManager = LinearLayoutManager(binding.root.context)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument is read only when a Bundle exists; a Bundle without the key yields 0, not
        // null.
        arguments?.let {
            brandId = it.getLong(BRAND_ID_PARAM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.productList.adapter = adapter
        binding.productList.layoutManager = linearLayoutManager
        binding.imageViewPager.adapter = viewPagerAdapter

        // Kept hidden until a brand response with two or more images makes it visible.
        binding.imageIndicator.visibility = View.GONE

        // A new sheet is built on each tap, using whatever idNamePair holds at that moment.
        binding.filterLayout.filterButton.setOnClickListener {
            // Brand ID, Name
            filterBottomSheetDialog = SortFilterBottomSheetDialog.newInstance(
                null,
                idNamePair,
                "brand",
                this
            )

            filterBottomSheetDialog.show(childFragmentManager, SortFilterBottomSheetDialog.tag)

            // Hands the previously applied filter back to the sheet so it opens with the earlier
            // choices; otherwise it gets an empty request.
            if (productFilterRequest != null) {
                filterBottomSheetDialog.productFilterRequest = productFilterRequest!!
            } else {
                filterBottomSheetDialog.productFilterRequest = ProductFilterRequest()
            }
        }

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed. A
        // new view gets the current value again.
        brandViewModel.brandResponse.observe(viewLifecycleOwner) { brandResponse: BrandResponse ->
            if (!brandResponse.brand.logoUrl.isNullOrEmpty()) {
                Picasso.get()
                    .load(brandResponse.brand.logoUrl)
                    .placeholder(R.drawable.ic_brand_placeholder)
                    .transform(CircleTransform())
                    .centerCrop()
                    .fit()
                    .into(binding.logo)
            }

            // Banner Ad Image
            if (!brandResponse.brand.brandImages.isNullOrEmpty()) {
                // The outer check has already excluded null and empty, so the ?: 0 fallback is not
                // reached here.
                imageUrlsCount = brandResponse.brand.brandImages?.size ?: 0

                // A single image shows no indicator. With 3 images and nothing swiped yet, the
                // text reads "1 / 3".
                if (imageUrlsCount > 1) {
                    binding.imageIndicator.text = "$currentImagePosition / $imageUrlsCount"
                    binding.imageIndicator.visibility = View.VISIBLE
                }

                viewPagerAdapter.setData(brandResponse.brand.brandImages)
            }

            brand = brandResponse.brand
            // Saved so that the next filter sheet is scoped to this brand.
            idNamePair = Pair(brandResponse.brand.id, brandResponse.brand.brandName)

            // The toolbar belongs to the host activity, so it is looked up there, and the title is
            // set only if it is found.
            activity?.findViewById<Toolbar>(R.id.toolbar)?.title = brand?.brandName
            // totalCount is used both to choose the plural form and as the number shown.
            binding.filterLayout.resultsCount.text =
                resources.getQuantityString(
                    R.plurals.results, brandResponse.totalCount,
                    brandResponse.totalCount
                )
        }

        binding.imageViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Converts the pager's 0-based index to the 1-based number shown. Page index 2 of
                // 3 images shows "3 / 3". The text also updates while the indicator is hidden.
                currentImagePosition = position + 1

                binding.imageIndicator.text = "$currentImagePosition / $imageUrlsCount"
            }
        })

        // The database stream is opened once per view. The scroll listener then asks for further
        // pages.
        getProducts()
        addOnScrollListener()
    }

    /**
     * Writes the page into the shared productSearchRequest that applyFilter filled, then sends it.
     * Only the count and the empty layout are updated from the reply.
     */
    private fun requestSortFilterProducts(page: Int) {
        productSearchRequest.page = page

        searchProductsRepository.filterBrandProducts(productSearchRequest)
            .subscribe(object :
                SimpleObserver<SearchProductsRepository.SearchProductsData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(searchProductsData: SearchProductsRepository.SearchProductsData) {
                    super.onNext(searchProductsData)

                    when (searchProductsData.state) {
                        // InFlight, Success and Error are all handled. Each branch after InFlight
                        // dismisses the progress dialog shown here.
                        BaseResponse.State.InFlight -> {
                            progressDialog.show(childFragmentManager)
                        }
                        BaseResponse.State.Success -> {
                            val searchProductsResponse = searchProductsData.data

                            progressDialog.dismiss()

                            binding.filterLayout.resultsCount.text =
                                resources.getQuantityString(
                                    R.plurals.results,
                                    searchProductsResponse.totalCount,
                                    searchProductsResponse.totalCount
                                )

                            // A total of 0 shows the empty layout. Any positive total hides it
                            // again.
                            if (searchProductsResponse.totalCount > 0) {
                                binding.emptyLayout.visibility = View.GONE
                            } else {
                                binding.emptyLayout.visibility = View.VISIBLE
                            }
                        }
                        BaseResponse.State.Error -> {
                            progressDialog.dismiss()

                            tdSnackbar.create(R.string.request_error)
                        }
                    }
                }
            })
    }

    // Get original server request for products by Brand
    private fun requestBrandProducts(page: Int) {
        // Fetches one page of the unfiltered brand list. Success only dismisses the progress
        // dialog.
        brandProductsRepository.getBrandProducts(brandId!!, page)
            .subscribe(object :
                SimpleObserver<BrandProductsRepository.BrandProductsData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(brandProductsData: BrandProductsRepository.BrandProductsData) {
                    super.onNext(brandProductsData)

                    when (brandProductsData.state) {
                        BaseResponse.State.InFlight -> {
                            progressDialog.show(childFragmentManager)
                        }
                        BaseResponse.State.Success -> {
                            progressDialog.dismiss()
                        }
                        BaseResponse.State.Error -> {
                            progressDialog.dismiss()

                            tdSnackbar.create(R.string.request_error)
                        }
                    }
                }
            })
    }

    /**
     * Each emission from the database replaces the whole adapter list. The second argument is
     * passed as null, and the subscription joins subs so it ends in onDestroyView.
     */
    private fun getProducts() {
        dbProducts.getProductListFromDB(DBProductListOrdering.SectionName.BRAND_PRODUCTS, null)
            .doOnSubscribe { d -> subs.add(d) }
            .doOnNext { productList: List<Product> ->
                adapter.setData(productList)
            }
            .subscribe()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Shares the brand held in brand, which is still null if no brand response has arrived
            // yet.
            R.id.share -> {
                TdDynamicLinks.shareLink(
                    binding.root.context,
                    TdDynamicLinks.ShareType.BrandProducts,
                    brand
                )

                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onDestroyView() {
        // Clearing subs ends the database stream and any pending requests, so their callbacks stop
        // touching the views.
        _binding = null
        subs.clear()
        super.onDestroyView()
    }

    /**
     * VerticalProductListListener Interface
     */
    override fun likeProduct(product: Product, isLiked: Boolean, position: Int) {
        // isLiked selects whether the like or the unlike call is made, and the same flag is passed
        // to whichever call is chosen.
        val likeProductCompletable = if (isLiked) {
            likesRepository.likeProduct(product, isLiked)
        } else {
            likesRepository.unlikeProduct(product, isLiked)
        }

        // Only a failure is reported to the user; a successful completion does nothing here.
        likeProductCompletable.subscribe(object : SimpleCompletableObserver() {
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
     * Opens the list picker sheet with the row's already loaded image drawable, which may be null.
     */
    override fun addToList(product: Product, position: Int, productImageDrawable: Drawable?) {
        ListBottomSheetDialog(
            binding.root,
            product,
            productImageDrawable
        ).show(childFragmentManager, ListBottomSheetDialog.tag)
    }

    override fun reviewProduct(product: Product, reviewedByUser: Boolean, position: Int) {
        // Opens the review screen for this product. The flag tells it whether the user has already
        // reviewed it.
        ReviewProductActivity.newInstance(
            binding.root.context,
            reviewedByUser,
            product.id,
            null
        )
    }
    // ^^ End VerticalProductListListener Interface ^^

    private fun addOnScrollListener() {
        // Removes the previous listener before adding a new one, so only one is active. A new
        // instance also drops any page tracking the old one kept.
        binding.productList.clearOnScrollListeners()

        // Product list pagination listener
        binding.productList.addOnScrollListener(object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                // A page is requested only when ScrollUtil.hasNextPage allows it for this page and
                // item count.
                if (ScrollUtil.hasNextPage(page, totalItemsCount)) {
                    // filterActive is read at scroll time, so a later applyFilter changes where
                    // the following pages come from.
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
     * SearchFilterListener Interface
     */
    override fun applyFilter(productFilterRequest: ProductFilterRequest?) {
        // The flag is reset first, so a cleared filter falls back to the plain brand list. It is
        // set again below only for a non-empty filter.
        filterActive = false
        this.productFilterRequest = productFilterRequest

        addOnScrollListener()

        // Both a null filter and one with every field null or empty count as no filter. Either one
        // reloads page 1 of the unfiltered list.
        if (productFilterRequest == null || productFilterRequest.isAllNullAndEmpty()) {
            binding.emptyLayout.visibility = View.GONE
            binding.filterLayout.filterActive.visibility = View.GONE

            // No filter has been applied
            requestBrandProducts(1)
            return
        }

        filterActive = true

        binding.filterLayout.filterActive.visibility = View.VISIBLE

        // Hands the filter and the shared productSearchRequest to mapFilterToSearch. That same
        // request object is then paged by requestSortFilterProducts.
        SearchUtil.mapFilterToSearch(productFilterRequest, productSearchRequest)

        // Call for the first page
        requestSortFilterProducts(1)
    }

    // End SearchFilterListener Interface
    override fun onImageAdSelected(adUrl: String) {
        // Logs the tap with the brand id before opening the ad URL in whatever app handles
        // ACTION_VIEW.
        analytics.logImageAdSelection(brandId!!, adUrl)
        val adLinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(adUrl))
        binding.root.context.startActivity(adLinkIntent)
    }
}
