/*
 * Lists the user's ingredient preferences by category, driven by a local database stream while a
 * server request refreshes them in the background. Rows can be expanded in place, can open an
 * aliases bottom sheet, or can launch the preference search for one category. Tooltips raised by
 * the adapter are shown over the list and dismissed on tap. The repository is cleared and the
 * database subscription disposed in onDestroy.
 */
package com.evderia.thinkdirtyapp.ui.ingredient_preferences

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.adapter.ingredient_preferences.IngredientPrefsAdapter
import com.evderia.thinkdirtyapp.bottomSheetDialog.IngredientAliasesBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.ActivityIngredientPreferencesBinding
import com.evderia.thinkdirtyapp.model.db.ingredient_prefs.DBIngredientPrefs
import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientsAll
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.IngredientPreference
import com.evderia.thinkdirtyapp.repositories.ingredient.IngredientRepository
import com.evderia.thinkdirtyapp.repositories.ingredient_pref.IngredientPrefRepository
import com.evderia.thinkdirtyapp.util.action_tooltip.ActionToolTip
import com.evderia.thinkdirtyapp.util.ingredients.IngredientsUtil
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class IngredientPreferencesActivity : BaseActivity(),
    IngredientPrefsAdapter.IngredientPrefsListener {

    private lateinit var binding: ActivityIngredientPreferencesBinding
    @Inject lateinit var dbIngredientPrefs: DBIngredientPrefs
    @Inject lateinit var ingredientPrefRepository: IngredientPrefRepository
    @Inject lateinit var ingredientRepository: IngredientRepository
    private var sub: Disposable? = null
    private lateinit var ingredientPrefsAdapter: IngredientPrefsAdapter
    private val ingredientPreference = emptyList<IngredientPreference>().toMutableList()

    /**
     * onCreate uses binding and the adapter right after super.onCreate, so both lateinit fields
     * must already be set here by then, or the access throws.
     */
    override fun initializeVariables(): View {
        binding = ActivityIngredientPreferencesBinding.inflate(layoutInflater)
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)
        ingredientPrefsAdapter = IngredientPrefsAdapter(this)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val linearLayoutManager = LinearLayoutManager(this@IngredientPreferencesActivity)
        binding.ingredientList.layoutManager = linearLayoutManager
        binding.ingredientList.adapter = ingredientPrefsAdapter

        //  Get the current ingredient preferences from the server
        ingredientPrefRepository.requestIngredientPrefs().subscribe()

        // The list shows only what this stream emits; the server request's own result is not read
        // here. Each emission replaces the whole list before it is mapped for the adapter.
        dbIngredientPrefs.allIngredientPreferences
            .doOnSubscribe { disposable -> sub = disposable }
            .doOnNext { ingredientsAll ->
                ingredientPreference.clear()
                ingredientPreference.addAll(ingredientsAll)
                ingredientPrefsAdapter.setData(IngredientPrefsAdapter.map(ingredientPreference))
            }.subscribe()

        // Tapping the tooltip anywhere hides it; onShowTooltip shows it again with the adapter's
        // text.
        binding.actionTooltip.root.setOnClickListener { ActionToolTip.dismiss(binding.actionTooltip) }
    }

    override fun onDestroy() {
        // Clears the repository used by the request started in onCreate, then stops the database
        // stream.
        ingredientPrefRepository.clear()
        sub?.dispose()
        super.onDestroy()
    }

    override fun onShowTooltip(tooltipText: String) {
        ActionToolTip.show(binding.actionTooltip, tooltipText)
    }

    override fun onEditIngredientPreferences(ingredientCategoryId: Long) {
        val ingredientSearchIntent = Intent(this, IngredientPrefSearchActivity::class.java).apply {
            // The category id travels as a Long under "ingredient_category_id".
            putExtra("ingredient_category_id", ingredientCategoryId)
        }
        startActivity(ingredientSearchIntent)
    }

    override fun expandIngredientTag(position: Int, ingredientsAll: IngredientsAll) {
        // Toggles: an expanded item is set to collapsed, and a collapsed item to expanded.
        ingredientsAll.expanded = !(ingredientsAll.expanded)
        // The same object is written back and only that row is rebound, e.g. position 2 going from
        // expanded to collapsed redraws row 2 alone.
        ingredientPrefsAdapter.items.set(position, ingredientsAll)
        ingredientPrefsAdapter.notifyItemChanged(position)
    }

    override fun expandShowAlias(ingredientId: Long, position: Int, data: List<Any?>) {
        // Throws ClassCastException if the item at this position is not an IngredientsAll.
        val ingredientsAll: IngredientsAll = data[position] as IngredientsAll
        // The sheet's rating is the highest rating found among the ingredient's hazards, turned
        // into text.
        val ingredientAliases = IngredientAliasesBottomSheetDialog(
            name = ingredientsAll.headerName,
            rating = IngredientsUtil.getHighestRating(ingredientsAll.hazards).toString(),
            aliases = ingredientsAll.ingredientAliasNames)
        ingredientAliases.show(supportFragmentManager, IngredientAliasesBottomSheetDialog.tag)
    }
}
