/*
 * Binds list summaries into cards that show up to three product thumbnails loaded with Picasso, an
 * icon, the name, a product count and, for lists with products, a rating row. setData replaces the
 * rows and refreshes the whole view. Each bind first hides the optional views, then reveals only
 * those the item's data calls for. A tap passes the bound Lists item to the listener.
 */
package com.evderia.thinkdirtyapp.adapter.lists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemMainListBinding
import com.evderia.thinkdirtyapp.model.rest.lists.Lists
import com.evderia.thinkdirtyapp.util.rating.ListRatingUtil

class ListsAdapter(private val listener: ListsAdapterListener) :
    RecyclerView.Adapter<ListsAdapter.ViewHolder>() {

    private val data = mutableListOf<Lists>()

    fun setData(data: List<Lists>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListitemMainListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every bind starts from the same hidden state, because holders are recycled and would
        // otherwise keep views shown for an earlier item.
        holder.binding.apply {
            textListCounter.visibility = View.GONE
            // Unlike the GONE set on the other two cards, INVISIBLE keeps the first card's space
            // in the layout.
            cardView1.visibility = View.INVISIBLE
            cardView2.visibility = View.GONE
            cardView3.visibility = View.GONE
            noProductsLayout.visibility = View.GONE
            productRatingContainer.root.visibility = View.GONE
            // Nothing below makes listId visible again, so it stays hidden on every row.
            listId.visibility = View.GONE
            data[position].let { listItem ->
                root.setOnClickListener {
                    listener.onListSelected(listItem)
                }
                val images = listItem.productImages
                // A null image list and an empty one both lead to the no-products layout.
                if (!images.isNullOrEmpty()) {
                    // The size checks add up rather than exclude each other: with two images only
                    // the last two blocks run, which shows cards 1 and 2 while card 3 stays GONE.
                    // Images beyond the third are never loaded.
                    if (images.size >= 3) {
                        cardView3.visibility = View.VISIBLE
                        Picasso.get()
                            .load(images[2])
                            .placeholder(R.drawable.ic_badge_placeholder)
                            .error(R.drawable.ic_badge_placeholder)
                            .centerInside()
                            .fit()
                            .into(product3)
                    }
                    if (images.size >= 2) {
                        cardView2.visibility = View.VISIBLE
                        Picasso.get()
                            .load(images[1])
                            .placeholder(R.drawable.ic_badge_placeholder)
                            .error(R.drawable.ic_badge_placeholder)
                            .centerInside()
                            .fit()
                            .into(product2)
                    }
                    if (images.size >= 1) {
                        cardView1.visibility = View.VISIBLE
                        Picasso.get()
                            .load(images[0])
                            .placeholder(R.drawable.ic_badge_placeholder)
                            .error(R.drawable.ic_badge_placeholder)
                            .centerInside()
                            .fit()
                            .into(product1)
                    }
                } else {
                    noProductsLayout.visibility = View.VISIBLE
                }
                // Same mapping as the bottom sheet rows: listId 0, 1 and 2 get built-in icons, and
                // any other value gets the custom-list icon.
                when (listItem.listId) {
                    0L -> listImage.setImageResource(R.drawable.ic_list_bathroom_shelf)
                    1L -> listImage.setImageResource(R.drawable.ic_list_dirty_products)
                    2L -> listImage.setImageResource(R.drawable.ic_list_clean_products)
                    else -> listImage.setImageResource(R.drawable.ic_list_custom_list)
                }
                textListName.text = listItem.name
                textListCounter.text = "${listItem.productsCount} Products"
                // The count text is shown on every bind, so the GONE set at the top only holds
                // until here.
                textListCounter.visibility = View.VISIBLE
                // The rating is drawn only when productsCount is above zero; at zero the container
                // keeps the GONE set at the top of the bind.
                if (listItem.productsCount > 0) {
                    ListRatingUtil.setListRating(
                        ListRatingUtil.ListRatingType.List,
                        productRatingContainer,
                        listItem.rating
                    )
                    productRatingContainer.root.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ViewHolder(val binding: ListitemMainListBinding) : RecyclerView.ViewHolder(binding.root)

    interface ListsAdapterListener {
        fun onListSelected(listItem: Lists)
    }
}
