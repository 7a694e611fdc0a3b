/*
 * Lets the user choose the ingredients to be alerted about within one ingredient-preference
 * category, then saves that choice. The category id arrives as an intent extra, and a database
 * observable fills the header, the texts and two chip groups: the user's current selections and
 * the suggested ingredients. A search of three or more characters queries the ingredient
 * repository and shows the results list; picking a result calls back into onIngredientSelected,
 * which adds a selection chip. The ids in selectedIngredientIds are shared by the chip listeners,
 * the clear button and the save button, and saving sends them and closes the screen on success.
 * onCreate uses binding and the injected fields after super.onCreate, and initializeVariables is
 * where both are set.
 */
package com.evderia.thinkdirtyapp.ui.ingredient_preferences

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView.OnQueryTextListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.ingredient.IngredientSearchAdapter
import com.evderia.thinkdirtyapp.adapter.ingredient.IngredientSearchAdapter.IngredientSearchListener
import com.evderia.thinkdirtyapp.databinding.ActivityIngredientPrefSearchBinding
import com.evderia.thinkdirtyapp.model.BaseResponse.State
import com.evderia.thinkdirtyapp.model.db.ingredient_prefs.DBIngredientPrefs
import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientAliases
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.IngredientPrefItem
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.UpdateIngredientPref
import com.evderia.thinkdirtyapp.repositories.ingredient_pref.IngredientPrefRepository
import com.evderia.thinkdirtyapp.repositories.search.IngredientSearchRepository
import com.evderia.thinkdirtyapp.repositories.search.IngredientSearchRepository.IngredientSearchData
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.util.StringUtil
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the listener for both the search adapter's item picks and the SearchView's text events.
 */
class IngredientPrefSearchActivity : BaseActivity(), IngredientSearchListener, OnQueryTextListener {

    companion object {
        /**
         * Intent extra key under which callers pass the category id as a Long.
         */
        const val INGREDIENT_CATEGORY_ID = "ingredient_category_id"
    }

    /**
     * Read from the intent on every access, giving -1 when the extra is absent.
     */
    private val ingPrefCategoryId: Long
        get() = intent.getLongExtra(INGREDIENT_CATEGORY_ID, -1)

    /**
     * Holds the subscriptions from the database load, the save and every search, so onDestroy can
     * drop them together.
     */
    val subs = CompositeDisposable()

    /**
     * Stays -1 and empty until the database observable emits; save and the analytics log use
     * whatever value is held at that moment.
     */
    private var ingredientCategoryId = -1L
    private var ingredientCategoryName = ""

    /**
     * Ids that save sends; addSelectedChips checks this list to skip an ingredient that is already
     * selected.
     */
    private val selectedIngredientIds : MutableList<Long> = mutableListOf()
    private val selectedChips : MutableList<Chip> = mutableListOf()
    /**
     * Suggestion chips, kept so that closing a selection chip can find and uncheck the matching
     * suggestion by tag.
     */
    private val suggestedChips : MutableList<Chip> = mutableListOf()

    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var dbIngredientPrefs : DBIngredientPrefs
    @Inject
    lateinit var ingredientPrefRepository: IngredientPrefRepository
    @Inject
    lateinit var ingredientSearchRepository: IngredientSearchRepository
    @Inject
    lateinit var userPrefs: UserPrefs

    /**
     * Built in initializeVariables with this activity as its listener, then attached to the list
     * in onCreate.
     */
    private var ingredientSearchAdapter: IngredientSearchAdapter? = null

    private lateinit var binding: ActivityIngredientPrefSearchBinding

    @SuppressLint("ResourceType")
    public override fun initializeVariables(): View {

        binding = ActivityIngredientPrefSearchBinding.inflate(layoutInflater)

        // Fills the @Inject fields, so none of them may be touched before this call.
        ApplicationEvdeRia.getApp(this)
            .environmentSubComponent
            .inject(this)

        setSupportActionBar(binding.toolbar)

        ingredientSearchAdapter = IngredientSearchAdapter(this)

        return binding.root
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layoutManager = LinearLayoutManager(this)
        binding.searchResultList.layoutManager = layoutManager
        binding.searchResultList.adapter = ingredientSearchAdapter

        // The chips are rebuilt on every emission; doOnSubscribe puts the subscription into subs
        // so it ends in onDestroy.
        dbIngredientPrefs.getIngredientPreference(ingPrefCategoryId)
            .doOnSubscribe { subs.add(it)}
            .doOnNext { ingredientPrefData ->
                ingredientCategoryId = ingredientPrefData.ingredientPreferenceCategory.id
                ingredientCategoryName = ingredientPrefData.ingredientPreferenceCategory.name

                binding.toolbar.title = ingredientCategoryName

                if (ingredientPrefData.ingredientPreferenceCategory.iconUrl.isNotEmpty()) {
                    Picasso.get().load(ingredientPrefData.ingredientPreferenceCategory.iconUrl)
                        .centerInside()
                        .fit()
                        .into(binding.image)
                }

                if (ingredientPrefData.ingredientPreferenceCategory.smallIconUrl.isNotEmpty()) {
                    Picasso.get().load(ingredientPrefData.ingredientPreferenceCategory.smallIconUrl)
                        .centerInside()
                        .fit()
                        .into(binding.smallIcon)
                }

                // Locale.ROOT keeps the lowering independent of the device language, e.g. a name
                // of "Fragrances" gives "fragrances".
                val lowerCaseCategoryName = ingredientPrefData.ingredientPreferenceCategory.name.lowercase(Locale.ROOT)
                val desc = """
                    Please select any $lowerCaseCategoryName that you would like to be alerted.
                """.trimIndent()
                binding.desc.text = desc

                binding.ingredientSearch.queryHint = ingredientPrefData.ingredientPreferenceCategory.searchHint

                val smallLowerCaseCategoryName = ingredientPrefData.ingredientPreferenceCategory.name.lowercase(Locale.ROOT)

                val legend = """
                    Products that contain $smallLowerCaseCategoryName will be indicated by this icon.
                """.trimIndent()
                binding.legend.text = legend

                // user selection chips
                removeAllSelections()
                // The selection state is cleared first because addSelectedChips skips ids it
                // already holds, so a later emission would otherwise leave out items it contains.
                addSelectedChips(ingredientPrefData.ingredientPrefItems)

                // our suggestion chips
                removeAllSuggestions()
                // Runs after the selections are added, so that suggestions whose ids are already
                // selected are not shown again.
                addSuggestedChips(ingredientPrefData.ingredientPreferenceCategory.suggestions)
            }
            .subscribe()

        // Clearing everything still enables save, so saving afterwards sends an empty id list for
        // this category.
        binding.clear.setOnClickListener {
            binding.saveBtn.isEnabled = true
            removeAllSelections()
            binding.emptyUserSelectionText.visibility = View.VISIBLE
        }

        binding.saveBtn.setOnClickListener {

            // The dialog is shown straight away, and the InFlight state shows it again while the
            // request runs.
            val dialog = progressDialog
            dialog.show(supportFragmentManager)

            val updateIngredientPref = UpdateIngredientPref(
                    ingredientCategoryId,
                    selectedIngredientIds,
                    true
            )
            ingredientPrefRepository.updateIngredientPrefs(updateIngredientPref)
                .subscribe(object : SimpleObserver<IngredientPrefRepository.IngredientPrefData>() {

                    override fun onSubscribe(d: Disposable) {
                        subs.add(d)
                    }

                    override fun onNext(ingredientPrefData: IngredientPrefRepository.IngredientPrefData) {
                        super.onNext(ingredientPrefData)
                        // Only Success closes the screen; Error keeps the user's choices so the
                        // save can be tried again.
                        when (ingredientPrefData.state) {
                            State.InFlight -> {
                                val dialog = progressDialog
                                dialog.show(supportFragmentManager)
                            }
                            State.Success -> {
                                progressDialog.dismiss()
                                finish()
                            }
                            State.Error -> {
                                progressDialog.dismiss()
                                tdSnackbar.create(R.string.request_error)
                            }
                            else -> {}
                        }
                    }
                })

        }

        // shrink the text size of the search field inside the SearchView
        val searchViewLinearLayout = binding.ingredientSearch.getChildAt(0) as LinearLayout
        // This child-index chain depends on the SearchView's internal layout order; a different
        // structure makes these casts throw.
        val searchEditFrame = searchViewLinearLayout.getChildAt(2) as LinearLayout
        val searchPlate = searchEditFrame.getChildAt(1) as LinearLayout
        val searchText = searchPlate.getChildAt(0) as AutoCompleteTextView
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

        // listen for query text changes and submits
        binding.ingredientSearch.setOnQueryTextListener(this)
        // Clicking the search icon searches the current query with the same three-character
        // minimum as onQueryTextSubmit; "ab" shows the error snackbar and "abc" runs the search.
        binding.ingredientSearch.setOnSearchClickListener {
            // only send request if search hit is >= 3 characters
            if (binding.ingredientSearch.query.toString().length >= 3) {
                requestIngredients(binding.ingredientSearch.query.toString())
            }
            else {
                tdSnackbar.create(R.string.ingredient_search_request_error)
            }
        }
    }

    /**
     * Clears the ids, the tracked chips and the views together so that they stay in step;
     * suggestion chips are left alone.
     */
    private fun removeAllSelections() {
        selectedIngredientIds.clear()
        selectedChips.clear()
        binding.userSelectionList.removeAllViews()
    }

    /**
     * Removes only the views; suggestedChips is reset in addSuggestedChips.
     */
    private fun removeAllSuggestions() {
        binding.ourSuggestionList.removeAllViews()
    }

    /**
     * The query is logged before the request, so every attempt is recorded whatever the result.
     */
    private fun requestIngredients(searchQuery: String) {
        analytics.logIngredientPrefSearch(
            ingredientCategoryId,
            ingredientCategoryName,
            searchQuery
        )

        ingredientSearchRepository.searchMasterIngredient(searchQuery)
            .subscribe(object : SimpleObserver<IngredientSearchData>() {

                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(ingredientSearchData: IngredientSearchData) {
                    super.onNext(ingredientSearchData)
                    when (ingredientSearchData.state) {
                        State.InFlight -> {
                            val dialog = progressDialog
                            dialog.show(supportFragmentManager)
                        }
                        State.Success -> {
                            progressDialog.dismiss()

                            // Selections are hidden while the results are shown; picking a result
                            // or emptying the query brings them back.
                            binding.selectionsGroup.visibility = View.GONE

                            binding.searchResultLayout.visibility = View.VISIBLE

                            // A null result list is treated like an empty one and shows the empty
                            // text instead of the list.
                            if (!ingredientSearchData.data.isNullOrEmpty()) {
                                ingredientSearchAdapter?.setData(ingredientSearchData.data)
                                binding.searchResultList.visibility = View.VISIBLE
                                binding.emptyText.visibility = View.GONE
                            } else {
                                binding.searchResultList.visibility = View.GONE
                                binding.emptyText.visibility = View.VISIBLE
                            }
                        }
                        State.Error -> {
                            progressDialog.dismiss()
                            tdSnackbar.create(R.string.request_error)
                        }
                        else -> {}
                    }
                }
            })
    }

    /**
     * Adds one chip per item to the selection group and records its id; a null or empty list
     * changes nothing, and the empty-state text stays as it is.
     */
    private fun addSelectedChips(ingredientPreferenceItems: List<IngredientPrefItem>?) {

        if (ingredientPreferenceItems.isNullOrEmpty())
            return

        binding.emptyUserSelectionText.visibility = View.GONE

        ingredientPreferenceItems.forEach { ingredientPreferenceItem ->

            if (selectedIngredientIds.contains(ingredientPreferenceItem.ingredientId)) {
                return
            }

            // Initialize a new Chip instance
            val selectedChip = layoutInflater.inflate(
                R.layout.listitem_selected_ingredient_chip, binding.ourSuggestionList, false
            ) as Chip

            // Set some attributes for the chip like text etc
            selectedChip.text = StringUtil.toCapWord(ingredientPreferenceItem.ingredientName)

            // The ingredient id is kept in the tag so that suggestion and selection chips for the
            // same ingredient can be matched.
            selectedChip.tag = ingredientPreferenceItem.ingredientId

            // Add newly created chip to chip group
            binding.userSelectionList.addView(selectedChip)

            selectedChips.add(selectedChip)
            selectedIngredientIds.add(ingredientPreferenceItem.ingredientId)

            // on chip close icon click
            selectedChip.setOnCloseIconClickListener { chip ->

                binding.saveBtn.isEnabled = true

                // check for suggested and uncheck
                suggestedChips.forEach { suggestedChip: Chip ->
                    if (suggestedChip.tag == ingredientPreferenceItem.ingredientId) {
                        // Changing isChecked fires that suggestion's own checked listener, so its
                        // unchecked branch also runs for the same id.
                        suggestedChip.isChecked = false
                    }
                }

                // remove chip
                binding.userSelectionList.removeView(chip)

                // remove selected ingredient
                selectedIngredientIds.remove(ingredientPreferenceItem.ingredientId)

                // show empty text when nothing is selected
                if (binding.userSelectionList.childCount == 0) {
                    // childCount reflects the views actually left, so the empty text returns only
                    // after the last chip is closed.
                    binding.emptyUserSelectionText.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Shows each suggestion that is not yet selected as a checkable chip; checking one moves it
     * into the selections.
     */
    private fun addSuggestedChips(suggestions: List<IngredientPrefItem>?) {

        if (suggestions.isNullOrEmpty())
            return

        // Clearing happens only after the empty check, so a null or empty list leaves the earlier
        // chip references in place.
        suggestedChips.clear()

        // iterate through suggestions
        suggestions.forEach { ingredientPreferenceItem ->

            // do not add if already selected
            if (selectedIngredientIds.contains(ingredientPreferenceItem.ingredientId)) {
                // Skips only this suggestion and continues with the rest.
                return@forEach
            }

            // Initialize a new Chip instance
            val chip = layoutInflater.inflate(
                R.layout.listitem_suggested_ingredient_chip, binding.ourSuggestionList, false
            ) as Chip

            // Set some attributes for the chip like text etc
            chip.text = StringUtil.toCapWord(ingredientPreferenceItem.ingredientName)

            chip.tag = ingredientPreferenceItem.ingredientId

            // Add newly created chip to chip group
            binding.ourSuggestionList.addView(chip)

            // Kept so that a selection chip's close handler can uncheck this suggestion later.
            suggestedChips.add(chip)

            // on check
            chip.setOnCheckedChangeListener { buttonView, isChecked ->

                if (isChecked) {
                    // create selected chip
                    addSelectedChips(listOf(ingredientPreferenceItem))

                    // remove from suggested
                    binding.ourSuggestionList.removeView(chip)
                } else {
                    // remove from selected
                    selectedIngredientIds.remove(ingredientPreferenceItem.ingredientId)

                    // Tags are compared with equals, so a boxed Long id matches any chip carrying
                    // the same value.
                    selectedChips.forEach { selectedChip: Chip ->
                        if (selectedChip.tag == ingredientPreferenceItem.ingredientId) {
                            binding.userSelectionList.removeView(selectedChip)
                        }
                    }
                }

                // Any check change counts as an edit and enables save.
                binding.saveBtn.isEnabled = true
            }
        }
    }

    override fun onDestroy() {
        // The repositories are cleared before subs and before super.onDestroy, while the injected
        // fields are still usable.
        ingredientPrefRepository.clear()
        ingredientSearchRepository.clear()
        subs.clear()
        super.onDestroy()
    }

    /**
     * Called by the adapter when a search result is picked; it returns to the selections view and
     * adds that ingredient as a chip.
     */
    override fun onIngredientSelected(ingredientAliases: IngredientAliases) {
        binding.searchResultLayout.visibility = View.GONE
        binding.selectionsGroup.visibility = View.VISIBLE

        binding.saveBtn.isEnabled = true

        // The !! operators throw if the picked alias has no id or no master name.
        addSelectedChips(listOf(IngredientPrefItem(
            ingredientId = ingredientAliases.ingredientId!!,
            ingredientName = ingredientAliases.ingredientMasterName!!,
            ingredientRating = ingredientAliases.rating
        )))

    }

    /**
     * Queries under three characters show an error, and false leaves the submit unhandled; true
     * marks it as handled.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        if (query.length < 3) {
            tdSnackbar.create(R.string.ingredient_search_request_error)
            return false
        }

        requestIngredients(query)
        // Takes focus off the search field once the request has started.
        binding.ingredientSearch.clearFocus()
        return true
    }

    /**
     * An emptied query switches back from the results to the selections; any other text leaves the
     * current view unchanged.
     */
    override fun onQueryTextChange(text: String): Boolean {
        if (text.isEmpty()) {
            binding.selectionsGroup.visibility = View.VISIBLE
            binding.searchResultLayout.visibility = View.GONE
            return false
        }

        return true
    }
}
