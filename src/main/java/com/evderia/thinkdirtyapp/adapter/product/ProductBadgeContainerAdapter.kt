/*
 * Shows one titled badge section, either the product's certifiers or its awards, chosen by the
 * runtime type of the object given to setData. On bind, the row creates a new ProductBadgesAdapter
 * that shares this adapter's listener. It maps each certifier or award to a BadgeItem in its
 * original order and hands that list to the new adapter. The row count is 0 until setData is
 * called, then 1.
 */
package com.evderia.thinkdirtyapp.adapter.product

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemProductBadgesBinding
import com.evderia.thinkdirtyapp.model.view.product_model.BadgeItem
import com.evderia.thinkdirtyapp.model.view.product_model.ProductAwardsList
import com.evderia.thinkdirtyapp.model.view.product_model.ProductCertifiersList

class ProductBadgeContainerAdapter(private val listener: ProductBadgesAdapter.ProductBadgesListener) : RecyclerView.Adapter<ProductBadgeContainerAdapter.ViewHolder>() {

    /**
     * Must be a ProductCertifiersList or a ProductAwardsList; setData accepts any object, but any
     * other type throws IllegalStateException at bind.
     */
    private var data: Any? = null

    fun setData(data: Any){
        this.data = data
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ListitemProductBadgesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListitemProductBadgesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data?.let {
            val binding = holder.binding
            val context = binding.root.context

            when (val seller = it) {
                is ProductCertifiersList -> {
                    binding.badgeTitle.text = context.getText(R.string.certifiers)

                    // A new inner adapter is created on every bind and replaces the one left in
                    // badgeList by an earlier bind.
                    val adapter = ProductBadgesAdapter(listener)
                    binding.badgeList.adapter = adapter

                    val certifierItems = mutableListOf<BadgeItem>()
                    seller.certifiers.forEach { certifier ->
                        certifierItems.add(BadgeItem.map(certifier))
                    }
                    adapter.setData(certifierItems)
                }
                is ProductAwardsList -> {
                    binding.badgeTitle.text = context.getText(R.string.awards)

                    val adapter = ProductBadgesAdapter(listener)
                    binding.badgeList.adapter = adapter

                    val awardItems = mutableListOf<BadgeItem>()
                    seller.awards.forEach { award ->
                        awardItems.add(BadgeItem.map(award))
                    }
                    adapter.setData(awardItems)
                }
                else -> {
                    throw IllegalStateException("Unknown type")
                }
            }

        }
    }

    /**
     * No row is shown before setData, so the title and list never appear empty.
     */
    override fun getItemCount(): Int = if (data != null) 1 else 0
}
