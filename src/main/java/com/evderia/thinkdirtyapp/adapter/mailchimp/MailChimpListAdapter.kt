package com.evderia.thinkdirtyapp.adapter.mailchimp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.databinding.ListitemMailChimpBinding
import com.evderia.thinkdirtyapp.model.rest.users.mail_chimp.MailChimpList

class MailChimpListAdapter() :
    RecyclerView.Adapter<MailChimpListAdapter.Holder>() {

    /**
     * Rows hold the same MailChimpList objects that were passed in, so checkbox changes write to
     * the caller's items.
     */
    val data = mutableListOf<MailChimpList>()

    fun setData(data: List<MailChimpList>) {
        this.data.clear()
        for (i in data.indices) {
            this.data.add(data[i])
        }
        // The whole list is announced, so rows beyond the old count show as well.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ListitemMailChimpBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        data[position].let { list ->
            holder.binding.mailchimpTitle.text = list.name
            // The listener sets subscribed on the row's item. The checkbox state is set from
            // list.isSubscribed during bind, before the listener is attached.
            holder.binding.mailChimpCheckbox.setOnCheckedChangeListener(null)
            holder.binding.mailChimpCheckbox.isChecked = list.isSubscribed == true
            holder.binding.mailChimpCheckbox.setOnCheckedChangeListener { _, isChecked ->
                list.isSubscribed = isChecked
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class Holder(val binding: ListitemMailChimpBinding) : RecyclerView.ViewHolder(binding.root)
}
