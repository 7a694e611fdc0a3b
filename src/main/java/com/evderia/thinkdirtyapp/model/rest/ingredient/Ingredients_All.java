/*
 * Carries one ingredient record, its hazards, aliases, warning agencies and sources, plus screen
 * state that lives with the record. That screen state is the two expanded flags and the TextView
 * lists built for usage and explanation. All members are plain accessors except getHighestRating,
 * which scans the hazard list for the largest rating.
 */
package com.evderia.thinkdirtyapp.model.rest.ingredient;

import android.widget.TextView;

import com.evderia.thinkdirtyapp.model.rest.products.Source;
import com.evderia.thinkdirtyapp.model.rest.products.WarningAgency;

import java.util.List;

public class Ingredients_All {

    private Long id;
    private String headerName;
    private Boolean traceIngredient;
    private Boolean disregardForRating;
    private Boolean activeIngredient;
    /**
     * Stays null until setHazards runs; getHighestRating loops over it directly, so it needs a
     * non-null list first, though an empty list is fine.
     */
    private List<V3_IngredientItem_Hazard> hazards = null;
    private String casNumber;
    private String createdAt;
    private String inciName;
    private String moreInfo;
    private String name;
    private Boolean organic;
    private Integer pubmedCount;
    private String pubmedTerm;
    private String updatedAt;
    /**
     * Aliases, warning agencies and sources also start null rather than empty, so readers must
     * check for null before iterating.
     */
    private List<String> ingredientAliasNames = null;
    private String usage;
    private String explanation;
    private String notes;
    private List<WarningAgency> warningAgencies = null;
    private List<Source> sources = null;
    /**
     * Unlike the data fields, the two expansion flags start as false, so a new record begins
     * collapsed with its aliases hidden.
     */
    private Boolean isExpanded = false;
    private Boolean showAliasExpanded = false;
    /**
     * These lists keep references to views created for this record; they have no default and stay
     * null until set.
     */
    private List<TextView> usageTextViews;
    private List<TextView> explanationTextViews;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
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

    public String getCasNumber() {
        return casNumber;
    }

    public void setCasNumber(String casNumber) {
        this.casNumber = casNumber;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getInciName() {
        return inciName;
    }

    public void setInciName(String inciName) {
        this.inciName = inciName;
    }

    public String getMoreInfo() {
        return moreInfo;
    }

    public void setMoreInfo(String moreInfo) {
        this.moreInfo = moreInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getOrganic() {
        return organic;
    }

    public void setOrganic(Boolean organic) {
        this.organic = organic;
    }

    public Integer getPubmedCount() {
        return pubmedCount;
    }

    public void setPubmedCount(Integer pubmedCount) {
        this.pubmedCount = pubmedCount;
    }

    public String getPubmedTerm() {
        return pubmedTerm;
    }

    public void setPubmedTerm(String pubmedTerm) {
        this.pubmedTerm = pubmedTerm;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public List<String> getIngredientAliasNames() {
        return ingredientAliasNames;
    }

    public void setIngredientAliasNames(List<String> ingredientAliasNames) {
        this.ingredientAliasNames = ingredientAliasNames;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public List<WarningAgency> getWarningAgencies() {
        return warningAgencies;
    }

    public void setWarningAgencies(List<WarningAgency> warningAgencies) {
        this.warningAgencies = warningAgencies;
    }

    public List<Source> getSources() {
        return sources;
    }

    public void setSources(List<Source> sources) {
        this.sources = sources;
    }

    /**
     * The accessor pair is named getExpanded/setExpanded while the field is isExpanded.
     */
    public Boolean getExpanded() {
        return isExpanded;
    }

    public void setExpanded(Boolean expanded) {
        isExpanded = expanded;
    }

    public Boolean getShowAliasExpanded() {
        return showAliasExpanded;
    }

    public void setShowAliasExpanded(Boolean showAliasExpanded) {
        this.showAliasExpanded = showAliasExpanded;
    }

    public List<TextView> getUsageTextViews() {
        return usageTextViews;
    }

    public void setUsageTextViews(List<TextView> usageTextViews) {
        this.usageTextViews = usageTextViews;
    }

    public List<TextView> getExplanationTextViews() {
        return explanationTextViews;
    }

    public void setExplanationTextViews(List<TextView> explanationTextViews) {
        this.explanationTextViews = explanationTextViews;
    }

    /**
     * Starts from -1 and keeps the largest non-null hazard rating, so it returns -1 when the list
     * is empty or every rating is null. For example, ratings [2, null, 5] give 5.
     */
    public Integer getHighestRating() {

        Integer highestRating = -1;

        for (V3_IngredientItem_Hazard hazard : hazards) {
            // The strict > means a later equal rating does not replace the current one, which
            // changes nothing since the values match.
            if (hazard.getRating() != null && hazard.getRating() > highestRating){
                highestRating = hazard.getRating();
            }
        }
        return highestRating;
    }
}
