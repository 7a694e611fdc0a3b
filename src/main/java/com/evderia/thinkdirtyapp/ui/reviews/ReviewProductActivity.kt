/*
 * Runs the screen where a user rates a product, picks a recommendation, writes a title and text
 * and chooses review tags, then sends the result as a new review or as a change to an earlier one.
 * onCreate injects the repositories, wires the rating bar and the tag list, and starts the tag
 * request and, in edit mode, the request for the user's saved review. Both observers fill the
 * shared tags and selectedTagIds lists and push them to the adapter, so either request may finish
 * first. The submit menu item validates the form, sends it, records the product in UserPrefs on
 * success and closes the screen, while every subscription goes into one CompositeDisposable that
 * onDestroy clears.
 */
package com.evderia.thinkdirtyapp.ui.reviews

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.reviews.ReviewTagsAdapter
import com.evderia.thinkdirtyapp.databinding.ActivityReviewProductBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.rest.reviews.ReviewTag
import com.evderia.thinkdirtyapp.model.view.product_reviews.ProductReview
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewTagsRepository
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewsRepository
import com.evderia.thinkdirtyapp.repositories.reviews.SubmitReviewsRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.ui.snackbar.TdSnackbar
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

/**
 * Writes a new review of a product, or edits the user's own review when opened with
 * reviewed_by_user set. The product id comes in the "product_id" extra; a rating chosen on the
 * product page comes in "rating".
 */
class ReviewProductActivity : AppCompatActivity(), ReviewTagsAdapter.ReviewTagsListener {

    @Inject lateinit var reviewTagsRepository: ReviewTagsRepository
    @Inject lateinit var reviewsRepository: ReviewsRepository
    @Inject lateinit var submitReviewsRepository: SubmitReviewsRepository
    @Inject lateinit var userPrefs: UserPrefs

    private lateinit var binding: ActivityReviewProductBinding
    private lateinit var tdSnackbar: TdSnackbar
    /**
     * Built with the activity as its listener, so tag picks come back through onSelection and
     * onMaxSelection.
     */
    private val tagsAdapter = ReviewTagsAdapter(this)
    private val tdProgressDialog = ProgressDialog()
    private val subs = CompositeDisposable()

    /**
     * Both lists are the same objects every time they are passed to the adapter; their contents
     * are replaced in place, never the lists themselves.
     */
    private val tags = mutableListOf<ReviewTag>()
    private val selectedTagIds = mutableListOf<Long>()
    /** Set once the user's earlier review has loaded; a submit then modifies that review. */
    private var reviewId: Long? = null

    /**
     * Read from the intent on each access; with no extra it is -1, and that value is still sent in
     * requests.
     */
    private val productId
        get() = intent.getLongExtra(PRODUCT_ID, -1L)

    /**
     * Defaults to false, so without the extra the screen opens as a new review and skips loading a
     * saved one.
     */
    private val shouldEdit
        get() = intent.getBooleanExtra(REVIEWED_BY_USER, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReviewProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must run before requestTags and any submit, since those read lateinit fields
        // that would throw if still unset.
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(if (shouldEdit) R.string.edit_review else R.string.write_review)
        tdSnackbar = TdSnackbar(layoutInflater, binding.rootView)

        binding.tagsList.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        binding.tagsList.adapter = tagsAdapter

        // The listener truncates the bar value, so a half star such as 3.5 is kept as 3.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ -> setUserRating(rating.toInt()) }
        // With no rating extra the float default 0 yields 0, which submitReview rejects until the
        // user picks a rating; a passed 4.7 becomes 4.
        setUserRating(intent.getFloatExtra(RATING, 0f).toInt())
        onSelection(selectedTagIds)

        requestTags()
        if (shouldEdit) requestUserReview()
    }

    private fun setUserRating(rating: Int) {
        // The guard skips writing the bar when it already holds this value, which is the case when
        // the call comes from the bar's own listener, so the listener is not fed its own value
        // back.
        if (binding.ratingBar.rating.toInt() != rating) binding.ratingBar.rating = rating.toFloat()
        binding.userRating.text = getString(R.string.review_user_rating, rating)
    }

    private fun requestTags() {
        // Only a Success result is used; in-flight and error states leave the tag list as it was
        // and show no progress dialog.
        reviewTagsRepository.requestReviewTags(ReviewTagsRepository.TAG_TYPE_PRODUCT)
            .subscribe(object : SimpleObserver<ReviewTagsRepository.ReviewTagData>() {
                override fun onSubscribe(d: Disposable) {
                    // Kept in subs so that onDestroy can dispose the request.
                    subs.add(d)
                }

                override fun onNext(data: ReviewTagsRepository.ReviewTagData) {
                    super.onNext(data)
                    if (data.state == BaseResponse.State.Success) {
                        tags.clear()
                        tags.addAll(data.data.reviewTags)
                        // Passes the current selection too, so tags from a review that loaded
                        // earlier show as chosen.
                        tagsAdapter.setData(tags, selectedTagIds)
                    }
                }
            })
    }

    /**
     * Fills the form from the user's saved review of this product.
     */
    private fun requestUserReview() {
        reviewsRepository.requestUserReviewByProduct(productId)
            .subscribe(object : SimpleObserver<ReviewsRepository.UserReviewData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(data: ReviewsRepository.UserReviewData) {
                    super.onNext(data)
                    when (data.state) {
                        BaseResponse.State.InFlight -> tdProgressDialog.show(supportFragmentManager, ProgressDialog.tag)
                        BaseResponse.State.Success -> {
                            tdProgressDialog.dismiss()
                            val review = data.data.review
                            // From here on, submitReview sends a modify request carrying this id
                            // instead of a new review.
                            reviewId = review.id
                            setUserRating(review.rating)
                            binding.recommendationGroup.check(
                                if (review.recommended) R.id.recommended else R.id.notRecommended
                            )
                            binding.reviewTitle.setText(review.title)
                            binding.reviewBody.setText(review.review)
                            selectedTagIds.clear()
                            // Replaces any earlier selection with the tag ids of the saved review.
                            selectedTagIds.addAll(review.reviewTags.map { it.id })
                            onSelection(selectedTagIds)
                            // tags may still be empty if the tag request has not succeeded yet;
                            // its later success calls setData with this same selection.
                            tagsAdapter.setData(tags, selectedTagIds)
                        }
                        // On error only the dialog closes; no message is shown and reviewId stays
                        // null, so a submit would create a new review.
                        BaseResponse.State.Error -> tdProgressDialog.dismiss()
                        else -> {}
                    }
                }
            })
    }

    /**
     * Sends the review after checking that it has a rating, a recommendation, a title and a text.
     */
    private fun submitReview() {
        val rating = binding.ratingBar.rating.toInt()
        // RadioGroup returns -1 when no button is checked.
        val checkedId = binding.recommendationGroup.checkedRadioButtonId
        // Trimmed, so text made only of spaces counts as empty.
        val title = binding.reviewTitle.text?.toString()?.trim().orEmpty()
        val body = binding.reviewBody.text?.toString()?.trim().orEmpty()
        // The first failing rule wins: with rating 0 and an empty title, only the rating message
        // is shown.
        val error = when {
            rating == 0 -> R.string.review_rating_required
            checkedId == -1 -> R.string.review_recommendation_required
            title.isEmpty() || body.isEmpty() -> R.string.review_text_required
            else -> null
        }
        if (error != null) {
            tdSnackbar.create(error)
            return
        }

        // Any checked button other than R.id.recommended counts as not recommended; toList copies
        // the selection so later changes do not alter the review being sent.
        val productReview = ProductReview(
            productId, rating, checkedId == R.id.recommended, title, body,
            selectedTagIds.toList(), reviewId
        )
        // reviewId is null unless a saved review has loaded, and that choice picks between the
        // submit call and the modify call.
        val request = if (reviewId == null) submitReviewsRepository.requestSubmitReview(productReview)
        else submitReviewsRepository.requestModifyReview(productReview)

        request.subscribe(object : SimpleObserver<SubmitReviewsRepository.SubmitReviewData>() {
            override fun onSubscribe(d: Disposable) {
                subs.add(d)
            }

            override fun onNext(data: SubmitReviewsRepository.SubmitReviewData) {
                super.onNext(data)
                when (data.state) {
                    BaseResponse.State.InFlight -> tdProgressDialog.show(supportFragmentManager, ProgressDialog.tag)
                    BaseResponse.State.Success -> {
                        tdProgressDialog.dismiss()
                        userPrefs.reviewProduct(productId)
                        finish()
                    }
                    BaseResponse.State.Error -> {
                        tdProgressDialog.dismiss()
                        // The form stays open with its input, so the user can try again.
                        tdSnackbar.create(R.string.request_error)
                    }
                    else -> {}
                }
            }
        })
    }

    override fun onSelection(selectedTagIds: List<Long>) {
        // Receives the adapter's current selection; the text shows its size against MAX_TAGS.
        binding.tagCount.text = getString(R.string.review_tag_count, selectedTagIds.size, MAX_TAGS)
    }

    override fun onMaxSelection() {
        tdSnackbar.create(getString(R.string.review_max_tags, MAX_TAGS))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_review_product, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.action_submit_review -> {
                submitReview()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        // clear disposes every pending request but keeps subs usable; disposed observers get no
        // further events, so none touches the views of a finished screen.
        subs.clear()
        super.onDestroy()
    }

    companion object {
        private const val REVIEWED_BY_USER = "reviewed_by_user"
        private const val PRODUCT_ID = "product_id"
        private const val RATING = "rating"
        /** ReviewTagsAdapter lets three tags be chosen at once. */
        private const val MAX_TAGS = 3

        /**
         * Starts the screen rather than returning it; a null rating adds no extra, so the screen
         * opens at 0.
         */
        fun newInstance(activity: Context, shouldEdit: Boolean, productId: Long, rating: Float?) {
            val intent = Intent(activity, ReviewProductActivity::class.java)
            intent.putExtra(REVIEWED_BY_USER, shouldEdit)
            intent.putExtra(PRODUCT_ID, productId)
            rating?.let { intent.putExtra(RATING, it) }
            activity.startActivity(intent)
        }
    }
}
