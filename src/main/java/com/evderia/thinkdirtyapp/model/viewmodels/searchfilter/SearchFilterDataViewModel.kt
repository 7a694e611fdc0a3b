/*
 * Keeps two independent lists of filter options, ingredient-preference categories and awards, each
 * in its own LiveData so a screen can observe them separately. Each setter replaces the whole list
 * rather than merging it into the previous one.
 */
package com.evderia.thinkdirtyapp.model.viewmodels.searchfilter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evderia.thinkdirtyapp.model.rest.product_filters.FilteredItem

class SearchFilterDataViewModel: ViewModel() {
    private var mutableIngPrefCategories = MutableLiveData<List<FilteredItem>>()
    val ingredientPreferenceCategories:MutableLiveData<List<FilteredItem>> get() = mutableIngPrefCategories

    private var mutableAwards = MutableLiveData<List<FilteredItem>>()
    val awards:MutableLiveData<List<FilteredItem>> get() = mutableAwards

    fun setIngredientPrefCategories(ingPrefCategories:List<FilteredItem>)
    {
        // Like every value assignment in these ViewModels, this must run on the main thread.
        this.ingredientPreferenceCategories.value = ingPrefCategories
    }
    fun setAwards(awards:List<FilteredItem>)
    {
        this.awards.value = awards
    }
}
