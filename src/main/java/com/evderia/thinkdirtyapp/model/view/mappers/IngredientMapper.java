/*
 * Converts ingredient data from REST models into Ingredients_All view items. A product's partial
 * ingredient list becomes a list of header-level items, and a full ingredient record later fills
 * in the detail fields of an existing item or of a newly created one. createIngredientAll sets the
 * header fields and then delegates to updateIngredientsAll, so both detail paths share the same
 * field copying, markdown rendering and expanded toggle.
 */
package com.evderia.thinkdirtyapp.model.view.mappers;

import android.content.Context;
import android.widget.TextView;

import com.evderia.thinkdirtyapp.model.rest.ingredient.Ingredients_All;
import com.evderia.thinkdirtyapp.model.rest.ingredient.V3_IngredientItem;
import com.evderia.thinkdirtyapp.model.rest.ingredient.V3_IngredientItem_Hazard;
import com.evderia.thinkdirtyapp.model.rest.products.Source;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product_Ingredient;
import com.evderia.thinkdirtyapp.model.rest.products.WarningAgency;
import com.evderia.thinkdirtyapp.util.markdown.MarkDown;

import java.util.ArrayList;
import java.util.List;

public class IngredientMapper {

    /**
     * Builds one item per input entry and keeps the input order, so an empty list yields an empty
     * list. Only id, header name, flags and hazards are set here, and the detail fields stay unset
     * until updateIngredientsAll runs on the item.
     */
    public static List<Ingredients_All> mapPartialIngredients(List<V4_Product_Ingredient> partialIngredients) {
        List<Ingredients_All> ingredients = new ArrayList<>();
        // ADD PARTIAL FIELDS
        for (V4_Product_Ingredient ingredient : partialIngredients) {
            Ingredients_All ingredientAll = new Ingredients_All();
            long id = ingredient.getId();
            String name = ingredient.getName();
            Boolean isTraceIngredient = ingredient.getTraceIngredient();
            Boolean disregardForRating = ingredient.getDisregardForRating();
            Boolean activeIngredient = ingredient.getActiveIngredient();
            List<V3_IngredientItem_Hazard> mHazards = ingredient.getHazards();
            ingredientAll.setId(id);
            // The ingredient name goes into the header name, not into name, which only
            // updateIngredientsAll sets.
            ingredientAll.setHeaderName(name);
            ingredientAll.setTraceIngredient(isTraceIngredient);
            ingredientAll.setDisregardForRating(disregardForRating);
            ingredientAll.setActiveIngredient(activeIngredient);
            ingredientAll.setHazards(mHazards);
            ingredients.add(ingredientAll);
        }
        return ingredients;
    }

    /**
     * Overwrites the detail fields of ingredientAll with those of ingredient and returns the same
     * object, not a copy. Header name and hazards are left as they were.
     */
    public static Ingredients_All updateIngredientsAll(Context context, V3_IngredientItem ingredient, Ingredients_All ingredientAll) {
        long id = ingredient.getId();
        String casNumber = ingredient.getCasNumber();
        String createdAt = ingredient.getCreatedAt();
        String inciName = ingredient.getInciName();
        String moreInfo = ingredient.getMoreInfo();
        String name = ingredient.getName();
        Boolean organic = ingredient.getOrganic();
        Integer pubmedCount = ingredient.getPubmedCount();
        String pubmedTerm = ingredient.getPubmedTerm();
        String updatedAt = ingredient.getUpdatedAt();
        List<String> ingredientAliasNames = ingredient.getIngredientAliasNames();
        String usage = ingredient.getUsage();
        String explanation = ingredient.getExplanation();
        String notes = ingredient.getNotes();
        List<WarningAgency> warningAgencies = ingredient.getWarningAgencies();
        List<Source> sources = ingredient.getSources();

        // Usage and explanation are rendered into lists of TextViews with the given context, and
        // the raw strings are still stored next to them.
        MarkDown mMarkDowner = new MarkDown(context);
        List<TextView> usageTextViews = mMarkDowner.toMarkDown(ingredient.getUsage());
        List<TextView> explanationTextViews = mMarkDowner.toMarkDown(ingredient.getExplanation());

        ingredientAll.setId(id);
        ingredientAll.setCasNumber(casNumber);
        ingredientAll.setCreatedAt(createdAt);
        ingredientAll.setInciName(inciName);
        ingredientAll.setMoreInfo(moreInfo);
        ingredientAll.setName(name);
        ingredientAll.setOrganic(organic);
        ingredientAll.setPubmedCount(pubmedCount);
        ingredientAll.setPubmedTerm(pubmedTerm);
        ingredientAll.setUpdatedAt(updatedAt);
        ingredientAll.setIngredientAliasNames(ingredientAliasNames);
        ingredientAll.setUsage(usage);
        ingredientAll.setExplanation(explanation);
        ingredientAll.setNotes(notes);
        ingredientAll.setWarningAgencies(warningAgencies);
        ingredientAll.setSources(sources);

        // Each call flips the expanded flag, so calling this twice on the same item restores its
        // earlier state, and a caller that only wants fresh data also toggles it.
        boolean newExpanded = !ingredientAll.getExpanded();
        ingredientAll.setExpanded(newExpanded);
        ingredientAll.setUsageTextViews(usageTextViews);
        ingredientAll.setExplanationTextViews(explanationTextViews);

        return ingredientAll;
    }

    /**
     * The item starts fresh, so updateIngredientsAll toggles the expanded flag from its default
     * value.
     */
    public static Ingredients_All createIngredientAll(Context context, V3_IngredientItem ingredient) {
        Ingredients_All ingredientAll = new Ingredients_All();
        String name = ingredient.getName();
        List<V3_IngredientItem_Hazard> mHazards = ingredient.getHazards();
        ingredientAll.setHeaderName(name);
        ingredientAll.setHazards(mHazards);
        return updateIngredientsAll(context, ingredient, ingredientAll);
    }
}
