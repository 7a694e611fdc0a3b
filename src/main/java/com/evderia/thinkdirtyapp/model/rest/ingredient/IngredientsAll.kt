/*
 * Unlike IngredientItem, this class has no SerializedName keys. It mixes ingredient data with
 * per-row UI state such as expansion flags and held View lists.
 */
package com.evderia.thinkdirtyapp.model.rest.ingredient

import android.view.View
import com.evderia.thinkdirtyapp.model.rest.products.Source
import com.evderia.thinkdirtyapp.model.rest.products.WarningAgency

class IngredientsAll {

    var id: Long? = null
    var headerName: String = ""
    var traceIngredient: Boolean? = null
    var disregardForRating: Boolean? = null
    var activeIngredient: Boolean? = null
    var hazards: List<IngredientItemHazard>? = null
    var addToPrefVisible: Boolean = false

    /**
     * Name, alias list and organic are non-null with empty or false defaults, while the matching
     * fields in IngredientItem are nullable.
     */
    var name: String = ""
    var inciName: String? = null
    var casNumber: String? = null
    var notes: String? = null
    var organic: Boolean = false
    var moreInfo: String? = null
    var pubmedTerm: String? = null
    var pubmedCount: Int? = null
    var updatedAt: String? = null
    var createdAt: String? = null
    var ingredientAliasNames: List<String> = emptyList()
    var usage: String? = null
    var explanation: String? = null
    var warningAgencies: List<WarningAgency>? = null
    var sources: List<Source>? = null
    var expanded: Boolean = false

    /**
     * Lists of View objects for the usage and explanation text.
     */
    var usageTextViews: List<View> = emptyList()
    var explanationTextViews: List<View> = emptyList()

    var showAliasExpanded: Boolean = false

}
