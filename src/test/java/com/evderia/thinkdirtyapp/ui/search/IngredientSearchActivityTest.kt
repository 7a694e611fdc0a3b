/*
 * Tests IngredientSearchActivity, opened with an ingredient id in its intent, and the ingredient
 * mode of ProductSearchActivity that leads to it. The tests check the products tab of ingredient
 * 9, the aliases sheet closing on a rotation, share doing nothing when the ingredient did not
 * load, opening an ingredient from the search results, and the progress dialog closing when a
 * later results page fails. The ingredient search runs on an account that the backend marks as
 * premium first.
 */
package com.evderia.thinkdirtyapp.ui.search

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.bottomSheetDialog.IngredientAliasesBottomSheetDialog
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper.idleMainLooper

@RunWith(RobolectricTestRunner::class)
class IngredientSearchActivityTest {
    private val backend = AppStart.backend()

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun theProductsTabListsTheProductsHoldingTheIngredient() {
        // An ingredient row opens this screen with the ingredient's id.
        val intent = Intent(RuntimeEnvironment.getApplication(), IngredientSearchActivity::class.java)
            .putExtra(IngredientSearchActivity.INTENT_INGREDIENT_ID, 9L)
        // Once the ingredient has loaded, the toolbar title becomes its name.
        val activity = Robolectric.buildActivity(IngredientSearchActivity::class.java, intent).setup().get()
        val products = activity.findViewById<RecyclerView>(R.id.product_list)
        AppStart.waitFor("the ingredient") { activity.findViewById<TextView>(R.id.toolbar_title).text == "Fragrance" }

        // Tab index 1 is the products tab.
        activity.findViewById<TabLayout>(R.id.search_ingredients_tab_layout).getTabAt(1)!!.select()

        AppStart.waitFor("the products") { AppStart.column(products, R.id.product_title).isNotEmpty() }
        // The stand-in's products holding fragrance, in its order.
        assertEquals(listOf("Oak & Ember Daily Fresh Shampoo", "Oak & Ember Smooth Conditioner",
            "Glowfield Sport Sunscreen SPF 50", "Northshore Labs Power Antiperspirant"), AppStart.column(products, R.id.product_title))
    }

    @Test
    fun aRotationWithTheAliasesOpenClosesThem() {
        val intent = Intent(RuntimeEnvironment.getApplication(), IngredientSearchActivity::class.java)
            .putExtra(IngredientSearchActivity.INTENT_INGREDIENT_ID, 9L)
        val controller = Robolectric.buildActivity(IngredientSearchActivity::class.java, intent).setup()
        AppStart.waitFor("the ingredient") { controller.get().findViewById<TextView>(R.id.toolbar_title).text == "Fragrance" }
        // Opens the aliases sheet. idleMainLooper runs its pending fragment transaction before the
        // rotation.
        controller.get().findViewById<TextView>(R.id.textShowAlias).performClick()
        idleMainLooper()

        controller.recreate()
        idleMainLooper()
        // Waits for the ingredient to load again after recreation before checking that the sheet
        // was not restored.
        AppStart.waitFor("the ingredient") { controller.get().findViewById<TextView>(R.id.toolbar_title).text == "Fragrance" }
        assertNull(controller.get().supportFragmentManager.findFragmentByTag(IngredientAliasesBottomSheetDialog.tag))
    }

    @Test
    fun shareDoesNothingWhenTheIngredientFailedToLoad() {
        // The test expects ingredient 404 to fail to load.
        val intent = Intent(RuntimeEnvironment.getApplication(), IngredientSearchActivity::class.java)
            .putExtra(IngredientSearchActivity.INTENT_INGREDIENT_ID, 404L)
        val activity = Robolectric.buildActivity(IngredientSearchActivity::class.java, intent).setup().get()
        AppStart.waitFor("the request") { backend.requests().contains("GET /api/v3/ingredients/404") }
        // Runs whatever the failed call posted to the main thread, so the screen has handled the
        // failure before share is tried.
        idleMainLooper()

        // Calls the menu handler directly with a RoboMenuItem. No activity may be started as a
        // result.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.share_ingredient))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun searchingByIngredientListsItsNamesAndOpensTheOneChosen() {
        // Searching by ingredient is a premium feature this account is given here.
        backend.setPremium("jane@example.com", true)
        AppStart.signIn("janedoe", "password123")
        val activity = Robolectric.buildActivity(ProductSearchActivity::class.java).setup().get()

        // Switches the search to ingredients before the query is submitted.
        activity.binding.ingredientLayout.performClick()
        activity.binding.searchView.setQuery("parfum", true)

        val list = activity.binding.searchRecyclerView
        AppStart.waitFor("the ingredients") { list.childCount > 0 }
        assertEquals("Parfum", list.getChildAt(0).findViewById<TextView>(R.id.ingredient_name).text.toString())
        // Tapping the "Parfum" row starts IngredientSearchActivity with ingredient id 9 in its
        // extras.
        list.getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(IngredientSearchActivity::class.java.name, started.component!!.className)
        assertEquals(9L, started.getLongExtra(IngredientSearchActivity.INTENT_INGREDIENT_ID, -1))
    }

    @Test
    fun aLaterPageOfAnIngredientSearchThatFailsClosesItsProgressDialog() {
        backend.setPremium("jane@example.com", true)
        AppStart.signIn("janedoe", "password123")
        // Requests answer on the calling thread; what the app hands to the main thread still goes through its looper.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val activity = Robolectric.buildActivity(ProductSearchActivity::class.java).setup().get()
        activity.binding.ingredientLayout.performClick()
        activity.binding.searchView.setQuery("parfum", true)

        // The connection drops after the first page; the next one, asked for as the list shows, fails.
        backend.stop()
        AppStart.waitFor("the ingredients") { activity.binding.searchRecyclerView.childCount > 0 }
        AppStart.settle()
        // The progress dialog shown for the failed page must be gone once everything has settled.
        assertNull(AppStart.dialog(activity, ProgressDialog.tag))
    }
}
