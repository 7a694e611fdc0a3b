/*
 * Shows a vertical list of recommended products for the product whose id arrives in the launching
 * intent. The list is filled from the local database query for the OUR_PICKS section. Scrolling
 * near the end asks the recommendations repository for further pages and shows a progress dialog
 * while a request is in flight. Like, add-to-list and review actions from the adapter come back
 * through the VerticalProductListListener callbacks. Every Rx subscription is collected in subs
 * and disposed in onDestroy.
 */
package com.evderia.thinkdirtyapp.ui.product

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.productList.VerticalProductListAdapter
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.ActivityOurPicksBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository
import com.evderia.thinkdirtyapp.repositories.product.ProductRecommendationsRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleCompletableObserver
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.ui.reviews.ReviewProductActivity
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class OurPicksActivity : BaseActivity(), VerticalProductListAdapter.VerticalProductListListener {

    /* Dependencies */
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var dbProducts: DBProducts

    @Inject
    lateinit var likesRepository: LikesRepository

    @Inject
    lateinit var productRecommendationsRepository: ProductRecommendationsRepository

    @Inject
    lateinit var requests: TDRequests

    @Inject
    lateinit var userPrefs: UserPrefs

    /* Instance variables */
    private val productId: Long get() = intent.getLongExtra("product_id", 0)

    /**
     * Collects every subscription made by this activity so that onDestroy can dispose them
     * together.
     */
    val subs = CompositeDisposable()

    private lateinit var binding: ActivityOurPicksBinding

    /**
     * Null until onCreate builds it; getProductListFromDB dereferences it with !!, so that method
     * must only run after the assignment.
     */
    private var verticalProductListAdapter: VerticalProductListAdapter? = null

    /**
     * One dialog instance is reused for every page request: shown on InFlight, dismissed on any
     * other state.
     */
    val tdProgressDialog = ProgressDialog()

    override fun initializeVariables(): View {
        binding = ActivityOurPicksBinding.inflate(layoutInflater)

        ApplicationEvdeRia.getApp(this).getEnvironmentSubComponent().inject(this)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This activity is passed as the listener, so the like, add-to-list and review callbacks
        // below receive the adapter's item actions.
        verticalProductListAdapter = VerticalProductListAdapter(
            this,
            userPrefs,
            analytics,
            ProductPageActivity.ViewSource.None,
            supportFragmentManager,
            this
        )

        val linearLayoutManager = LinearLayoutManager(this)

        binding.ourpickList.layoutManager = linearLayoutManager
        binding.ourpickList.adapter = verticalProductListAdapter

        // The database query is the only thing that hands products to the adapter here; the page
        // requests below only drive the progress dialog.
        getProductListFromDB()

        binding.ourpickList.addOnScrollListener(object :
            EndlessRecyclerViewScrollListener(linearLayoutManager) {
            // page comes from EndlessRecyclerViewScrollListener and is forwarded unchanged, with
            // the same product id and the OUR_PICKS section.
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                productRecommendationsRepository.requestRecommendations(
                    productId,
                    page,
                    DBProductListOrdering.SectionName.OUR_PICKS
                )
                    .subscribe(object : SimpleObserver<ProductRecommendationsRepository.ProductRecommendationsData>() {
                        override fun onSubscribe(d: Disposable) {
                            subs.add(d)
                        }

                        override fun onNext(productRecommendationsData: ProductRecommendationsRepository.ProductRecommendationsData) {
                            super.onNext(productRecommendationsData)

                            // Each emitted state toggles the dialog: InFlight shows it, and any
                            // later non-InFlight state dismisses it.
                            when (productRecommendationsData.state) {
                                BaseResponse.State.InFlight -> {
                                    tdProgressDialog.show(supportFragmentManager, ProgressDialog.tag)
                                }

                                else -> {
                                    tdProgressDialog.dismiss()
                                }
                            }
                        }
                    })
            }
        })
    }

    private fun getProductListFromDB() {
        dbProducts.getProductListFromDB(
            DBProductListOrdering.SectionName.OUR_PICKS,
            productId
        )
            .subscribe(object : SimpleObserver<List<Product>>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(products: List<Product>) {
                    super.onNext(products)

                    // Each emission of the query is passed whole to setData.
                    verticalProductListAdapter!!.setData(products)
                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's home button closes the activity; any other item returns false without
            // calling super.
            android.R.id.home -> {
                finish()
                return true
            }

            else -> return false
        }
    }

    override fun likeProduct(product: Product, isLiked: Boolean, position: Int) {
        // isLiked is the new state: true goes to likeProduct, false to unlikeProduct, and the flag
        // is forwarded to either call.
        val likeAction = if (isLiked) {
            likesRepository.likeProduct(product, isLiked)
        } else {
            likesRepository.unlikeProduct(product, isLiked)
        }

        likeAction
            .subscribe(object : SimpleCompletableObserver() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                // Only failures are reported, as a snackbar with the generic request error text.
                override fun onError(e: Throwable) {
                    super.onError(e)

                    tdSnackbar.create(R.string.request_error)
                }
            })
    }

    override fun addToList(product: Product, position: Int, productImageDrawable: Drawable?) {
        // The root view is handed to the bottom sheet together with the product and its image
        // drawable, which may be null.
        ListBottomSheetDialog(binding.root, product, productImageDrawable)
            .show(supportFragmentManager, ListBottomSheetDialog.tag)
    }

    override fun reviewProduct(product: Product, reviewedByUser: Boolean, position: Int) {
        // The extras use the same product_id key that this activity reads for its own id, plus
        // reviewed_by_user.
        val intent = Intent(this, ReviewProductActivity::class.java)
        val args = Bundle()
        args.putBoolean("reviewed_by_user", reviewedByUser)
        args.putLong("product_id", product.id)
        intent.putExtras(args)
        startActivity(intent)
    }

    override fun onDestroy() {
        // Clearing disposes every tracked subscription, so no callback reaches the adapter or the
        // dialog after destruction.
        subs.clear()
        super.onDestroy()
    }
}
