/*
 * Shows the signed-in user's submitted products as a paged list, with a shimmer placeholder, an
 * empty message and an error message. createView inflates the binding and injects the repository
 * and prefs. onViewCreated then sets up the list and requests page 1, but only for users who are
 * not fake. An endless-scroll listener asks for later pages. Each request subscribes to the
 * repository's stream of UserSubsData and switches the UI by state. onDestroyView clears the
 * repository, disposes the last subscription and drops the binding.
 */
package com.evderia.thinkdirtyapp.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView
import com.evderia.thinkdirtyapp.adapter.productList.ProductSubmittedAdapter
import com.evderia.thinkdirtyapp.databinding.FragmentSubmittedProductsBinding
import com.evderia.thinkdirtyapp.model.BaseResponse.State
import com.evderia.thinkdirtyapp.model.rest.history.SubmittedProductsResponse
import com.evderia.thinkdirtyapp.model.rest.product_submission.UserSubmission
import com.evderia.thinkdirtyapp.repositories.history.SubmittedProductsRepository
import com.evderia.thinkdirtyapp.repositories.history.SubmittedProductsRepository.UserSubsData
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener
import com.evderia.thinkdirtyapp.util.RecyclerViewUtils
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.scroll.ScrollUtil

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SubmittedProductsFragment : BaseFragment() {

    /**
     * Holds the view binding only between createView and onDestroyView, and is null outside that
     * window.
     */
    private var _binding: FragmentSubmittedProductsBinding? = null

    @Inject
    lateinit var submittedProductsRepository: SubmittedProductsRepository

    @Inject
    lateinit var userPrefs: UserPrefs
    private var adapter: ProductSubmittedAdapter? = null

    /**
     * Throws if read before createView or after onDestroyView, so code that may run late reads
     * _binding instead.
     */
    private val binding get() = _binding!!
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentSubmittedProductsBinding.inflate(inflater, container, false)
        val app = ApplicationEvdeRia.getApp(
            binding.root.context
        )
        // Injection happens here rather than in onViewCreated, so userPrefs and the repository are
        // already set when onViewCreated reads them.
        app.environmentSubComponent.inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For a fake user none of the list setup runs and no request is made, so the adapter stays
        // null.
        if (!userPrefs.isFakeUser) {
            // Pulling only plays the animation; the indicator is hidden again afterwards
            binding.pullToRefresh.setOnRefreshListener {
                // Running on the view lifecycle scope cancels the delay if the view is destroyed,
                // and the null-safe _binding access covers a view that is already gone.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    delay(PullToRefreshView.PTR_DURATION)
                    _binding?.pullToRefresh?.setRefreshing(false)
                }
            }

            // Kept hidden until the first-page result decides between showing the list and showing
            // the empty message.
            binding.ptrLayout.visibility = View.INVISIBLE
            adapter = ProductSubmittedAdapter()
            val layoutManager = LinearLayoutManager(binding.root.context)
            binding.list.addItemDecoration(
                RecyclerViewUtils.createDividerItemDecoration(
                    binding.root.context,
                    layoutManager
                )
            )
            binding.list.layoutManager = layoutManager
            binding.list.adapter = adapter
            // The listener supplies the page number, and ScrollUtil.hasNextPage decides from that
            // page and the current item count whether another request is made.
            binding.list.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int) {
                    if (ScrollUtil.hasNextPage(page, totalItemsCount)) {
                        requestSubmittedProducts(page)
                    }
                }
            })
            // Page 1 is the only page whose InFlight state shows the shimmer instead of the
            // progress dialog.
            requestSubmittedProducts(1)
        }
    }

    /**
     * Each call to requestSubmittedProducts overwrites this with its own subscription, so it holds
     * the most recent one, which onDestroyView disposes.
     */
    private var sub: Disposable? = null
    private fun requestSubmittedProducts(page: Int) {
        submittedProductsRepository.requestUserSubmissions(page).subscribe(object :
            SimpleObserver<UserSubsData>() {
            override fun onSubscribe(d: Disposable) {
                sub = d
            }

            override fun onNext(userSubsData: UserSubsData) {
                super.onNext(userSubsData)
                // The captured page number chooses the UI path. A request for page 1 uses the
                // shimmer, the empty message and setData, while page 3, for example, uses the
                // progress dialog and appendData.
                when(userSubsData.state) {
                    State.InFlight -> {
                        if (page > 1) {
                            getProgressDialog().show(childFragmentManager, ProgressDialog.tag)
                        } else {
                            binding.shimmerView.root.visibility = View.VISIBLE
                            binding.shimmerView.root.startShimmer()
                        }
                    }
                    State.Success -> {
                        val submittedProductsResponse: SubmittedProductsResponse = userSubsData.data
                        val userSubmissions: List<UserSubmission> = submittedProductsResponse.userSubmissions
                        // The first page replaces the adapter's contents, and an empty first page
                        // shows the submitted_empty text in place of the list.
                        if (page == 1){
                            binding.shimmerView.root.stopShimmer()
                            binding.shimmerView.root.visibility = View.GONE
                            if (userSubmissions.isNotEmpty()) {
                                binding.ptrLayout.visibility = View.VISIBLE
                                binding.errorText.visibility = View.GONE
                                adapter!!.setData(userSubmissions)
                            } else {
                                binding.ptrLayout.visibility = View.GONE
                                binding.errorText.setText(R.string.submitted_empty)
                                binding.errorText.visibility = View.VISIBLE
                            }
                        } else {
                            // Later pages never show the empty message, even if they return no
                            // items; they append what came back and close the dialog.
                            binding.ptrLayout.visibility = View.VISIBLE
                            binding.errorText.visibility = View.GONE
                            adapter!!.appendData(userSubmissions)
                            getProgressDialog().dismiss()
                        }
                    }
                    // The same for any page: both loading indicators are cleared and the
                    // request_error text is shown.
                    State.Error -> {
                        binding.shimmerView.root.stopShimmer()
                        binding.shimmerView.root.visibility = View.GONE
                        getProgressDialog().dismiss()
                        binding.errorText.setText(R.string.request_error)
                        binding.errorText.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        })
    }

    override fun onDestroyView() {
        // The repository is cleared before the subscription is disposed and before the binding is
        // released.
        submittedProductsRepository.clear()
        if (sub != null) {
            sub!!.dispose()
        }
        _binding = null
        super.onDestroyView()
    }

    companion object {
        val tag: String = SubmittedProductsFragment::class.java.simpleName
    }
}
