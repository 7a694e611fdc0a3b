/*
 * Models one ingredient inside a product's ingredients list, filled by Gson from the JSON keys on
 * its fields, plus a view expansion flag and a derived highest hazard rating.
 */
package com.evderia.thinkdirtyapp.model.rest.products;

import com.google.gson.annotations.SerializedName;
import com.evderia.thinkdirtyapp.model.rest.ingredient.V3_IngredientItem_Hazard;

import java.util.List;

public class V4_Product_Ingredient {

    @SerializedName("id")
    private Long id;
    @SerializedName("active_ingredient")
    private Boolean activeIngredient;
    @SerializedName("trace_ingredient")
    private Boolean traceIngredient;
    @SerializedName("disregard_for_rating")
    private Boolean disregardForRating;
    @SerializedName("name")
    private String name;
    @SerializedName("hazards")
    private List<V3_IngredientItem_Hazard> hazards = null;

    private boolean isExpanded;

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    /**
     * Scans every hazard and keeps the largest non-null rating, starting from -1 so an empty list
     * or all-null ratings return -1. Example: ratings 3, null and 7 give 7, while null and null
     * give -1. The comparison unboxes each Integer, which the null check guards.
     */
    public Integer getHighestRating() {
        Integer highest = -1;
        for (V3_IngredientItem_Hazard h : hazards) {
            if (h.getRating() != null && h.getRating() > highest) {
                highest = h.getRating();
            }
        }
        return highest;
    }

    public void setHighestRating() {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getTraceIngredient() {
        return traceIngredient;
    }

    public void setTraceIngredient(Boolean traceIngredient) {
        this.traceIngredient = traceIngredient;
    }

    public Boolean getDisregardForRating() {
        return disregardForRating;
    }

    public void setDisregardForRating(Boolean disregardForRating) {
        this.disregardForRating = disregardForRating;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getActiveIngredient() {
        return activeIngredient;
    }

    public void setActiveIngredient(Boolean activeIngredient) {
        this.activeIngredient = activeIngredient;
    }

    public List<V3_IngredientItem_Hazard> getHazards() {
        return hazards;
    }

    public void setHazards(List<V3_IngredientItem_Hazard> hazards) {
        this.hazards = hazards;
    }
}
