/*
 * Builds a read-only view model for an ingredient from a REST ingredient entry. The static factory
 * copies id, name and rating. It copies the descriptive fields only when the rating is not -1, so
 * an unrated entry carries just its identity. The list getters turn a missing list into an empty
 * one on first access and keep it, so callers can iterate without null checks.
 */
package com.evderia.thinkdirtyapp.model.view;

import com.evderia.thinkdirtyapp.model.rest.products.Hazard;
import com.evderia.thinkdirtyapp.model.rest.products.Ingredient;
import com.evderia.thinkdirtyapp.model.rest.products.IngredientEntry;
import com.evderia.thinkdirtyapp.model.rest.products.Source;
import com.evderia.thinkdirtyapp.model.rest.products.UpcIngredient;
import com.evderia.thinkdirtyapp.model.rest.products.WarningAgency;

import java.util.ArrayList;
import java.util.List;

/**
 * View model for an ingredient.
 */
public class IngredientItem {

    private Long id;
    private String name;
    private Integer rating;
    private String usage;
    private List<String> aliasNames;
    private List<Hazard> hazards;
    private String explanation;
    private List<Source> sources;
    private List<WarningAgency> warningAgencies;

    public static IngredientItem fromIngredientEntry(IngredientEntry ingredientEntry){

        IngredientItem item = new IngredientItem();

        item.id         = ingredientEntry.getId();
        item.name       = ingredientEntry.getName();
        item.rating     = ingredientEntry.getRating();
        // A rating of -1 marks an entry with no rating. For such an entry, usage, aliases,
        // hazards, explanation, sources and warning agencies stay null, and the list getters later
        // return empty lists.
        if( item.rating != -1 ){
            item.usage          = ingredientEntry.getUsage();
            item.aliasNames     = ingredientEntry.getAliasNames();
            item.hazards        = ingredientEntry.getHazards();
            item.explanation    = ingredientEntry.getExplanation();
            item.sources        = ingredientEntry.getSources();
            item.warningAgencies = ingredientEntry.getWarningAgencies();
        }

        return item;
    }

    /**
     * Returns the highest non-null hazard rating of the wrapped ingredient, or -1 when there is no
     * ingredient or no hazard has a rating. For example, hazard ratings null, 3 and 7 give 7.
     */
    private int generateRating(UpcIngredient ingredient){
        int rating = -1;

        Ingredient i = ingredient.getIngredient();
        if( i != null ){
            for( Hazard hazard : i.getHazards() ){
                if( hazard.getRating() != null && hazard.getRating() > rating ){
                    rating = hazard.getRating();
                }
            }
        }

        return rating;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getRating() {
        return rating;
    }

    public String getUsage() {
        return usage;
    }

    /**
     * Replaces a null list with an empty ArrayList stored in the field, so repeated calls return
     * the same list instance.
     */
    public List<String> getAliasNames() {
        if( aliasNames == null ){
            aliasNames = new ArrayList<>();
        }
        return aliasNames;
    }

    public List<Hazard> getHazards() {
        if( hazards == null ){
            hazards = new ArrayList<>();
        }
        return hazards;
    }

    public String getExplanation() {
        return explanation;
    }

    public List<Source> getSources() {
        if( sources == null ){
            sources = new ArrayList<>();
        }
        return sources;
    }

    public List<WarningAgency> getWarningAgencies() {
        if( warningAgencies == null ){
            warningAgencies = new ArrayList<>();
        }
        return warningAgencies;
    }
}
