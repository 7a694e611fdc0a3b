/*
 * Shows each ingredient preference as a chip with its category's small icon and a label made of
 * the short name and the matched-item count. Tapping a chip reports the category id to the
 * listener. setData replaces the list and redraws everything.
 */
package com.evderia.thinkdirtyapp.adapter.ingredient_preferences

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.databinding.ListitemIngredientPrefChipBinding
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.IngredientPreference

class ProductIngPrefAdapter(private val listener: ProductIngPrefListener) : RecyclerView.Adapter<ProductIngPrefAdapter.ViewHolder>() {
    interface ProductIngPrefListener {
        fun onIngredientPrefSelected(ingredientPrefId: Long)
    }

    private val data: MutableList<IngredientPreference> = mutableListOf()

    fun setData(data: List<IngredientPreference>) {
        this.data.clear()
        // Stores the references from the given list in the adapter's own list.
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListitemIngredientPrefChipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        val binding = holder.binding

        val category = item.ingredientPreferenceCategory
        // For an empty smallIconUrl no image load is started.
        if (category.smallIconUrl.isNotEmpty()) {
            Picasso.get().load(category.smallIconUrl).centerInside().fit().into(binding.icon)
        }

        // Without any matched items the chip drops the "Contains" prefix
        var chipText = "Contains ${category.shortName} (${item.ingredientPrefItems?.size})"
        // With three items the chip reads "Contains X (3)" and with an empty list it reads "X
        // (0)". A null list prints as "X (null)", because Kotlin renders a null size as "null".
        if (item.ingredientPrefItems.isNullOrEmpty()) {
            chipText = "${category.shortName} (${item.ingredientPrefItems?.size})"
        }

        binding.ingPrefName.text = chipText

        binding.root.setOnClickListener {
            // The category id is reported, not an id of the preference or of its items.
            listener.onIngredientPrefSelected(category.id)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ViewHolder(val binding: ListitemIngredientPrefChipBinding) : RecyclerView.ViewHolder(binding.root)
}
