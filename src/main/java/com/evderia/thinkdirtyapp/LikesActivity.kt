/*
 * Shows liked products in a scrolling list, with a shimmer while the first page loads and a
 * progress dialog for later pages. Pages are requested through the likes repository, but their
 * results are ignored here. The list is filled by a separate database subscription for the
 * liked-products section, which also switches the empty-state layout. The activity also serves as
 * the adapter's listener and turns taps into shop, list, review, sign-up and like or unlike
 * actions. onDestroy tears down the pull-to-refresh view, the database subscription and the
 * repository.
 */
package com.evderia.thinkdirtyapp

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView
import com.evderia.thinkdirtyapp.adapter.VerticalProductListAdapter
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog
import com.evderia.thinkdirtyapp.bottomSheetDialog.ShopBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.ActivityLikesBinding
import com.evderia.thinkdirtyapp.dialogs.SignUpDialog
import com.evderia.thinkdirtyapp.model.db.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.Products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product
import com.evderia.thinkdirtyapp.repositories.Likes.V4_LikesRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.TdProgressDialog
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class LikesActivity : AppCompatActivity(), VerticalProductListAdapter.VerticalProductListListener {

    private lateinit var binding: ActivityLikesBinding

    private val tdProgressDialog = TdProgressDialog()

    @Inject
    lateinit var userPrefs: UserPrefs
    @Inject
    lateinit var tdPrefs: TdPrefs
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var likesRepository: V4_LikesRepository
    @Inject
    lateinit var dbProducts: DBProducts

    /**
     * Holds the database subscription so that onDestroy can dispose of it.
     */
    private var sub: Disposable? = null

    private var adapter: VerticalProductListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLikesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection runs before the adapter is built, because the adapter takes userPrefs and
        // analytics.
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A refresh only hides the spinner once the animation time has passed; it does not reload
        // any data.
        binding.pullToRefresh.setOnRefreshListener {
            binding.pullToRefresh.postDelayed({
                binding.pullToRefresh.setRefreshing(false)
            }, PullToRefreshView.TOTAL_ANIMATION_DURATION)
        }
        val layoutManager = LinearLayoutManager(this)
        adapter = VerticalProductListAdapter(
            context = this,
            userPrefs = userPrefs,
            analytics = analytics,
            viewFrom = ActivityProductPage.ViewFrom.None,
            listener = this,
        )
        binding.listLikesView.layoutManager = layoutManager
        binding.listLikesView.adapter = adapter

        // Page 1 is requested here; later pages come from the endless scroll listener.
        requestLikes(1)

        dbProducts.getProductListFromDB(
            sectionName = DBProductListOrdering.SectionName.LIKED_PRODUCTS,
            filter = null
        )
            .subscribe(object : SimpleObserver<List<V4_Product?>?>() {
                override fun onSubscribe(d: Disposable) {
                    sub = d
                }

                override fun onNext(products: List<V4_Product?>) {
                    super.onNext(products)
                    // An empty list shows the empty-state message; a non-empty list hides the
                    // whole empty layout, that message included.
                    if (products.isNotEmpty()) {
                        binding.likesEmptyLayout.visibility = View.GONE
                        adapter?.setData(products as List<V4_Product>)
                    } else {
                        binding.textLikesEmpty1.text = getString(R.string.listEmpty)
                        binding.textLikesEmpty1.visibility = View.VISIBLE
                        binding.likesEmptyLayout.visibility = View.VISIBLE
                    }
                }
            })

        // The listener supplies the page number to load when the list nears its end.
        binding.listLikesView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                requestLikes(page)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return false
    }

    /**
     * Fires a request for one page and drops both its result and its errors; what appears on
     * screen comes from the database observer in onCreate.
     */
    private fun requestLikes(page: Int) {
        likesRepository.requestLikedProductsList(page = page)
            .doOnSubscribe { disposable ->
                if (page == 1) {
                    binding.shimmerView.root.visibility = View.VISIBLE
                    binding.shimmerView.root.startShimmer()
                } else if (page > 1) {
                    tdProgressDialog.show(
                        supportFragmentManager,
                        TdProgressDialog.TAG,
                    )
                }
            }
            .doOnTerminate {
                // Runs on success and on error alike, and hides both indicators whichever one was
                // shown.
                binding.shimmerView.root.stopShimmer()
                binding.shimmerView.root.visibility = View.GONE
                tdProgressDialog.dismiss()
            }
            .subscribe({}, {})
    }

    override fun showShopDialog(product: V4_Product) {
        ShopBottomSheetDialog(product)
            .show(supportFragmentManager, ShopBottomSheetDialog.tag)
    }

    override fun likeProduct(product: V4_Product, isLiked: Boolean, position: Int) {
        // The if-else yields the chosen repository call, and subscribe applies to whichever branch
        // ran, with no handling of results or errors.
        if(isLiked){
            likesRepository.likeProduct(product, isLiked)
        } else {
            likesRepository.unlikeProduct(product = product, isLiked = isLiked)
        }.subscribe()
    }

    override fun addToList(product: V4_Product, position: Int, productImageDrawable: Drawable?) {
        ListBottomSheetDialog(
            target = binding.root,
            product = product,
            productImageDrawable = productImageDrawable,
        ).show(supportFragmentManager, ListBottomSheetDialog.tag)
    }

    override fun reviewProduct(product: V4_Product, reviewedByUser: Boolean, position: Int) {
        val intent = Intent(applicationContext, ActivityReviewProduct::class.java)
        val bundle = Bundle()
        // Passes whether the user has already reviewed the product, along with its id, as extras
        // under these keys.
        bundle.putBoolean("reviewed_by_user", reviewedByUser)
        bundle.putLong("product_id", product.id)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun showBlockerDialog() {
        SignUpDialog().show(supportFragmentManager, SignUpDialog.tag)
    }

    override fun onDestroy() {
        binding.pullToRefresh.onDestroy()
        // Disposing stops further onNext calls, which would otherwise touch the binding after the
        // activity is destroyed.
        sub?.dispose()
        likesRepository.clear()
        super.onDestroy()
    }
}
