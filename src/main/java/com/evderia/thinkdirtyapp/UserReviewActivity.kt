/*
 * Shows one user review, loaded by the id in the launching intent, together with a tappable card
 * for the reviewed product. onCreate injects the repository and analytics, then subscribes to
 * requestReview. The observer shows a progress dialog while the request is in flight, fills the
 * review list and product card on success, and dismisses the dialog on success or error. The
 * subscription is kept in a CompositeDisposable that onDestroy clears. The product card opens the
 * product page, and ReviewListHelper calls back into onEditReview to open the review editor.
 */
package com.evderia.thinkdirtyapp

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.adapter.adapterHelpers.ReviewListHelper
import com.evderia.thinkdirtyapp.databinding.ActivityUserReviewBinding
import com.evderia.thinkdirtyapp.model.BaseRepoData
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.Brand
import com.evderia.thinkdirtyapp.model.rest.productReviews.Review
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product
import com.evderia.thinkdirtyapp.repositories.ReviewsRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.TdProgressDialog
import com.evderia.thinkdirtyapp.util.RatingUtil
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import androidx.appcompat.app.AppCompatActivity

class UserReviewActivity : AppCompatActivity(), ReviewListHelper.UserReviewsListener {

    companion object {
        /**
         * Intent extra key that the reviewId getter reads.
         */
        const val REVIEW_ID = "review_id"
    }

    private lateinit var binding: ActivityUserReviewBinding

    private val subs: CompositeDisposable = CompositeDisposable()
    private val tdProgressDialog: TdProgressDialog = TdProgressDialog()

    private var review: Review? = null

    /**
     * Re-read from the intent on each access; it is -1 when the extra is missing, which makes
     * onCreate skip the request.
     */
    private val reviewId: Long
        get() = intent.getLongExtra(REVIEW_ID, -1)

    @Inject
    lateinit var reviewsRepository: ReviewsRepository
    @Inject
    lateinit var analytics: Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUserReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection must run before the lateinit reviewsRepository and analytics are used below,
        // or accessing them would throw.
        val component = ApplicationEvdeRia.getApp(this).environmentSubComponent
        component.inject(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Kept hidden until a loaded review turns out to have a product, so an empty card is never
        // shown.
        binding.productReview.productLayout.visibility = View.GONE
        binding.productReview.productLayout.setOnClickListener {
            // review stays null until the SUCCESS state arrives, so taps before then do nothing.
            if (review != null) {
                val intent = Intent(this, ActivityProductPage::class.java)
                intent.putExtra(ActivityProductPage.INTENT_PRODUCT_ID, review!!.owner.product.id)
                startActivity(intent)
            }
        }

        // With no valid id, no request is made and the screen stays empty with the card hidden.
        if (reviewId != -1L) {
            reviewsRepository.requestReview(reviewId).subscribe(object : SimpleObserver<ReviewsRepository.SubmitReviewData>() {
                override fun onSubscribe(d: Disposable) {
                    // Stored so that onDestroy can dispose it, which stops later callbacks from
                    // touching views of a destroyed activity.
                    subs.add(d)
                }

                override fun onNext(submitReviewData: ReviewsRepository.SubmitReviewData) {
                    super.onNext(submitReviewData)
                    when (submitReviewData.state) {
                        BaseRepoData.State.IN_FLIGHT -> tdProgressDialog.show(supportFragmentManager, TdProgressDialog.TAG)
                        BaseRepoData.State.SUCCESS -> {
                            review = submitReviewData.data.userReview
                            // Passing this activity as the listener routes edit taps from the
                            // review list to onEditReview.
                            ReviewListHelper(analytics, binding.productReview.review, review, this@UserReviewActivity).setupVerticalList()
                            // A review without a product leaves the card hidden, but the review
                            // itself is still shown.
                            if (review!!.owner.product != null) {
                                binding.productReview.productLayout.visibility = View.VISIBLE
                                val product: V4_Product = review!!.owner.product
                                binding.productReview.productTitle.text = product.name
                                RatingUtil.setRating(applicationContext, binding.productReview.rating, product.hazard)
                                if (review!!.owner.brand != null) {
                                    val rBrand = review!!.owner.brand
                                    // Copies the owner's brand name and flags into a Brand so its
                                    // setupBrand can render the brand row.
                                    val brand = Brand(rBrand!!.name, rBrand.sponsored, rBrand.preScreened)
                                    brand.setupBrand(binding.productReview.brandLayout)
                                }
                                // The placeholder is shown while the image loads and also if
                                // loading fails; fit and centerInside scale it to the view.
                                val creator = Picasso.get().load(product.imageUrl)
                                        .placeholder(R.drawable.ic_badge_placeholder)
                                        .error(R.drawable.ic_badge_placeholder)
                                        .centerInside()
                                        .fit()
                                creator.into(binding.productReview.productImage)
                            }
                            tdProgressDialog.dismiss()
                        }
                        // An error only closes the dialog and leaves the card hidden. Any other
                        // state is ignored.
                        BaseRepoData.State.ERROR -> tdProgressDialog.dismiss()
                        else -> {
                        }
                    }
                }
            })
        }
    }

    override fun onDestroy() {
        // Disposes the review request before the activity is torn down.
        subs.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow closes this screen. Other items return false, so default
            // handling still applies.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return false
    }

    override fun onEditReview(productId: Long) {
        analytics.logReviewProductButtonTapped(productId)

        val intent = Intent(this, ActivityReviewProduct::class.java)
        val extras = Bundle()
        // Marks the product as already reviewed by the user and passes the product id to the
        // review screen.
        extras.putBoolean("reviewed_by_user", true)
        extras.putLong("product_id", productId)
        intent.putExtras(extras)
        startActivity(intent)
    }
}
