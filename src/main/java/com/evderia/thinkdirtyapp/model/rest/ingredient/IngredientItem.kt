/*
 * Gson model for one ingredient's detail: ids, names, usage and explanation text, research term
 * and count, and timestamps, plus nested hazard, source and warning agency lists and alias names.
 * Every field is nullable and starts at null, so a key that is missing or null in the JSON leaves
 * its field null.
 */
package com.evderia.thinkdirtyapp.model.rest.ingredient

import com.google.gson.annotations.SerializedName
import com.evderia.thinkdirtyapp.model.rest.products.Source
import com.evderia.thinkdirtyapp.model.rest.products.WarningAgency

class IngredientItem {

    @SerializedName(value = "id")
    var id: Long? = null

    @SerializedName(value = "name")
    var name: String? = null

    @SerializedName(value = "inci_name")
    var inciName: String? = null

    @SerializedName(value = "usage")
    var usage: String? = null

    @SerializedName(value = "explanation")
    var explanation: String? = null

    @SerializedName(value = "cas_number")
    var casNumber: String? = null

    @SerializedName(value = "notes")
    var notes: String? = null

    /**
     * Boolean? so a missing organic key stays null rather than false.
     */
    @SerializedName(value = "organic")
    var organic: Boolean? = null

    @SerializedName(value = "more_info")
    var moreInfo: String? = null

    @SerializedName(value = "pubmed_term")
    var pubmedTerm: String? = null

    @SerializedName(value = "pubmed_count")
    var pubmedCount: Int? = null

    /**
     * Timestamps stay raw strings; no date parsing happens here.
     */
    @SerializedName(value = "updated_at")
    var updatedAt: String? = null

    @SerializedName(value = "created_at")
    var createdAt: String? = null

    @SerializedName(value = "hazards")
    var hazards: List<IngredientItemHazard>? = null

    @SerializedName(value = "sources")
    var sources: List<Source>? = null

    @SerializedName(value = "warning_agencies")
    var warningAgencies: List<WarningAgency>? = null

    /**
     * Plain strings, unlike the IngredientAliases type that IngredientAliasResponse holds.
     */
    @SerializedName(value = "ingredient_alias_names")
    var ingredientAliasNames: List<String>? = null

}
