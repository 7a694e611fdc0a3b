/*
 * Shows ingredient alias search results, one row per IngredientAliases, with a capitalized name, a
 * flower icon and a small rating display set through IngredientRatingUtil. setData replaces the
 * list and redraws all rows, and taps go to IngredientSearchListener. filterMaster chooses whether
 * rows show the master ingredient name or the alias's own name.
 */
package com.evderia.thinkdirtyapp.adapter.ingredient

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evderia.thinkdirtyapp.databinding.ListitemIngredientSearchItemBinding
import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientAliases
import com.evderia.thinkdirtyapp.util.StringUtil
import com.evderia.thinkdirtyapp.util.rating.IngredientRatingUtil

/**
 * filterMaster defaults to true, so callers get master names unless they pass false.
 */
class IngredientSearchAdapter(private val listener: IngredientSearchAdapter.IngredientSearchListener,
                              private val filterMaster: Boolean = true)
    : RecyclerView.Adapter<IngredientSearchAdapter.ViewHolder>() {

    private val data = mutableListOf<IngredientAliases>()

    fun setData(data: List<IngredientAliases>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListitemIngredientSearchItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ingredient = data[position]
        holder.binding.apply {
            root.setOnClickListener {
                // Rows without an ingredientId stay clickable but the tap is ignored.
                if (ingredient.ingredientId != null) {
                    listener.onIngredientSelected(ingredient)
                }
            }

            ingredientName.text = if (filterMaster) {
                // A null name shows as empty text instead of failing.
                ingredient.ingredientMasterName?.let { StringUtil.toCapWord(it) } ?: ""
            } else {
                ingredient.name?.let { StringUtil.toCapWord(it) } ?: ""
            }

            // Both calls use the same rating, so the icon and the rating row agree.
            IngredientRatingUtil.setIngredientFlower(searchIcon, ingredient.rating)

            val iconType = IngredientRatingUtil.IngredientRatingType.Small
            IngredientRatingUtil.setIngredientRating(iconType, productRatingContainer, ingredient.rating)
        }
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(val binding: ListitemIngredientSearchItemBinding)
        : RecyclerView.ViewHolder(binding.root)

    interface IngredientSearchListener {
        fun onIngredientSelected(ingredientAliases: IngredientAliases)
    }
}
