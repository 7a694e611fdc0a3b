/*
 * Shows one user review, fetched by the id in the launching intent, with the reviewed product's
 * name, rating, brand and image below it. onCreate injects dependencies and then subscribes to the
 * repository's review request. Each emitted state drives the progress dialog, and a Success state
 * stores the review and fills the review list and the product views. The stored review is shared
 * with the product row's click listener, which opens the product page once the review is set. The
 * subscription is collected and disposed in onDestroy, and edit requests from the review list open
 * the review editing screen.
 */
package com.evderia.thinkdirtyapp.ui.reviews

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ActivityUserReviewBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.BrandDataVM
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.model.rest.reviews.Review
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewsRepository
import com.evderia.thinkdirtyapp.repositories.reviews.SubmitReviewsRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.rating.ProductRatingUtil
import com.evderia.thinkdirtyapp.util.view_helpers.ProductBrandHelper
import com.evderia.thinkdirtyapp.util.view_helpers.ReviewListHelper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.Serializable

import javax.inject.Inject

class UserReviewActivity : AppCompatActivity(), ReviewListHelper.UserReviewsListener {

    @Inject lateinit var userPrefs: UserPrefs
    @Inject lateinit var submitReviewsRepository: SubmitReviewsRepository
    @Inject lateinit var reviewsRepository: ReviewsRepository
    @Inject lateinit var analytics: Analytics

    /**
     * Read from the intent on each access and is -1 when the extra is missing, which onCreate
     * treats as no review to load.
     */
    private val reviewId: Long
        get() = intent.getLongExtra(REVIEW_ID, -1)

    private lateinit var binding: ActivityUserReviewBinding
    private val subs = CompositeDisposable()
    private val tdProgressDialog = ProgressDialog()
    /**
     * Stays null until the Success state arrives, and until then taps on the product row do
     * nothing.
     */
    private var review: Review? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection has to happen before any of the lateinit fields above are read, since reading
        // one earlier throws.
        ApplicationEvdeRia.getApp(this)
            .environmentSubComponent
            .inject(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Kept hidden until a review has loaded, so the product row is never shown with empty
        // fields.
        binding.productReview.productLayout.visibility = View.GONE
        binding.productReview.productLayout.setOnClickListener {
            review?.let { it ->
                val intent = Intent(this, ProductPageActivity::class.java)
                // Passes the product id boxed as Serializable under "product_id", and this is null
                // when the review has no owner or product.
                intent.putExtra("product_id", it.owner?.product?.id as Serializable?)
                startActivity(intent)

            }
        }

        // With no id in the intent, nothing is requested and the product row stays hidden.
        if (reviewId != -1L) {
            submitReviewsRepository.requestReview(reviewId)
                    .subscribe(object : SimpleObserver<SubmitReviewsRepository.SubmitReviewData>() {
                        override fun onSubscribe(d: Disposable) {
                            // Collected so that onDestroy can cancel the request if the activity
                            // closes before it finishes.
                            subs.add(d)
                        }

                        override fun onNext(data: SubmitReviewsRepository.SubmitReviewData) {
                            super.onNext(data)
                            when (data.state) {
                                BaseResponse.State.InFlight -> {
                                    // Shown on InFlight and dismissed by both Success and Error,
                                    // while any other state leaves the dialog as it is.
                                    tdProgressDialog.show(supportFragmentManager, ProgressDialog.tag)
                                }
                                BaseResponse.State.Success -> {
                                    review = data.data.userReview
                                    ReviewListHelper(analytics, binding.productReview.review, review, this@UserReviewActivity)
                                        .setupVerticalList()
                                    binding.productReview.productLayout.visibility = View.VISIBLE
                                    // Relies on a successful response carrying an owner with a
                                    // product, because each !! throws if either is null.
                                    val product = review!!.owner!!.product
                                    binding.productReview.productTitle.text = product.name
                                    ProductRatingUtil.setProductRating(ProductRatingUtil.ProductRatingType.UserReviewedProduct, binding.productReview.productRatingContainer, product, null)
                                    // Builds the brand view model only from the name, sponsored
                                    // and preScreened values of the owner's brand.
                                    val brandData = review!!.owner!!.brand.run {
                                        BrandDataVM(this.name, this.sponsored, this.preScreened)
                                    }
                                    ProductBrandHelper.setupBrand(binding.productReview.brandLayout, brandData)
                                    Picasso.get().load(product.imageUrl)
                                        .placeholder(R.drawable.ic_badge_placeholder)
                                        .error(R.drawable.ic_badge_placeholder)
                                        .centerInside()
                                        .fit()
                                        .into(binding.productReview.productImage)
                                    tdProgressDialog.dismiss()
                                }
                                BaseResponse.State.Error -> {
                                    tdProgressDialog.dismiss()
                                }
                                else -> {}
                            }
                        }
                    })
        }
    }

    /**
     * The up arrow closes this screen, and any other item is reported as not handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return false
        }
    }

    override fun onDestroy() {
        // Cancels a pending review request so its callbacks stop once the activity is being
        // destroyed.
        subs.dispose()
        super.onDestroy()
    }

    companion object {
        const val REVIEW_ID = "review_id"
    }

    /**
     * Called through the UserReviewsListener interface. It logs the tap, then opens
     * ReviewProductActivity for this product id with "reviewed_by_user" set to true.
     */
    override fun onEditReview(product: Product) {
        analytics.logReviewProductButtonTapped(product)
        val reviewProductActivityIntent = Intent(this, ReviewProductActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("reviewed_by_user", true)
        bundle.putLong("product_id", product.id)
        reviewProductActivityIntent.putExtras(bundle)
        startActivity(reviewProductActivityIntent)
    }

}
