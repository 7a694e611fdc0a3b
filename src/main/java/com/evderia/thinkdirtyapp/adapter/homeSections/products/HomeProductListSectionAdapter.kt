/*
 * Shows a home-screen product section as a RecyclerView list, with each product drawn as either a
 * horizontal card or a vertical row depending on the isExpandedList flag. The owner calls setData
 * to load the items and the list id, and getItemViewType then picks a layout per item.
 * onCreateViewHolder and onBindViewHolder turn that layout into a holder and fill it in. Items
 * that are not HomeScreenSectionItem, and the binding after every holder, are passed to
 * BaseSectionsAdapter. Taps report to the HomeSectionListener and then open the product page, a
 * shop sheet, the sign-up dialog, or a callback on verticalProductLister.
 */
package com.evderia.thinkdirtyapp.adapter.homeSections.products

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.BaseHorizontalProductListAdapter
import com.evderia.thinkdirtyapp.adapter.BaseVerticalProductListAdapter
import com.evderia.thinkdirtyapp.adapter.homeSections.BaseSectionsAdapter
import com.evderia.thinkdirtyapp.adapter.productList.VerticalProductListAdapter
import com.evderia.thinkdirtyapp.bottomSheetDialog.ShopBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.ListitemHorizontalProductBinding
import com.evderia.thinkdirtyapp.databinding.ListitemVerticalProductBinding
import com.evderia.thinkdirtyapp.databinding.ViewSponsoredBinding
import com.evderia.thinkdirtyapp.interfaces.homeSections.HomeSectionListener
import com.evderia.thinkdirtyapp.interfaces.sponsored_label.SponsoredLabelListener
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSection
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSectionItem
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.model.view.shop.ShopVM
import com.evderia.thinkdirtyapp.ui.dialogs.signup.SignUpDialog
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.product.ProductUtil

/**
 * isExpandedList is fixed for the adapter's lifetime, so every product item in one instance uses
 * the same layout. The optional fragmentManager is needed only when the shop button is tapped or
 * the sign-up dialog is shown, because both dereference it with !!.
 */
class HomeProductListSectionAdapter(
    private val isExpandedList: Boolean,
    private val tdPrefs: TdPrefs,
    private val userPrefs: UserPrefs,
    listener: HomeSectionListener,
    private val analytics: Analytics? = null,
    private val fragmentManager: FragmentManager? = null,
    private val verticalProductLister: VerticalProductListAdapter.VerticalProductListListener? = null,
    sponsoredLabelListener: SponsoredLabelListener): BaseSectionsAdapter(listener, sponsoredLabelListener) {

    /**
     * Holds mixed item types: HomeScreenSectionItem entries become product rows, and any other
     * object is left to the base adapter's view types.
     */
    private val data = mutableListOf<Any>()
    /**
     * Stays null until setData runs, and getListId reads it.
     */
    private var listId: Long? = null
    /**
     * Refers to the sponsored label of the most recently bound horizontal card only, since the
     * vertical branch never assigns it.
     */
    private var sponsoredBinding: ViewSponsoredBinding? = null

    /**
     * Replaces the whole list, records listId and notifies the whole data set as changed.
     */
    fun setData(data: List<Any>, listId: Long) {
        // The list is cleared and refilled in place rather than swapped, so the adapter keeps its
        // own list and later changes to the caller's list do not reach it.
        this.data.clear()
        this.listId = listId
        for (i in data.indices) {
            this.data.add(data[i])
        }
        // The whole data set is marked changed, so every visible row is rebound; an empty list
        // leaves zero rows.
        notifyDataSetChanged()
    }

    override fun getData(position: Int): Any {
        return data[position]
    }

    override fun getSectionType(): HomeScreenSection.Type {
        return HomeScreenSection.Type.products
    }

    override fun getListId(): Long {
        // setData must run before this is called, or the !! throws on the null listId.
        return listId!!
    }

    override fun getSponsoredLabel(): ViewSponsoredBinding? {
        return sponsoredBinding
    }

    /**
     * For example, a HomeScreenSectionItem with isExpandedList false maps to the horizontal layout
     * id, and with true it maps to the vertical one.
     */
    override fun getItemViewType(position: Int): Int {
        when (data[position]) {
            is HomeScreenSectionItem -> {
                return if(!isExpandedList) {
                    R.layout.listitem_horizontal_product
                } else {
                    R.layout.listitem_vertical_product
                }
            }
        }
        // Any item that is not a HomeScreenSectionItem gets whatever type the base adapter
        // assigns.
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.listitem_horizontal_product -> {
                val v = ListitemHorizontalProductBinding.inflate(inflater, parent, false)
                HorizontalViewHolder(v)
            }
            R.layout.listitem_vertical_product -> {
                val v = ListitemVerticalProductBinding.inflate(inflater, parent, false)
                VerticalViewHolder(v)
            }
            else -> {
                // View types this class does not own are built by the base adapter, which keeps
                // its extra rows working.
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch is chosen again from the item type, so each cast below matches the holder
        // that onCreateViewHolder made for that type.
        when (getItemViewType(position)) {
            R.layout.listitem_horizontal_product -> {
                holder as HorizontalViewHolder
                val item = data[position] as HomeScreenSectionItem
                val binding = holder.binding
                val context = binding.root.context
                BaseHorizontalProductListAdapter.setupViews(item.product, binding, tdPrefs, userPrefs)

                //set sponsored label
                if (item.sponsored) {
                    binding.sponsored.root.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the label's space, so horizontal cards stay the same height
                    // whether or not they are sponsored.
                    binding.sponsored.root.visibility = View.INVISIBLE
                }
                // This is overwritten on every horizontal bind, so after scrolling it points at
                // whichever card was bound last.
                sponsoredBinding = binding.sponsored

                // The listener is told about the selection before the product page is started, and
                // both use the same product id.
                holder.binding.root.setOnClickListener {
                    listener.onHomeSectionSelected(HomeScreenSection.Type.products, item.product.id)
                    val intent = Intent(context, ProductPageActivity::class.java)
                    intent.putExtra("view_source", ProductPageActivity.ViewSource.HomeSection)
                    intent.putExtra("product_id", item.product.id)
                    intent.putExtra("product_type", item.product.productType)
                    context.startActivity(intent)
                }
            }

            R.layout.listitem_vertical_product -> {
                holder as VerticalViewHolder
                val item = data[position] as HomeScreenSectionItem
                val binding = holder.binding
                val context = binding.root.context
                val product = item.product as Product

                BaseVerticalProductListAdapter.setupViews(userPrefs, binding, product)

                //set sponsored label
                if (item.sponsored) {
                    binding.sponsored.root.visibility = View.VISIBLE
                } else {
                    // GONE collapses the label, so unsponsored vertical rows are shorter.
                    binding.sponsored.root.visibility = View.GONE
                }

                binding.root.setOnClickListener {
                    listener.onHomeSectionSelected(HomeScreenSection.Type.products, product.id)
                    val intent = Intent(context, ProductPageActivity::class.java)
                    intent.putExtra("view_source", ProductPageActivity.ViewSource.HomeSection)
                    intent.putExtra("product_id", product.id)
                    intent.putExtra("product_type", product.productType)
                    context.startActivity(intent)
                }

                //shop button
                binding.shopButton.setOnClickListener {
                    analytics?.logShopButtonTapped(product)
                    val dialog = ShopBottomSheetDialog(ShopVM.productToShopVM(product))
                    // fragmentManager must have been supplied, or this tap throws.
                    dialog.show(fragmentManager!!, ShopBottomSheetDialog.tag)
                }

                //review button
                binding.reviewsLayout.setOnClickListener {
                    analytics?.logReviewProductButtonTapped(product)
                    // Only registered users reach the callback and guests get the sign-up dialog;
                    // any other tier ignores the tap.
                    when (userPrefs.userTier) {
                        UserPrefs.UserTier.registered -> {
                            // The second argument tells the callback whether this user has already
                            // reviewed the product. The position lets the caller refresh this row.
                            verticalProductLister?.reviewProduct(
                                product,
                                ProductUtil.hasReviewedProduct(userPrefs, product.id),
                                position
                            )
                        }
                        UserPrefs.UserTier.guest -> {
                            showBlockerDialog()
                        }
                        else -> {}
                    }
                }

                //likes button
                binding.likesLayout.setOnClickListener {
                    when (userPrefs.userTier) {
                        UserPrefs.UserTier.registered -> {
                            // The negated flag is the requested new state: a product that is
                            // already liked is sent as false, meaning unlike.
                            verticalProductLister?.likeProduct(
                                product,
                                !ProductUtil.hasLikedProduct(userPrefs, product.id),
                                position
                            )
                        }
                        UserPrefs.UserTier.guest -> {
                            showBlockerDialog()
                        }
                        else -> {}
                    }
                }

                //list button
                binding.listsLayout.setOnClickListener {
                    when (userPrefs.userTier) {
                        UserPrefs.UserTier.registered -> {
                            // The row's current product image drawable is passed along with the
                            // product and its position.
                            verticalProductLister?.addToList(product, position, binding.productImage.drawable)
                        }
                        UserPrefs.UserTier.guest -> {
                            showBlockerDialog()
                        }
                        else -> {}
                    }
                }
            }
        }
        // Runs after every bind, including for the product layouts.
        super.onBindViewHolder(holder, position)
    }

    override fun getItemCount(): Int {
        // The count is the size of the list last set by setData, so it is zero until the first
        // call.
        return data.size
    }

    private class HorizontalViewHolder(val binding: ListitemHorizontalProductBinding)
        : RecyclerView.ViewHolder(binding.root)

    private class VerticalViewHolder(val binding: ListitemVerticalProductBinding)
        : RecyclerView.ViewHolder(binding.root)

    /**
     * Shown to guest users who tap the review, like or list controls, and it relies on a non-null
     * fragmentManager.
     */
    private fun showBlockerDialog() {
        val dialog = SignUpDialog()
        dialog.show(fragmentManager!!, SignUpDialog.tag)
    }
}
