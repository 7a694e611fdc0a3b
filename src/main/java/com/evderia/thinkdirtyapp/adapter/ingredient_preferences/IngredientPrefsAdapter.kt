/*
 * Turns ingredient-preference view models into one flat list of category headers, ingredient rows
 * and empty-state rows, and binds each row to its own layout. setData builds `items` one category
 * at a time. getViewType maps each element's class to a layout id, and getViewHolder and
 * onBindViewHolder both switch on that same id, so all three must list the same layouts. Taps on
 * headers and ingredient rows are passed to the listener. The companion map converts REST
 * preferences into the view models that setData takes.
 */
package com.evderia.thinkdirtyapp.adapter.ingredient_preferences

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.ingredient.BaseIngredientAdapter
import com.evderia.thinkdirtyapp.databinding.ListitemIngredientBinding
import com.evderia.thinkdirtyapp.databinding.ListitemIngredientPrefEmptyBinding
import com.evderia.thinkdirtyapp.databinding.ListitemIngredientPrefTitleBinding
import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientsAll
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.IngredientPreference
import com.evderia.thinkdirtyapp.model.view.ingredient_preferences.IngredientPreferenceEmpty
import com.evderia.thinkdirtyapp.model.view.ingredient_preferences.IngredientPreferenceTitle
import com.evderia.thinkdirtyapp.model.view.ingredient_preferences.IngredientPreferenceVM
import com.evderia.thinkdirtyapp.util.ingredients.IngredientDetailsUtil

class IngredientPrefsAdapter(private val listener: IngredientPrefsListener) : BaseIngredientAdapter() {
    /**
     * The edit button reports the category id of its header, and the info icon reports that
     * header's tooltip text; ingredient tag and alias taps use callbacks from the base listener.
     */
    interface IngredientPrefsListener : BaseIngredientAdapterListener {
        fun onEditIngredientPreferences(ingredientCategoryId: Long)
        fun onShowTooltip(tooltipText: String)
    }

    /**
     * This instance is returned by getData and passed to expandShowAlias, so it is the list those
     * callers see.
     */
    val items: MutableList<Any> = mutableListOf()

    /**
     * Two categories, A with two ingredients and B with none, give [TitleA(count 2), ing1, ing2,
     * TitleB(count 0), EmptyB], which is five rows.
     */
    public fun setData(ingredientPreferences: List<IngredientPreferenceVM>) {
        items.clear()
        ingredientPreferences.forEach {
            val pref: MutableList<Any> = mutableListOf()
            pref.add(
                IngredientPreferenceTitle(
                    it.ingredientPreferenceCategory.id,
                    it.ingredientPreferenceCategory.smallIconUrl,
                    it.ingredientPreferenceCategory.name,
                    it.ingredients.size,
                    it.ingredientPreferenceCategory.tooltipCopy
                )
            )

            // A category with no ingredients still gets exactly one row under its header, the
            // placeholder carrying its empty-state text.
            if (it.ingredients.isNotEmpty()) {
                pref.addAll(it.ingredients)
            } else {
                pref.add(IngredientPreferenceEmpty(it.ingredientPreferenceCategory.emptyStateCopy))
            }

            items.addAll(pref)
        }

        // Every position can shift after a rebuild, so the whole set is refreshed rather than
        // single ranges.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base class binding runs before the per-type binding below.
        super.onBindViewHolder(holder, position)

        val viewType = getItemViewType(position)
        when (viewType) {
            R.layout.listitem_ingredient -> {
                val item = items[position] as IngredientsAll
                val binding =
                    (holder as IngredientViewHolder).binding

                binding.ingredientTag.setOnClickListener {
                    // The lambda captures the position and item at bind time.
                    listener.expandIngredientTag(position, item)
                }

                binding.ingredientDetails.textShowAlias.setOnClickListener {
                    // The `!!` throws on tap if the ingredient has no id.
                    listener.expandShowAlias(item.id!!, position, items)
                }

                // Expansion state is stored on the item, so a recycled holder shows the state of
                // whatever item it is bound to next. Details are bound only while the item is
                // expanded.
                if (item.expanded) {
                    IngredientDetailsUtil.dataBind(binding.ingredientDetails, item)
                    binding.ingredientDetails.ingredientList.visibility = View.VISIBLE
                } else {
                    binding.ingredientDetails.ingredientList.visibility = View.GONE
                }

                // The name text is set only when headerName is non-empty.
                if (item.headerName.isNotEmpty()) {
                    binding.ingredientName.text = item.headerName
                }
            }
            R.layout.listitem_ingredient_pref_title -> {
                val title = items[position] as IngredientPreferenceTitle
                val titleBinding = (holder as TitleViewHolder).binding
                // A title "Parabens" with three ingredients shows "Parabens (3)".
                titleBinding.titleText.text = "${title.preferenceTitle} (${title.ingredientCount})"

                // A count of zero gives the add label, and anything above zero gives the edit
                // label.
                if (title.ingredientCount > 0) {
                    titleBinding.edit.text = titleBinding.root.context.getString(R.string.edit_details)
                } else {
                    titleBinding.edit.text = titleBinding.root.context.getString(R.string.add_details)
                }

                // The icon is hidden first so that a recycled holder that showed an icon does not
                // keep it when this title's iconUrl is empty.
                titleBinding.ingPrefIcon.visibility = View.GONE

                if (title.iconUrl.isNotEmpty()) {
                    titleBinding.ingPrefIcon.visibility = View.VISIBLE
                    Picasso.get().load(title.iconUrl).centerInside().fit()
                        .into(titleBinding.ingPrefIcon)
                }

                titleBinding.infoImage.setOnClickListener {
                    listener.onShowTooltip(title.tooltipText)
                }

                titleBinding.edit.setOnClickListener {
                    listener.onEditIngredientPreferences(title.categoryId)
                }
            }
            R.layout.listitem_ingredient_pref_empty -> {
                val empty = items[position] as IngredientPreferenceEmpty
                val emptyBinding = (holder as EmptyViewHolder).binding
                emptyBinding.emptyText.text = empty.emptyText
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getData(): List<Any> {
        return items
    }

    override fun getViewHolder(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // This must handle every id that getViewType can return. An unmatched id throws.
        return when (viewType) {
            R.layout.listitem_ingredient_pref_title -> {
                val binding = ListitemIngredientPrefTitleBinding.inflate(
                    inflater,
                    parent,
                    false
                )

                TitleViewHolder(binding)
            }
            R.layout.listitem_ingredient -> {
                val binding = ListitemIngredientBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                IngredientViewHolder(binding)
            }
            R.layout.listitem_ingredient_pref_empty -> {
                val binding = ListitemIngredientPrefEmptyBinding.inflate(
                    inflater,
                    parent,
                    false
                )

                EmptyViewHolder(binding)
            }
            else -> {
                throw IllegalStateException("unknown view type $viewType")
            }
        }
    }

    override fun getViewType(position: Int): Int {
        // Each element type maps to one layout. An element of any other class throws when its
        // position is queried.
        val item = items[position]
        return when (item) {
            is IngredientPreferenceTitle -> R.layout.listitem_ingredient_pref_title
            is IngredientsAll -> R.layout.listitem_ingredient
            is IngredientPreferenceEmpty -> R.layout.listitem_ingredient_pref_empty
            else -> throw IllegalStateException("unknown view type")
        }
    }

    class TitleViewHolder(val binding: ListitemIngredientPrefTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    class EmptyViewHolder(val binding: ListitemIngredientPrefEmptyBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Produces one view model per preference, in the same order.
         */
        fun map(ingredientPreferences: List<IngredientPreference>): List<IngredientPreferenceVM> {
            val ingredientPreferenceVMs = mutableListOf<IngredientPreferenceVM>()
            ingredientPreferences.forEach {
                ingredientPreferenceVMs.add(IngredientPreferenceVM.map(it))
            }

            return ingredientPreferenceVMs
        }
    }
}
