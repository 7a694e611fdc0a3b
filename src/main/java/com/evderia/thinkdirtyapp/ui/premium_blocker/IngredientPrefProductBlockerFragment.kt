/*
 * Lists the user's ingredient preferences against one product, or shows the premium blocker
 * instead when the user's plan does not allow ingredient preferences. onCreateView inflates the
 * layout, lets PremiumBlockerFragment set up the blocker, injects the database sources and reads
 * the product id. onViewCreated then joins the preference stream with the product stream and
 * pushes the merged rows to an adapter laid out with flexbox. Subscriptions stay in subs until
 * onDestroyView, and tapping a row opens a bottom sheet for that product and preference.
 */
package com.evderia.thinkdirtyapp.ui.premium_blocker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.adapter.ingredient_preferences.ProductIngPrefAdapter
import com.evderia.thinkdirtyapp.bottomSheetDialog.IngredientPrefsBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.FragmentIngredientPrefProductBlockerBinding
import com.evderia.thinkdirtyapp.databinding.FragmentPremiumBlockerBinding
import com.evderia.thinkdirtyapp.model.db.ingredient_prefs.DBIngredientPrefs
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.firebase.PremiumBlocker
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.IngredientPreference
import com.evderia.thinkdirtyapp.model.rest.products.Product
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class IngredientPrefProductBlockerFragment: PremiumBlockerFragment(),
        ProductIngPrefAdapter.ProductIngPrefListener {
    private var _binding: FragmentIngredientPrefProductBlockerBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var dbProducts: DBProducts
    @Inject
    lateinit var dbIngredientPreference: DBIngredientPrefs

    private var flexboxLayoutManager: FlexboxLayoutManager? = null
    private var product: Product? = null
    private val subs = CompositeDisposable()
    private var productId = -1L

    private var adapter = ProductIngPrefAdapter(this)
    /**
     * Holds the latest preference list from the database: the combiner refills it on each
     * emission, and doOnNext then changes these same objects in place.
     */
    private val ingredientPreferences = mutableListOf<IngredientPreference>()

    companion object{
        val tag = IngredientPrefProductBlockerFragment::class.java.simpleName
        fun newInstance(productId: Long): IngredientPrefProductBlockerFragment{
            val bundle = Bundle()
            bundle.putLong("product_id", productId)

            val prefsDialog = IngredientPrefProductBlockerFragment()
            prefsDialog.arguments = bundle
            return prefsDialog
        }
    }

    override fun getPremiumBinding(): FragmentPremiumBlockerBinding {
        return binding.blocker
    }

    override fun getPremiumBlocker(): PremiumBlocker? {
        // Parses the JSON string stored under "premium_blocker" in tdPrefs' remote blocker data.
        // So the texts and size come from stored data, not from the fixed large default the
        // ingredient blocker uses.
        return gson.fromJson(tdPrefs.getRemoteBlockerData()["premium_blocker"]!!, PremiumBlocker::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This must come before super.onCreateView, which reads binding.blocker through
        // getPremiumBinding().
        _binding = FragmentIngredientPrefProductBlockerBinding.inflate(inflater, container, false)
        super.onCreateView(inflater, container, savedInstanceState)
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)

        flexboxLayoutManager = FlexboxLayoutManager(binding.root.context).apply {
            flexDirection = FlexDirection.ROW
        }
        // SPACE_AROUND spreads the items in each flex row with equal space around each one.
        flexboxLayoutManager?.justifyContent = JustifyContent.SPACE_AROUND
        // getLong returns 0, not -1, when arguments exist but lack "product_id". So -1 appears
        // only when there are no arguments at all, and newInstance always sets the key.
        this.productId = arguments?.getLong("product_id") ?: -1


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ingPrefList.layoutManager = flexboxLayoutManager
        binding.ingPrefList.adapter = adapter

        // Uses the same canHaveIngredientPreferences flag as PremiumBlockerFragment, so the list
        // and the non-premium layout swap in step with the blocker. Non-premium users never
        // subscribe to the database.
        if(!userPrefs.getUserPremium().canHaveIngredientPreferences) {
            binding.ingPrefList.visibility = View.GONE
            binding.nonPremiumLayout.visibility = View.VISIBLE
        }else{
            binding.ingPrefList.visibility = View.VISIBLE
            binding.nonPremiumLayout.visibility = View.GONE

            // combineLatest emits nothing until both sources have emitted once. After that, it
            // runs the combiner again with the latest preference list and product whenever either
            // source emits.
            Observable.combineLatest(
                dbIngredientPreference.allIngredientPreferences,
                dbProducts.getProductFromDB(productId),
                { types, product ->
                    types?.let {
                        ingredientPreferences.clear()
                        ingredientPreferences.addAll(it)
                    }
                    product?.let {
                        this.product = it
                    }
                    // True only when at least one preference and a product are known; a null
                    // product emission keeps the previous product. For example, 3 preferences and
                    // no product yet give false.
                    ingredientPreferences.isNotEmpty() and (this.product != null)
                }).doOnSubscribe {
                // Registering the disposable in subs is what lets onDestroyView stop the stream.
                subs.add(it)
                }
                .doOnNext {
                    // A false result means some data is still missing, so the adapter keeps its
                    // previous rows.
                    if (!it) return@doOnNext
                    val ingPrefs = mutableListOf<IngredientPreference>()

                    // Each preference object is reset and reused rather than copied, so every
                    // emission starts from a zero count and an empty item list before matches are
                    // applied.
                    for (ingredientPreference in ingredientPreferences){
                        ingredientPreference.ingredientCount = 0
                        ingredientPreference.ingredientPrefItems= listOf()
                        ingPrefs.add(ingredientPreference)
                    }

                    // set found ingredients for each preference
                    product?.let {pro ->
                        pro.ingredientPrefCategories?.let { categoryList ->
                            for (category in categoryList) {
                                // Matching is by category id. For example, with preferences for
                                // category ids 1 and 2 and a product category with id 2,
                                // preference 2 gets that category's items and preference 1 keeps
                                // the empty list. A later matching category overwrites an earlier
                                // one.
                                for (prefs in ingPrefs) {
                                    if (prefs.ingredientPreferenceCategory.id == category.ingredientPreferenceCategory.id) {
                                        prefs.ingredientPrefItems = category.ingredientPrefItems
                                    }
                                }
                            }
                        }
                    }

                    // Replaces the adapter's rows with the whole rebuilt list on each emission
                    // that passed the check.
                    adapter.setData(ingPrefs)
                }
                .subscribe()
        }
    }

    override fun onDestroyView() {
        // clear() disposes the current subscriptions but keeps subs usable, so a recreated view
        // can add new ones in onViewCreated.
        subs.clear()
        _binding = null
        super.onDestroyView()
    }

    override fun onIngredientPrefSelected(ingredientPrefId: Long) {
        // The bottom sheet is attached to childFragmentManager and receives both the product id
        // read from arguments and the tapped preference id.
        val dialog = IngredientPrefsBottomSheetDialog.newInstance(productId, ingredientPrefId)
        dialog.show(childFragmentManager, IngredientPrefsBottomSheetDialog.tag)
    }
}
