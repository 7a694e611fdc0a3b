/*
 * Lists ingredient-preference categories, one row per preference, each with the category icon and
 * name. Tapping a row reports the category together with the productId given at construction,
 * which may be null. setData replaces the contents and refreshes the whole list.
 */
package com.evderia.thinkdirtyapp.adapter.ingredient_preferences

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.databinding.ListitemIngredientPrefListBinding
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.IngredientPreference
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.IngredientPreferenceCategory

class IngredientPrefsBottomListAdapter(
    private val productId: Long?,
    private val listener: IngredientPrefListListener
) : RecyclerView.Adapter<IngredientPrefsBottomListAdapter.ViewHolder>() {
    interface IngredientPrefListListener {
        fun onIngredientCategorySelected(productId: Long?, ingredientPrefCategory: IngredientPreferenceCategory)
    }

    /**
     * This is the adapter's own list. setData copies entries into it instead of keeping the
     * caller's list.
     */
    private val data: MutableList<IngredientPreference> = mutableListOf()

    /**
     * The list is cleared and refilled, then the whole data set is notified as changed.
     */
    fun setData(data: List<IngredientPreference>) {
        this.data.clear()
        val newData = data.size
        // Copies references one by one, so later changes to the caller's list do not change the
        // rows.
        for (i in 0 until newData) {
            this.data.add(data[i])
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListitemIngredientPrefListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        val binding = holder.binding

        // For an empty iconUrl no load is started and the image view is left as it was.
        if (item.ingredientPreferenceCategory.iconUrl.isNotEmpty()) {
            Picasso.get().load(item.ingredientPreferenceCategory.iconUrl)
                .centerInside().fit().into(binding.ingredientPrefImage)
        }

        binding.ingredientPrefCategoryName.text = item.ingredientPreferenceCategory.name

        binding.root.setOnClickListener {
            // productId is passed through unchanged, including null.
            listener.onIngredientCategorySelected(productId, item.ingredientPreferenceCategory)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ViewHolder(val binding: ListitemIngredientPrefListBinding) : RecyclerView.ViewHolder(binding.root)
}
