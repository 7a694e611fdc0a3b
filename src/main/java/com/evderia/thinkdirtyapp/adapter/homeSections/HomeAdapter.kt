/*
 * Builds the home screen as a vertical list of rows, each with a title, a sponsored label and its
 * own horizontal RecyclerView. setData replaces the rows, and onBindViewHolder then picks a child
 * adapter for each bound row. Row 0 is the product-category strip, shown with no title or label.
 * Every later row is cast to HomeScreenSection and gets an adapter chosen by its section type. The
 * category adapter created for row 0 is kept in a field so that getFirstCategoryView can reach its
 * first view after binding.
 */
package com.evderia.thinkdirtyapp.adapter.homeSections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evderia.thinkdirtyapp.adapter.homeSections.assortedItems.AssortedItemListSectionAdapter
import com.evderia.thinkdirtyapp.adapter.homeSections.badges.BadgeListSectionAdapter
import com.evderia.thinkdirtyapp.adapter.homeSections.blogs.BlogPostListSectionAdapter
import com.evderia.thinkdirtyapp.adapter.homeSections.brands.BrandListSectionAdapter
import com.evderia.thinkdirtyapp.adapter.homeSections.products.HomeProductListSectionAdapter
import com.evderia.thinkdirtyapp.adapter.homeSections.smallAssortedItems.SmallAssortedItemListSectionAdapter
import com.evderia.thinkdirtyapp.adapter.productCategories.HorizontalProductCategoriesAdapter
import com.evderia.thinkdirtyapp.adapter.productList.HorizontalProductListAdapter
import com.evderia.thinkdirtyapp.databinding.ListitemHomeBinding
import com.evderia.thinkdirtyapp.interfaces.homeSections.HomeSectionListener
import com.evderia.thinkdirtyapp.interfaces.sponsored_label.SponsoredLabelListener
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSection
import com.evderia.thinkdirtyapp.model.rest.productCategories.SectionProductCategoriesResponse
import com.evderia.thinkdirtyapp.model.rest.productCategories.SectionProductCategory
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.homeSections.HomeSectionsUtil
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

/**
 * The prefs and listeners are passed on to the child adapters. listener goes only to the category
 * row, and horizontalProductListListener goes only to the ML recommender row.
 */
class HomeAdapter(
    private val userPrefs: UserPrefs,
    private val tdPrefs: TdPrefs,
    private val analytics: Analytics,
    private val fragmentManager: FragmentManager,
    private val listener: HomeAdapterListener,
    private val sponsoredLabelListener: SponsoredLabelListener,
    private val homeSectionListener: HomeSectionListener,
    private val horizontalProductListListener: HorizontalProductListAdapter.HorizontalProductListListener
) :
    RecyclerView.Adapter<HomeAdapter.ViewHolder>() {

    /**
     * Index 0 may hold a SectionProductCategoriesResponse. Every other index must hold a
     * HomeScreenSection, or the cast in onBindViewHolder throws ClassCastException.
     */
    private val data: MutableList<Any> = mutableListOf()
    /**
     * Stays null until row 0 is bound with categories, and is replaced by a new adapter each time
     * that row is rebound.
     */
    private var horizontalProductCategoriesAdapter: HorizontalProductCategoriesAdapter? = null

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * have no effect until setData runs again. Every row is then redrawn.
     */
    fun setData(data: List<Any>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ListitemHomeBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * All rows use the same layout because viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListitemHomeBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val context = binding.root.context

        // A horizontal linear layout is set on every bind because the smallAssortedItems branch
        // swaps in a grid. Without this reset, a holder recycled from that row would keep the
        // two-row grid.
        val horizontalLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        binding.sectionRecyclerview.layoutManager = horizontalLayoutManager

        // The title and sponsored label are hidden for row 0 because it only shows categories.
        if (position == 0) {

            binding.sectionName.visibility = View.GONE
            binding.sponsored.root.visibility = View.GONE

            if (data[position] is SectionProductCategoriesResponse) {

                val response = data[position] as SectionProductCategoriesResponse

                // Stored in the field rather than a local so that getFirstCategoryView can find
                // the category views after this bind.
                horizontalProductCategoriesAdapter = HorizontalProductCategoriesAdapter(tdPrefs, userPrefs, listener)
                binding.sectionRecyclerview.adapter = horizontalProductCategoriesAdapter

                horizontalProductCategoriesAdapter!!.setData(response.categories)
            }

        } else {
            // An item at this position that is not a HomeScreenSection throws here.
            val section = data[position] as HomeScreenSection

            binding.sectionName.text = section.name
            binding.sectionName.visibility = View.VISIBLE

            if (section.sponsored) {
                binding.sponsored.root.visibility = View.VISIBLE
            } else {
                binding.sponsored.root.visibility = View.GONE
            }

            // The listener is set whether or not the label is shown, but a GONE view takes no
            // clicks, so the popup opens only for sponsored sections.
            binding.sponsored.root.setOnClickListener {
                sponsoredLabelListener.onShowSponsoredLabelPopUp()
            }

            // Each branch creates a new child adapter for this bind. Most branches pass the
            // section's items together with section.id. Badges and the ML recommender pass only
            // their items.
            when (section.sectionType) {
                HomeScreenSection.Type.assortedItems,
                HomeScreenSection.Type.beautyBoxes -> {
                    val assortedItemAdapter = AssortedItemListSectionAdapter(
                        false,
                        tdPrefs,
                        homeSectionListener,
                        sponsoredLabelListener
                    )
                    binding.sectionRecyclerview.adapter = assortedItemAdapter
                    assortedItemAdapter.setData(
                        HomeSectionsUtil.getHorizontalItems.call(section.homeScreenSectionItems),
                        section.id
                    )
                }
                HomeScreenSection.Type.smallAssortedItems -> {

                    // Two rows laid out horizontally: each column fills top to bottom. Items 0 and
                    // 1 form the first column, items 2 and 3 the second, and the row scrolls
                    // sideways.
                    val gridLayoutManager = GridLayoutManager(context, 2, LinearLayoutManager.HORIZONTAL, false)

                    binding.sectionRecyclerview.layoutManager = gridLayoutManager

                    val assortedItemAdapter = SmallAssortedItemListSectionAdapter(
                        false,
                        tdPrefs,
                        homeSectionListener,
                        sponsoredLabelListener
                    )
                    binding.sectionRecyclerview.adapter = assortedItemAdapter
                    assortedItemAdapter.setData(
                        HomeSectionsUtil.getHorizontalItems.call(section.homeScreenSectionItems),
                        section.id
                    )

                }
                HomeScreenSection.Type.badges -> {
                    val badgeAdapter = BadgeListSectionAdapter(
                        tdPrefs,
                        homeSectionListener,
                        sponsoredLabelListener
                    )
                    binding.sectionRecyclerview.adapter = badgeAdapter
                    // Badges take the raw item list without going through getHorizontalItems.
                    badgeAdapter.setData(section.homeScreenSectionItems)
                }
                HomeScreenSection.Type.brands -> {
                    val brandAdapter = BrandListSectionAdapter(
                        false,
                        tdPrefs,
                        homeSectionListener,
                        sponsoredLabelListener
                    )
                    binding.sectionRecyclerview.adapter = brandAdapter
                    brandAdapter.setData(
                        HomeSectionsUtil.getHorizontalItems.call(section.homeScreenSectionItems),
                        section.id
                    )
                }
                HomeScreenSection.Type.blogPosts -> {
                    val blogPostAdapter = BlogPostListSectionAdapter(
                        false,
                        tdPrefs,
                        homeSectionListener,
                        sponsoredLabelListener
                    )
                    binding.sectionRecyclerview.adapter = blogPostAdapter
                    blogPostAdapter.setData(
                        HomeSectionsUtil.getHorizontalItems.call(section.homeScreenSectionItems),
                        section.id
                    )
                }
                HomeScreenSection.Type.products -> {
                    val productAdapter = HomeProductListSectionAdapter(
                        false,
                        tdPrefs,
                        userPrefs,
                        homeSectionListener,
                        sponsoredLabelListener = sponsoredLabelListener
                    )
                    binding.sectionRecyclerview.adapter = productAdapter
                    // Products come from HomeSectionsUtil.getProducts(section) instead of the
                    // section's item list.
                    productAdapter.setData(HomeSectionsUtil.getProducts(section), section.id)
                }
                HomeScreenSection.Type.MlRecommender -> {
                    // Clears the row's adapter when there are no products, so a recycled holder
                    // does not show its previous section's items under this section's title.
                    if (section.mlProducts.isNullOrEmpty()) {
                        binding.sectionRecyclerview.adapter = null
                        return
                    }
                    // Unlike the other branches, this adapter is also given the fragment manager,
                    // analytics and ProductPageActivity.ViewSource.None as its view source.
                    val horizontalProductListAdapter =
                        HorizontalProductListAdapter(
                            binding.root.context,
                            tdPrefs,
                            userPrefs,
                            fragmentManager,
                            analytics,
                            viewFrom = ProductPageActivity.ViewSource.None,
                            listener = horizontalProductListListener
                        )
                    binding.sectionRecyclerview.adapter = horizontalProductListAdapter
                    // The !! cannot fail here, because the check above returns when mlProducts is
                    // null.
                    horizontalProductListAdapter.setData(section.mlProducts!!)
                }
                else -> {}
            }
        }

    }

    /**
     * The row count is exactly the number of items last given to setData, so the count is zero
     * before the first call.
     */
    override fun getItemCount(): Int = data.size

    interface HomeAdapterListener {
        fun onCategoryClicked(category: SectionProductCategory)
    }

    /**
     * Returns null if row 0 has not yet been bound with categories, or if the category adapter has
     * no first view. Otherwise it returns the first view of the most recently created category
     * adapter.
     */
    fun getFirstCategoryView(): View? {

        return if ((horizontalProductCategoriesAdapter != null) && (horizontalProductCategoriesAdapter!!.getFirstCategoryView() != null))
            horizontalProductCategoriesAdapter!!.getFirstCategoryView()
        else
            null
    }
}
