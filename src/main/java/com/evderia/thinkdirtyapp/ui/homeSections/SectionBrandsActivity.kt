/*
 * Shows one home-screen brand section: a header with swipeable images, a logo, a discount badge
 * and a shop button, above a paged product list. requestSectionBrands asks the repository for a
 * page, and the activity uses only its states to drive loading UI. getSectionBrandsFromDb watches
 * the stored section and its products and renders them through setData whenever either changes. A
 * ConcatAdapter joins the brand header adapter and the vertical product adapter in one
 * RecyclerView, and the activity implements both adapters' listeners to handle likes, lists,
 * reviews, sign-up prompts and brand taps. Every Rx subscription goes into one
 * CompositeDisposable, which is cleared in onDestroy.
 */
package com.evderia.thinkdirtyapp.ui.homeSections

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.homeSections.HomeSectionViewPagerAdapter
import com.evderia.thinkdirtyapp.adapter.homeSections.brands.BrandsHeaderAdapter
import com.evderia.thinkdirtyapp.adapter.productList.VerticalProductListAdapter
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.ActivitySectionBrandsBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.homeSections.brandsSection.DBSectionBrand
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionBrand.HomeScreenSectionBrand
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.SectionBrandsRepository
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository
import com.evderia.thinkdirtyapp.repositories.lists.ListsRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleCompletableObserver
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.brand.BrandPageActivity
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.ui.dialogs.signup.SignUpDialog
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.ui.reviews.ReviewProductActivity
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener
import com.evderia.thinkdirtyapp.util.action_tooltip.ActionToolTip
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.firebaseDyanmicLinks.TdDynamicLinks
import com.evderia.thinkdirtyapp.util.layoutParams.LayoutParamsUtil
import com.evderia.thinkdirtyapp.util.picasso.CircleTransform
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.scroll.ScrollUtil
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.util.Locale
import javax.inject.Inject

class SectionBrandsActivity : BaseActivity(),
    BrandsHeaderAdapter.SectionBrandsHeaderListener,
    VerticalProductListAdapter.VerticalProductListListener {


    @Inject
    lateinit var dbSectionBrand: DBSectionBrand

    @Inject
    lateinit var dbProducts: DBProducts

    @Inject
    lateinit var likesRepository: LikesRepository

    @Inject
    lateinit var sectionBrandsRepository: SectionBrandsRepository

    @Inject
    lateinit var listsRepository: ListsRepository


    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var tdPrefs: TdPrefs

    @Inject
    lateinit var analytics: Analytics

    /**
     * Last section read from the database. It is null until the first non-null emission; sharing
     * checks for this, but onBrandLayoutPressed asserts it is present.
     */
    private var homeScreenSectionBrand: HomeScreenSectionBrand? = null
    private lateinit var binding: ActivitySectionBrandsBinding


    private val subs = CompositeDisposable()
    /**
     * Set only in setData, and only when the section has an ad URL. The shop button stays hidden
     * until then, so an empty value is not reachable from that button.
     */
    private var adUrl = ""
    private var adUrlForDisplay = ""
    /**
     * Shared by the RecyclerView and the endless scroll listener, which reads its positions to
     * decide when to ask for another page.
     */
    private val linearLayoutManager = LinearLayoutManager(this)
    private var brandsHeaderAdapter: BrandsHeaderAdapter? = null
    /**
     * Pager images: the thumbnail first, then the landing page images. The list is filled once,
     * and its size feeds the "n / total" indicator.
     */
    private val imageUrls = mutableListOf<String>()
    private val viewPagerAdapter = HomeSectionViewPagerAdapter()
    private var verticalProductListAdapter: VerticalProductListAdapter? = null
    /**
     * Assigned in initializeVariables with the header adapter first and the product adapter
     * second, so the header scrolls as the first rows of the list.
     */
    private lateinit var concatAdapter: ConcatAdapter
    /**
     * Replaced wholesale on each database emission that carries a non-null list.
     */
    private var products: MutableList<Product> = mutableListOf()
    private val tdProgressDialog: ProgressDialog = ProgressDialog()

    /**
     * Read from the launching intent on every access. It is -1 when the extra is absent, and that
     * value is still passed to the repository and database queries.
     */
    private val sectionBrandId: Long
        get() = intent.getLongExtra(BRAND_ID, -1)

    /**
     * Inflates the binding and injects dependencies before creating the adapters, because both
     * adapter constructors take the lateinit userPrefs and analytics. onCreate reads binding and
     * tdPrefs after super.onCreate, so they must be ready by then.
     */
    override fun initializeVariables(): View {
        binding = ActivitySectionBrandsBinding.inflate(layoutInflater)
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)
        brandsHeaderAdapter = BrandsHeaderAdapter(userPrefs,analytics, this)
        verticalProductListAdapter = VerticalProductListAdapter(this,
            userPrefs,analytics, ProductPageActivity.ViewSource.None, supportFragmentManager, this)

        concatAdapter = ConcatAdapter(brandsHeaderAdapter!!, verticalProductListAdapter!!)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        val marginStart: Float = LayoutParamsUtil.dpToPx(this, 20f)
        val lp = FrameLayout.LayoutParams(binding.logo.layoutParams)
        // Division binds before subtraction. For example, a 1080 px screen width and a 120 px logo
        // width give 1080 - 60 = 1020 px.
        lp.topMargin = (tdPrefs.screenWidthPx - binding.logo.layoutParams.width / 2)
        lp.marginStart = marginStart.toInt()
        binding.logo.layoutParams = lp

        // Header parts start hidden. setData reveals each one only when the section has the
        // matching field, and sectionLayout appears when a request finishes.
        binding.sectionLayout.visibility = View.GONE
        binding.logo.visibility = View.GONE
        binding.imageIndicator.visibility = View.GONE
        binding.discountPercentage.visibility = View.GONE
        binding.discountPercentageBorder.visibility = View.GONE
        binding.shopButton.visibility = View.GONE

        binding.sponsored.root.setOnClickListener {
            val tooltipText = tdPrefs.remoteConfigData["sponsored_label_text"] as String
            ActionToolTip.show(binding.actionTooltip, tooltipText)
        }
        binding.actionTooltip.root.setOnClickListener {
            ActionToolTip.dismiss(binding.actionTooltip)
        }

        binding.imageViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Position is zero-based, so the first of three images reads "1 / 3".
                binding.imageIndicator.text = "${position + 1} / ${imageUrls.size}"
            }
        })

        binding.shareButton.setOnClickListener {
            // Nothing is shared until the database has delivered a section.
            homeScreenSectionBrand?.let {
                TdDynamicLinks.shareLink(this, TdDynamicLinks.ShareType.HomeSectionBrands, it)
            }
        }

        binding.shopButton.setOnClickListener {
            analytics.logSectionShopButtonTapped(sectionBrandId, adUrl)
            onAdUrlPressed(adUrl, adUrlForDisplay)
        }

        binding.imageViewPager.adapter = viewPagerAdapter

        binding.backBtn.setOnClickListener {
            finishAfterTransition()
        }

        binding.brandsProductRecyclerview.layoutManager = linearLayoutManager
        binding.brandsProductRecyclerview.adapter = concatAdapter
        // The request and the database stream start together. Content is rendered only from the
        // database stream, never from the request's result.
        requestSectionBrands(1)
        getSectionBrandsFromDb()
        binding.brandsProductRecyclerview.addOnScrollListener(object :
            EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(
                page: Int, totalItemsCount: Int
            ) {
                // Further pages are requested only when ScrollUtil.hasNextPage accepts the page
                // number and the item count.
                if (ScrollUtil.hasNextPage(page, totalItemsCount)) {
                    requestSectionBrands(page)
                }
            }
        })
    }

    private fun requestSectionBrands(page: Int) {

        sectionBrandsRepository.requestSectionBrand(
            this.sectionBrandId,
            page,
            DBProductListOrdering.SectionName.HOME_SECTION_BRANDS
        ).subscribe(object :
            SimpleObserver<SectionBrandsRepository.SectionBrandsData>() {
            override fun onSubscribe(d: Disposable) {
                // Kept in subs so that onDestroy stops the request.
                subs.add(d)
            }

            override fun onNext(sectionbrandsData: SectionBrandsRepository.SectionBrandsData) {
                super.onNext(sectionbrandsData)
                when (sectionbrandsData.state) {
                    BaseResponse.State.InFlight -> {
                        // The first page shows the shimmer placeholder in place of content. Later
                        // pages keep the list visible and show a modal progress dialog instead.
                        if (page == 1) {
                            binding.shimmerView.root.visibility = View.VISIBLE
                            binding.shimmerView.root.startShimmer()
                        } else {
                            tdProgressDialog.show(supportFragmentManager)
                        }
                    }
                    // Success and Error end loading the same way and show no message on failure.
                    // Any other state is ignored.
                    BaseResponse.State.Success, BaseResponse.State.Error -> {
                        binding.shimmerView.root.stopShimmer()
                        binding.shimmerView.root.visibility = View.GONE
                        binding.sectionLayout.visibility = View.VISIBLE
                        tdProgressDialog.dismiss()
                    }
                    else -> {}
                }
            }
        })
    }

    private fun getSectionBrandsFromDb() {
        // combineLatest emits only after both sources have emitted at least once, then again each
        // time either one changes.
        Observable.combineLatest(
            dbSectionBrand.getHomeScreenSectionBrandFromDb(sectionBrandId),
            dbProducts.getProductListFromDB(
                DBProductListOrdering.SectionName.HOME_SECTION_BRANDS,
                sectionBrandId
            ),
            BiFunction<HomeScreenSectionBrand?, List<Product>?, Unit> { homeScreenSectionBrand, list ->
                homeScreenSectionBrand?.let { this.homeScreenSectionBrand = it }
                list?.let {
                    products.clear()
                    products.addAll(list)
                }
                if (homeScreenSectionBrand != null && list != null) {
                    setData()
                }
            }).doOnSubscribe {
            // Stored so that onDestroy disposes the database observation.
            subs.add(it)
        }
            .subscribe({ }, { })
    }

    private fun setData() {
        homeScreenSectionBrand?.let {
            // A sponsored section keeps the logo's space (INVISIBLE) and shows the sponsored
            // label. Otherwise the logo collapses and the label is INVISIBLE. A non-empty logo URL
            // below then makes the logo visible in either case.
            if (it.sponsored) {
                binding.logo.visibility = View.INVISIBLE
                binding.sponsored.root.visibility = View.VISIBLE
            } else {
                binding.logo.visibility = View.GONE
                binding.sponsored.root.visibility = View.INVISIBLE
            }

            if (!it.logoUrl.isNullOrEmpty()) {
                binding.logo.visibility = View.VISIBLE
                Picasso.get().load(it.logoUrl)
                    .transform(CircleTransform())
                    .placeholder(R.drawable.ic_brand_placeholder)
                    .error(R.drawable.ic_brand_placeholder)
                    .centerCrop().fit()
                    .into(binding.logo)
            }
            if (!it.adUrl.isNullOrEmpty()) {
                // The default label is the shop_now string, replaced by the call-to-action text
                // when there is one. Locale.ROOT keeps the uppercasing independent of the device
                // language.
                binding.shopButton.text = getString(R.string.shop_now)
                if (!it.callToActionText.isNullOrEmpty()) {
                    binding.shopButton.text = it.callToActionText!!.uppercase(Locale.ROOT)
                }
                binding.shopButton.visibility = View.VISIBLE
                // adUrl is asserted non-null once set; a section with adUrl but no adUrlForDisplay
                // falls back to an empty display URL.
                adUrl = it.adUrl!!
                adUrlForDisplay = it.adUrlForDisplay ?: ""
            }

            // Filled only on the first setData, so later emissions neither duplicate nor change
            // the pager images. For example, a thumbnail plus two landing images gives 3 pages and
            // the indicator "1 / 3". A lone thumbnail leaves the indicator hidden.
            if (imageUrls.isEmpty()) {
                imageUrls.add(it.thumbnailImageUrl!!)
                if (!it.landingPageImages.isNullOrEmpty()) {
                    for (url in it.landingPageImages!!) {
                        imageUrls.add(url.imageUrl!!)
                    }
                }
                if (imageUrls.size > 1) {
                    binding.imageIndicator.text = "1 / ${imageUrls.size}"
                    binding.imageIndicator.visibility = View.VISIBLE
                }
                viewPagerAdapter.setData(imageUrls)
            }
            if (it.discountPercentage != null) {

                // For example, a value of 15 shows "15% OFF".
                binding.discountPercentage.text = "${it.discountPercentage}% OFF"

                binding.discountPercentage.visibility = View.VISIBLE
                binding.discountPercentageBorder.visibility = View.VISIBLE
            }

            brandsHeaderAdapter?.setData(it)
        }

        // An empty list leaves whatever the product adapter already shows.
        if (products.isNotEmpty()) {
            verticalProductListAdapter?.setData(products)
        }
    }

    override fun onAdUrlPressed(adUrl: String, adUrlForDisplay: String) {
        // Hands the URL to any app that handles ACTION_VIEW for it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(adUrl)))
    }

    override fun likeProduct(product: Product, isLiked : Boolean, position: Int) {

        // isLiked chooses between like and unlike. Success is silent, and only a failure shows the
        // request_error snackbar.
        val liked = if (isLiked) {
            likesRepository.likeProduct(product, isLiked)
        } else {
            likesRepository.unlikeProduct(product, isLiked)
        }


        liked.subscribe(object : SimpleCompletableObserver() {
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
        // Passes the root view, the product and its already-loaded image drawable to the list
        // picker sheet.
        ListBottomSheetDialog(binding.root, product, productImageDrawable).show(supportFragmentManager, ListBottomSheetDialog.tag)
    }

    override fun reviewProduct(product: Product, reviewedByUser: Boolean, position: Int) {
        val intent = Intent(this, ReviewProductActivity::class.java)
        val bundle = Bundle()
        // The review screen receives whether the user has already reviewed the product, plus the
        // product id.
        bundle.putBoolean("reviewed_by_user", reviewedByUser)
        bundle.putLong("product_id", product.id)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun showBlockerDialog() {
        SignUpDialog().show(supportFragmentManager, SignUpDialog.tag)
    }

    override fun onBrandLayoutPressed() {
        // Requires both the section and its brand to be non-null. The header is filled only by
        // setData, which runs after a section has arrived.
        analytics.logBrandNameSelection(homeScreenSectionBrand!!.brand!!.id, homeScreenSectionBrand!!.brand!!.brandName)
        startActivity(BrandPageActivity.newInstance(this, homeScreenSectionBrand!!.brand!!.id))
    }

    override fun onDestroy() {
        binding.actionTooltip.root.clearAnimation()
        // Disposes the network, database and like subscriptions so their callbacks stop touching
        // the binding after destruction.
        subs.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * Intent extra key for the section id that sectionBrandId reads. Callers must store it as
         * a Long, or the default -1 is used.
         */
        const val BRAND_ID = "brand_id"
    }
}
