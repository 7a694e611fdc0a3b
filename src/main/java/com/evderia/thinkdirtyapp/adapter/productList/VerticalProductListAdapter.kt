/*
 * Shows a vertical RecyclerView list of products and wires each row's taps to analytics,
 * navigation, dialogs and a caller-supplied listener. setData replaces the list wholesale.
 * removeItem moves a row into removedProducts and remembers its index, and insertProduct undoes
 * the latest removal by popping that list back into place. Row taps open the product page. The
 * expiry button opens either a premium dialog or the expiry screen, depending on a premium flag.
 * Review, like and list taps reach the listener only for registered users, and guests get a
 * sign-up dialog instead.
 */
package com.evderia.thinkdirtyapp.adapter.productList

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.adapter.BaseVerticalProductListAdapter
import com.evderia.thinkdirtyapp.adapter.BaseVerticalProductListAdapter.VerticalProductListHolder
import com.evderia.thinkdirtyapp.bottomSheetDialog.ShopBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.ListitemVerticalProductBinding
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.model.view.premium.PremiumFeatureTypes
import com.evderia.thinkdirtyapp.model.view.shop.ShopVM
import com.evderia.thinkdirtyapp.ui.dialogs.PremiumPageDialog
import com.evderia.thinkdirtyapp.ui.dialogs.signup.SignUpDialog
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity.ViewSource
import com.evderia.thinkdirtyapp.ui.productExpiry.ExpirationActivity
import com.evderia.thinkdirtyapp.ui.snackbar.TdSnackbar
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.product.ProductUtil
import java.io.Serializable

class VerticalProductListAdapter(
    context: Context, userPrefs: UserPrefs, val analytics: Analytics,
    viewFrom: ViewSource,
    val fragmentManager: FragmentManager,
    val listener: VerticalProductListListener
) : BaseVerticalProductListAdapter<VerticalProductListHolder>(
    context, userPrefs, viewFrom
) {

    /**
     * Owned by the adapter: setData copies elements in, so later changes to the caller's list do
     * not show here.
     */
    private val products: MutableList<Product> = ArrayList()
    /**
     * Removal order is kept, and the last element is what insertProduct restores next.
     */
    val removedProducts: MutableList<Product> = ArrayList()
    /**
     * Holds only the most recent removal's index, and insertProduct uses it for whichever product
     * it pops.
     */
    private var removedPosition = 0

    /**
     * Redraws every row and leaves removedProducts untouched.
     */
    fun setData(products: List<Product>) {
        this.products.clear()
        this.products.addAll(products)
        notifyDataSetChanged()
    }

    /**
     * Builds a new list on each read, in removal order, and returns an empty list when nothing has
     * been removed.
     */
    val removedProductIds: List<Long>
        get() {
            val l: MutableList<Long> = ArrayList()
            if (removedProducts.isNotEmpty()) {
                for (product in removedProducts) {
                    l.add(product.id)
                }
            }
            return l
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerticalProductListHolder {
        val itemBinding = ListitemVerticalProductBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VerticalProductListHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun getProduct(position: Int): Product {
        return products[position]
    }

    /**
     * Every read of bindingAdapterPosition happens before notifyItemRemoved, so all of them see
     * the same index. The product is saved before removeAt so that the snackbar can name it.
     */
    fun removeItem(viewHolder: RecyclerView.ViewHolder, snackbar: TdSnackbar) {
        removedProducts.add(products[viewHolder.bindingAdapterPosition])
        products.removeAt(viewHolder.bindingAdapterPosition)
        removedPosition = viewHolder.bindingAdapterPosition
        notifyItemRemoved(viewHolder.bindingAdapterPosition)
        snackbar.create(
            "Removed " + removedProducts[removedProducts.lastIndex].name,
            null,
            null,
            0,
            true
        )
    }

    // Puts the most recently removed product back at the position it was removed from
    fun insertProduct(layoutManager: LinearLayoutManager) {
        // removeLast throws if nothing has been removed. For example, after removing index 2, this
        // puts that product back at 2 and shifts later rows down by one.
        products.add(removedPosition, removedProducts.removeLast())
        notifyItemInserted(removedPosition)
        // An insert at the top can land above the visible area, so the list is scrolled back to
        // show it.
        if (removedPosition == 0) {
            layoutManager.scrollToPosition(0)
        }
    }


    /**
     * The listeners capture the product at bind time, but they read holder.bindingAdapterPosition
     * when tapped, so the listener gets the row's current index.
     */
    override fun bindViews(holder: VerticalProductListHolder, position: Int) {
        val vpl = holder.verticalProductBinding
        val product = getProduct(position)
        vpl.root.setOnClickListener {
            analytics.logProductSelection(product)
            val intent = Intent(context, ProductPageActivity::class.java)
            intent.putExtra("view_source", viewFrom as Serializable?)
            intent.putExtra("product_id", product.id)
            intent.putExtra("product_type", product.productType)
            context.startActivity(intent)
        }

        vpl.addEditExpiry.setOnClickListener {
            // The premium flag is checked on each tap, not at bind time.
            val premiumUser = userPrefs.userPremium.canAddProductExpiry
            if (!premiumUser) {
                // The analytics label is "Add" when the button text contains "Add", and "Edit"
                // otherwise.
                val text = vpl.addEditExpiry.text
                analytics.logExpiryDateButtonSelection(
                    if (text.contains("Add")) "Add" else "Edit", product.id, false
                )
                val premiumDialog = PremiumPageDialog()
                premiumDialog.show(fragmentManager, PremiumFeatureTypes.ProductExpiry)
            } else {
                val text = vpl.addEditExpiry.text
                analytics.logExpiryDateButtonSelection(
                    if (text.contains("Add")) "Add" else "Edit", product.id, true
                )
                val intent = Intent(context, ExpirationActivity::class.java)
                // If an expiry already exists, only its id is sent. Otherwise the product's id,
                // name and list-product id are sent so the screen can start a new one.
                if (product.listProductExpiry != null) {
                    intent.putExtra("expiry_id", product.listProductExpiry?.id as Serializable?)
                } else {
                    intent.putExtra("product_id", product.id)
                    intent.putExtra("product_name", product.name)
                    intent.putExtra("list_product_id", product.listProductId as Serializable?)
                }
                context.startActivity(intent)
            }
        }

        vpl.shopButton.setOnClickListener {
            analytics.logShopButtonTapped(product)
            val bottomSheetDialog = ShopBottomSheetDialog(ShopVM.productToShopVM(product))
            bottomSheetDialog.show(fragmentManager, ShopBottomSheetDialog.tag)
        }

        vpl.reviewsLayout.setOnClickListener {
            analytics.logReviewProductButtonTapped(product)
            // The review tap is logged before the tier check, while the like and list taps log
            // nothing. Tiers other than registered and guest do nothing.
            when(userPrefs.userTier) {
                UserPrefs.UserTier.registered -> listener.reviewProduct(product, ProductUtil.hasReviewedProduct(userPrefs, product.id), holder.bindingAdapterPosition)
                UserPrefs.UserTier.guest -> showBlockerDialog()
                else -> {}
            }
        }

        vpl.likesLayout.setOnClickListener {
            when(userPrefs.userTier) {
                // Sends the negation of the stored liked state, so a product already liked is sent
                // with false.
                UserPrefs.UserTier.registered -> listener.likeProduct(product, !ProductUtil.hasLikedProduct(userPrefs, product.id), holder.bindingAdapterPosition)
                UserPrefs.UserTier.guest ->  showBlockerDialog()
                else -> {}
            }
        }

        vpl.listsLayout.setOnClickListener {
            when(userPrefs.userTier) {
                // Sends the image as it is drawn at tap time, which may be null.
                UserPrefs.UserTier.registered -> listener.addToList(product, holder.bindingAdapterPosition, vpl.productImage.drawable)
                UserPrefs.UserTier.guest ->  showBlockerDialog()
                else -> {}
            }
        }
    }

    /**
     * Shown in place of the review, like and list actions when the user is a guest.
     */
    private fun showBlockerDialog(){
        val signUpDialog = SignUpDialog()
        signUpDialog.show(fragmentManager, SignUpDialog.tag)
    }

    /**
     * The position argument is the current adapter position at tap time, so the caller can refresh that
     * row.
     */
    interface VerticalProductListListener {
        fun reviewProduct(product: Product, reviewedByUser: Boolean, position: Int)
        /**
         * isLiked is the state being requested, not the stored one.
         */
        fun likeProduct(product: Product, isLiked: Boolean, position: Int)
        fun addToList(product: Product, position: Int, productImageDrawable: Drawable?)
    }
}
