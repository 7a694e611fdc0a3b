/*
 * Lists a custom product's ingredients. onCreate reads the product id and a JSON array of
 * unmatched names from the arguments, and turns each name into a placeholder Ingredient.
 * onViewCreated then hosts a Compose column that collects the product's stored ingredients from
 * the DAO flow and shows them, followed by the placeholder names. createContentView must run
 * before onViewCreated, because it assigns the lateinit composeView; the binding is held only
 * between createContentView and onDestroyView.
 */
package com.evderia.thinkdirtyapp.ui.ingredient.custom_product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.gson.Gson
import com.evderia.thinkdirtyapp.util.firebase_remote.FirebaseRemote

import custombase.BaseCustomProductIngredientsFragment
import customproduct.CustomProductViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.CustomProductIngredientsFragmentBinding
import ingredients.Ingredient
import javax.inject.Inject
import theme.RecipeListTheme

@AndroidEntryPoint
class CustomProductIngredientsFragment : BaseCustomProductIngredientsFragment() {

    /**
     * Non-null only while the view exists; onDestroyView clears it so the destroyed view hierarchy
     * is not kept.
     */
    private var _binding: CustomProductIngredientsFragmentBinding? = null
    private lateinit var composeView: ComposeView
    /**
     * -1 means no id was supplied, and onViewCreated then draws nothing.
     */
    private var customProductId: Long = -1L
    private var noMasterIngredients: String = ""
    private var hasUnrecognizedIngredients: Boolean = false
    @Inject lateinit var firebaseRemote: FirebaseRemote
    /**
     * Placeholder entries built from noMasterIngredients, each with id -1 because it has no stored
     * record.
     */
    private val ingredients = mutableListOf<Ingredient>()

    override fun createContentView(inflater: LayoutInflater, group: ViewGroup?): View {
        // Passing false for attachToRoot returns the inflated root unattached, and the fragment
        // attaches the returned view itself.
        val newBinding = CustomProductIngredientsFragmentBinding.inflate(inflater, group, false)
        _binding = newBinding
        composeView = newBinding.composeView
        return newBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the defaults stay: id -1, no names, and false.
        arguments?.let {
            customProductId = it.getLong("custom_product_id", -1L)
            noMasterIngredients = it.getString("no_master_ingredients", "")
            hasUnrecognizedIngredients = it.getBoolean("has_unrecognized_ingredients", false)
        }
        // The names arrive as a JSON array of strings
        if (noMasterIngredients.isNotBlank()) {
            val gson = Gson()
            val type = NoMasterIngredientNamesTypeToken()
            // Clearing first makes the list hold only the parsed names. For example,
            // ["Aqua","Parfum"] gives Ingredient(-1,"Aqua") and Ingredient(-1,"Parfum"). Malformed
            // JSON makes Gson throw, and a JSON null fails the !! check.
            ingredients.clear()
            ingredients.addAll(gson.fromJson(noMasterIngredients, type)!!.map { Ingredient(-1L, it) })
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing to show without a custom product id
        if (customProductId == -1L) return

        // The lambda recomposes each time the collected flow emits a new list.
        composeView.setContent {
            // Obtained through Hilt for the composition's ViewModelStoreOwner, and used only to
            // reach the repository's DAO.
            val viewModel: CustomProductViewModel = hiltViewModel()

            // Starts as an empty list until the DAO flow first emits. Collection pauses while the
            // lifecycle is below STARTED.
            val customProductIngredients by viewModel.customProductRepository.customProductDao
                .customProductIngredients(customProductId)
                .collectAsStateWithLifecycle(initialValue = emptyList())

            RecipeListTheme(false) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 20.dp)
                ) {
                    // An empty list covers both "not yet loaded" and "a product with no stored
                    // ingredients". Both show the spinner, which stays visible in the second case.
                    if (customProductIngredients.isEmpty()) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                            horizontalArrangement = Arrangement.SpaceAround
                        ) {
                            CircularProgressIndicator()
                        }
                    } else {
                        // One row per stored ingredient, in the order the flow emits them.
                        customProductIngredients.forEach {
                            Row {
                                Text(text = it.fullName)
                            }
                        }
                    }
                    // The names parsed in onCreate have no stored record, so they follow the
                    // stored ingredients.
                    ingredients.forEach {
                        Row {
                            Text(text = it.fullName)
                        }
                    }
                }
            }

        }
    }
}
