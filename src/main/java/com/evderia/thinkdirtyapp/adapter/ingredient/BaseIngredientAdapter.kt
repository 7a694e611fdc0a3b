package com.evderia.thinkdirtyapp.adapter.ingredient

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemIngredientBinding
import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientsAll
import com.evderia.thinkdirtyapp.util.ingredients.IngredientsUtil
import com.evderia.thinkdirtyapp.util.rating.IngredientRatingUtil

abstract class BaseIngredientAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    open class IngredientViewHolder(val binding: ListitemIngredientBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Every IngredientsAll item uses the ingredient layout id as its view type; any other item
     * type is left to the subclass, whose ids must differ from that layout id.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getData()[position] is IngredientsAll) {
            R.layout.listitem_ingredient
        } else {
            getViewType(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Must match the view type chosen in getItemViewType, or the cast in onBindViewHolder
        // fails.
        return if (viewType == R.layout.listitem_ingredient) {
            val binding = ListitemIngredientBinding.inflate(inflater, parent, false)
            IngredientViewHolder(binding)
        } else {
            getViewHolder(viewType, inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ingredient rows are bound here; subclasses bind their own view types.
        if (R.layout.listitem_ingredient == getItemViewType(position)) {
            val ingredientHolder = holder as IngredientViewHolder
            val ingredient = getData()[position] as IngredientsAll
            val binding = ingredientHolder.binding
            val ctx = binding.root.context

            // Show ingredient name
            if (ingredient.headerName.isNotEmpty()) {
                binding.ingredientName.text = ingredient.headerName
            }

            // Rating
            val hazard = ingredient.hazards
            val rating = IngredientsUtil.getHighestRating(hazard)
            // getHighestRating returns -1 or less when there is no rating, which shows the "not
            // rated" string; the same value still selects the tag background colour.
            if (rating > -1) {
                binding.textTagRating.text = rating.toString()
            } else {
                binding.textTagRating.text = ctx.getString(R.string.nr)
            }
            binding.ingredientTag.setBackgroundColor(
                ContextCompat.getColor(ctx,
                    IngredientRatingUtil.getIngredientBg(rating)
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return getData().size
    }

    /**
     * Responsible to return the data list.
     *
     * @return List of items
     */
    protected abstract fun getData(): List<Any?>

    protected abstract fun getViewHolder(
        viewType: Int, inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder

    /**
     * Responsible to return the view type for item
     *
     * @param position Integer int
     * @return Integer
     */
    protected abstract fun getViewType(position: Int): Int

    /**
     * Click listeners of ingredient card view.
     */
    interface BaseIngredientAdapterListener {
        /**
         * Expands the ingredient text tag of ingredient.
         *
         * @param position as index position
         * @param ingredientsAll as ingredient
         */
        fun expandIngredientTag(position: Int, ingredientsAll: IngredientsAll)

        /**
         * Expand show ingredient alias.
         *
         * @param ingredientId as ingredient id
         * @param position as index position
         * @param data as item list
         */
        fun expandShowAlias(
            ingredientId: Long,
            position: Int,
            data: List<Any?>
        )
    }
}
