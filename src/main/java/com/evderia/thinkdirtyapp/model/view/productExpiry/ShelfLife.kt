/*
 * Defines the selectable product shelf-life options and builds their fixed list, each with an id,
 * a drawable and a display label. createShelfLife needs a Context to resolve the drawables, so it
 * makes new instances on every call.
 */
package com.evderia.thinkdirtyapp.model.view.productExpiry

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.evderia.thinkdirtyapp.R

class ShelfLife {

    /**
     * In the list built by createShelfLife, id equals the item's index, from 0 to 7. Otherwise it
     * stays null unless set.
     */
    var id: Int? = null
    /**
     * Nullable because ContextCompat.getDrawable returns a nullable Drawable.
     */
    var image: Drawable? = null
    var name: String = ""

    companion object {

        /**
         * Returns eight options in ascending order of months: 1, 3, 6, 9, 12, 24 and 36, followed
         * by N/A. Labels are hard-coded English strings, not string resources.
         */
        fun createShelfLife(context: Context): List<ShelfLife> {

            val items = mutableListOf<ShelfLife>()

            items.add(ShelfLife().apply {
                id = 0
                image = ContextCompat.getDrawable(context, R.drawable.ic_expiry_can_1m)
                name = "1 Month"
            })
            items.add(ShelfLife().apply {
                id = 1
                image = ContextCompat.getDrawable(context, R.drawable.ic_expiry_can_3m)
                name = "3 Months"
            })
            items.add(ShelfLife().apply {
                id = 2
                image = ContextCompat.getDrawable(context, R.drawable.ic_expiry_can_6m)
                name = "6 Months"
            })
            items.add(ShelfLife().apply {
                id = 3
                image = ContextCompat.getDrawable(context, R.drawable.ic_expiry_can_9m)
                name = "9 Months"
            })
            items.add(ShelfLife().apply {
                id = 4
                image = ContextCompat.getDrawable(context, R.drawable.ic_expiry_can_12m)
                name = "12 Months"
            })
            items.add(ShelfLife().apply {
                id = 5
                image = ContextCompat.getDrawable(context, R.drawable.ic_expiry_can_24m)
                name = "24 Months"
            })
            items.add(ShelfLife().apply {
                id = 6
                image = ContextCompat.getDrawable(context, R.drawable.ic_expiry_can_36m)
                name = "36 Months"
            })
            items.add(ShelfLife().apply {
                // The N/A option comes last with id 7, and its label has no month count.
                id = 7
                image = ContextCompat.getDrawable(context, R.drawable.ic_expiry_can_na)
                name = "N/A"
            })

            return items
        }
    }
}
