/*
 * Feeds a RecyclerView with home-screen assorted items, each of which may hold a regular product,
 * an in-kind product, or both, and draws each one in the vertical product list item layout.
 * setData replaces the whole backing list and redraws every row, so callers must pass the full
 * list each time. onBindViewHolder first sets up a regular product with tier-gated review, like
 * and list actions, then, if an in-kind product is present, adjusts the layout for it. Row taps
 * open ProductPageActivity, and the shop button opens ShopBottomSheetDialog through the supplied
 * FragmentManager.
 */
package com.evderia.thinkdirtyapp.adapter.homeSections.assortedItems

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.BaseVerticalProductListAdapter
import com.evderia.thinkdirtyapp.adapter.productList.VerticalProductListAdapter
import com.evderia.thinkdirtyapp.bottomSheetDialog.ShopBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.ListitemVerticalProductBinding
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.BrandDataVM
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionAssortedItem.HomeScreenSectionAssortedItemItem
import com.evderia.thinkdirtyapp.model.view.shop.ShopVM
import com.evderia.thinkdirtyapp.ui.dialogs.signup.SignUpDialog
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.product.ProductUtil
import com.evderia.thinkdirtyapp.util.view_helpers.ProductBrandHelper

class AssortedProductsAdapter(
    private val userPrefs: UserPrefs,
    private val analytics: Analytics,
    private val fragmentManager: FragmentManager,
    private val listener: VerticalProductListAdapter.VerticalProductListListener,
) : RecyclerView.Adapter<AssortedProductsAdapter.ViewHolder>() {

    /**
     * setData copies the caller's items into this list, so later changes to the caller's list only
     * reach the adapter on the next setData call.
     */
    private val data = mutableListOf<HomeScreenSectionAssortedItemItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<HomeScreenSectionAssortedItemItem>) {
        this.data.clear()
        this.data.addAll(data)
        // A full refresh, because the new list may differ from the old one in any way and no diff
        // is computed.
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ListitemVerticalProductBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ListitemVerticalProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * When an item has both a product and an in-kind product, the in-kind block runs second and
     * overwrites the image, title, volume and brand, while the product's action listeners from the
     * first block stay attached.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = data[position]
        val product = item.product
        val ikp = item.inKindProduct

        if (product != null) {
            BaseVerticalProductListAdapter.setupViews(userPrefs, binding, product)
            binding.reviewsLayout.setOnClickListener {
                analytics.logReviewProductButtonTapped(product)
                // The user tier gates every action: guests get the sign-up dialog, registered
                // users reach the listener, and any other tier does nothing. The review callback
                // also receives whether this product was already reviewed.
                when (userPrefs.userTier) {
                    UserPrefs.UserTier.guest -> showBlockerDialog()
                    UserPrefs.UserTier.registered -> listener.reviewProduct(
                        product, ProductUtil.hasReviewedProduct(userPrefs, product.id), position
                    )
                    else -> {}
                }
            }
            binding.likesLayout.setOnClickListener {
                when (userPrefs.userTier) {
                    UserPrefs.UserTier.guest -> showBlockerDialog()
                    // The like callback receives the desired new state, the opposite of the
                    // current liked flag: a liked product sends false and an unliked one sends
                    // true.
                    UserPrefs.UserTier.registered -> listener.likeProduct(
                        product, !ProductUtil.hasLikedProduct(userPrefs, product.id), position
                    )
                    else -> {}
                }
            }
            binding.listsLayout.setOnClickListener {
                when (userPrefs.userTier) {
                    UserPrefs.UserTier.guest -> showBlockerDialog()
                    UserPrefs.UserTier.registered -> listener.addToList(
                        product, position, binding.productImage.drawable
                    )
                    else -> {}
                }
            }
        }

        if (ikp != null) {
            // Every product-only field is hidden first, and the lines below show again only the
            // ones the in-kind product fills, so a recycled row keeps nothing from its previous
            // item.
            binding.productImage.setImageResource(R.drawable.product_placeholder)
            binding.productTitle.visibility = GONE
            binding.volume.visibility = GONE
            binding.volumeUnit.visibility = GONE
            binding.productRatingContainer.root.visibility = GONE
            binding.userActionLayout.visibility = GONE
            binding.reviewsBreakdownLayout.visibility = GONE
            binding.imageSponsored.visibility = GONE

            Picasso.get().load(ikp.imageUrl).placeholder(R.drawable.ic_badge_placeholder)
                .centerInside()
                .fit().error(R.drawable.ic_badge_placeholder).into(binding.productImage)
            binding.productID.visibility = GONE
            // The volume text comes from toString, and the units get a leading space, so the two
            // side-by-side views read as one value followed by its unit.
            val volume = (ikp.volume).toString()
            binding.volume.text = volume
            binding.volume.visibility = VISIBLE
            val volUnits = " " + ikp.volumeUnits
            binding.volumeUnit.text = volUnits
            binding.volumeUnit.visibility = VISIBLE
            // An empty buttonCopy leaves the shop button text as it was, and an empty title1 keeps
            // the title hidden.
            if (ikp.buttonCopy.isNotEmpty()) {
                binding.shopButton.text = ikp.buttonCopy
            }
            if (ikp.title1.isNotEmpty()) {
                binding.productTitle.text = ikp.title1
                binding.productTitle.visibility = VISIBLE
            }
            // The in-kind brand is wrapped in a BrandDataVM with both flags false so
            // ProductBrandHelper can lay it out like a normal brand.
            val brand = BrandDataVM(
                ikp.brand,
                false,
                false
            )
            ProductBrandHelper.setupBrand(binding.brandLayout, brand)
        }

        // Extras are written for the product first and the in-kind product second, so when both
        // exist the in-kind id and type win. view_source is set only for a regular product.
        binding.root.setOnClickListener {
            analytics.logProductSelection(product, ikp)
            val intent = Intent(binding.root.context, ProductPageActivity::class.java)
            if (product != null) {
                intent.putExtra("view_source", ProductPageActivity.ViewSource.None)
                intent.putExtra("product_id", product.id)
                intent.putExtra("product_type", product.productType)
            }
            if (ikp != null) {
                intent.putExtra("product_id", ikp.id)
                intent.putExtra("product_type", ikp.productType)
            }
            binding.root.context.startActivity(intent)
        }

        // Each non-null item opens its own sheet, so an item with both opens two
        // ShopBottomSheetDialog instances under the same tag.
        binding.shopButton.setOnClickListener {
            analytics.logShopButtonTapped(product, ikp)

            if (product != null) {
                ShopBottomSheetDialog(ShopVM.productToShopVM(product)).show(
                    fragmentManager, ShopBottomSheetDialog.tag
                )
            }

            if (ikp != null) {
                ShopBottomSheetDialog(ShopVM.ikpToShopVM(ikp)).show(
                    fragmentManager, ShopBottomSheetDialog.tag
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Shown in place of the review, like and list actions when the user is a guest.
     */
    private fun showBlockerDialog() {
        SignUpDialog().show(fragmentManager, SignUpDialog.tag)
    }
}
