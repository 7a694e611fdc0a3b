/*
 * Summarises a product's ingredients as counts per hazard band. map asks generateRating for each
 * ingredient's highest hazard rating. It then sorts that rating into clean (3 or less),
 * half-and-half (4 to 7), dirty (8 to 10) or not rated, and stores the size of each group
 * alongside the total. For example, ingredients whose hazards rate [2, null, 6], [9] and [] give
 * one half-and-half, one dirty and one not-rated count out of three.
 */
package com.evderia.thinkdirtyapp.model.view.productModel;

import com.evderia.thinkdirtyapp.model.rest.ingredient.V3_IngredientItem_Hazard;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product_Ingredient;

import java.util.ArrayList;
import java.util.List;

public class ProductIngredientsItem {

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

    public static ProductIngredientsItem map(List<V4_Product_Ingredient> ingredients){
        ProductIngredientsItem ret = new ProductIngredientsItem();

        List<Integer> cleanIngredientList = new ArrayList<>();
        List<Integer> halfHalfIngredientList = new ArrayList<>();
        List<Integer> dirtyIngredientList = new ArrayList<>();
        List<Integer> notRatedIngredientList = new ArrayList<>();

        // ingredients must be non-null. An empty list yields zero for every count.
        for (V4_Product_Ingredient ingredient : ingredients){
            Integer baseRating = generateRating(ingredient.getHazards());

            // A rating above 10 falls into no bucket, so the four counts can sum to less than
            // ingredientCount. All-null ratings come back as null and count as not rated.
            if(baseRating!=null) {
                if (baseRating <= 3) {
                    cleanIngredientList.add(baseRating);
                } else if (baseRating <= 7) {
                    halfHalfIngredientList.add(baseRating);
                } else if (baseRating <= 10){
                    dirtyIngredientList.add(baseRating);
                }
            } else {
                notRatedIngredientList.add(baseRating);
            }
        }

        // Each band count is the size of its list, while the total comes from the input rather
        // than from the bands.
        ret.setIngredientCount(ingredients.size());
        ret.setCleanCount(cleanIngredientList.size());
        ret.setHalfnHalfCount(halfHalfIngredientList.size());
        ret.setDirtyCount(dirtyIngredientList.size());
        ret.setNrCount(notRatedIngredientList.size());

        return ret;
    }

    /**
     * Returns null for an empty list. Otherwise it returns the max non-null rating, or null if every
     * rating is null. A null list throws.
     */
    private static Integer generateRating(List<V3_IngredientItem_Hazard> hazardList){
        // -1 marks that no rating has been seen yet. Because it is also the threshold, a list
        // whose only ratings are -1 or below also returns null.
        Integer baseRating = -1;

        if(hazardList.isEmpty()) {
            return null;
        }else {
            for (V3_IngredientItem_Hazard hazard : hazardList) {
                if (hazard.getRating() != null) {
                    // The >= comparison keeps the largest value, so the order of hazards does not
                    // change the result: [5, 2, 5] gives 5.
                    if (hazard.getRating() >= baseRating) {
                        baseRating = hazard.getRating();
                    }
                }
            }
            return baseRating == -1 ? null : baseRating;
        }

    }
}
