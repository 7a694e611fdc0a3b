/*
 * Shows a plain list of ingredients, reusing the base adapter's ingredient row. Every item is an
 * IngredientsAll, so the base class always picks the ingredient layout, and the two type hooks
 * below are never reached.
 */
package com.evderia.thinkdirtyapp.adapter.ingredient

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientsAll

class BottomSheetIngredientAdapter : BaseIngredientAdapter() {
    private val data: MutableList<IngredientsAll> = ArrayList()

    /**
     * Replaces the list and notifies the whole data set as changed.
     */
    fun setData(data: List<IngredientsAll>) {
        // Clears and then copies, so the list is replaced and not appended to.
        this.data.clear()
        for (i in data.indices) {
            this.data.add(data[i])
        }
        notifyDataSetChanged()
    }

    override fun getData(): List<Any> {
        return data
    }

    override fun getViewType(position: Int): Int {
        throw IllegalStateException("view type not supported")
    }

    override fun getViewHolder(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        throw IllegalStateException("View Type not supported")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val ingredientHolder = holder as IngredientViewHolder
        // Runs after the base class has bound the name and rating tag, and removes the row's
        // background.
        ingredientHolder.binding.root.background = null
    }
}
