/*
 * Shows at most one row: a titled, nested list of badges. The object passed to setData decides
 * whether that list holds certifiers or awards. The item count is 0 until data is set and 1
 * afterwards. Each bind creates a fresh BadgesAdapter that shares the listener, and maps every
 * entry to a BadgeItem for it.
 */
package com.evderia.thinkdirtyapp.adapter.product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemProductBadgesBinding
import com.evderia.thinkdirtyapp.model.view.productModel.BadgeItem
import com.evderia.thinkdirtyapp.model.view.productModel.ProductAwardsList
import com.evderia.thinkdirtyapp.model.view.productModel.ProductCertifiersList

class ProductBadgeAdapter(private val listener: BadgesAdapter.BadgeAdapterListener)
    : RecyclerView.Adapter<ProductBadgeAdapter.ViewHolder>() {

    /**
     * Typed Any so that one adapter can take either list type. It is null until setData is called.
     */
    private var data: Any? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListitemProductBadgesBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data?.let {
            holder.binding.apply {
                val context = root.context
                // A type other than the two lists throws here, when the row is bound, not when
                // setData accepts it.
                when (it) {
                    is ProductCertifiersList -> {
                        badgeTitle.text = context.getText(R.string.certifiers)
                        // A new inner adapter on each bind replaces whatever the recycled row held
                        // before.
                        val adapter = BadgesAdapter(listener)
                        badgeList.adapter = adapter
                        adapter.setData(it.certifiers.map { c -> BadgeItem.map(c) })
                    }
                    is ProductAwardsList -> {
                        badgeTitle.text = context.getText(R.string.awards)
                        val adapter = BadgesAdapter(listener)
                        badgeList.adapter = adapter
                        adapter.setData(it.awards.map { a -> BadgeItem.map(a) })
                    }
                    else -> throw IllegalStateException("Unknown type")
                }
            }
        }
    }

    fun setData(data: Any) {
        this.data = data
        // Refreshes everything, because the single row may switch between certifiers and awards.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Returns 1 for any non-null data, even if its badge list is empty.
        return data?.let { 1 } ?: kotlin.run { 0 }
    }

    class ViewHolder(val binding: ListitemProductBadgesBinding) : RecyclerView.ViewHolder(binding.root)
}
