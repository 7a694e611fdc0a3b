/*
 * Shows one ingredient preference category for a given product, with its icon, its name, a
 * sentence and the product's ingredients that fall under that category. The preference and the
 * product are read from the local database by id and joined with combineLatest. The latest
 * non-null value of each is cached in a field, and the UI is filled only once both are known. The
 * matching category is found inside the product's own category list, and the adapter receives that
 * category's mapped ingredients.
 */
package com.evderia.thinkdirtyapp.bottomSheetDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.adapter.ingredient.BottomSheetIngredientAdapter
import com.evderia.thinkdirtyapp.databinding.BottomSheetIngPrefsBinding
import com.evderia.thinkdirtyapp.model.db.ingredient_prefs.DBIngredientPrefs
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.IngredientPreference
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.model.rest.products.V4ProductIngredient
import com.evderia.thinkdirtyapp.model.view.ingredient.IngredientMapper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Locale
import javax.inject.Inject

class IngredientPrefsBottomSheetDialog : BottomSheetDialogFragment() {

    private var _binding: BottomSheetIngPrefsBinding? = null
    private val binding get() = _binding!!
    private var adapter: BottomSheetIngredientAdapter? = null

    @Inject
    lateinit var dbIngredientPrefs: DBIngredientPrefs
    @Inject
    lateinit var dbProducts: DBProducts

    private var sub: Disposable? = null
    /**
     * -1 marks an id that was not supplied; onViewCreated loads nothing unless both ids differ
     * from -1.
     */
    private var ingredientPrefId: Long = -1
    private var productId: Long = -1

    private var ingredientPreference: IngredientPreference? = null
    private var product: Product? = null
    private val ingredients = mutableListOf<V4ProductIngredient>()

    companion object {
        val tag = IngredientPrefsBottomSheetDialog::class.java.simpleName
        const val INGREDIENT_PREF_ID = "ingredient_pref_id"

        fun newInstance(productId: Long, ingredientPrefId: Long): IngredientPrefsBottomSheetDialog {
            val bundle = Bundle().apply {
                putLong(INGREDIENT_PREF_ID, ingredientPrefId)
                putLong("product_id", productId)
            }
            return IngredientPrefsBottomSheetDialog().apply { arguments = bundle }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetIngPrefsBinding.inflate(inflater, container, false)
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)
        // Ids are read from the arguments here so they are set before onViewCreated checks them.
        ingredientPrefId = arguments?.getLong(INGREDIENT_PREF_ID, -1L) ?: -1L
        productId = arguments?.getLong("product_id", -1L) ?: -1L
        adapter = BottomSheetIngredientAdapter()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ingredientList.adapter = adapter
        if (ingredientPrefId != -1L && productId != -1L) {
            Observable
                .combineLatest(
                    dbIngredientPrefs.getIngredientPreference(ingredientPrefId),
                    dbProducts.getProductFromDB(productId),
                    { ingredientPreference, product ->
                        ingredientPreference?.let {
                            // Only non-null values overwrite the cached fields, so a later null
                            // from one source keeps the earlier value instead of clearing it.
                            this.ingredientPreference = it
                        }
                        product?.let { this.product = it }

                        // Emits true only once both objects are known; doOnNext renders nothing on
                        // false.
                        return@combineLatest this.ingredientPreference != null && this.product != null
                }).doOnSubscribe { sub = it }
                .doOnNext { if (it) {
                    Picasso.get()
                        .load(ingredientPreference?.ingredientPreferenceCategory?.smallIconUrl)
                        .centerInside()
                        .fit()
                        .into(binding.ingPrefIcon)

                    // Default sentence kept when the product has no category with this id, e.g. a
                    // category named "Parabens" gives "There are currently no parabens to show."
                    var containsIngredientsText: String = "There are currently no " +
                            "${ingredientPreference?.ingredientPreferenceCategory?.name?.lowercase(Locale.ROOT)} " +
                            "to show."
                    binding.ingPrefName.text = ingredientPreference?.ingredientPreferenceCategory?.name

                    // Stops at the first product category whose id equals ingredientPrefId; that
                    // match replaces the sentence and fills the list.
                    for (ingredientPref in product!!.ingredientPrefCategories!!) {
                            if (ingredientPref.ingredientPreferenceCategory.id == ingredientPrefId) {
                                containsIngredientsText = "This product " +
                                        "contains ${ingredientPref.ingredientPreferenceCategory.name.lowercase(
                                            Locale.ROOT
                                        )}."

                                // Cleared first so repeated emissions from either database stream
                                // replace the list instead of appending to it.
                                ingredients.clear()
                                ingredientPref.ingredientPrefItems?.let {
                                    ingredients.addAll(IngredientMapper.map(it.toMutableList()))
                                }

                                adapter?.setData(IngredientMapper.map(ingredients))
                                break
                            }
                        }

                    // Set after the loop so a matched category's sentence wins over the default.
                    binding.containsIngPrefText.text = containsIngredientsText
                }
                }.subscribe()
        }
    }


    override fun onDestroyView() {
        // Disposing stops both database streams feeding combineLatest before the binding is
        // released.
        sub?.dispose()
        _binding = null
        super.onDestroyView()
    }
}
