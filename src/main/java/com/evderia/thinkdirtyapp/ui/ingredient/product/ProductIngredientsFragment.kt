/*
 * Shows a product's stored ingredients in Compose. The rows come from a DAO flow reached through
 * the activity-scoped ProductViewModel. A spinner shows until the first emission, and a "No
 * ingredients" row shows for an empty result. onCreate reads the product id and the raw JSON of
 * unmatched names, and parses those names into placeholder ingredients. A click on the included
 * layout's view opens the custom-product ingredients screen with the id, the raw JSON and a true
 * unrecognized flag, using slide animations. The binding lives from createContentView to
 * onDestroyView, and both !! uses depend on that order.
 */
package com.evderia.thinkdirtyapp.ui.ingredient.product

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
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.google.gson.Gson
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.util.firebase_remote.FirebaseRemote

import dagger.hilt.android.AndroidEntryPoint
import ingredients.Ingredient
import javax.inject.Inject
import product.ProductViewModel
import productbase.BaseProductIngredientsFragment
import theme.RecipeListTheme
import viewbinding.ProductIngredientsFragmentBinding

@AndroidEntryPoint
class ProductIngredientsFragment : BaseProductIngredientsFragment() {

    /**
     * Scoped to the hosting activity, so this fragment shares the instance with other fragments of
     * that activity.
     */
    private val viewModel: ProductViewModel by activityViewModels()

    /**
     * Set in createContentView and cleared in onDestroyView. onViewCreated and onDestroyView
     * dereference it with !!, so both must run inside that window.
     */
    private var binding: ProductIngredientsFragmentBinding? = null
    private lateinit var composeView: ComposeView
    @Inject lateinit var firebaseRemote: FirebaseRemote
    /**
     * -1 means no id was supplied. onViewCreated then returns before building content or setting
     * the click listener.
     */
    private var productId: Long = -1L
    /**
     * Kept as the raw JSON string because the click handler forwards it unchanged to the
     * custom-product screen.
     */
    private var noMasterIngredients: String = ""
    private val ingredients = mutableListOf<Ingredient>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, productId stays -1 and the names stay empty.
        arguments?.let {
            productId = it.getLong("product_id", -1L)
            noMasterIngredients = it.getString("no_master_ingredients", "")
        }
        // The names arrive as a JSON array of strings
        if (noMasterIngredients.isNotBlank()) {
            val gson = Gson()
            val type = NoMasterIngredientNamesTypeToken()
            // Clearing first makes the list hold only the parsed names. For example,
            // ["Aqua","Parfum"] gives two entries, each with id -1. Malformed JSON makes Gson
            // throw, and a JSON null fails the !! check.
            ingredients.clear()
            ingredients.addAll(gson.fromJson(noMasterIngredients, type)!!.map { Ingredient(-1L, it) })
        }
    }

    override fun createContentView(inflater: LayoutInflater, group: ViewGroup?): View {
        // Inflated unattached. The returned root is attached by the fragment, and composeView is
        // captured for onViewCreated.
        val newBinding = ProductIngredientsFragmentBinding.inflate(inflater, group, false)
        binding = newBinding
        composeView = newBinding.composeView

        return newBinding.root
    }

    override fun onDestroyView() {
        // Removes the listener from any animation on the included view, so it is not called after
        // the view goes. If there is no animation, the safe call skips this.
        binding!!.includedLayout.v.animation?.setAnimationListener(null)
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing to show without a product id
        if (productId == -1L) return

        composeView.setContent {
            // Reuses the activity-scoped delegate instead of creating a new instance, so the
            // composition sees the same repository state as the rest of the activity.
            val viewModel: ProductViewModel = viewModel

            // Emits again whenever the stored ingredients change. The value starts null, so the
            // spinner shows first.
            val productIngredients by viewModel.productRepository.productDao.productIngredients(productId)
                .collectAsStateWithLifecycle(initialValue = null)

            RecipeListTheme(false) {
                Surface(tonalElevation = 2.dp) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 20.dp)
                    ) {
                        // Not-yet-loaded is null; a loaded empty list means no ingredients.
                        val loadedIngredients = productIngredients
                        if (loadedIngredients == null) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(8.dp),
                                horizontalArrangement = Arrangement.SpaceAround
                            ) {
                                // Shown only before the flow's first emission, while the state is
                                // still null.
                                CircularProgressIndicator()
                            }
                        } else if (loadedIngredients.isEmpty()) {
                            // Reached once the flow emits an empty list, which separates "nothing
                            // stored" from "still loading".
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(8.dp),
                                horizontalArrangement = Arrangement.SpaceAround
                            ) {
                                Text(text = "No ingredients")
                            }
                        } else {
                            // One row per stored ingredient, in the order the flow emits them. A
                            // new emission recomposes the list.
                            loadedIngredients.forEach {
                                Row {
                                    Text(text = it.fullName)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Set only when productId is not -1, because the early return above skips it otherwise.
        binding!!.includedLayout.v.setOnClickListener {
            findNavController().navigate(
                R.id.customProductIngredientsFragment,
                bundleOf(
                    com.evderia.thinkdirtyapp.ui.BundleKeys.CUSTOM_PRODUCT_ID to productId,
                    com.evderia.thinkdirtyapp.ui.BundleKeys.NO_MASTER_INGREDIENTS to noMasterIngredients,
                    com.evderia.thinkdirtyapp.ui.BundleKeys.HAS_UNRECOGNIZED_INGREDIENTS to true
                ),
                NavOptions.Builder()
                    .setEnterAnim(R.anim.slide_in_right)
                    .setExitAnim(R.anim.slide_out_left)
                    .setPopEnterAnim(R.anim.slide_in_left)
                    .setPopExitAnim(R.anim.slide_out_right)
                    .build()
            )
        }
    }
}
