/*
 * Fragment-based category browser. onCreate registers the back callback and, on a fresh start
 * only, shows CategoriesFragment with counts taken from intent extras. A category picked through
 * the adapter listener either opens PaywallSheet, when Access says the user's tier is locked out
 * of it, or pushes CategoryProductsFragment into the container. System back and the toolbar home
 * button share one rule: pop the fragment back stack while it holds more than the first entry,
 * otherwise finish.
 */
package com.evderia.thinkdirtyapp.ui.bathroom_categories

import access.Access
import adapter.BathroomCategoriesAdapter
import analytics.Analytics
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import base.BaseFragment
import categories.CategoriesFragment
import categories.CategoryProductsFragment
import com.evderia.thinkdirtyapp.BaseActivity
import databinding.ActivityBathroomCategoriesBinding
import items.BathroomCategory
import paywall.PaywallSheet
import paywall.PaywallViewModel
import purchase.PaywallArgs

class BathroomCategoriesActivity : BaseActivity(), BathroomCategoriesAdapter.Listener {

  private lateinit var binding: ActivityBathroomCategoriesBinding

  private val viewModel: PaywallViewModel by viewModels()

  /**
   * With categories plus products on the stack (2 entries) back pops to the categories list; with
   * 1 entry it finishes, so the root list is never popped off to leave an empty container.
   */
  private val backCallback = object : OnBackPressedCallback(true /* enabled by default */) {
    override fun handleOnBackPressed() {
      if (supportFragmentManager.backStackEntryCount > 1) {
        supportFragmentManager.popBackStack()
      } else {
        this@BathroomCategoriesActivity.finish()
      }
    }
  }

  override fun inflateContentView(): View {
    binding = ActivityBathroomCategoriesBinding.inflate(layoutInflater)
    return binding.root
  }


  /**
   * If a fragment with this tag is already on the stack, popBackStack(tag, 0) removes only the
   * entries above it and leaves it on top; the fragment passed in and its arguments are then not
   * used.
   */
  private fun showFragment(fragment: BaseFragment, tag: String) {
    if (supportFragmentManager.findFragmentByTag(tag) != null) {
      supportFragmentManager.popBackStack(tag, 0)
    } else {
      supportFragmentManager.beginTransaction().apply {
        add(binding.container.id, fragment, tag)
        addToBackStack(tag)
        commit()
      }
    }
  }

  override fun onCategorySelected(category: BathroomCategory) {
    // Locked categories open the paywall instead of the product list
    if (Access.isLocked(category.tier, getUserPrefs().getUser().tier)) {
      // Source and args go on the activity-scoped PaywallViewModel before the sheet is shown.
      viewModel.setSource(Analytics.Source.BathroomCategories)
      viewModel.setArgs(PaywallArgs(category.tier, null))
      val fragment = PaywallSheet()
      fragment.showIn(supportFragmentManager)
    } else {
      val fragment = CategoryProductsFragment()
      // These keys and values match the extras that BathroomCategoryActivity sends to its products
      // activity.
      val bundle = Bundle()
      bundle.putLong("category_id", category.id)
      bundle.putInt("products_count", category.productsCount)
      fragment.arguments = bundle
      showFragment(fragment, "q")
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Tied to this activity's lifecycle, so the callback is active only while the activity is
    // started.
    onBackPressedDispatcher.addCallback(this, backCallback)
    // Missing extras fall back to 0.
    val categories_count = intent.getIntExtra("categories_count", 0)
    val total_products_count = intent.getIntExtra("total_products_count", 0)
    val fragment = CategoriesFragment()
    val bundle = Bundle()
    bundle.putInt("total_products_count", total_products_count)
    bundle.putInt("categories_count", categories_count)
    fragment.arguments = bundle
    // After recreation the fragment manager restores its own back stack, so adding the fragment
    // again would put a second copy on top.
    if (savedInstanceState == null) showFragment(fragment, "c")
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        // Home goes through the same back logic and returns true to consume the item; any other
        // item returns false.
        backCallback.handleOnBackPressed()
        true
      }

      else -> false
    }
  }
}
