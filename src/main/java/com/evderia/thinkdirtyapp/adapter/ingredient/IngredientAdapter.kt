/*
 * Feeds a RecyclerView with a mixed list of section headers, type banners, ingredient rows, a
 * premium blocker row and a problem-report row, choosing each row's layout from the runtime class
 * of its item. getViewType maps an item's class to a layout resource ID used as the view type,
 * getViewHolder inflates the matching binding, and onBindViewHolder switches on that same ID to
 * fill the row. setData and updateData are the only writers of the backing list. User taps are not
 * handled here but forwarded to the IngredientAdapterListener, while UserPrefs gates the
 * premium-only controls.
 */
package com.evderia.thinkdirtyapp.adapter.ingredient

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemIngredientBlockerBinding
import com.evderia.thinkdirtyapp.databinding.ListitemIngredientProblemBinding
import com.evderia.thinkdirtyapp.databinding.ListitemIngredientSectionBinding
import com.evderia.thinkdirtyapp.databinding.ListitemIngredientTypeBannerBinding
import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientsAll
import com.evderia.thinkdirtyapp.model.view.ingredient.IngredientSection
import com.evderia.thinkdirtyapp.model.view.ingredient.IngredientsTypeBanner
import com.evderia.thinkdirtyapp.ui.premium_blocker.IngredientPrefIngredientBlockerFragment
import com.evderia.thinkdirtyapp.util.ingredients.IngredientDetailsUtil
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

class IngredientAdapter(private val userPrefs: UserPrefs, private val listener: IngredientAdapterListener)
    : BaseIngredientAdapter() {
    /**
     * One fragment instance is created per adapter and reused by every bind of a blocker row, so
     * that row always hosts this same object.
     */
    private val fragment = IngredientPrefIngredientBlockerFragment()
    /**
     * Holds items of several unrelated classes; each must be one that getViewType recognizes or
     * binding throws.
     */
    private val data = mutableListOf<Any>()
    override fun getData() : List<Any> = data

    /**
     * The layout resource ID doubles as the view type, so getViewHolder and onBindViewHolder must
     * test for exactly these IDs; an item of any other class throws IllegalStateException.
     */
    override fun getViewType(position: Int): Int {
        return when (data[position]) {
            is IngredientSection -> R.layout.listitem_ingredient_section
            is IngredientsTypeBanner -> R.layout.listitem_ingredient_type_banner
            is IngredientPrefBlocker -> R.layout.listitem_ingredient_blocker
            is IngredientProblem -> R.layout.listitem_ingredient_problem

            else -> throw IllegalStateException("view type not supported")
        }
    }

    /**
     * Inflates without attaching to parent, since RecyclerView attaches the view itself; an ID not
     * produced by getViewType throws.
     */
    override fun getViewHolder(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.listitem_ingredient_section -> {
                val binding = ListitemIngredientSectionBinding.inflate(inflater, parent, false)
                IngredientSectionHolder(binding)
            }

            R.layout.listitem_ingredient_type_banner -> {
                val binding = ListitemIngredientTypeBannerBinding.inflate(inflater, parent, false)
                IngredientBannerHolder(binding)
            }

            R.layout.listitem_ingredient_blocker -> {
                val binding = ListitemIngredientBlockerBinding.inflate(inflater, parent, false)
                IngredientPrefBlockerHolder(binding)
            }

            R.layout.listitem_ingredient_problem -> {
                val binding = ListitemIngredientProblemBinding.inflate(inflater, parent, false)
                IngredientProblemHolder(binding)
            }

            else -> throw IllegalStateException("View Type not supported")
        }
    }

    /**
     * Copies the given items into the adapter's own list and redraws every row, as no diff is
     * computed.
     */
    fun setData(data: List<Any>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Replaces a single item in place and redraws only that row; position must lie within the
     * current list or the set throws IndexOutOfBoundsException.
     */
    fun updateData(position: Int, data: Any) {
        this.data[position] = data
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Branches that toggle visibility first reset it to GONE, because RecyclerView reuses
        // holders and a view left visible by a previous item would otherwise stay visible.
        when (getItemViewType(position)) {
            R.layout.listitem_ingredient -> {
                val singleHolder = holder as IngredientViewHolder
                val ingredient = data[position] as IngredientsAll
                singleHolder.binding.apply {
                    ingredientTag.setOnClickListener {
                        // The check only rejects an id of exactly -1; a null id still passes and
                        // triggers expansion.
                        if (ingredient.id == null || ingredient.id != -1L) {
                            listener.expandIngredientTag(position, ingredient)
                        }
                    }
                    ingredientDetails.textShowAlias.setOnClickListener {
                        listener.expandShowAlias(ingredient.id!!, position, data)
                    }

                    // user preference button
                    addIng.visibility = View.GONE
                    // The add-preference button appears only if the user's premium level allows
                    // ingredient preferences, the item has addToPrefVisible set, and its id is not
                    // -1; e.g. id 42 with both flags true shows it and a tap reports 42.
                    if (userPrefs.userPremium.canHaveIngredientPreferences && ingredient.addToPrefVisible) {
                        if (ingredient.id == null || ingredient.id != -1L) {
                            addIng.visibility = View.VISIBLE
                            addIng.setOnClickListener {
                                listener.onAddIngredientPref(ingredient.id!!)
                            }
                        }
                    }

                    // Details are bound only for expanded items, so collapsed rows skip the
                    // IngredientDetailsUtil work and just hide the list.
                    if (ingredient.expanded) {
                        IngredientDetailsUtil.dataBind(ingredientDetails, ingredient)
                        ingredientDetails.ingredientList.visibility = View.VISIBLE
                    } else {
                        ingredientDetails.ingredientList.visibility = View.GONE
                    }
                }
            }

            R.layout.listitem_ingredient_blocker -> {
                val singleHolder = holder as IngredientPrefBlockerHolder
                // Swaps the shared fragment into this row's container through the host activity's
                // fragment manager; the cast requires the row's context to be an
                // AppCompatActivity, and commit runs the transaction asynchronously.
                singleHolder.binding.apply {
                    (root.context as AppCompatActivity).supportFragmentManager
                            .beginTransaction()
                                .replace(
                                        ingPrefBlockerContainer.id,
                                        fragment,
                                        IngredientPrefIngredientBlockerFragment.tag
                                ).commit()
                }
            }

            R.layout.listitem_ingredient_problem -> {
                val singleHolder = holder as IngredientProblemHolder
                singleHolder.binding.apply {
                    // The problem row carries no data, so the tap passes nothing to the listener.
                    ingredientParent.setOnClickListener {
                        listener.ingredientProblemSelected()
                    }
                }
            }

            R.layout.listitem_ingredient_section -> {
                val singleHolder = holder as IngredientSectionHolder
                val ingredient = data[position] as IngredientSection
                val ctx = singleHolder.binding.root.context

                singleHolder.binding.apply {
                    title.text = ingredient.title

                    flaskIcon.visibility = View.GONE
                    // The flask icon depends on an exact, case-sensitive match of the section
                    // title text.
                    if (ingredient.title == "Product Ingredient Alerts") {
                        flaskIcon.visibility = View.VISIBLE
                    }
                    infoImage.visibility = View.GONE
                    viewAll.root.visibility = View.GONE
                    // The info icon follows infoIconVisible, but the edit-details link and both
                    // click handlers are added only when premium allows ingredient preferences.
                    if (ingredient.infoIconVisible) {
                        infoImage.visibility = View.VISIBLE

                        if (userPrefs.userPremium.canHaveIngredientPreferences) {
                            viewAll.viewAllText.text = ctx.getString(R.string.edit_details)
                            viewAll.root.visibility = View.VISIBLE
                            viewAll.root.setOnClickListener {
                                listener.onViewAllIngredientPrefs()
                            }
                            infoImage.setOnClickListener {
                                listener.onIngredientTypePressed(
                                    ctx.getString(R.string.tooltip_ing_pref)
                                )
                            }
                        }
                    }
                }
            }

            R.layout.listitem_ingredient_type_banner -> {
                val singleHolder = holder as IngredientBannerHolder
                val banner = data[position] as IngredientsTypeBanner
                // Title and count are combined for display, e.g. title "Fragrance" with
                // ingredientCount 3 shows "Fragrance (3)".
                val bannerTitle = banner.run { "$title ($ingredientCount)" }
                singleHolder.binding.bannerTitle.text = bannerTitle

                if (!banner.infoIconVisible) {
                    singleHolder.binding.infoImage.visibility = View.GONE
                } else {
                    singleHolder.binding.apply {
                        infoImage.visibility = View.VISIBLE
                        infoImage.setOnClickListener {
                            listener.onIngredientTypePressed(banner.tooltipText)
                        }
                    }
                }

                singleHolder.binding.emptyText.visibility = View.GONE
                // A zero count adds an explanatory line under the banner, e.g. "There are
                // currently no Fragrance alerts to show."; any other count keeps it hidden.
                if (banner.ingredientCount == 0) {
                    val text = "There are currently no ${banner.title} alerts to show."
                    singleHolder.binding.emptyText.apply {
                        this.text = text
                        visibility = View.VISIBLE
                    }
                }

                singleHolder.binding.ingPrefIcon.visibility = View.GONE
                // Null and empty URLs both leave the icon hidden; otherwise Picasso loads it
                // asynchronously, scaling it with fit and centerInside to sit within the view's
                // bounds.
                if (!banner.ingPrefIconUrl.isNullOrEmpty()) {
                    singleHolder.binding.apply {
                        ingPrefIcon.visibility = View.VISIBLE
                        Picasso.get()
                            .load(banner.ingPrefIconUrl)
                            .centerInside()
                            .fit()
                            .into(ingPrefIcon)
                    }
                }
            }
        }
    }

    /**
     * The expand callbacks called for ingredient rows are not declared here; these four methods
     * serve the section, banner, add-preference and problem rows.
     */
    interface IngredientAdapterListener : BaseIngredientAdapterListener {
        fun onViewAllIngredientPrefs()
        fun onIngredientTypePressed(tooltipCopy: String)
        fun onAddIngredientPref(ingredientId: Long)
        fun ingredientProblemSelected()
    }

    /**
     * Empty marker types: putting an instance in the data list selects the blocker or problem
     * layout, and they carry no fields.
     */
    class IngredientPrefBlocker
    class IngredientProblem
    /**
     * Each holder just keeps its view binding so onBindViewHolder can reach the row's views after
     * casting.
     */
    class IngredientSectionHolder(val binding: ListitemIngredientSectionBinding) : RecyclerView.ViewHolder(binding.root)
    class IngredientBannerHolder(val binding: ListitemIngredientTypeBannerBinding) : RecyclerView.ViewHolder(binding.root)
    class IngredientPrefBlockerHolder(val binding: ListitemIngredientBlockerBinding) : RecyclerView.ViewHolder(binding.root)
    class IngredientProblemHolder(val binding: ListitemIngredientProblemBinding) : RecyclerView.ViewHolder(binding.root)
}
