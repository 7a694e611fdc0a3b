/*
 * Shows review tags as checkable items and lets the user pick at most three. setData loads the
 * tags and the starting selection. Each tap then edits the shared selectedTagIds list, reports it
 * through ReviewTagsListener and redraws only the tapped row. The listener receives the adapter's
 * own mutable list, so later taps change what it holds.
 */
package com.evderia.thinkdirtyapp.adapter.reviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.databinding.ListitemReviewtagsBinding
import com.evderia.thinkdirtyapp.model.rest.reviews.ReviewTag

class ReviewTagsAdapter(private val listener: ReviewTagsListener) :
    RecyclerView.Adapter<ReviewTagsAdapter.ViewHolder>() {

    private val data = mutableListOf<ReviewTag>()
    private val selectedTagIds = mutableListOf<Long>()
    /**
     * The click handler enforces this cap: once three ids are selected, tapping another unselected
     * tag only calls onMaxSelection.
     */
    private val maxSelectableTags = 3

    /**
     * The selection is replaced, not merged, so tags selected earlier don't carry over. The tags
     * are replaced too and the whole list is redrawn.
     */
    fun setData(data: List<ReviewTag>, selectedTagIds: List<Long>) {
        this.data.clear()
        this.selectedTagIds.clear()
        this.selectedTagIds.addAll(selectedTagIds)
        data.forEach { reviewTag ->
            this.data.add(reviewTag)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListitemReviewtagsBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (data.isNotEmpty()) {
            holder.binding.run {
                val tag = data[position]
                reviewTag.text = tag.name
                reviewTag.isChecked = selectedTagIds.contains(tag.id)
                reviewTag.setOnClickListener {
                    // Removal is tested before the cap, so a selected tag can still be cleared
                    // when the limit is reached. For example, with ids [1, 2, 3] selected, tapping
                    // tag 2 removes it, while tapping tag 4 hits the cap and changes nothing.
                    when {
                        selectedTagIds.contains(tag.id) -> {
                            selectedTagIds.remove(tag.id)
                            listener.onSelection(selectedTagIds)
                        }
                        selectedTagIds.size == maxSelectableTags -> {
                            listener.onMaxSelection()
                        }
                        else -> {
                            selectedTagIds.add(tag.id)
                            listener.onSelection(selectedTagIds)
                        }
                    }
                    // Redraws the row so its checked state follows selectedTagIds, including when
                    // the cap refused the tap and the toggle must be undone.
                    notifyItemChanged(position)
                }
            }
        }
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(val binding: ListitemReviewtagsBinding) : RecyclerView.ViewHolder(binding.root)

    interface ReviewTagsListener {
        fun onSelection(selectedTagIds: List<Long>)
        fun onMaxSelection()
    }
}
