/*
 * Shows a row of badge cards for a home-screen section. setData replaces the backing list and
 * rebinds every row. Each bind sizes the card to the stored badge width, shows or hides the
 * sponsored label, and fills the image and name only when they have content. Tapping a card first
 * reports the badge selection to the listener and then opens SectionBadgesActivity with the item's
 * id under "badge_id". Tapping the sponsored label asks the second listener for its pop-up.
 */
package com.evderia.thinkdirtyapp.adapter.homeSections.badges

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemHomeBadgeBinding
import com.evderia.thinkdirtyapp.interfaces.homeSections.HomeSectionListener
import com.evderia.thinkdirtyapp.interfaces.sponsored_label.SponsoredLabelListener
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSection
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSectionItem
import com.evderia.thinkdirtyapp.ui.homeSections.SectionBadgesActivity
import com.evderia.thinkdirtyapp.util.picasso.CircleTransform
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs

class BadgeListSectionAdapter(
    private val tdPrefs: TdPrefs,
    private val listener: HomeSectionListener,
    private val sponsoredLabelListener: SponsoredLabelListener
) : RecyclerView.Adapter<BadgeListSectionAdapter.Holder>(){

    /**
     * Adapter-owned copy of the items: setData copies entries in, so later changes to the caller's
     * list do not reach the adapter until setData is called again.
     */
    private val data = ArrayList<HomeScreenSectionItem>()

    fun setData(data: List<HomeScreenSectionItem>){
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ListitemHomeBadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false ))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]

        with(holder.binding){
            // The width is read from prefs on every bind, so all cards share one width while the
            // height follows the content.
            root.layoutParams = ConstraintLayout.LayoutParams(
                tdPrefs.getHomeBadgesWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // sponsored label
            if(item.sponsored){
                sponsored.root.visibility = View.VISIBLE
            }else{
                // INVISIBLE rather than GONE keeps the label's space reserved, so the card layout
                // does not shift between sponsored and non-sponsored items.
                sponsored.root.visibility = View.INVISIBLE
            }

            root.setOnClickListener {
                // item.id must be non-null when tapped; otherwise the !! throws before the
                // activity is started.
                listener.onHomeSectionSelected(HomeScreenSection.Type.badges, item.id!!)
                val intent = Intent(root.context, SectionBadgesActivity::class.java)
                intent.putExtra("badge_id", item.id!!)
                root.context.startActivity(intent)
            }

            sponsored.root.setOnClickListener {
                sponsoredLabelListener.onShowSponsoredLabelPopUp()
            }

            // Holders are recycled and may still show the previous item's image and name, so both
            // are hidden first and shown again only when this item has that content.
            holder.binding.image.visibility = View.GONE
            holder.binding.name.visibility = View.GONE

            if(!item.thumbnailImageUrl.isNullOrEmpty()){
                // The badge placeholder drawable shows while the thumbnail loads.
                Picasso.get()
                    .load(item.thumbnailImageUrl)
                    .transform(CircleTransform())
                    .placeholder(R.drawable.ic_badge_placeholder)
                    .centerCrop().fit()
                    .into(holder.binding.image)
                holder.binding.image.visibility = View.VISIBLE
            }

            if(!item.name.isNullOrEmpty()){
                holder.binding.name.text = item.name
                holder.binding.name.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int = data.size

    class Holder(val binding: ListitemHomeBadgeBinding) : RecyclerView.ViewHolder(binding.root)
}
