package com.evderia.thinkdirtyapp.ui.search

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import backend.BackendServer
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.ui.dialogs.PremiumPageDialog
import com.evderia.thinkdirtyapp.ui.search.SearchTestSupport.productNames
import com.evderia.thinkdirtyapp.ui.search.SearchTestSupport.waitUntil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IngredientSearchActivityTest {
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() { backend = SearchTestSupport.startBackend() }

        @AfterClass @JvmStatic
        fun stopBackend() = SearchTestSupport.stopBackend(backend)
    }

    @Before
    fun setUp() = SearchTestSupport.startPicasso()

    @After
    fun tearDown() = backend.setPremium("jane@example.com", false)

    @Test
    fun theProductsTabListsTheProductsHoldingTheIngredient() {
        // An ingredient row opens this screen with the ingredient's id.
        val intent = Intent(RuntimeEnvironment.getApplication(), IngredientSearchActivity::class.java)
            .putExtra(IngredientSearchActivity.INTENT_INGREDIENT_ID, 9L)
        val activity = Robolectric.buildActivity(IngredientSearchActivity::class.java, intent).setup().get()
        val products = activity.findViewById<RecyclerView>(R.id.product_list)
        waitUntil("the ingredient") { activity.findViewById<TextView>(R.id.toolbar_title).text == "Fragrance" }

        activity.findViewById<TabLayout>(R.id.search_ingredients_tab_layout).getTabAt(1)!!.select()

        waitUntil("the products") { productNames(products).isNotEmpty() }
        // The stand-in's products holding fragrance, in its order.
        assertEquals(listOf("Oak & Ember Daily Fresh Shampoo", "Oak & Ember Smooth Conditioner",
            "Glowfield Sport Sunscreen SPF 50", "Northshore Labs Power Antiperspirant"), productNames(products))
    }

    @Test
    fun searchingByIngredientListsItsNamesAndOpensTheOneChosen() {
        // Searching by ingredient is a premium feature this account is given here.
        backend.setPremium("jane@example.com", true)
        SearchTestSupport.signIn("janedoe")
        val activity = Robolectric.buildActivity(ProductSearchActivity::class.java).setup().get()

        activity.binding.ingredientLayout.performClick()
        activity.binding.searchView.setQuery("parfum", true)

        val list = activity.binding.searchRecyclerView
        waitUntil("the ingredients") { list.childCount > 0 }
        assertEquals("Parfum", list.getChildAt(0).findViewById<TextView>(R.id.ingredient_name).text.toString())
        list.getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(IngredientSearchActivity::class.java.name, started.component!!.className)
        assertEquals(9L, started.getLongExtra(IngredientSearchActivity.INTENT_INGREDIENT_ID, -1))
    }

    @Test
    fun aFreeUserIsOfferedPremiumInsteadOfIngredientSearch() {
        val activity = Robolectric.buildActivity(ProductSearchActivity::class.java).setup().get()

        activity.binding.ingredientLayout.performClick()

        waitUntil("the premium page") { activity.supportFragmentManager.fragments.any { it is PremiumPageDialog } }
        assertTrue(activity.binding.searchRecyclerView.adapter !is com.evderia.thinkdirtyapp.adapter.ingredient.IngredientSearchAdapter)
    }
}
