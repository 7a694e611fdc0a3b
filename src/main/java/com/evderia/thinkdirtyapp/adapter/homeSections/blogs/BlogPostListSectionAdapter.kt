/*
 * Lists blog posts for a home-screen section, as horizontal cards or, when isExpandedList is true,
 * as vertical rows. Any entry that is not a HomeScreenSectionItem goes to BaseSectionsAdapter.
 * getItemViewType returns a layout resource id as the view type, onCreateViewHolder switches on
 * that id to build the matching holder, and onBindViewHolder fills the holder through
 * BlogAdapterHelper before calling the base bind. Overrides expose the list id and the most
 * recently bound sponsored label to the base class, so setData and at least one blog bind must
 * happen before those are read.
 */
package com.evderia.thinkdirtyapp.adapter.homeSections.blogs

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.homeSections.BaseSectionsAdapter
import com.evderia.thinkdirtyapp.databinding.ListitemHorizontalBlogPostBinding
import com.evderia.thinkdirtyapp.databinding.ListitemVerticalBlogPostBinding
import com.evderia.thinkdirtyapp.databinding.ViewSponsoredBinding
import com.evderia.thinkdirtyapp.interfaces.homeSections.HomeSectionListener
import com.evderia.thinkdirtyapp.interfaces.sponsored_label.SponsoredLabelListener
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSection
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSectionItem
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs

class BlogPostListSectionAdapter
    (
    private val isExpandedList: Boolean,
    private val tdPrefs: TdPrefs,
    listener: HomeSectionListener,
    sponsoredLabelListener: SponsoredLabelListener
) :
    BaseSectionsAdapter(listener, sponsoredLabelListener) {

    // Holds mixed entries: blog items are HomeScreenSectionItem, and anything else is left to the
    // base class's view types and binding.
    private val data = ArrayList<Any>()

    // Null until setData runs; getListId uses !! and throws if it is read earlier.
    private var listId: Long? = null
    // Points at the sponsored view of the last blog card bound and is replaced on each bind. It is
    // null until a blog card has been bound, and getSponsoredLabel throws in that state.
    private var sponsoredBinding: ViewSponsoredBinding? = null

    fun setData(data: List<Any>, listId: Long) {
        this.data.clear()
        this.data.addAll(data)
        this.listId = listId
        notifyDataSetChanged()
    }

    override fun getData(position: Int): Any = data[position]

    override fun getSectionType(): HomeScreenSection.Type = HomeScreenSection.Type.blogPosts

    override fun getListId(): Long = listId!!

    override fun getSponsoredLabel(): ViewSponsoredBinding = sponsoredBinding!!

    // Example: with isExpandedList false, a HomeScreenSectionItem at position 0 yields
    // R.layout.listitem_horizontal_blog_post, which onCreateViewHolder maps to
    // HorizontalViewHolder. With isExpandedList true it yields the vertical layout and
    // VerticalViewHolder.
    override fun getItemViewType(position: Int): Int {
        if (data[position] is HomeScreenSectionItem) {
            return when (isExpandedList) {
                false -> R.layout.listitem_horizontal_blog_post
                true -> R.layout.listitem_vertical_blog_post
            }
        }
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.listitem_horizontal_blog_post ->
                HorizontalViewHolder(
                    ListitemHorizontalBlogPostBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            R.layout.listitem_vertical_blog_post ->
                VerticalViewHolder(
                    ListitemVerticalBlogPostBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when {
            // The view type is computed again here and matched against the same layout ids used in
            // onCreateViewHolder, so each cast matches the holder built for that type.
            getItemViewType(position) == R.layout.listitem_horizontal_blog_post -> {
                val vh = holder as HorizontalViewHolder
                val item = data[position] as HomeScreenSectionItem

                with(vh.binding) {
                    sponsoredBinding = sponsored

                    // Horizontal cards take the stored brands width with content height. Vertical
                    // rows keep the layout params they were inflated with.
                    vh.binding.root.layoutParams =
                        ConstraintLayout.LayoutParams(
                            tdPrefs.getHomeBrandsWidth(),
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                    BlogAdapterHelper.setupHorizontalList(this, item)

                    // The selection is reported on every tap. The ACTION_VIEW intent for the link
                    // starts only when the item has a non-empty link. item.id must be non-null, or
                    // the !! throws.
                    root.setOnClickListener {
                        listener.onHomeSectionSelected(HomeScreenSection.Type.blogPosts, item.id!!)
                        if (!item.link.isNullOrEmpty()) {
                            val intent =
                                Intent(Intent.ACTION_VIEW, Uri.parse(item.link))
                            root.context.startActivity(intent)
                        }
                    }
                }
            }

            getItemViewType(position) == R.layout.listitem_vertical_blog_post -> {
                val vh = holder as VerticalViewHolder
                val item = data[position] as HomeScreenSectionItem

                with(vh.binding) {
                    BlogAdapterHelper.setupVerticalList(this, item)
                    sponsoredBinding = sponsored
                    root.setOnClickListener {
                        listener.onHomeSectionSelected(HomeScreenSection.Type.blogPosts, item.id!!)
                        if (!item.link.isNullOrEmpty()) {
                            val intent =
                                Intent(Intent.ACTION_VIEW, Uri.parse(item.link))
                            root.context.startActivity(intent)
                        }
                    }
                }
            }
        }

        // Runs for every position, including blog cards, after the type-specific binding above.
        super.onBindViewHolder(holder, position)
    }

    override fun getItemCount(): Int = data.size

    class HorizontalViewHolder(val binding: ListitemHorizontalBlogPostBinding) :
        RecyclerView.ViewHolder(binding.root)

    class VerticalViewHolder(val binding: ListitemVerticalBlogPostBinding) :
        RecyclerView.ViewHolder(binding.root)

}
