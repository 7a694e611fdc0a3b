/*
 * Shows the user's expired products in a vertical list whose rows come only from a local database
 * stream, while a repository request fetches pages and drives a shimmer loading state. The
 * database observer sets the adapter data. requestExpiredProducts only switches views and stores
 * the returned list item, which the empty-state button uses to open ListActivity. An endless
 * scroll listener asks for further pages. Adapter callbacks start like or unlike calls, open a
 * bottom sheet, or open ReviewProductActivity.
 */
package com.evderia.thinkdirtyapp.ui.lists

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.productList.VerticalProductListAdapter
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.ActivityExpiredProductsBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.lists.ListItem
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository
import com.evderia.thinkdirtyapp.repositories.lists.ProductListRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleCompletableObserver
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.ui.reviews.ReviewProductActivity
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ExpiredProductsActivity: BaseActivity(), VerticalProductListAdapter.VerticalProductListListener {

    @Inject
    lateinit var userPrefs: UserPrefs
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var dbProducts: DBProducts
    @Inject
    lateinit var productListRepository: ProductListRepository
    @Inject
    lateinit var likesRepository: LikesRepository

    private var verticalProductListAdapter: VerticalProductListAdapter? = null

    /**
     * One instance is shared by the RecyclerView and the endless scroll listener, which reads its
     * positions to decide when to load more.
     */
    private val linearLayoutManager = LinearLayoutManager(this)

    private var subs = CompositeDisposable()

    private lateinit var binding: ActivityExpiredProductsBinding

    /**
     * Set on each successful response and null until then, so the empty-state button passes null
     * extras if tapped before any success.
     */
    private var bathroomItem: ListItem? = null

    /**
     * Injection must come before the adapter is built, because the adapter reads userPrefs and
     * analytics and lateinit fields throw if read unset.
     */
    override fun initializeVariables(): View {
        binding = ActivityExpiredProductsBinding.inflate(layoutInflater)

        ApplicationEvdeRia.getApp(this)
            .environmentSubComponent.inject(this)

        verticalProductListAdapter = VerticalProductListAdapter(this, this.userPrefs, this.analytics, ProductPageActivity.ViewSource.BathroomShelf, supportFragmentManager, this)
        binding.expiredProductList.layoutManager = linearLayoutManager
        binding.expiredProductList.adapter = verticalProductListAdapter

        return binding.root

    }



    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Every binding access below depends on initializeVariables having already assigned the
        // lateinit binding.
        super.onCreate(savedInstanceState)

        binding.emptyLayout.bathroomBtn.setOnClickListener {
            val myIntent = Intent(this, ListActivity::class.java)
            // The safe calls mean that list_id and list_name are null if no request has succeeded
            // yet.
            myIntent.putExtra("list_id", bathroomItem?.id)
             myIntent.putExtra("bathroom_shelf_list", true)
            myIntent.putExtra("list_name", bathroomItem?.name)
            startActivity(myIntent)
        }

        // The first page shows the shimmer and hides both the list and the empty layout until a
        // Success or Error state arrives.
        requestExpiredProducts(1)

            // Each emission for the EXPIRED_PRODUCTS section replaces the adapter data. An empty
            // list only switches to the empty layout, so rows shown before stay in the adapter.
            dbProducts.getProductListFromDB(DBProductListOrdering.SectionName.EXPIRED_PRODUCTS, null)
                .subscribe(object : SimpleObserver<List<Product>>() {
                    override fun onSubscribe(d: Disposable) {
                        subs.add(d)
                    }

                    override fun onNext(products: List<Product>) {
                        super.onNext(products)

                        val emptyData = products.isEmpty()

                        if(!emptyData) {
                            verticalProductListAdapter?.setData(products)
                            binding.expiredProductList.visibility = View.VISIBLE
                            binding.emptyLayout.root.visibility = View.GONE
                        }
                        else {
                            binding.expiredProductList.visibility = View.GONE
                            binding.emptyLayout.root.visibility = View.VISIBLE
                        }
                    }
                })

        binding.expiredProductList.addOnScrollListener(object: EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                // Only ask for another page while the list holds at least ten items per requested page
                if (totalItemsCount / 10 >= page) {
                    // This uses integer division. With 25 items, 25 / 10 is 2, so page 2 is
                    // requested and page 3 is not. With 15 items, 15 / 10 is 1, so page 2 is
                    // skipped.
                    requestExpiredProducts(page = page)
                }
            }
        })
    }

    @SuppressLint("CheckResult")
    private fun requestExpiredProducts(page: Int){

            // Each emitted response is handled by its state. Success stores data.data as the shelf
            // list item but adds no rows, because rows come from the database stream. Any other
            // state falls to the empty else branch.
            productListRepository.requestExpiredProducts(page)
                .doOnNext { data ->
                    when(data.state) {
                        BaseResponse.State.InFlight -> {
                            binding.shimmerView.root.startShimmer()
                            binding.shimmerView.root.visibility = View.VISIBLE
                            binding.expiredProductList.visibility = View.GONE
                            binding.emptyLayout.root.visibility = View.GONE
                        }
                        BaseResponse.State.Success -> {
                            bathroomItem = data.data
                            binding.shimmerView.root.stopShimmer()
                            binding.shimmerView.root.visibility = View.GONE
                            // Visibility comes from the adapter's current rows, not from the
                            // response.
                            restoreListVisibility()

                        }
                        BaseResponse.State.Error -> {
                            binding.shimmerView.root.stopShimmer()
                            binding.shimmerView.root.visibility = View.GONE

                            restoreListVisibility()
                           // After an error, the list or empty layout comes back as before, and a
                           // snackbar is added on top.
                           tdSnackbar.create(R.string.request_error)

                        }
                        else -> {}

                    }

                }
                .subscribe()
    }

    /**
     * A null adapter counts as zero items, so the empty layout is shown.
     */
    private fun restoreListVisibility() {
        val hasItems = (verticalProductListAdapter?.itemCount ?: 0) > 0
        binding.expiredProductList.visibility = if (hasItems) View.VISIBLE else View.GONE
        binding.emptyLayout.root.visibility = if (hasItems) View.GONE else View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the database and like subscriptions and leaves the composite usable.
        subs.clear()
    }

    /**
     * The isLiked flag picks like or unlike and is also passed through. Only failures reach the
     * UI, as a snackbar. Success changes nothing here, and position is unused.
     */
    override fun likeProduct(product: Product, isLiked: Boolean, position: Int) {
        val likeCompletable = if(isLiked) {
            likesRepository.likeProduct(product, isLiked)
        }
        else {
            likesRepository.unlikeProduct(product, isLiked)
        }

        likeCompletable.subscribe(object: SimpleCompletableObserver() {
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
        val view = binding.root
        // The sheet gets the activity's root view and the product image, which may be null.
        val listBottomSheetDialog = ListBottomSheetDialog(view, product, productImageDrawable)
        listBottomSheetDialog.show(supportFragmentManager, ListBottomSheetDialog.tag)
    }

    /**
     * Only the product id and whether the user has already reviewed it are passed on; position is
     * unused.
     */
    override fun reviewProduct(product: Product, reviewedByUser: Boolean, position: Int) {
        val myIntent = Intent(applicationContext, ReviewProductActivity::class.java)

        val bundle = Bundle()
        bundle.putBoolean("reviewed_by_user", reviewedByUser)
        bundle.putLong("product_id", product.id)

        myIntent.putExtras(bundle)

        startActivity(myIntent)
    }
}
