/*
 * Shows the liked products in a paged vertical list. The list's contents come from a local
 * database stream for the liked-products section. requestLikes asks the repository for one page at
 * a time and uses only the response state to show or hide loading indicators, and the endless
 * scroll listener asks for each further page. Adapter callbacks handle like or unlike, add-to-list
 * and review actions. Every Rx subscription goes into subs, which is cleared in onDestroy along
 * with the repository.
 */
package com.evderia.thinkdirtyapp.ui.likes

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView
import com.evderia.thinkdirtyapp.adapter.productList.VerticalProductListAdapter
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.ActivityLikesBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleCompletableObserver
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.ui.reviews.ReviewProductActivity
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LikesActivity : BaseActivity(), VerticalProductListAdapter.VerticalProductListListener {
    /**
     * Assigns binding and injects the repository, prefs, analytics and database fields. onCreate
     * reads all of these, so this must run before it touches them.
     */
    override fun initializeVariables(): View {
        binding = ActivityLikesBinding.inflate(layoutInflater)

        ApplicationEvdeRia.getApp(this)
            .environmentSubComponent
            .inject(this)

        return binding.root
    }

    lateinit var binding: ActivityLikesBinding

    /**
     * Collects the disposable of every Rx subscription this screen makes, so onDestroy can cancel
     * them together.
     */
    private val subs = CompositeDisposable()
    /**
     * One dialog instance is reused for every later-page load and is dismissed whenever a
     * non-InFlight state arrives.
     */
    private val tdProgressDialog = ProgressDialog()
    /**
     * Stays null until onCreate builds it, which is why the database observer calls it through a
     * safe call.
     */
    private var adapter: VerticalProductListAdapter? = null

    @Inject lateinit var likesRepository: LikesRepository
    @Inject lateinit var tdPrefs: TdPrefs
    @Inject lateinit var userPrefs: UserPrefs
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var dbProducts: DBProducts


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pulling to refresh does not reload any data. It only keeps the spinner visible for
        // PTR_DURATION and then hides it.
        binding.pullToRefresh.setOnRefreshListener {
            fun onCompleted() {
                binding.pullToRefresh.isRefreshing = false
            }
            // Launching in lifecycleScope cancels the pending delay if the activity is destroyed
            // first.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(PullToRefreshView.PTR_DURATION)
                onCompleted()
            }
        }

        val layoutManager = LinearLayoutManager(this)


        adapter = VerticalProductListAdapter(this@LikesActivity, userPrefs, analytics, ProductPageActivity.ViewSource.None, supportFragmentManager, this@LikesActivity)
        binding.listLikesView.layoutManager = layoutManager
        binding.listLikesView.adapter = adapter

        // Pages are numbered from 1, and requestLikes uses page 1 to choose the shimmer
        // placeholder instead of the progress dialog.
        requestLikes(1)
        // The adapter is filled from this database stream, not from the result of requestLikes.
        // Each emission replaces the adapter's data, and the second argument is passed as null.
        dbProducts.getProductListFromDB(DBProductListOrdering.SectionName.LIKED_PRODUCTS, null)
            .subscribe(object : SimpleObserver<List<Product>>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(products: List<Product>) {
                    super.onNext(products)
                    // A null or empty emission shows the empty layout with the listEmpty text
                    // instead of passing the list to the adapter.
                    if (!products.isNullOrEmpty()) {
                        binding.likesEmptyLayout.visibility = View.GONE
                        adapter?.setData(products)
                    } else {
                        binding.textLikesEmpty1.text = getString(R.string.listEmpty)
                        binding.textLikesEmpty1.visibility = View.VISIBLE
                        binding.likesEmptyLayout.visibility = View.VISIBLE
                    }
                }
            })

        // The listener computes the next page number from the layout manager, and that number goes
        // straight to requestLikes.
        binding.listLikesView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                requestLikes(page)
            }
        })
    }

    /**
     * Only the toolbar home button is handled, and it closes the screen. Any other item returns
     * false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return false
    }

    fun requestLikes(page: Int) {
        likesRepository.requestLikedProductsList(page)
            .subscribe(object : SimpleObserver<LikesRepository.LikedProductsData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                // Only the state field is read here. The products themselves reach the screen
                // through the database stream.
                override fun onNext(likedData: LikesRepository.LikedProductsData) {
                    super.onNext(likedData)
                    when (likedData.state) {
                        BaseResponse.State.InFlight -> {
                            // The first page shows the inline shimmer. Later pages, for example
                            // page 2 from scrolling, show the modal progress dialog instead.
                            if (page == 1) {
                                binding.shimmerView.root.visibility = View.VISIBLE
                                binding.shimmerView.root.startShimmer()
                            } else {
                                tdProgressDialog.show(supportFragmentManager, ProgressDialog.tag)
                            }
                        }
                        else -> {
                            // Any state other than InFlight hides both indicators, whether the
                            // request succeeded or failed.
                            binding.shimmerView.root.stopShimmer()
                            binding.shimmerView.root.visibility = View.GONE
                            tdProgressDialog.dismiss()
                        }
                    }
                }
            })
    }

    /**
     * isLiked chooses between the like and unlike calls, and it is also passed on to the chosen
     * call. Success changes nothing here, while an error shows the request_error snackbar.
     */
    override fun likeProduct(product: Product, isLiked: Boolean, position: Int) {
        if (isLiked) {
            likesRepository.likeProduct(product, isLiked)
                .subscribe(object : SimpleCompletableObserver() {
                    override fun onSubscribe(d: Disposable) {
                        subs.add(d)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        getTdSnackbar().create(R.string.request_error)
                    }
                })
        } else {
            likesRepository.unlikeProduct(product, isLiked)
                .subscribe(object : SimpleCompletableObserver() {
                    override fun onSubscribe(d: Disposable) {
                        subs.add(d)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        getTdSnackbar().create(R.string.request_error)
                    }
                })
        }
    }

    /**
     * Opens the list bottom sheet with the root view, the product and its image if the adapter has
     * one.
     */
    override fun addToList(product: Product, position: Int, productImageDrawable: Drawable?) {
        val snackbarView = binding.root
        val listBottomSheetDialog = ListBottomSheetDialog(snackbarView, product, productImageDrawable)
        listBottomSheetDialog.show(supportFragmentManager, ListBottomSheetDialog.tag)
    }

    /**
     * The reviewed_by_user and product_id extras go to the review screen in a Bundle, so their
     * keys must match the ones that screen reads.
     */
    override fun reviewProduct(product: Product, reviewedByUser: Boolean, position: Int) {
        val reviewIntent = Intent(applicationContext, ReviewProductActivity::class.java)
        val args = Bundle()
        args.putBoolean("reviewed_by_user", reviewedByUser)
        args.putLong("product_id", product.id)
        reviewIntent.putExtras(args)
        startActivity(reviewIntent)
    }

    /**
     * clear() disposes every pending subscription, so no callback can reach binding after
     * destruction, and the composite stays usable. The repository is cleared before the superclass
     * tears down.
     */
    override fun onDestroy() {
        subs.clear()
        likesRepository.clear()
        super.onDestroy()
    }
}
