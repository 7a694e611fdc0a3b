/*
 * Holds the user's current sort and filter selections, with one LiveData per filter so that
 * screens sharing this ViewModel can observe each choice on its own. Enum choices are stored as
 * their Int codes from SearchFilterTypes, and observers turn them back into constants with
 * fromValue. List choices store the FilteredItem lists exactly as given. Each setter replaces the
 * previous value outright and must run on the main thread.
 */
package com.evderia.thinkdirtyapp.model.viewmodels.searchfilter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evderia.thinkdirtyapp.model.rest.product_filters.FilteredItem
import com.evderia.thinkdirtyapp.model.viewmodels.searchfilter.SearchFilterTypes.AccreditationTypes
import com.evderia.thinkdirtyapp.model.viewmodels.searchfilter.SearchFilterTypes.DirtyMeterTypes
import com.evderia.thinkdirtyapp.model.viewmodels.searchfilter.SearchFilterTypes.IngredientPrefTypes
import com.evderia.thinkdirtyapp.model.viewmodels.searchfilter.SearchFilterTypes.SortByTypes
import com.evderia.thinkdirtyapp.model.viewmodels.searchfilter.SearchFilterTypes.UserRatingTypes

class SortFilterSelectionViewModel: ViewModel() {
    /**
     * Holds a SortByTypes code and stays null until setSortBy is first called.
     */
    private var mutableSortByItem = MutableLiveData<Int>()
    val selectedSortByItem:MutableLiveData<Int>
        get() = mutableSortByItem

    private var mutableAccreditationItem = MutableLiveData<Int>()
    val selectedAccreditationItem:MutableLiveData<Int>
        get() = mutableAccreditationItem

    private var mutableDirtyMeterItem = MutableLiveData<List<Int>>()
    val selectedDirtyMeterItem:MutableLiveData<List<Int>>
        get() = mutableDirtyMeterItem

    /**
     * The map is keyed by Exclude or Include, and each key holds a list of Long ids.
     */
    private var mutableIngredientPrefItems = MutableLiveData<HashMap<IngredientPrefTypes, List<Long>>>()
    val selectedIngredientPrefItems:MutableLiveData<HashMap<IngredientPrefTypes, List<Long>>>
        get() = mutableIngredientPrefItems

    private var mutableCertifierItems = MutableLiveData<List<FilteredItem>>()
    val selectedCertifierItems:MutableLiveData<List<FilteredItem>>
        get() = mutableCertifierItems

    private var mutableCategoryItems = MutableLiveData<List<FilteredItem>>()
    val selectedCategoyItems:MutableLiveData<List<FilteredItem>>
        get() = mutableCategoryItems

    private var mutableUserRatingItems = MutableLiveData<Int>()
    val selectedUserRatingItems:MutableLiveData<Int>
        get() = mutableUserRatingItems

    private var mutableAwardItems = MutableLiveData<List<FilteredItem>>()
    val selectedAwards:MutableLiveData<List<FilteredItem>>
        get() = mutableAwardItems

    private var mutableBrandItems = MutableLiveData<List<FilteredItem>>()
    val selectedBrandItems:MutableLiveData<List<FilteredItem>>
        get() = mutableBrandItems

    fun setSortBy(sortByTypes: SortByTypes)
    {
        mutableSortByItem.value = sortByTypes.value
    }

    fun setAccreditation(accreditationTypes: AccreditationTypes?)
    {
        // Passing null stores null, which clears the accreditation choice.
        selectedAccreditationItem.value = accreditationTypes?.value
    }

    fun setDirtyMeter(dirtyMeterTypes: List<DirtyMeterTypes>)
    {
        // Each constant is mapped to its code in input order, so [Clean, Dirty] becomes [1, 3]. An
        // empty input stores an empty list, not null.
        var list = ArrayList<Int>()
        for (item in dirtyMeterTypes)
        {
            list.add(item.value)
        }
        selectedDirtyMeterItem.value = list
    }

    fun setIngredientPrefs(map: HashMap<IngredientPrefTypes, List<Long>>)
    {
        // The caller's map itself is stored, so later edits to that map show through without
        // notifying observers.
        selectedIngredientPrefItems.value = map
    }

    fun setCertifierItems(items:List<FilteredItem>)
    {
        selectedCertifierItems.value = items
    }

    fun setCategories(items:List<FilteredItem>)
    {
        selectedCategoyItems.value = items
    }

    fun setUserRating(userRatingTypes:UserRatingTypes)
    {
        // This stores -1 for NR and otherwise the star count.
        selectedUserRatingItems.value = userRatingTypes.value
    }

    fun setAwardItems(items:List<FilteredItem>)
    {
        selectedAwards.value = items
    }

    fun setBrandItems(items:List<FilteredItem>)
    {
        selectedBrandItems.value = items
    }
}
