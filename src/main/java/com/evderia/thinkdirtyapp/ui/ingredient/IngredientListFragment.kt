/*
 * Shows the current user's top ingredients, read from the local profile-sections store, as a
 * tappable list; tapping one opens the ingredient search screen for that ingredient. The view
 * binding and the database subscription both live from view creation to onDestroyView, where the
 * subscription is disposed before the binding is released.
 */
package com.evderia.thinkdirtyapp.ui.ingredient

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.adapter.ingredient.IngredientSearchAdapter
import com.evderia.thinkdirtyapp.databinding.FragmentIngredientListBinding
import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections
import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientAliases
import com.evderia.thinkdirtyapp.model.rest.profile.TopIngredients
import com.evderia.thinkdirtyapp.model.rest.profile.UserSection
import com.evderia.thinkdirtyapp.ui.search.IngredientSearchActivity
import com.evderia.thinkdirtyapp.util.RecyclerViewUtils
import io.reactivex.disposables.Disposable
import java.io.Serializable
import javax.inject.Inject

class IngredientListFragment : BaseFragment(), IngredientSearchAdapter.IngredientSearchListener {

    private var _binding: FragmentIngredientListBinding? = null
    /**
     * Non-null accessor for the binding; throws if used before createView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Set by the injection call in createView, so it cannot be used before that.
     */
    @Inject lateinit var dbProfileSections: DBProfileSections
    private var ingredientSearchAdapter: IngredientSearchAdapter? = null
    private var sub: Disposable? = null
    /**
     * Holds the latest top-ingredients list fed to the adapter.
     */
    private val topIngredientsList = mutableListOf<TopIngredients>()

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentIngredientListBinding.inflate(inflater, container, false)
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)
        ingredientSearchAdapter = IngredientSearchAdapter(this, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ingredientList.adapter = ingredientSearchAdapter
        val linearLayoutManager = LinearLayoutManager(binding.root.context)
        binding.ingredientList.layoutManager = linearLayoutManager
        binding.ingredientList.addItemDecoration(RecyclerViewUtils.createDividerItemDecoration(binding.root.context, linearLayoutManager))

        //  Check for any top ingredients in the database
        dbProfileSections.getUserActivityFromDb(UserSection.SectionType.top_ingredients)
            .doOnSubscribe { sub = it }
            .doOnNext { responseTopIngredients ->
                if (responseTopIngredients.topIngredientsResponse?.currentUser != null) {
                    // Reached only when the emission carries current-user data, so an emission
                    // without it leaves the previous list on screen; clearing before addAll makes
                    // each emission replace rather than append, e.g. 5 items then 3 items shows 3.
                    topIngredientsList.clear()
                    topIngredientsList.addAll(responseTopIngredients.topIngredientsResponse?.currentUser!!)
                    // Entries are converted to IngredientAliases so the search adapter can display
                    // them and hand them back in onIngredientSelected.
                    ingredientSearchAdapter!!.setData(IngredientAliases.topIngredientsMapper(topIngredientsList))
                }
            }
            .subscribe()
    }

    companion object {
        val tag = IngredientListFragment::class.java.simpleName
    }

    /**
     * The disposable captured on subscribe is released first, so later database emissions cannot
     * reach the adapter once the binding is nulled.
     */
    override fun onDestroyView() {
        sub?.dispose()
        _binding = null
        super.onDestroyView()
    }

    override fun onIngredientSelected(ingredientAliases: IngredientAliases) {
        val ingredientSearchIntent =
            Intent(binding.root.context, IngredientSearchActivity::class.java).apply {
                // The id goes in as Serializable under the "ingredient_id" key, which the search
                // screen must read with the same key.
                putExtra("ingredient_id", ingredientAliases.ingredientId as Serializable)
            }
        startActivity(ingredientSearchIntent)
    }
}
