/*
 * Shows lists in a bottom sheet as toggleable rows and keeps a working set of selected list ids,
 * which each setData call resets to a copy of subscribedListIds. A row looks selected, with the
 * "on" background and a checkmark, when its id is in that set. Tapping a row adds or removes its
 * id, passes the whole set to the listener, then rebinds that row.
 */
package com.evderia.thinkdirtyapp.adapter.lists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemListBinding
import com.evderia.thinkdirtyapp.model.rest.lists.Lists

class BottomSheetListAdapter(private val subscribedListIds: List<Long>, private val listener: BottomSheetListListener) :
    RecyclerView.Adapter<BottomSheetListAdapter.ViewHolder>() {

    /**
     * Rows in the order given to setData; adapter positions index straight into it.
     */
    private val data = mutableListOf<Lists>()
    /**
     * Working selection; the listener receives this same mutable list rather than a copy, so its
     * contents keep changing on later taps.
     */
    private val newSubscribedList = mutableListOf<Long>()

    fun setData(data: List<Lists>) {
        this.data.clear()
        this.data.addAll(data)
        newSubscribedList.clear()
        // Re-seeding from the constructor ids drops any taps made since the previous setData.
        newSubscribedList.addAll(subscribedListIds)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListitemListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data[position].let { lists ->
            holder.binding.apply {
                root.context.let { context ->
                    productsCount.text = "${lists.productsCount} Products"
                    productsCount.visibility = View.VISIBLE
                    listTitle.text = lists.name
                    // The icon is picked by listId, while selection is keyed on id; listId 0, 1
                    // and 2 get built-in icons and any other value gets the custom-list icon.
                    when (lists.listId) {
                        0L -> listImage.setImageResource(R.drawable.ic_list_bathroom_shelf)
                        1L -> listImage.setImageResource(R.drawable.ic_list_dirty_products)
                        2L -> listImage.setImageResource(R.drawable.ic_list_clean_products)
                        else -> listImage.setImageResource(R.drawable.ic_list_custom_list)
                    }
                    // Reset to the unselected look first, because a recycled row may still show an
                    // earlier item's checkmark.
                    listCheckmark.visibility = View.GONE
                    listImage.background = ContextCompat.getDrawable(context, R.drawable.list_icon_rounded_corner_background_off)
                    if (newSubscribedList.contains(lists.id)) {
                        listImage.background = ContextCompat.getDrawable(context, R.drawable.list_icon_rounded_corner_background_on)
                        listCheckmark.visibility = View.VISIBLE
                    }
                }
                root.setOnClickListener {
                    if (!newSubscribedList.contains(lists.id)) {
                        // not subscribed, so add it to the new list
                        newSubscribedList.add(lists.id)
                    } else {
                        // subscribed, so remove it from the new list
                        newSubscribedList.remove(lists.id)
                    }
                    listener.onListsSelected(newSubscribedList)
                    // Rebinds only this row so its background and checkmark match the new
                    // selection.
                    notifyItemChanged(position)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ViewHolder(val binding: ListitemListBinding) : RecyclerView.ViewHolder(binding.root)

    interface BottomSheetListListener {
        fun onListsSelected(listIds: List<Long>)
    }
}
