/*
 * Turns ingredient models from the REST layer into IngredientsAll rows for the view. The first map
 * builds summary rows from product ingredients. The second map turns saved preference items into
 * V4ProductIngredient objects, which is the input type the first map takes. updateIngredientsAll
 * fills detail fields into an existing row, renders its markdown text and toggles its expanded
 * flag. createIngredientAll builds a new row and then hands it to updateIngredientsAll.
 */
package com.evderia.thinkdirtyapp.model.view.ingredient

import android.content.Context

import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientItem
import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientItemHazard
import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientsAll
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.IngredientPrefItem
import com.evderia.thinkdirtyapp.model.rest.products.Source
import com.evderia.thinkdirtyapp.model.rest.products.V4ProductIngredient
import com.evderia.thinkdirtyapp.model.rest.products.WarningAgency
import com.evderia.thinkdirtyapp.util.markdown.MarkDownUtil

object IngredientMapper {

    /**
     * Builds one row per input entry, in input order; empty input gives an empty list. Only the
     * header name, flags and hazards are copied here, and the detail fields keep their
     * IngredientsAll defaults until updateIngredientsAll fills them.
     */
    fun map(
        productIngredients: MutableList<V4ProductIngredient>,
        addToPrefIconVisible: Boolean = false):
            MutableList<IngredientsAll> {
        val listOfIngredients = mutableListOf<IngredientsAll>()
        productIngredients.forEach { productIngredient ->
            var ingredientsAll = IngredientsAll()
            ingredientsAll.id = productIngredient.id
            ingredientsAll.headerName = productIngredient.name
            ingredientsAll.traceIngredient = productIngredient.traceIngredient
            ingredientsAll.disregardForRating = productIngredient.disregardForRating
            ingredientsAll.activeIngredient = productIngredient.activeIngredient
            ingredientsAll.hazards = productIngredient.hazards
            ingredientsAll.addToPrefVisible = addToPrefIconVisible
            listOfIngredients.add(ingredientsAll)
        }
        return listOfIngredients;
    }

    /**
     * Each preference item becomes an ingredient with only its id and name set. Its hazards list
     * holds exactly one hazard, and that hazard carries only the item's rating. For example, three
     * preference items give three ingredients with one hazard each.
     */
    fun map(ingredientPrefItems: MutableList<IngredientPrefItem>):
            MutableList<V4ProductIngredient> {
        val listOfV4ProductIngredients = mutableListOf<V4ProductIngredient>()
        ingredientPrefItems.forEach {
            val v4Ingredient = V4ProductIngredient()
            v4Ingredient.id = it.ingredientId
            v4Ingredient.name = it.ingredientName
            val ingredientItemHazard = IngredientItemHazard()
            ingredientItemHazard.rating = it.ingredientRating
            v4Ingredient.hazards = listOf(ingredientItemHazard)
            listOfV4ProductIngredients.add(v4Ingredient)
        }
        return listOfV4ProductIngredients;
    }

    fun updateIngredientsAll(
        context: Context,
        ingredientItem: IngredientItem, ingredientsAll: IngredientsAll
    ): IngredientsAll {
        // The `!!` throws NullPointerException when the item has no id. This happens before any
        // field of ingredientsAll is written, so the passed row is left untouched.
        val id: Long = ingredientItem.id!!
        val casNumber: String? = ingredientItem.casNumber
        val createdAt: String? = ingredientItem.createdAt
        val inciName: String? = ingredientItem.inciName
        val moreInfo: String? = ingredientItem.moreInfo
        val name: String? = ingredientItem.name
        val isOrganic: Boolean? = ingredientItem.organic
        val pubmedCount: Int? = ingredientItem.pubmedCount
        val pubmedTerm: String? = ingredientItem.pubmedTerm
        val updatedAt: String? = ingredientItem.updatedAt
        val ingredientAliasNames: List<String>? = ingredientItem.ingredientAliasNames
        val usage: String? = ingredientItem.usage
        val hazards: List<IngredientItemHazard>? = ingredientItem.hazards
        val explanation: String? = ingredientItem.explanation
        val notes: String? = ingredientItem.notes
        val warningAgencies: List<WarningAgency>? = ingredientItem.warningAgencies
        val sources: List<Source>? = ingredientItem.sources

        // The usage and explanation text are rendered into styled views from the item's raw
        // markdown, before any assignments are made to the row.
        val usageTextViews = MarkDownUtil.setTextStyle(
            MarkDownUtil.toMarkDownList(
                context,
                ingredientItem.usage
            )
        )
        val explanationTextViews = MarkDownUtil.setTextStyle(
            MarkDownUtil.toMarkDownList(
                context,
                ingredientItem.explanation
            )
        )

        ingredientsAll.id = id
        ingredientsAll.casNumber = casNumber
        ingredientsAll.createdAt = createdAt
        ingredientsAll.inciName = inciName
        ingredientsAll.moreInfo = moreInfo
        // Name, organic and alias names only overwrite the row when the item has a value, so an
        // existing value survives a null from the item. Every other field below is overwritten,
        // even with null.
        name?.let {
            ingredientsAll.name = it
        }
        isOrganic?.let {
            ingredientsAll.organic = it
        }
        ingredientsAll.pubmedCount = pubmedCount
        ingredientsAll.pubmedTerm = pubmedTerm
        ingredientsAll.updatedAt = updatedAt
        ingredientAliasNames?.let {
            ingredientsAll.ingredientAliasNames = it
        }
        ingredientsAll.usage = usage
        ingredientsAll.hazards = hazards
        ingredientsAll.explanation = explanation
        ingredientsAll.notes = notes
        ingredientsAll.warningAgencies = warningAgencies
        ingredientsAll.sources = sources
        // The flag is flipped, not set, so each call inverts it. A row updated twice ends in the
        // state it started in.
        ingredientsAll.expanded = !ingredientsAll.expanded
        ingredientsAll.usageTextViews = usageTextViews
        ingredientsAll.explanationTextViews = explanationTextViews

        // Returns the same instance that was passed in, changed in place.
        return ingredientsAll
    }

    /**
     * Sets headerName and hazards on a fresh row and then reuses updateIngredientsAll. That call
     * assigns hazards again from the same item, and it also flips expanded once.
     */
    fun createIngredientAll(context: Context, ingredientItem: IngredientItem): IngredientsAll {
        val ingredientsAll = IngredientsAll()

        val name = ingredientItem.name
        val claims = ingredientItem.hazards

        // The `!!` throws NullPointerException when the item has no name.
        ingredientsAll.headerName = name!!
        ingredientsAll.hazards = claims

        return updateIngredientsAll(context, ingredientItem, ingredientsAll)
    }


}
