/*
 * Shows a bottom sheet of sort and filter sections whose order comes from a JSON list stored in
 * preferences, placing each known section fragment into one of thirteen numbered containers. On
 * view creation it copies the saved filterState into the activity-scoped FilterViewModel, then
 * registers observers on the view model's state streams and click listeners on the apply and reset
 * buttons, each wrapping a callback that receives this dialog. The binding is shared by every
 * method that touches views, so getTabId and updateFilterBadge only work between onCreateView and
 * onDestroyView.
 */
package com.evderia.thinkdirtyapp.bottomSheetDialog.sort_filter

import awardlisteners.AwardsCallback
import awardlisteners.ExcludePromotedCallback

import bottomsheet.BaseBottomSheetDialog
import bottomsheet.SortViewModel

import callbacks.ApplyClickCallback
import callbacks.CategoriesCallback
import callbacks.CertifiersCallback
import callbacks.DirtyMeterCallback
import callbacks.ExcludeUserSubmittedCallback
import callbacks.InclusionCallback
import callbacks.SharedUpdateCallback

import clicklisteners.ResetClickCallback

import listeners.DismissListener

import sections.AccreditationFragment
import sections.AwardsFragment
import sections.BrandsFragment
import sections.BuyAgainFragment
import sections.CategoriesFragment
import sections.CertifiersFragment
import sections.DirtyMeterFragment
import sections.ExcludePromotedResultsFragment
import sections.ExcludeUserSubmittedFragment
import sections.IngredientPreferencesFragment
import sections.SortByFragment
import sections.UserRatingsFragment

import filter.Accreditation
import filter.Category
import filter.DirtyMeterLevel
import filter.FilterViewModel
import filter.InclusionType
import filter.IngredientPreference
import filter.SortOption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs

import databinding.SortFilterBottomSheetBinding

import model.FilterState

import preflisteners.AccreditationCallback
import preflisteners.BrandsCallback
import preflisteners.IngPrefsCallback

import purchaselisteners.ExcludePurchasedCallback

import settings.AppSettings

import shared.SharedViewModel

import sortlisteners.SortOptionCallback

import javax.inject.Inject

class SortFilterBottomSheetDialog: BaseBottomSheetDialog() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! access in this class
     * assumes it is called inside that window.
     */
    private var binding: SortFilterBottomSheetBinding? = null
    @Inject lateinit var tdPrefs: TdPrefs
    @Inject lateinit var settings: AppSettings

    val dismissListener = DismissListener()

    /**
     * Starts with every criterion unset; updateFilterBadge counts its active fields and
     * onViewCreated copies them into the view model.
     */
    var filterState = FilterState(null)

    /**
     * Resolves to the simple class name and is the tag passed when the dialog is shown.
     */
    val dialogTag = SortFilterBottomSheetDialog::class.java.simpleName
    var orderedElements = mutableListOf<Any>()

    /**
     * Maps a section's position in the stored ordering to a container view id. For example,
     * ordering ["sort_by", "brands"] puts sort_by in fragmentContainer0 and brands in
     * fragmentContainer1; positions outside 0 to 12 return null, so those sections get no
     * fragment.
     */
    fun getTabId(pos: Int): Int? {
        return when(pos) {
            0 -> binding!!.fragmentContainer0.id
            1 -> binding!!.fragmentContainer1.id
            2 -> binding!!.fragmentContainer2.id
            3 -> binding!!.fragmentContainer3.id
            4 -> binding!!.fragmentContainer4.id
            5 -> binding!!.fragmentContainer5.id
            6 -> binding!!.fragmentContainer6.id
            7 -> binding!!.fragmentContainer7.id
            8 -> binding!!.fragmentContainer8.id
            9 -> binding!!.fragmentContainer9.id
            10 -> binding!!.fragmentContainer10.id
            11 -> binding!!.fragmentContainer11.id
            12 -> binding!!.fragmentContainer12.id
            else -> null
        }
    }

    /**
     * The view models are scoped to the hosting activity, so this dialog and other fragments of
     * that activity share the same instances; each is created lazily on first access to value.
     */
    val sharedViewModelProvider = activityViewModels<SharedViewModel>()
    val sortViewModelProvider = activityViewModels<SortViewModel>()
    val filterViewModelProvider = activityViewModels<FilterViewModel>()
    fun getSortViewModel() = sortViewModelProvider.value
    fun getFilterViewModel() = filterViewModelProvider.value

    /**
     * Checks both flags, so a dialog that is already added or visible is not shown a second time.
     */
    fun showIfNotShown(manager: FragmentManager) {
        if(!isVisible && !isAdded) {
            super.show(manager, dialogTag)
        }
    }

    /**
     * Counts how many criteria in filterState are active, one per field, whatever the size of its
     * list.
     */
    fun updateFilterBadge() {
        var n = 0
        filterState.run {
            // A sort option of null or 0 is not counted. A dirty meter list counts only if it is
            // non-empty and holds no 0. Example: sortOption 2, categories [3, 5] and ingPref set
            // give n = 3, shown as "3".
            if((sortOption ?: 0) > 0) n++
            if(!dirtyMeter.isNullOrEmpty() && !dirtyMeter!!.contains(0)) n++
            if(!categories.isNullOrEmpty()) n++
            if(!includedIds.isNullOrEmpty()) n++
            if(!excludedIds.isNullOrEmpty()) n++
            if(accreditation != null) n++
            if(ingPref != null) n++
            if(!purchased.isNullOrEmpty()) n++
            if(!awards.isNullOrEmpty()) n++
            if(!brands.isNullOrEmpty()) n++
            if(!certifiers.isNullOrEmpty()) n++
            if(excludePromoted != null) n++
            if(excludeUserSubmitted != null) n++
        }
        // GONE, rather than INVISIBLE, so a zero count takes no space in the layout.
        if(n > 0) {
            binding!!.filterCountBadge.text = n.toString()
            binding!!.filterCountBadge.visibility = View.VISIBLE
        } else {
            binding!!.filterCountBadge.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        binding = SortFilterBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Dropped before super so the inflated views are not held once the view is destroyed;
        // after this, binding!! throws.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val gson = Gson()
        // The ordering is stored as a JSON string under "sort_filter_ordering"; the TypeToken
        // keeps the List<String> element type, which a plain class literal would lose.
        val prefs = tdPrefs.getAll()
        val orderingJson = prefs["sort_filter_ordering"] as String?
        val sortFilterOrdering: List<String> = gson.fromJson(orderingJson, object : TypeToken<List<String>>() {}.type)

        // All sections are placed in one child transaction. Each recognized key picks its fragment
        // class, and its position, found by indexOf, picks the container; keys matching no branch
        // are skipped.
        childFragmentManager.beginTransaction().apply {
            sortFilterOrdering.forEach {
                when(it) {
                    "buy_again" -> getTabId(sortFilterOrdering.indexOf(it))?.let { it1 -> e(it1, BuyAgainFragment(), null) }
                    "dirty_meter" -> getTabId(sortFilterOrdering.indexOf(it))?.let { it1 -> e(it1, DirtyMeterFragment(), null) }
                    "user_ratings" -> getTabId(sortFilterOrdering.indexOf(it))?.let { it1 -> e(it1, UserRatingsFragment(), null) }
                    "awards" -> getTabId(sortFilterOrdering.indexOf(it))?.let { it1 -> e(it1, AwardsFragment(), null) }
                    "brands" -> getTabId(sortFilterOrdering.indexOf(it))?.let { it1 -> e(it1, BrandsFragment(), null) }
                    "accreditation" -> getTabId(sortFilterOrdering.indexOf(it))?.let { it1 -> e(it1, AccreditationFragment(), null) }
                    "categories" -> getTabId(sortFilterOrdering.indexOf(it))?.let { it1 -> e(it1, CategoriesFragment(), null) }
                    "exclude_promoted_results" -> getTabId(sortFilterOrdering.indexOf(it))?.let { it1 -> e(it1, ExcludePromotedResultsFragment(), null) }
                    "exclude_user_submitted" -> getTabId(sortFilterOrdering.indexOf(it))?.let { it1 -> e(it1, ExcludeUserSubmittedFragment(), null) }
                    "ing_pref" -> getTabId(sortFilterOrdering.indexOf(it))?.let { it1 -> e(it1, IngredientPreferencesFragment(), null) }
                    "certifiers" -> getTabId(sortFilterOrdering.indexOf(it))?.let { it1 -> e(it1, CertifiersFragment(), null) }
                    "sort_by" -> getTabId(sortFilterOrdering.indexOf(it))?.let { it1 -> e(it1, SortByFragment(), null) }
                }
            }
        }.h()


        // Bound to viewLifecycleOwner, so this observer is removed when the view is destroyed.
        sharedViewModelProvider.value.filterUpdates.observe(viewLifecycleOwner, LambdaObserver(SharedUpdateCallback(10, this)))

        // Copies each non-null filterState field into the view model. The !! lookups require every
        // stored id to exist in its map.
        run {
            // sortOption is converted to Int before the lookup because the map is keyed by Int
            // ids.
            filterState.sortOption?.toInt()?.let { id -> SortOption.map[id]!! }?.let {
                getFilterViewModel().setSortOption(it)
            }
            // Only the first stored dirty meter level is applied.
            filterState.dirtyMeter?.firstOrNull()?.let { it1 ->
                getFilterViewModel().dirtyMeter.k(DirtyMeterLevel.map[it1]?.value)
            }
            filterState.categories?.let {
                getFilterViewModel().setCategories(it.map { id -> Category.map[id]!! })
            }
            filterState.accreditation?.run {
                getFilterViewModel().accreditation.k(Accreditation.map[toInt()]!!.value)
            }
            filterState.ingPref?.run {
                getFilterViewModel().ingPrefs.k(IngredientPreference.map[toInt()]!!.value)
            }
            // Unlike the fields around it, inclusions is always set, to an empty map when both id
            // lists are null.
            val map = HashMap<InclusionType, List<Long>>()
            filterState.includedIds?.let { map[InclusionType.Include] = it }
            filterState.excludedIds?.let { map[InclusionType.Exclude] = it }
            getFilterViewModel().inclusions.k(map)
            filterState.brands?.let { getFilterViewModel().brands.k(it) }
            filterState.certifiers?.let { getFilterViewModel().certifiers.k(it) }
            filterState.awards?.let { getFilterViewModel().awards.k(it) }
            filterState.purchased?.let { getFilterViewModel().isExcludePurchased.k(it) }
        }
        // The apply and reset callbacks each receive this dialog, so they can reach its view
        // models and state.
        binding!!.applyButton.setOnClickListener(ApplyClickCallback(5, this))
        binding!!.resetButton.setOnClickListener(ResetClickCallback(6, this))

        // These observers are registered after the seeding block and use the fragment itself as
        // lifecycle owner; each callback receives this dialog.
        getFilterViewModel().dirtyMeterState.observe(this, LambdaObserver(DirtyMeterCallback(15, this)))
        getFilterViewModel().sortOptionState.observe(this, LambdaObserver(SortOptionCallback(12, this)))
        getFilterViewModel().inclusionState.observe(this, LambdaObserver(InclusionCallback(12, this)))
        getFilterViewModel().excludePurchasedState.observe(this, LambdaObserver(ExcludePurchasedCallback(11, this)))
        getFilterViewModel().awardsState.observe(this, LambdaObserver(AwardsCallback(8, this)))
        getFilterViewModel().accreditationState.observe(this, LambdaObserver(AccreditationCallback(13, this)))
        getFilterViewModel().ingPrefsState.observe(this, LambdaObserver(IngPrefsCallback(11, this)))
        getFilterViewModel().brandsState.observe(this, LambdaObserver(BrandsCallback(12, this)))
        getFilterViewModel().certifiersState.observe(this, LambdaObserver(CertifiersCallback(6, this)))
        getFilterViewModel().categoriesState.observe(this, LambdaObserver(CategoriesCallback(11, this)))
        getFilterViewModel().excludePromotedState.observe(this, LambdaObserver(ExcludePromotedCallback(10, this)))
        getFilterViewModel().excludeUserSubmittedState.observe(this, LambdaObserver(ExcludeUserSubmittedCallback(11, this)))
    }
}
