/*
 * Flattens a product's ingredients into the mixed row list that an ingredient adapter shows:
 * section headers, banners, ingredient rows and a closing problem row. Preference alerts come
 * first. Users without the premium feature see a blocker row, while other users see one banner per
 * preference followed by the product's matching ingredients. Every ingredient is then mapped and
 * split into active, inactive and trace groups. Each non-empty group goes under a banner showing
 * its size, ordered by highest hazard rating with the comparator's operands swapped.
 */
package com.evderia.thinkdirtyapp.util.ingredients

import com.evderia.thinkdirtyapp.adapter.ingredient.IngredientAdapter
import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientsAll
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.IngredientPreference
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.model.rest.products.V4ProductIngredient
import com.evderia.thinkdirtyapp.model.view.ingredient.IngredientMapper
import com.evderia.thinkdirtyapp.model.view.ingredient.IngredientSection
import com.evderia.thinkdirtyapp.model.view.ingredient.IngredientsTypeBanner
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.rating.IngredientRatingUtil

object IngredientAdapterUtil {
    /**
     * Any non-empty group casts its remote-config text to String, so tdPrefs.remoteConfigData must
     * hold Strings under those keys. Each mapped ingredient also needs non-null traceIngredient
     * and activeIngredient flags, and trace items need disregardForRating.
     */
    fun getIngredientItems(product: Product,
                           ingredientPrefs: List<IngredientPreference>,
                           userPrefs: UserPrefs, tdPrefs: TdPrefs): List<Any> {
        val list: MutableList<Any> = ArrayList()
        val ingredients = product.ingredients
        // A null or empty ingredient list returns an empty list, which skips even the alerts
        // header and the problem row.
        if (!ingredients.isNullOrEmpty()) {
            if (!userPrefs.userPremium.canHaveIngredientPreferences) {
                val ingredientPrefBlocker = IngredientAdapter.IngredientPrefBlocker()
                list.add(IngredientSection("Product Ingredient Alerts"))
                list.add(ingredientPrefBlocker)
            } else {
                list.add(IngredientSection("Product Ingredient Alerts", true))
                // Every user preference adds a banner, even when the product has nothing in that
                // category. The count starts at 0 and changes only on a match.
                for (ipref in ingredientPrefs) {

                    //create banner item based on preference
                    val banner = IngredientsTypeBanner(ipref.ingredientPreferenceCategory.tooltipCopy,
                            ipref.ingredientPreferenceCategory.name, 0, true, ipref.ingredientPreferenceCategory.smallIconUrl)
                    val prefIngredientsAll: MutableList<V4ProductIngredient> = ArrayList()
                    val prodPrefs = product.ingredientPrefCategories
                    if (prodPrefs != null) {
                        for (prodPref in prodPrefs) {
                            // Only the first matching product category that has items is used, and
                            // break ends the search there. A match with no items does not break,
                            // so a later duplicate category can still supply items.
                            if (prodPref.ingredientPreferenceCategory.id == ipref.ingredientPreferenceCategory.id) {
                                if (!prodPref.ingredientPrefItems.isNullOrEmpty()) {
                                    prefIngredientsAll.addAll(IngredientMapper.map(prodPref.ingredientPrefItems!!.toMutableList()))
                                    banner.ingredientCount = prodPref.ingredientPrefItems?.size?:0
                                    break
                                }
                            }
                        }
                    }
                    list.add(banner)
                    list.addAll(IngredientMapper.map(prefIngredientsAll))
                }
            }

            //categorize all of the product ingredients into active, inactive and trace
            val listActiveIngredients: MutableList<IngredientsAll> = ArrayList()
            val listInActiveIngredients: MutableList<IngredientsAll> = ArrayList()
            val listTraceIngredients: MutableList<IngredientsAll> = ArrayList()
            val ingredientsAll = IngredientMapper.map(ingredients.toMutableList(), true)
            val ingredientsAllList = ArrayList(ingredientsAll)
            list.add(IngredientSection("Product Ingredients"))
            for (i in ingredientsAllList) {
                // A trace ingredient always joins the trace group. It is also filed as active or
                // inactive unless disregardForRating is true, so one ingredient can appear twice.
                // For example, a trace, active, rated item shows under both ACTIVE INGREDIENTS and
                // MAY CONTAIN.
                if (i.traceIngredient!!) {
                    listTraceIngredients.add(i)
                    if (!i.disregardForRating!!) {
                        if (i.activeIngredient!!) {
                            listActiveIngredients.add(i)
                        } else {
                            listInActiveIngredients.add(i)
                        }
                    }
                } else {
                    if (i.activeIngredient!!) {
                        listActiveIngredients.add(i)
                    } else {
                        listInActiveIngredients.add(i)
                    }
                }
            }

            //sort all categorized ingredients and show in banner
            if (listActiveIngredients.size > 0) {
                // The banner count is the group size, taken before sorting, which does not change
                // the size.
                list.add(IngredientsTypeBanner(tdPrefs.remoteConfigData["active_ingredients_text"] as String,
                        "ACTIVE INGREDIENTS", listActiveIngredients.size))
                listActiveIngredients.sortWith { l: IngredientsAll, r: IngredientsAll ->
                    IngredientRatingUtil.compareWithNull(IngredientsUtil.getHighestRating(r.hazards),
                            IngredientsUtil.getHighestRating(l.hazards))
                }
                list.addAll(listActiveIngredients)
            }
            if (listInActiveIngredients.size > 0) {
                list.add(IngredientsTypeBanner(tdPrefs.remoteConfigData["inactive_ingredients_text"] as String,
                        "INACTIVE INGREDIENTS", listInActiveIngredients.size))
                val listHazardsIngredients: MutableList<IngredientsAll> = ArrayList()
                val listNonHazardsIngredients: MutableList<IngredientsAll> = ArrayList()
                // Inactive ingredients with at least one hazard are sorted and shown first. Those
                // with null or empty hazards follow, unsorted, in mapper order.
                for (h in listInActiveIngredients) {
                    if (!h.hazards.isNullOrEmpty()) {
                        listHazardsIngredients.add(h)
                    } else {
                        listNonHazardsIngredients.add(h)
                    }
                }
                listHazardsIngredients.sortWith { l: IngredientsAll, r: IngredientsAll ->
                    IngredientRatingUtil.compareWithNull(IngredientsUtil.getHighestRating(r.hazards),
                            IngredientsUtil.getHighestRating(l.hazards))
                }
                list.addAll(listHazardsIngredients)
                list.addAll(listNonHazardsIngredients)
            }
            if (listTraceIngredients.size > 0) {
                list.add(IngredientsTypeBanner(tdPrefs.remoteConfigData["trace_ingredients_text"] as String,
                        "MAY CONTAIN", listTraceIngredients.size))
                listTraceIngredients.sortWith { l: IngredientsAll, r: IngredientsAll ->
                    IngredientRatingUtil.compareWithNull(IngredientsUtil.getHighestRating(r.hazards),
                            IngredientsUtil.getHighestRating(l.hazards))
                }
                list.addAll(listTraceIngredients)
            }
            // The problem row is always the last entry whenever the product has ingredients.
            list.add(IngredientAdapter.IngredientProblem())
        }
        return list
    }

}
