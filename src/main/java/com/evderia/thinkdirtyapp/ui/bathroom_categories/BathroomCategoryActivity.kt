/*
 * Compose version of category browsing. It collects paged categories from CategoryViewModel and
 * the account from AccountViewModel, then renders BathroomCategoryScreen with counts from intent
 * extras. The activity itself receives clicks as the CategoryClickListener. A click on a locked
 * category sets up the activity-scoped PaywallViewModel and shows PaywallSheet; any other click
 * starts BathroomCategoryProductsActivity with the category id and product count.
 */
package com.evderia.thinkdirtyapp.ui.bathroom_categories

import access.Access
import account.AccountViewModel
import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import categories.CategoryClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import model.Category
import paywall.PaywallSheet
import paywall.PaywallViewModel
import prefs.UserPrefs
import products.CategoryViewModel
import purchase.PaywallArgs
import theme.AppTheme

@AndroidEntryPoint
class BathroomCategoryActivity : AppCompatActivity(), CategoryClickListener {

    /**
     * Hilt injects this during super.onCreate; the tier is read on each click, so a changed user
     * tier is picked up.
     */
    @Inject
    lateinit var userPrefsNew: UserPrefs

    private val viewModel: PaywallViewModel by viewModels()

    override fun onCategoryClick(category: Category) {
        val userTier = userPrefsNew.getUser().tier
        val tier = category.tier
        // Locked categories open the paywall instead of the product list
        if (Access.isLocked(tier, userTier)) {
            viewModel.setSource(Analytics.Source.BathroomCategories)
            viewModel.setArgs(PaywallArgs(tier, null))
            val sheet = PaywallSheet()
            sheet.showIn(supportFragmentManager)
        } else {
            val intent = Intent(applicationContext, BathroomCategoryProductsActivity::class.java)
            intent.putExtra("category_id", category.id)
            intent.putExtra("products_count", category.productsCount)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Read inside the composition; missing extras give 0.
            val categoriesCount = intent.getIntExtra("categories_count", 0)
            val totalProductsCount = intent.getIntExtra("total_products_count", 0)
            val categoryViewModel: CategoryViewModel = hiltViewModel()
            val accountViewModel: AccountViewModel = hiltViewModel()
            val categories = categoryViewModel.categories.collectAsLazyPagingItems()
            val account = accountViewModel.account.collectAsState()

            AppTheme(false) {
                BathroomCategoryScreen(
                    categoriesCount = categoriesCount,
                    totalProductsCount = totalProductsCount,
                    categories = categories,
                    account = account.value,
                    listener = this@BathroomCategoryActivity,
                )
            }
        }
    }
}
