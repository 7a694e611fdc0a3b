/*
 * Robolectric tests for ingredient preferences. A chip chosen in a category is saved, and a newly
 * built search screen shows it as the user's selection. A tap on a collapsed tag in the
 * preferences list expands its details. openCategory first builds the preferences screen, then
 * opens a category's search screen from an Intent carrying its id. Each test signs in before
 * building any screen.
 */
package com.evderia.thinkdirtyapp.account

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.home.AppStart
import com.evderia.thinkdirtyapp.ui.ingredient_preferences.IngredientPrefSearchActivity
import com.evderia.thinkdirtyapp.ui.ingredient_preferences.IngredientPreferencesActivity
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IngredientPreferencesTest {
    /**
     * Runs again for each test instance, before any screen is built.
     */
    private val backend = AppStart.backend().also { AppStart.rxOnCallingThread() }

    @After
    fun tearDown() = AppStart.stop()

    /** The preferences screen loads the categories, and a category opens its search screen. */
    private fun openCategory(id: Long): IngredientPrefSearchActivity {
        // The preferences screen is built only to load the categories; the controller is not kept.
        Robolectric.buildActivity(IngredientPreferencesActivity::class.java).setup()
        idleMainLooper()
        // The category id travels as a Long extra under this key.
        val intent = Intent(RuntimeEnvironment.getApplication(), IngredientPrefSearchActivity::class.java)
            .putExtra("ingredient_category_id", id)
        return Robolectric.buildActivity(IngredientPrefSearchActivity::class.java, intent).setup().get()
            .also { idleMainLooper() }
    }

    /**
     * Reads every child of the ChipGroup in order; the cast throws if any child is not a Chip.
     */
    private fun IngredientPrefSearchActivity.chips(id: Int): List<Chip> =
        findViewById<ChipGroup>(id).let { g -> (0 until g.childCount).map { g.getChildAt(it) as Chip } }

    @Test
    fun chosenIngredientIsSavedAndReadBack() {
        // Ingredient preferences are a premium feature; this test unlocks it for its user.
        backend.setPremium("jane@example.com", true)
        AppStart.signIn("janedoe", "password123")

        // Category id 2 is used both times, so the read-back opens the same category.
        val allergies = openCategory(2)
        val suggestion = allergies.chips(R.id.our_suggestion_list).first()
        val name = suggestion.text.toString()
        // Checking the chip directly selects the first suggestion, whose text is kept for the
        // comparison below.
        suggestion.isChecked = true
        allergies.findViewById<View>(R.id.save_btn).performClick()
        idleMainLooper()

        // A finishing screen means save closed it.
        assertTrue(allergies.isFinishing)
        assertTrue(backend.requests().contains("POST /api/v4/ingredient_preferences"))
        // A newly built screen has to read the selection back, and it must hold exactly the one
        // chosen name.
        assertEquals(listOf(name), openCategory(2).chips(R.id.user_selection_list).map { it.text.toString() })
    }

    @Test
    fun tappingACollapsedIngredientTagExpandsIt() {
        AppStart.signIn("janedoe", "password123")
        val list = Robolectric.buildActivity(IngredientPreferencesActivity::class.java).setup().get()
            .findViewById<RecyclerView>(R.id.ingredient_list)
        idleMainLooper()

        // The first match found by AppStart.find stands for a collapsed tag, and its details are
        // expected to become visible.
        AppStart.tap(AppStart.find(list, R.id.ingredientTag))
        assertEquals(View.VISIBLE, AppStart.find(list, R.id.ingredient_details).visibility)
    }
}
