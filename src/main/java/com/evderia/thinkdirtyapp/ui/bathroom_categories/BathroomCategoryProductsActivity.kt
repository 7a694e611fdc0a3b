/*
 * Shows the products of one bathroom category as a paged list and routes the list's actions
 * (favorites, reviews, sharing, premium and sign-up prompts, product dialogs) to view models and
 * dialogs. createContentView builds the binding, adapter and layout manager, and onCreate relies
 * on those fields, so createContentView must have run before onCreate's observers and header
 * setup. onCreate reads the category id and product count from the intent, observes review events,
 * the stored product count and the paging load state, then starts the first fetch. onSortChanged
 * stores the new order and fetches again.
 */
package com.evderia.thinkdirtyapp.ui.bathroom_categories

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ActivityBathroomCategoryProductsBinding
import com.evderia.thinkdirtyapp.model.Product
import com.evderia.thinkdirtyapp.premium.PremiumFeature
import com.evderia.thinkdirtyapp.ui.premium.PremiumFeatureRequestListener
import com.evderia.thinkdirtyapp.ui.product.ProductAdapter
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.ui.products.FavoritesViewModel
import com.evderia.thinkdirtyapp.ui.products.PremiumFeatureViewModel
import com.evderia.thinkdirtyapp.ui.products.ProductsViewModel
import com.evderia.thinkdirtyapp.ui.reviews.ReviewProductActivity
import com.evderia.thinkdirtyapp.ui.reviews.ReviewsViewModel

class BathroomCategoryProductsActivity : BaseActivity(), ProductAdapter.Listener,
    PremiumFeatureRequestListener {

    private lateinit var binding: ActivityBathroomCategoryProductsBinding
    private lateinit var productAdapter: ProductAdapter
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Stays 0 when the intent has no "category_id"; onCreate then skips the first fetch, since it
     * only fetches for ids above zero.
     */
    private var categoryId = DEFAULT_VALUE.toLong()
    /**
     * Starts from the intent's "products_count" and is later overwritten by the countById
     * observer; the header title reads it once in onCreate.
     */
    private var productsCount = DEFAULT_VALUE
    /**
     * Products are fetched by creation time, ascending, until onSortChanged replaces this order.
     */
    private var sortBy = ProductsViewModel.SortBy.created_at
    private var sortDirection = ProductsViewModel.SortDirection.asc
    private val productList: MutableList<Product> = ArrayList()
    /**
     * Products currently pending a batch review, added and removed in step with the adapter
     * through review events.
     */
    private val pendingProducts: MutableList<Product> = ArrayList()

    private val productsViewModel by viewModels<ProductsViewModel>()
    private val favoritesViewModel by viewModels<FavoritesViewModel>()
    private val reviewsViewModel by viewModels<ReviewsViewModel>()
    private val premiumFeatureViewModel by viewModels<PremiumFeatureViewModel>()

    override fun onPremiumFeatureRequested(premiumFeatureType: PremiumFeature.Type) {
        premiumFeatureViewModel.setFeatureType(premiumFeatureType)
        PremiumFeatureDialog().show(supportFragmentManager)
    }

    override fun showSignUpPrompt() {
        SignUpBottomSheet.newInstance(
            bundleOf(
                "title" to "Sign up to access this feature"
            )
        ).show(supportFragmentManager)
    }

    override fun showBottomSheet(content: ShareContent) {
        ShareSheet(content).show(supportFragmentManager)
    }

    override fun onFavoriteToggled(product: Product, isFavorite: Boolean) {
        favoritesViewModel.toggleFavorite(product, isFavorite)
    }

    override fun createContentView(): View {
        binding = ActivityBathroomCategoryProductsBinding.inflate(layoutInflater)

        productAdapter = ProductAdapter(
            binding.root.context,
            clock,
            premiumManager,
            ProductPageActivity.Source.BathroomShelf,
            listener = this,
            premiumFeatureViewModel = premiumFeatureViewModel
        )
        layoutManager = LinearLayoutManager(binding.root.context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = productAdapter

        return binding.root
    }

    override fun openReviewActivity(product: Product, isReviewedByUser: Boolean) {
        val intent = Intent(binding.root.context, ReviewProductActivity::class.java)
        // The flag goes in through bundleOf and the id is added with putLong, so
        // ReviewProductActivity can read "product_id" as a Long.
        intent.putExtras(bundleOf("reviewed_by_user" to isReviewedByUser).apply {
            putLong("product_id", product.id)
        })
        startActivity(intent)
    }

    override fun showProductDialog(product: Product, image: Drawable?) {
        ProductDialogFragment(binding.root, product, image, null, null).show(supportFragmentManager, "v")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryId = this.intent.getLongExtra("category_id", DEFAULT_VALUE.toLong())
        productsCount = this.intent.getIntExtra("products_count", DEFAULT_VALUE)

        // Resets paging to the first page before any fetch in this screen.
        productsViewModel.currentPage = 1


        reviewsViewModel.getEvents().observe(this) {
            when (it) {
                is ReviewsViewModel.Event.MarkAsReviewed -> {
                    productAdapter.markAsReviewed(it.productId)
                }

                is ReviewsViewModel.Event.AddToPendingReview -> {
                    // Added both here and to the adapter so both hold the same pending products.
                    pendingProducts.add(it.product)
                    productAdapter.addBatchReviews(listOf(it.product))
                }

                is ReviewsViewModel.Event.RemoveFromPendingReview -> {
                    // Removes every entry with the given id, so duplicates added by repeated
                    // events are dropped too.
                    pendingProducts.removeIf { product ->
                        product.id == it.productId
                    }
                    productAdapter.removeBatchReviews(listOf(it.productId))

                }

                is ReviewsViewModel.Event.Nothing -> {}
            }

        }

        // Keeps productsCount in sync with the stored count for the current time from the injected
        // clock.
        productsViewModel.source.dao.countById(clock.now()).observe(this) {
            productsCount = it
        }

        productsViewModel.loadState.observe(
            this  // LifecycleOwner
        ) { loadState ->
            // Show the loading layout based on the loadState
            when (loadState.refresh) {
                is LoadState.NotLoading -> {
                    binding.loadingLayout.visibility = View.GONE
                }

                // A new refresh, such as after a sort change, shows the loading layout and clears
                // the adapter with empty paging data, so old rows are not shown in the previous
                // order.
                LoadState.Loading -> {
                    binding.loadingLayout.visibility = View.VISIBLE
                    binding.recyclerView.recycle()
                    productAdapter.submitData(PagingData.empty())
                }

                is LoadState.Error -> {
                    // Hides the loading layout and shows only a short toast; the list keeps
                    // whatever it held.
                    binding.loadingLayout.visibility = View.GONE
                    Toast.makeText(this, "Loading error", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Hidden until the load-state observer reports a refresh in progress.
        binding.loadingLayout.visibility = View.GONE
        binding.header.titleView.text =
            resources.getQuantityString(R.plurals.products_found, productsCount, productsCount)
        with(binding.header.actionButton) {
            text = getString(R.string.new_product)
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_product_fill, 0, 0, 0)

            if (categoryId > 0) {
                // The first fetch uses the default sort fields; the load-state observer then
                // drives the loading layout.
                productsViewModel.fetchProducts(categoryId, sortBy, sortDirection)
            }
        }

        binding.header.actionButton.setOnClickListener {
            val intent = Intent(this@BathroomCategoryProductsActivity, NewProductActivity::class.java)
            intent.putExtras(Bundle().apply {
                // An empty barcode with is_editing false opens NewProductActivity for a new
                // product, not an edit.
                putString("barcode", "")
                putBoolean("is_editing", false)
            })
            startActivity(intent)
        }

    }

    override fun onDestroy() {
        // Runs before super.onDestroy while the binding is still in place.
        binding.recyclerView.recycle()
        super.onDestroy()
    }

    override fun onSortChanged(
        sortBy: ProductsViewModel.SortBy,
        sortDirection: ProductsViewModel.SortDirection
    ) {
        this.sortBy = sortBy
        this.sortDirection = sortDirection
        // Unlike onCreate, this fetch does not check that categoryId is above zero.
        productsViewModel.fetchProducts(categoryId, this.sortBy, this.sortDirection)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
