/*
 * Describes one home screen section as Gson parses it: the type enum sets the kind of content, and
 * the items list or the ML settings supply it. The view-more flag, its behaviour and the settings
 * are nullable, so callers must handle their absence. mlProducts has no SerializedName and
 * defaults to null, so parsing leaves it empty and code can assign it later.
 */
package com.evderia.thinkdirtyapp.model.rest.homeScreenSections

import com.google.gson.annotations.SerializedName
import com.evderia.thinkdirtyapp.model.rest.products.Product

data class HomeScreenSection(
        @SerializedName("id")
        val id: Long,
        @SerializedName("section_type")
        val sectionType: HomeScreenSection.Type,
        @SerializedName("name")
        val name: String,
        @SerializedName("sponsored")
        val sponsored: Boolean,
        @SerializedName("include_view_more_button")
        val includeViewMoreButton: Boolean?,
        @SerializedName("view_more_behaviour")
        val viewMoreBehavior: Behaviour?,
        @SerializedName("items")
        val homeScreenSectionItems: List<HomeScreenSectionItem>,
        @SerializedName("settings")
        val mlSettings: MLSettings?,
        var mlProducts: List<Product>? = null
) {
    /**
     * Gson matches each constant by its SerializedName string, so an unlisted section_type value
     * leaves sectionType null at runtime.
     */
    enum class Type {
        @SerializedName("assorted_items") assortedItems,
        @SerializedName("badges") badges,
        @SerializedName("beauty_boxes") beautyBoxes,
        @SerializedName("blog_posts") blogPosts,
        @SerializedName("brands") brands,
        @SerializedName("products") products,
        @SerializedName("small_assorted_items") smallAssortedItems,
        @SerializedName("ml_recommender") MlRecommender,
    }

    /**
     * With only one constant, any other view_more_behaviour string parses to null.
     */
    enum class Behaviour {
        @SerializedName("list_products_in_reverse_chronological_order") ReverseChronologicalOrder,
    }
}
