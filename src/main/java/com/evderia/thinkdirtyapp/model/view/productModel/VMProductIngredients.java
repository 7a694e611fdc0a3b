/*
 * Turns a product's ingredient list into counts per hazard band. map scores each ingredient with
 * generateRating, which takes the highest rating among the ingredient's hazards. It then files the
 * score as clean (3 or less), half-and-half (4 to 7) or dirty (8 to 10), and counts an ingredient
 * with no hazards as not rated.
 */
package com.evderia.thinkdirtyapp.model.view.productModel;

import com.evderia.thinkdirtyapp.model.rest.ingredient.V3_IngredientItem_Hazard;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product_Ingredient;

import java.util.ArrayList;
import java.util.List;

public class VMProductIngredients {
    private int ingredientCount;
    private int cleanCount;
    private int halfnHalfCount;
    private int dirtyCount;
    private int nrCount;

    public int getIngredientCount() {
        return ingredientCount;
    }
    public void setIngredientCount(int ingredientCount) {
        this.ingredientCount = ingredientCount;
    }

    public int getCleanCount() {
        return cleanCount;
    }

    public void setCleanCount(int cleanCount) {
        this.cleanCount = cleanCount;
    }

    public int getHalfnHalfCount() {
        return halfnHalfCount;
    }

    public void setHalfnHalfCount(int halfnHalfCount) {
        this.halfnHalfCount = halfnHalfCount;
    }

    public int getDirtyCount() {
        return dirtyCount;
    }

    public void setDirtyCount(int dirtyCount) {
        this.dirtyCount = dirtyCount;
    }

    public int getNrCount() {
        return nrCount;
    }

    public void setNrCount(int nrCount) {
        this.nrCount = nrCount;
    }

    /**
     * A score above 10 lands in no band, so the four band counts can add up to less than
     * ingredientCount. Example: hazard ratings [2, 6] give a score of 6, which counts as
     * half-and-half.
     */
    public static VMProductIngredients map(List<V4_Product_Ingredient> ingredients){
        VMProductIngredients pi = new VMProductIngredients();

        List<Integer> cleanRatings = new ArrayList<>();
        List<Integer> halfnHalfRatings = new ArrayList<>();
        List<Integer> dirtyRatings = new ArrayList<>();
        List<Integer> nrRatings = new ArrayList<>();

        for(V4_Product_Ingredient ingredient : ingredients) {
            Integer rating = generateRating(ingredient.getHazards());
            if(rating != null) {
                if (rating <= 3) {
                    cleanRatings.add(rating);
                } else if (rating <= 7) {
                    halfnHalfRatings.add(rating);
                } else if (rating <= 10) {
                    dirtyRatings.add(rating);
                }
            } else {
                // The lists serve only as counters, so the null added here is there just to be
                // counted.
                nrRatings.add(rating);
            }
        }
        pi.setIngredientCount(ingredients.size());
        pi.setCleanCount(cleanRatings.size());
        pi.setHalfnHalfCount(halfnHalfRatings.size());
        pi.setDirtyCount(dirtyRatings.size());
        pi.setNrCount(nrRatings.size());

        return pi;
    }

    /**
     * Returns null for an empty hazard list and otherwise the highest non-null rating, or -1 when
     * every rating is null. The ingredient list and each hazard list are iterated without checks,
     * so both must be non-null.
     */
    private static Integer generateRating(List<V3_IngredientItem_Hazard> hazards){
        Integer rating = -1;
        if(hazards.isEmpty())
            return null;
        for(V3_IngredientItem_Hazard hazard : hazards) {
            if(hazard.getRating() != null) {
                if (hazard.getRating() >= rating) {
                    rating = hazard.getRating();
                }
            }
        }
        return rating;
    }
}
