package com.evderia.thinkdirtyapp.account

import android.content.Intent
import android.view.View
import com.evderia.thinkdirtyapp.R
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
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IngredientPreferencesTest {
    private val env = AccountTestEnv()

    @After
    fun tearDown() = env.close()

    /** The preferences screen loads the categories, and a category opens its search screen. */
    private fun openCategory(id: Long): IngredientPrefSearchActivity {
        Robolectric.buildActivity(IngredientPreferencesActivity::class.java).setup()
        idle()
        val intent = Intent(RuntimeEnvironment.getApplication(), IngredientPrefSearchActivity::class.java)
            .putExtra("ingredient_category_id", id)
        return Robolectric.buildActivity(IngredientPrefSearchActivity::class.java, intent).setup().get()
            .also { idle() }
    }

    private fun IngredientPrefSearchActivity.chips(id: Int): List<Chip> =
        findViewById<ChipGroup>(id).let { g -> (0 until g.childCount).map { g.getChildAt(it) as Chip } }

    @Test
    fun chosenIngredientIsSavedAndReadBack() {
        // Ingredient preferences are a premium feature; this test unlocks it for its user.
        env.backend.setPremium("jane@example.com", true)
        env.signIn()

        val allergies = openCategory(2)
        val suggestion = allergies.chips(R.id.our_suggestion_list).first()
        val name = suggestion.text.toString()
        suggestion.isChecked = true
        allergies.findViewById<View>(R.id.save_btn).performClick()
        idle()

        assertTrue(allergies.isFinishing)
        assertTrue(env.backend.requests().contains("POST /api/v4/ingredient_preferences"))
        assertEquals(listOf(name), openCategory(2).chips(R.id.user_selection_list).map { it.text.toString() })
    }
}
