/*
 * Shows a paged history list of searched products and handles the like, add-to-list and review
 * actions raised by its rows. For users not marked fake, onViewCreated builds the adapter and an
 * endless-scroll listener, then requests page 1. Each page request's state stream drives the
 * shimmer, the progress dialog and the error snackbar. A successful first page triggers a read of
 * the stored section from the local database, which fills the shared products list and the
 * adapter. Every Rx subscription goes into one CompositeDisposable, which onDestroyView clears
 * before it drops the binding.
 */
package com.evderia.thinkdirtyapp.ui.history

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.productList.VerticalProductListAdapter
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.FragmentSearchedProductsBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.repositories.history.SearchedProductsRepository
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleCompletableObserver
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.ui.reviews.ReviewProductActivity
import com.evderia.thinkdirtyapp.ui.snackbar.TdSnackbar
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.scroll.ScrollUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchedProductsFragment: BaseFragment(),
    VerticalProductListAdapter.VerticalProductListListener {

    companion object {
        val tag: String = SearchedProductsFragment::class.java.simpleName
    }

    private var _binding: FragmentSearchedProductsBinding? = null
    /**
     * Throws if read while _binding is null, which is before createView or after onDestroyView.
     */
    private val binding get() = _binding!!

    @Inject lateinit var likesRepository: LikesRepository
    @Inject lateinit var searchedProductsRepository: SearchedProductsRepository
    @Inject lateinit var dbProducts: DBProducts
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var userPrefs: UserPrefs
    private val subs = CompositeDisposable()

    private val products = ArrayList<Product>()
    private var adapter: VerticalProductListAdapter? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentSearchedProductsBinding.inflate(inflater, container, false)
        // Injection happens here, so the injected fields are usable from onViewCreated on but not
        // earlier.
        ApplicationEvdeRia.getApp(binding.root.context).getEnvironmentSubComponent()
            .inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fake users get none of this setup, so no adapter is attached and nothing is requested.
        if (!userPrefs.isFakeUser()) {
            // Set up the pull to refresh
            binding.pullToRefresh.setOnRefreshListener {
                // Refresh only waits PTR_DURATION and hides the indicator without requesting data
                // again; the nullable binding avoids a throw if the view is gone by then.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    delay(PullToRefreshView.PTR_DURATION)
                    _binding?.pullToRefresh?.setRefreshing(false)
                }
            }
            // Stays hidden until the database read returns a non-empty list.
            binding.ptrLayout.visibility = View.INVISIBLE

            adapter = VerticalProductListAdapter(
                binding.root.context,
                userPrefs,
                analytics,
                ProductPageActivity.ViewSource.None,
                childFragmentManager,
                this
            )
            val manager = LinearLayoutManager(binding.root.context)
            binding.list.layoutManager = manager
            binding.list.adapter = adapter

            binding.list.addOnScrollListener(object : EndlessRecyclerViewScrollListener(manager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int) {
                    // Further pages are requested only when ScrollUtil.hasNextPage allows it for
                    // this page number and item count.
                    if (ScrollUtil.hasNextPage(page, totalItemsCount)) {
                        requestSearchedProducts(page)
                    }
                }
            })

            requestSearchedProducts(1)
        }
    }

    /**
     * Pages start at 1 and hold 20 items, stored under the SEARCHED_PRODUCTS section that
     * getProductListFromDb reads back.
     */
    fun requestSearchedProducts(page: Int) {
        searchedProductsRepository.requestSearchedProducts(
            page,
            20,
            DBProductListOrdering.SectionName.SEARCHED_PRODUCTS
        )
            .subscribe(object: SimpleObserver<SearchedProductsRepository.SearchedProductData>() {
                override fun onSubscribe(d: Disposable) {
                    // Tracking the subscription lets onDestroyView dispose it so no late callback
                    // touches the cleared binding.
                    subs.add(d)
                }

                override fun onNext(data: SearchedProductsRepository.SearchedProductData) {
                    super.onNext(data)
                    when (data.state) {
                        // Dismisses the dialog and stops the shimmer whichever page failed, since
                        // either indicator may be showing.
                        BaseResponse.State.Error -> {
                            progressDialog.dismiss()
                            binding.shimmerView.root.visibility = View.GONE
                            binding.shimmerView.root.stopShimmer()
                            tdSnackbar.create(R.string.request_error)
                        }
                        BaseResponse.State.InFlight -> {
                            // Later pages use a modal progress dialog, while the first uses the
                            // shimmer placeholder; for example page 3 shows the dialog and page 1
                            // the shimmer.
                            if (page > 1) {
                                progressDialog.show(childFragmentManager, ProgressDialog.tag)
                            } else {
                                binding.shimmerView.root.visibility = View.VISIBLE
                                binding.shimmerView.root.startShimmer()
                            }
                        }
                        BaseResponse.State.Success -> {
                            // Only the first page re-reads the database; for later pages this
                            // branch only closes the dialog.
                            if (page == 1) {
                                getProductListFromDb()
                            } else {
                                progressDialog.dismiss()
                            }
                            binding.shimmerView.root.visibility = View.GONE
                            binding.shimmerView.root.stopShimmer()
                        }
                        else -> {}
                    }
                }
            })
    }

    private fun getProductListFromDb() {
        // Errors are reported in doOnError, and the empty error handler in subscribe keeps RxJava
        // from treating them as unhandled.
        dbProducts.getProductListFromDB(DBProductListOrdering.SectionName.SEARCHED_PRODUCTS, null)
            .doOnSubscribe { subs.add(it) }
            .doOnError { tdSnackbar.create(R.string.request_error) }
            .doOnNext { list ->
                if (!list.isNullOrEmpty()) {
                    binding.ptrLayout.visibility = View.VISIBLE
                    binding.errorText.visibility = View.GONE
                    // Clearing before adding makes the list mirror the latest emission instead of
                    // appending duplicates.
                    products.clear()
                    products.addAll(list)
                    adapter?.setData(products)
                } else {
                    // A null or empty result hides the list and shows the empty-state text.
                    binding.ptrLayout.visibility = View.GONE
                    binding.errorText.visibility = View.VISIBLE
                }
            }
            .subscribe({}, {})
    }

    override fun onDestroyView() {
        // Repositories and subscriptions are cleared before the binding is nulled, so pending
        // callbacks that use binding stop first.
        searchedProductsRepository.clear()
        likesRepository.clear()
        subs.clear()
        _binding = null
        super.onDestroyView()
    }

    override fun likeProduct(product: Product, isLiked: Boolean, position: Int) {
        (if (isLiked) {
            // A true isLiked goes to likeProduct and a false one to unlikeProduct; each call
            // returns a Completable subscribed below.
            likesRepository.likeProduct(product, true)
        } else {
            likesRepository.unlikeProduct(product, false)
        }).subscribe(object : SimpleCompletableObserver() {
            override fun onSubscribe(d: Disposable) {
                subs.add(d)
            }

            // Only failures show feedback here; a successful like or unlike changes nothing in
            // this fragment.
            override fun onError(e: Throwable) {
                super.onError(e)
                tdSnackbar.create(R.string.request_error)
            }
        })
    }

    override fun addToList(product: Product, position: Int, productImageDrawable: Drawable?) {
        // The image drawable may be null and is passed through as is.
        ListBottomSheetDialog(binding.root, product, productImageDrawable)
            .show(childFragmentManager, ListBottomSheetDialog.tag)
    }

    override fun reviewProduct(product: Product, reviewedByUser: Boolean, position: Int) {
        val intent = Intent(binding.root.context, ReviewProductActivity::class.java)
        val bundle = Bundle()
        // The review screen gets the reviewed flag and product id as extras under these string
        // keys.
        bundle.putBoolean("reviewed_by_user", reviewedByUser)
        bundle.putLong("product_id", product.id)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
