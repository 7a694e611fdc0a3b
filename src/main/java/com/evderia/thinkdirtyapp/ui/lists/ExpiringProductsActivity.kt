/*
 * Shows the expiring products in a vertical list where the user can check, preview, review and
 * delete rows. onCreate subscribes handlers to the list, expiring, user and filter view models,
 * then starts the product and user loads. Loaded items are copied into productItems and passed to
 * the adapter, and the loading status switches between the shimmer and the list. A filter change
 * reloads everything. Checked rows are tracked in selectedItems, and the delete button removes
 * them from the local list only.
 */
package com.evderia.thinkdirtyapp.ui.lists

import adapters.ProductAdapter
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.ui.reviews.ReviewProductActivity
import databinding.ExpiringProductsBinding
import dialogs.ListOptionsSheet
import dialogs.ProductPreviewDialog
import expiring.ExpiringViewModel
import factories.DialogFactory
import features.PremiumFeatures.PremiumFeatureType
import filters.FilterViewModel
import filters.SortDialog
import lists.ListViewModel
import models.ProductItem
import options.ListOptions
import premium.PremiumDialog
import premium.PremiumViewModel
import products.ProductViewModel
import user.UserViewModel

/**
 * binding and adapter are lateinit, so createContentView must run before onCreate's body or any
 * handler touches them.
 */
class ExpiringProductsActivity : BaseActivity(), ProductAdapter.Listener {

    private val listViewModel by viewModels<ListViewModel>()

    private lateinit var binding: ExpiringProductsBinding
    /**
     * A single sort dialog is created with the activity and reused on every sort tap.
     */
    private val sortDialog = SortDialog()

    private val productItems = arrayListOf<ProductItem>()
    private lateinit var adapter: ProductAdapter
    override fun onProductToggled(product: ProductItem, isChecked: Boolean) {
        productViewModel.toggleProduct(product, isChecked)
        // selectedItems mirrors the checked rows so the delete button knows what to drop.
        // Unchecking removes only one entry equal to the product.
        if (isChecked) selectedItems.add(product) else selectedItems.remove(product)

    }

    private val selectedItems = arrayListOf<ProductItem>()
    private lateinit var layoutManager: LinearLayoutManager
    private val expiringViewModel: ExpiringViewModel by viewModels<ExpiringViewModel>()
    private val productViewModel by viewModels<ProductViewModel>()
    private val premiumViewModel by viewModels<PremiumViewModel>()
    /**
     * All ExpiringViewModel access goes through this accessor.
     */
    private fun getExpiringViewModel(): ExpiringViewModel {
        return expiringViewModel
    }

    /**
     * The chosen feature is stored in premiumViewModel before the dialog is shown.
     */
    override fun onPremiumFeatureClick(feature: PremiumFeatureType) {
        premiumViewModel.selectFeature(feature)
        val dialog = PremiumDialog()
        dialog.show(supportFragmentManager)
    }

    override fun onProductPreview(product: ProductItem, smallImage: Drawable?) {
        val parent = binding.root
        ProductPreviewDialog(parent, product, smallImage, null, null).show(
            supportFragmentManager,
            "v"
        )
    }

    override fun onListOptionsClick(options: ListOptions?) {
        val sheet = ListOptionsSheet(options)
        sheet.show(supportFragmentManager)
    }

    private fun loadExpiringProducts() {
        val viewModel = getExpiringViewModel()
        viewModel.loadProducts()
    }

    private val userViewModel by viewModels<UserViewModel>()
    private val filterViewModel by viewModels<FilterViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are attached before loadExpiringProducts and loadUser run, so the handlers
        // receive the loaded results.
        listViewModel.items.observe(this, ::handleListItems)
        getExpiringViewModel().expiringItems.observe(this, ::handleExpiringItems)
        userViewModel.currentUser.observe(this, ::handleCurrentUser)
        val viewModel2 = getExpiringViewModel()
        viewModel2.expiringStatus.observe(this, ::handleFetchExpiringProductStatus)
        filterViewModel.filters.observe(this, ::handleFilters)
        loadExpiringProducts()
        val viewModel = userViewModel
        viewModel.loadUser()
        // The bottom bar button deletes the currently selected rows.
        binding.bottomBar.w.setOnClickListener(::onDeleteBtnOnClick)
    }

    private fun handleListItems(items: Any?) {
        // The emitted value is ignored; a change only redraws the rows already bound.
        adapter.notifyDataSetChanged()
    }

    private fun handleExpiringItems(items: List<ProductItem>?) {
        // The list is cleared and then refilled, so a null emission leaves an empty list. This
        // also replaces any rows deleted locally.
        productItems.clear()
        if (items != null) {
            productItems.addAll(items)
        }
        // The whole backing list is handed over because it may have changed anywhere; no per-row
        // diff is computed.
        adapter.setData(productItems)
    }

    private fun handleCurrentUser(user: Any?) {
        adapter.notifyDataSetChanged()
    }

    private fun handleFetchExpiringProductStatus(isLoading: Boolean) {
        // Exactly one view is visible: while loading the shimmer shows and the list is gone, and
        // afterwards the reverse.
        binding.shimmer.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    // A changed sort or filter reloads the list
    private fun handleFilters(filters: Any?) {
        loadExpiringProducts()
    }

    private fun onDeleteBtnOnClick(view: View) {
        // Every entry equal to a selected item is removed. For example, [A, B, C] with B selected
        // becomes [A, C] and the selection empties. The next expiringItems emission refills the
        // list.
        productItems.removeAll(selectedItems.toSet())
        selectedItems.clear()
        adapter.setData(productItems)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.dashboard_options_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_sort) {
            sortDialog.show(supportFragmentManager)
        }
        // The sort item opens the dialog but still falls through to super, whose result is
        // returned.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val ZERO_VALUE = 0
    }

    override fun onProductReview(product: ProductItem, isChecked: Boolean) {
        val intent = Intent(this, ReviewProductActivity::class.java)
        // The checkbox state goes in as reviewed_by_user and the product id as the long
        // product_id.
        val extras = bundleOf("reviewed_by_user" to isChecked).apply {
            putLong("product_id", product.id)
        }
        intent.putExtras(extras)
        startActivity(intent)
    }

    override fun showSignUpPrompt() {
        val dialog = DialogFactory.createSnackBarDialog(bundleOf("title" to "Sign up to access this feature"))
        dialog.show(supportFragmentManager)
    }

    override fun createContentView(): View {
        binding = ExpiringProductsBinding.inflate(layoutInflater)
        // The adapter shares premiumViewModel with this activity, so premium state is read from
        // the same instance.
        adapter = ProductAdapter(
            this,
            getSessionManager(),
            getEventLogger(),
            ProductPageActivity.Mode.None,
            null,
            true,
            premiumViewModel,
            this
        )

        binding.recyclerView.adapter = adapter
        // A vertical, non-reversed layout, so the first item in productItems appears at the top.
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        return binding.root
    }
}
