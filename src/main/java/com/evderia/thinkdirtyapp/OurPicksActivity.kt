/*
 * Shows the recommended products for one product. The first batch comes from the local database's
 * OUR_PICKS section, keyed by the product id passed in the intent, and further pages are requested
 * from the recommendations repository as the user scrolls toward the end. The activity is the
 * adapter's listener, so each row action becomes a shop or add-to-list bottom sheet, a like or
 * unlike call, a launch of the review screen, or the sign-up dialog. Dependencies are injected in
 * onCreate before any of them is read, and the database subscription is cleared in onDestroy.
 */
package com.evderia.thinkdirtyapp

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.evderia.thinkdirtyapp.adapter.VerticalProductListAdapter
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog
import com.evderia.thinkdirtyapp.bottomSheetDialog.ShopBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.ActivityOurPicksBinding
import com.evderia.thinkdirtyapp.dialogs.SignUpDialog
import com.evderia.thinkdirtyapp.model.db.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.Products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product
import com.evderia.thinkdirtyapp.repositories.Likes.V4_LikesRepository
import com.evderia.thinkdirtyapp.repositories.Product.V4_Product_RecommendationsRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.TdProgressDialog
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class OurPicksActivity : AppCompatActivity(), VerticalProductListAdapter.VerticalProductListListener {
    companion object {
        /**
         * Intent extra key for the product whose picks are shown; the same key carries the product
         * id when starting the review screen.
         */
        const val PRODUCT_ID = "product_id"
    }

    @Inject
    lateinit var dbProducts: DBProducts

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var productRecommendationsRepository: V4_Product_RecommendationsRepository

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var likesRepository: V4_LikesRepository

    @Inject
    lateinit var requests: TDRequests

    /**
     * Holds the database-list subscription so onDestroy can dispose of it.
     */
    private val subs = CompositeDisposable()

    /**
     * Read from the intent on every access; a missing extra yields 0.
     */
    private val productId: Long
        get() = intent.getLongExtra(PRODUCT_ID, 0)

    /**
     * Null until onCreate builds it; getProductListFromDB dereferences it with !!, so the adapter
     * must be created before that call.
     */
    private var verticalProductListAdapter: VerticalProductListAdapter? = null
    private val tdProgressDialog = TdProgressDialog()
    private lateinit var binding: ActivityOurPicksBinding
    private val dialogSignUpBlocker = SignUpDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOurPicksBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection fills the lateinit fields; it has to run before the adapter is built with
        // userPrefs and analytics, or reading those fields would throw.
        ApplicationEvdeRia.getApp(this)
            .environmentSubComponent
            .inject(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        verticalProductListAdapter = VerticalProductListAdapter(
            this,
            userPrefs,
            analytics,
            ActivityProductPage.ViewFrom.None,
            this
        )
        val linearLayoutManager = LinearLayoutManager(this)
        binding.ourpickList.layoutManager = linearLayoutManager
        binding.ourpickList.adapter = verticalProductListAdapter

        // Loads the first batch from the database before scrolling can ask for more pages.
        getProductListFromDB()

        binding.ourpickList.addOnScrollListener(object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            // Asks for 20 items per page for the OUR_PICKS section. The results are not handed to
            // the adapter here, so new rows reach the list only through the database observer in
            // getProductListFromDB.
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                // The progress dialog is dismissed on completion or on error; this subscription is
                // not added to subs and is not cleared in onDestroy.
                productRecommendationsRepository.requestRecommendations(productId, page, 20, DBProductListOrdering.SectionName.OUR_PICKS).doOnSubscribe { tdProgressDialog.show(supportFragmentManager, TdProgressDialog.TAG) }.doOnComplete { tdProgressDialog.dismiss() }.subscribe({}, { tdProgressDialog.dismiss() })
            }

        })
    }

    private fun getProductListFromDB() {
        // The observer's disposable goes into subs, so clearing subs in onDestroy stops emissions
        // from reaching this activity's adapter.
        dbProducts.getProductListFromDB(DBProductListOrdering.SectionName.OUR_PICKS, productId).subscribe(object : SimpleObserver<List<V4_Product>>() {
            override fun onSubscribe(d: Disposable) {
                subs.add(d)
            }

            override fun onNext(products: List<V4_Product>) {
                super.onNext(products)
                // Each emission is handed to the adapter as its data.
                verticalProductListAdapter!!.data = products
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen; any other item is reported as unhandled.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return false
    }

    override fun showShopDialog(product: V4_Product) {
        val shopBottomSheetDialog = ShopBottomSheetDialog(product)
        shopBottomSheetDialog.show(supportFragmentManager, ShopBottomSheetDialog.tag)
    }

    /**
     * Picks the repository call from isLiked and passes the flag through; the returned stream's
     * result is ignored, and position is not used.
     */
    override fun likeProduct(product: V4_Product, isLiked: Boolean, position: Int) {
        if (isLiked) {
            likesRepository.likeProduct(product, isLiked).subscribe()
        } else if (!isLiked) {
            likesRepository.unlikeProduct(product, isLiked).subscribe()
        }
    }

    override fun addToList(product: V4_Product, position: Int, productImageDrawable: Drawable?) {
        val anchorView: View = binding.root
        val listBottomSheetDialog = ListBottomSheetDialog(anchorView, product, productImageDrawable)
        listBottomSheetDialog.show(supportFragmentManager, ListBottomSheetDialog.tag)
    }

    override fun reviewProduct(product: V4_Product, reviewedByUser: Boolean, position: Int) {
        val intent = Intent(this, ActivityReviewProduct::class.java)
        val bundle = Bundle()
        // Tells the review screen whether the user has already reviewed this product, along with
        // its id under PRODUCT_ID.
        bundle.putBoolean("reviewed_by_user", reviewedByUser)
        bundle.putLong(PRODUCT_ID, product.id)
        intent.putExtras(bundle)
        startActivity(intent)
    }


    override fun showBlockerDialog() {
        // A single SignUpDialog instance belongs to the activity and is reused on each show.
        dialogSignUpBlocker.show(supportFragmentManager, SignUpDialog.tag)
    }

    override fun onDestroy() {
        // Disposes of the tracked subscriptions before the superclass tears down the activity.
        subs.clear()
        super.onDestroy()
    }
}
