/*
 * Shows the products on the user's bathroom shelf as a horizontal strip with a "view all" entry
 * point. All setup happens in onCreateView, and only for users that are not fake. For those users
 * it fires a repository request with argument 1, attaches a HorizontalProductListAdapter, and
 * subscribes to the bathroom list stored in the database. Each database emission either fills the
 * adapter or shows the empty-shelf text. The subscription is disposed in onDestroyView.
 * onViewAllSelected, called back through the adapter listener, opens ListActivity for the shelf.
 */
package com.evderia.thinkdirtyapp.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.adapter.productList.HorizontalProductListAdapter
import com.evderia.thinkdirtyapp.databinding.FragmentBathroomShelfBinding
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.repositories.lists.ProductListRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.lists.ListActivity
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.disposables.Disposable

import javax.inject.Inject

/**
 * Passed to the adapter as its listener, which is how onViewAllSelected gets called.
 */
class BathroomShelfFragment :
    Fragment(),
    HorizontalProductListAdapter.HorizontalProductListListener {
    @Inject
    lateinit var dbProducts: DBProducts

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var tdPrefs: TdPrefs

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var productListRepository: ProductListRepository

    /**
     * Captured in the observer's onSubscribe so that onDestroyView can stop further emissions.
     */
    private var sub: Disposable? = null
    private var _binding: FragmentBathroomShelfBinding? = null
    private val binding get() = _binding!!
    /**
     * Stays null for fake users, because no adapter is built for them.
     */
    private var horizontalProductListAdapter: HorizontalProductListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBathroomShelfBinding.inflate(inflater, container, false)

        // requireContext throws unless the fragment is attached, which holds during onCreateView.
        val app = ApplicationEvdeRia.getApp(requireContext())
        app.environmentSubComponent.inject(this)

        // Fake users get only the inflated layout: no adapter, no subscription, and the
        // empty-shelf text keeps its layout visibility.
        if (!userPrefs.isFakeUser) {
            productListRepository.requestBathroomList(1).subscribe()
            horizontalProductListAdapter = HorizontalProductListAdapter(
                    requireContext(),
                    tdPrefs,
                    userPrefs,
                    childFragmentManager,
                    analytics,
                    ProductPageActivity.ViewSource.BathroomShelf,
                    this
            )
            binding.shelf.adapter = horizontalProductListAdapter
            // The observer stays subscribed and reacts to every list emission, not just the first.
            dbProducts.getProductListFromDB(DBProductListOrdering.SectionName.BATHROOM_LIST, null)
                    .subscribe(object : SimpleObserver<List<Product>>() {
                        override fun onSubscribe(d: Disposable) {
                            sub = d
                        }

                        override fun onNext(products: List<Product>) {
                            super.onNext(products)
                            // A non-empty list, for example three products, hides the empty text
                            // and replaces the adapter data. An empty list shows the text but
                            // leaves the adapter's previous items in place.
                            if (products.isNotEmpty()) {
                                binding.textEmptyShelf.visibility = View.GONE
                                // The non-null assertion holds because the adapter is assigned
                                // earlier in the same branch, before this subscription exists.
                                horizontalProductListAdapter!!.setData(
                                        HorizontalProductListAdapter.getHorizontalProducts.call(products)
                                )
                            } else {
                                binding.textEmptyShelf.visibility = View.VISIBLE
                            }
                        }
                    })
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The subscription is disposed before the binding is cleared, so onNext cannot touch a
        // null binding.
        sub?.dispose()
        _binding = null
    }

    override fun onViewAllSelected() {
        val intent = Intent(context, ListActivity::class.java)
        // Throws if userPrefs has no stored bathroom shelf ID.
        intent.putExtra("list_id", userPrefs.getUserBathroomShelfId()!!)
        intent.putExtra("list_name", userPrefs.getBathroomShelfName())
        // Tells ListActivity that the list being opened is the bathroom shelf, alongside its ID
        // and name.
        intent.putExtra("bathroom_shelf_list", true)
        startActivity(intent)
    }

    companion object {
        val tag: String = BathroomShelfFragment::class.java.simpleName
    }
}
