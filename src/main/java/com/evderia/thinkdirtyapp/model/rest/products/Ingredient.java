/*
 * Holds one ingredient record that Gson fills from JSON, with each field bound to the key named in
 * its annotation. Every list field starts as an empty list, and every list getter swaps a null for
 * a new empty list before returning it. As a result, callers of those getters never receive null,
 * even after a setter stored null or the JSON carried an explicit null. getRating() derives a
 * single number from the ratings of the attached hazards.
 */
package com.evderia.thinkdirtyapp.model.rest.products;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Ingredient {

    @SerializedName("id")
    private Long id;

    @SerializedName("name")
    private String name;

    /**
     * The empty-list start covers objects built directly and JSON with no "hazards" key; a null
     * arriving later is handled by getHazards().
     */
    @SerializedName("hazards")
    private List<Hazard> hazards = new ArrayList<>();

    @SerializedName("warning_agencies")
    private List<WarningAgency> warningAgencies = new ArrayList<>();

    @SerializedName("ingredient_alias_names")
    private List<String> ingredientAliasNames = new ArrayList<>();

    @SerializedName("explanation")
    private String explanation;

    @SerializedName("more_info")
    private String moreInfo;

    @SerializedName("pubmed_term")
    private String pubmedTerm;

    /**
     * Boxed so a missing "pubmed_count" stays null instead of reading as zero.
     */
    @SerializedName("pubmed_count")
    private Long pubmedCount;

    /**
     * Kept as the raw JSON string; nothing in this class parses these timestamps.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("inci_name")
    private String inciName;

    @SerializedName("usage")
    private String usage;

    /**
     * Boxed Boolean, so three states exist: true, false, and null when the key is absent.
     */
    @SerializedName("organic")
    private Boolean organic;

    @SerializedName("notes")
    private String notes;

    @SerializedName("cas_number")
    private String casNumber;

    @SerializedName("sources")
    private List<Source> sources = new ArrayList<>();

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

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Boolean getOrganic() {
        return organic;
    }

    public void setOrganic(Boolean organic) {
        this.organic = organic;
    }

    public Long getPubmedCount() {
        return pubmedCount;
    }

    public void setPubmedCount(Long pubmedCount) {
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

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

	/**
	 * Stores the new empty list in the field, not just returns it, so later calls get the same
	 * list and additions made through it persist on this object.
	 */
	public List<String> getIngredientAliasNames() {
		if (ingredientAliasNames == null) {
			ingredientAliasNames = new ArrayList<>();
		}

		return ingredientAliasNames;
	}

	/**
	 * Unlike the other list setters, this one turns null into an empty list, so
	 * getIngredientAliasNames() finds no null to replace once this setter has run.
	 */
	public void setIngredientAliasNames(List<String> aliasNames) {
		this.ingredientAliasNames = aliasNames == null ? new ArrayList<String>(): aliasNames;
	}

    public List<Hazard> getHazards() {
        if (hazards == null) {
            hazards = new ArrayList<>();
        }

        return hazards;
    }

    /**
     * Stores the argument as given, null included; the next getHazards() call replaces a null with
     * an empty list.
     */
    public void setHazards(List<Hazard> hazards) {
        this.hazards = hazards;
    }

    public List<WarningAgency> getWarningAgencies() {
        if (warningAgencies == null) {
            warningAgencies = new ArrayList<>();
        }

        return warningAgencies;
    }

    /**
     * Like setHazards, keeps null, which getWarningAgencies() later turns into an empty list.
     */
    public void setWarningAgencies(List<WarningAgency> warningAgencies) {
        this.warningAgencies = warningAgencies;
    }

    public List<Source> getSources() {
        if (sources == null) {
            sources = new ArrayList<>();
        }

        return sources;
    }

    /**
     * Keeps null as given; getSources() replaces it on the next read.
     */
    public void setSources(List<Source> sources) {
        this.sources = sources;
    }

    /**
     * Returns the highest non-null hazard rating, or -1 when there is none. For ratings 2, null, 5
     * the loop keeps 2, skips null, then raises to 5 and returns 5. With no hazards, or only null
     * ratings, the result is -1. Because it goes through getHazards(), calling it can also replace
     * a null hazards field with an empty list.
     */
    public int getRating() {
        // -1 marks "no rating found", since any real rating that beats it replaces it.
        int saferatingmax = -1;
        if (getHazards() != null) {
            for (Hazard hazard : getHazards()) {
                // Hazards with a null rating are skipped, so they never lower or raise the result.
                if (hazard.getRating() != null && hazard.getRating() > saferatingmax) {
                    // highest hazard value counts
                    saferatingmax = hazard.getRating();
                }
            }
        }
        return saferatingmax;
    }

}
