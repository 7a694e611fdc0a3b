/*
 * Shows the user's scan history as a paged list with like, add-to-list and review actions. For a
 * user who is not fake, onViewCreated builds the adapter and scroll listener and requests page 1.
 * The repository's stream reports InFlight, Success or Error, and a page-1 success reloads the
 * list from the local database through getProductListFromDb. Later pages come from
 * ScannedScrollListener calling requestScans. Every subscription goes into subs, and onDestroyView
 * clears subs and the repositories before dropping the binding.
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
import com.evderia.thinkdirtyapp.adapter.productList.ScannedProductListAdapter
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.FragmentHistoryScannedBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.scans.DBScanUpc
import com.evderia.thinkdirtyapp.model.rest.history.Scans
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.repositories.history.ScannedProductsRepository
import com.evderia.thinkdirtyapp.repositories.history.ScannedProductsRepository.ScansData
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleCompletableObserver
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.ui.reviews.ReviewProductActivity
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScannedProductsFragment : BaseFragment(),
    ScannedProductListAdapter.ScanListener {

    private var _binding: FragmentHistoryScannedBinding? = null
    /**
     * Reading binding after onDestroyView sets _binding to null throws, so callbacks that can
     * finish late use _binding with safe calls instead.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var scannedProductsRepository: ScannedProductsRepository

    @Inject
    lateinit var likesRepository: LikesRepository

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var dbScanUpc: DBScanUpc

    @Inject
    lateinit var analytics: Analytics

    private var adapter: ScannedProductListAdapter? = null
    /**
     * Holds the last non-empty list read from the database; each load replaces its contents
     * entirely before it is handed to the adapter.
     */
    private val scans: MutableList<Scans> = ArrayList()
    /**
     * Collects network, database and like subscriptions. clear() in onDestroyView disposes them
     * and keeps the container usable if the view is created again.
     */
    private val subs = CompositeDisposable()

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentHistoryScannedBinding.inflate(inflater, container, false)
        // Injection runs here, before onViewCreated reads userPrefs; reading any lateinit field
        // earlier would throw.
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fake user gets no adapter, no listeners and no request, so the layout stays as
        // inflated.
        if (!userPrefs.isFakeUser) {
            // Pull-to-refresh only hides the indicator after its animation; the list is not reloaded
            binding.pullToRefresh.setOnRefreshListener {
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    delay(PullToRefreshView.PTR_DURATION)
                    _binding?.pullToRefresh?.isRefreshing = false
                }
            }
            // The list area stays hidden until the database result chooses between the list and
            // the empty-state layout.
            binding.ptrLayout.visibility = View.INVISIBLE
            adapter = ScannedProductListAdapter(userPrefs, analytics, childFragmentManager, this)
            val ctx = binding.root.context

            val llm = LinearLayoutManager(ctx)
            binding.scannedList.layoutManager = llm
            binding.scannedList.adapter = adapter
            binding.scannedList.addOnScrollListener(ScannedScrollListener(llm, this))

            // Pages count from 1, and page 1 is the one that uses the shimmer and triggers the
            // database load.
            requestScans(1)
        }
    }

    /**
     * Public so ScannedScrollListener can request further pages. The page number decides the
     * loading UI: for example, page 1 shows the shimmer placeholder and page 3 shows a modal
     * progress dialog.
     */
    fun requestScans(page: Int) {
        scannedProductsRepository.requestScannedProducts(page)
            .subscribe(object : SimpleObserver<ScansData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(scansData: ScansData) {
                    super.onNext(scansData)
                    val state = scansData.state
                    when (state) {
                        BaseResponse.State.InFlight ->
                            if (page > 1) {
                                progressDialog.show(childFragmentManager, ProgressDialog.tag)
                            } else {
                                binding.shimmerView.root.visibility = View.VISIBLE
                                binding.shimmerView.root.startShimmer()
                            }
                        BaseResponse.State.Success -> {
                            // Only a page-1 success reloads the list from the database; a later
                            // page only dismisses its progress dialog.
                            if (page == 1) {
                                getProductListFromDb()
                            } else {
                                progressDialog.dismiss()
                            }
                            binding.shimmerView.root.visibility = View.GONE
                            binding.shimmerView.root.stopShimmer()
                        }
                        // Any error hides both indicators whatever the page was, then shows a
                        // snackbar.
                        BaseResponse.State.Error -> {
                            progressDialog.dismiss()
                            binding.shimmerView.root.visibility = View.GONE
                            binding.shimmerView.root.stopShimmer()
                            tdSnackbar.create(R.string.request_error)
                        }
                        else -> {}
                    }
                }
            })
    }

    /**
     * A null or empty result shows the empty-scan texts and hides the list. A non-empty result
     * replaces the adapter data and shows the list.
     */
    private fun getProductListFromDb() {
        dbScanUpc.getScanUpcFromDB()
            .doOnSubscribe { disposable: Disposable ->
                subs.add(
                    disposable
                )
            }
            .doOnError { e: Throwable? -> tdSnackbar.create(R.string.request_error) }
            .doOnNext { list: List<Scans>? ->
                if (list != null && !list.isEmpty()) {
                    scans.clear()
                    scans.addAll(list)
                    adapter?.setData(scans)
                    binding.errorLayout.visibility = View.GONE
                    binding.ptrLayout.visibility = View.VISIBLE
                } else {
                    binding.textScansEmpty1.visibility = View.VISIBLE
                    binding.textScansEmpty2.visibility = View.VISIBLE
                    binding.errorLayout.visibility = View.VISIBLE
                    binding.ptrLayout.visibility = View.GONE
                }
            }.subscribe({ }, { })
    }

    override fun onDestroyView() {
        // Repositories and subscriptions are released before _binding is nulled, so no pending
        // result reaches a destroyed view.
        scannedProductsRepository.clear()
        likesRepository.clear()
        subs.clear()
        _binding = null
        super.onDestroyView()
    }

    override fun likeProduct(product: Product, isLiked: Boolean, position: Int) {
    }

    /**
     * isLiked chooses like or unlike, and both calls receive the flag. scans.upc and its product
     * must be non-null or this throws. On completion the row at position is refreshed with the
     * same scans object.
     */
    override fun likeProduct(scans: Scans, isLiked: Boolean, position: Int) {
        val completableLike: Completable =
            if (isLiked) {
                likesRepository.likeProduct(scans.upc!!.product!!, isLiked)
            } else {
                likesRepository.unlikeProduct(scans.upc!!.product!!, isLiked)
            }
        completableLike.subscribe(object : SimpleCompletableObserver() {
            override fun onSubscribe(d: Disposable) {
                subs.add(d)
            }

            override fun onComplete() {
                super.onComplete()
                adapter?.updateData(scans, position)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                tdSnackbar.create(R.string.request_error)
            }
        })
    }

    override fun addToList(product: Product, position: Int, productImageDrawable: Drawable?) {
        // The sheet receives the root view and the already loaded drawable, which may be null.
        ListBottomSheetDialog(binding.root, product, productImageDrawable).show(childFragmentManager, ListBottomSheetDialog.tag)
    }

    override fun reviewProduct(product: Product, reviewedByUser: Boolean, position: Int) {
        val intent = Intent(binding.root.context, ReviewProductActivity::class.java)
        val bundle = Bundle()
        // The review screen receives the flag and the product id as extras under these string
        // keys.
        bundle.putBoolean("reviewed_by_user", reviewedByUser)
        bundle.putLong("product_id", product.id)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    companion object {
        /**
         * The simple class name serves as the fragment's tag.
         */
        val tag: String = ScannedProductsFragment::class.java.simpleName
    }
}
