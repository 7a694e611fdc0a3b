/*
 * Shows the user's viewed-products history in a vertical list. Guests get a fixed default list,
 * while registered users fetch pages of 20 through the repository as they scroll. A successful
 * first page then reloads the whole viewed-products section from the local database into the list.
 * Every Rx subscription goes into one CompositeDisposable, which is cleared when the view is
 * destroyed, before the binding is nulled. Adapter callbacks send likes to the likes repository,
 * list additions to a bottom sheet and reviews to the review screen.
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
import com.evderia.thinkdirtyapp.databinding.FragmentHistoryViewedBinding
import com.evderia.thinkdirtyapp.defaultUser.DefaultUserHistoryViewed
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.repositories.history.ViewedProductsRepository
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleCompletableObserver
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.ui.reviews.ReviewProductActivity
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.scroll.ScrollUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

class ViewedProductsFragment :
    BaseFragment(),
    VerticalProductListAdapter.VerticalProductListListener {

    /**
     * Built in createView once injection has run. It stays nullable, so calls made before that
     * point do nothing.
     */
    private var adapter: VerticalProductListAdapter? = null

    /**
     * Valid only between createView and onDestroyView. Reading it outside that window throws,
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentHistoryViewedBinding? = null

    @Inject lateinit var dbProducts: DBProducts
    @Inject lateinit var userPrefs: UserPrefs
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var viewedProductsRepository: ViewedProductsRepository
    @Inject lateinit var likesRepository: LikesRepository

    /**
     * The one list handed to the adapter. It is cleared and refilled in place on every load rather
     * than replaced.
     */
    private val products = mutableListOf<Product>()
    /**
     * Holds the repository, database and like subscriptions so they can all be cancelled together
     * in onDestroyView.
     */
    private val subs = CompositeDisposable()

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentHistoryViewedBinding.inflate(inflater, container, false)

        // Must run before the adapter is built, because the adapter reads userPrefs and analytics.
        // Touching those lateinit fields earlier would throw.
        ApplicationEvdeRia.getApp(binding.root.context).getEnvironmentSubComponent().inject(this)

        adapter = VerticalProductListAdapter(
            context = binding.root.context,
            userPrefs = userPrefs,
            analytics = analytics,
            viewFrom = ProductPageActivity.ViewSource.None,
            fragmentManager = childFragmentManager,
            listener = this
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(requireContext())
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter

        // Tiers other than guest and registered leave the list empty and start no loading.
        when (userPrefs.getUserTier()) {
            UserPrefs.UserTier.guest -> {
                products.clear()
                products.addAll(DefaultUserHistoryViewed.getDefaultHistoryViewed())

            adapter?.setData(products)
            }
            UserPrefs.UserTier.registered -> {
                // Pull-to-refresh only plays its animation. After PTR_DURATION it stops the
                // spinner without requesting new data. Using the view lifecycle scope cancels the
                // delay if the view goes away first.
                binding.pullToRefresh.setOnRefreshListener {
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        delay(PullToRefreshView.PTR_DURATION)

                        // The binding may already be cleared by onDestroyView
                        _binding?.pullToRefresh?.setRefreshing(false)
                    }
                }
                // Kept hidden until the database result decides between showing the list and
                // showing the empty-history text.
                binding.ptrLayout.visibility = View.INVISIBLE
                binding.list.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
                    override fun onLoadMore(page: Int, totalItemsCount: Int) {
                        // The scroll listener supplies the next page number. ScrollUtil decides
                        // whether another page exists for the current item count.
                        if (ScrollUtil.hasNextPage(page, totalItemsCount)) {
                            requestViewedProducts(page)
                        }
                    }
                })

                // Page 1 drives the first screen state: shimmer while loading, then the database
                // read on success.
                requestViewedProducts(1)
            }
            else -> {}
        }
    }

    private fun requestViewedProducts(page: Int) {
        viewedProductsRepository
            .requestViewedProducts(
                page,
                20,
                DBProductListOrdering.SectionName.VIEWED_PRODUCTS
            )
            .subscribe(object : SimpleObserver<ViewedProductsRepository.ViewedProductData>() {

                // Registering the request here lets onDestroyView cancel it before any later
                // callback touches the cleared binding.
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(viewedProductData: ViewedProductsRepository.ViewedProductData) {
                    super.onNext(viewedProductData)
                    // Page 1 shows the inline shimmer while loading, and later pages show a modal
                    // progress dialog. On success, page 1 reads the list from the database and
                    // later pages just dismiss the dialog. An error hides both indicators and
                    // shows a snackbar.
                    when (viewedProductData.state) {
                        BaseResponse.State.InFlight -> {
                            if (page > 1) {
                                progressDialog.show(childFragmentManager, ProgressDialog.tag)
                            } else {
                                binding.shimmerView.root.visibility = View.VISIBLE
                                binding.shimmerView.root.startShimmer()
                            }
                        }
                        BaseResponse.State.Success -> {
                            if (page == 1) {
                                // The list on screen is taken from the database section, not from
                                // the emitted response data.
                                getProductListFromDb()
                            } else {
                                progressDialog.dismiss()
                            }
                            binding.shimmerView.root.visibility = View.GONE
                            binding.shimmerView.root.stopShimmer()
                        }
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
     * A non-empty result replaces the list contents and shows the list. A null or empty result
     * hides the list and shows the empty-history text. The empty handlers in subscribe stop a
     * database error from reaching RxJava's global error handler once doOnError has shown the
     * snackbar.
     */
    fun getProductListFromDb() {
        dbProducts.getProductListFromDB(DBProductListOrdering.SectionName.VIEWED_PRODUCTS, null)
            .doOnSubscribe { subs.add(it) }
            .doOnError { tdSnackbar.create(R.string.request_error) }
            .doOnNext {
                if (it.isNullOrEmpty().not()) {
                    binding.ptrLayout.visibility = View.VISIBLE
                    binding.historyEmptyText.visibility = View.GONE
                    products.clear()
                    products.addAll(it)

                    adapter?.setData(products)
                } else {
                    binding.ptrLayout.visibility = View.GONE
                    binding.historyEmptyText.visibility = View.VISIBLE
                }
            }
            .subscribe({}, {})
    }

    override fun onDestroyView() {
        // Cleared before the binding is nulled so that no pending callback can read a null
        // binding. Using clear rather than dispose keeps the composite usable if the view is
        // created again.
        subs.clear()
        _binding = null
        super.onDestroyView()
    }

    /**
     * isLiked chooses between like and unlike. Success is silent, and only a failure shows the
     * error snackbar.
     */
    override fun likeProduct(product: Product, isLiked: Boolean, position: Int) {
        val completable = if (isLiked) {
            likesRepository.likeProduct(product, isLiked)
        } else {
            likesRepository.unlikeProduct(product, isLiked)
        }

        completable.subscribe(object : SimpleCompletableObserver() {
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
        // The bottom sheet is given the root view along with the product and its already loaded
        // image.
        ListBottomSheetDialog(binding.root, product, productImageDrawable).show(childFragmentManager, ListBottomSheetDialog.tag)
    }

    override fun reviewProduct(product: Product, reviewedByUser: Boolean, position: Int) {
        val intent = Intent(requireContext(), ReviewProductActivity::class.java)
        val bundle = Bundle()
        // The review screen receives whether the user already reviewed the product, plus the
        // product id, as intent extras.
        bundle.putBoolean("reviewed_by_user", reviewedByUser)
        bundle.putLong("product_id", product.id)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    companion object {
        /**
         * The class's simple name, exposed for use as a tag string.
         */
        val tag: String = ViewedProductsFragment::class.java.simpleName
    }
}
