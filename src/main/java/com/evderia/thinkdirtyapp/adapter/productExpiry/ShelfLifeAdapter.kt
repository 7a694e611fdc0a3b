/*
 * Shows a list of shelf-life choices and highlights one of them, either preselected from a
 * ProductExpiryVM's month count or picked by a tap. setData turns the stored month count into a
 * row index. onBindViewHolder tints the row at that index teal and every other row white. The
 * click handler turns the tapped row's name back into a month count and tells the listener. months
 * and selectedPos are the shared state, and each change redraws all rows so that only one row
 * stays teal.
 */
package com.evderia.thinkdirtyapp.adapter.productExpiry

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemShelfLifeBinding
import com.evderia.thinkdirtyapp.model.view.ProductExpiryVM
import com.evderia.thinkdirtyapp.model.view.productExpiry.ShelfLife

class ShelfLifeAdapter(private val listener: ShelfLifeListener) : RecyclerView.Adapter<ShelfLifeAdapter.ViewHolder>() {

    private val shelfLives = mutableListOf<ShelfLife>()
    /**
     * Month count of the current choice, where -1 stands for the row with no matching month; while
     * it is null, onBindViewHolder tints no row.
     */
    private var months: Int? = null
    private var selectedPos: Int? = null

    fun setData(data: List<ShelfLife>, productExpiryVM: ProductExpiryVM?) {
        shelfLives.clear()
        shelfLives.addAll(data)
        productExpiryVM?.let {
            // A missing count becomes -1, which selects index 7; if productExpiryVM itself is
            // null, months and selectedPos keep their earlier values.
            months = it.shelfLifeInMonth ?: -1

            // The index is chosen by month alone, so the rows must arrive in the order 1, 3, 6, 9,
            // 12, 24, 36 and then the -1 row; for example, 12 months selects index 4, and a count
            // outside this set leaves selectedPos unchanged.
            when (months) {
                1 -> selectedPos = 0
                3 -> selectedPos = 1
                6 -> selectedPos = 2
                9 -> selectedPos = 3
                12 -> selectedPos = 4
                24 -> selectedPos = 5
                36 -> selectedPos = 6
                -1 -> selectedPos = 7
                else -> {}
            }
        }

        notifyDataSetChanged()
    }


    interface ShelfLifeListener {
        fun onSelection(months: Int)
    }

    class ViewHolder(val binding: ListitemShelfLifeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListitemShelfLifeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return shelfLives.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val list = shelfLives[position]

        with(holder.binding) {
            months?.let {
                if (selectedPos != position) {
                    shelfLifeImage.setColorFilter(
                        ContextCompat.getColor(root.context, R.color.tdWhite),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                    shelfLifeText.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.tdWhite
                        )
                    )
                } else {
                    shelfLifeImage.setColorFilter(
                        ContextCompat.getColor(root.context, R.color.tdTeal),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                    shelfLifeText.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.tdTeal
                        )
                    )
                }
            }

            root.setOnClickListener {
                // The name-to-months table below mirrors setData's, so tapping the "6 Months" row
                // stores 6 along with that row's position, and any other name yields -1.
                selectedPos = holder.bindingAdapterPosition
                months = when (list.name) {
                    "1 Month" -> 1
                    "3 Months" -> 3
                    "6 Months" -> 6
                    "9 Months" -> 9
                    "12 Months" -> 12
                    "24 Months" -> 24
                    "36 Months" -> 36
                    else -> -1
                }
                // Redraws every row so the previous highlight turns white; months was just
                // assigned, so the listener always receives a number.
                notifyDataSetChanged()
                listener.onSelection(months!!)
            }

            shelfLifeImage.setImageDrawable(list.image)
            shelfLifeText.setText(list.name)
        }
    }
}
