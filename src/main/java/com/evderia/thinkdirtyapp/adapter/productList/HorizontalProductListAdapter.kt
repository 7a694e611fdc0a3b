/*
 * Feeds a horizontal strip of products, which may end in a "view all" tile, into the base
 * horizontal adapter. getHorizontalProducts caps a product list and appends the view-all marker,
 * producing the mixed list that setData stores. getObject, bindProductViews and bindViewAllView
 * are the hooks this class supplies to the base adapter for reading and filling rows. A product
 * tap opens the product page, the expiry button opens the expiry editor or a premium dialog, and
 * the view-all tile reports to the listener.
 */
package com.evderia.thinkdirtyapp.adapter.productList

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.adapter.BaseHorizontalProductListAdapter
import com.evderia.thinkdirtyapp.databinding.ListitemHorizontalProductBinding
import com.evderia.thinkdirtyapp.databinding.ListitemViewAllBinding
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.model.view.premium.PremiumFeatureTypes
import com.evderia.thinkdirtyapp.model.view.view_all.HomeSectionsViewAll
import com.evderia.thinkdirtyapp.ui.dialogs.PremiumPageDialog
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.ui.productExpiry.ExpirationActivity
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import rx.functions.Func1

class HorizontalProductListAdapter(context: Context, tdPrefs: TdPrefs, userPrefs: UserPrefs,
                                   private val fragmentManager: FragmentManager,
                                   private val analytics: Analytics,
                                   viewFrom: ProductPageActivity.ViewSource,
                                   private val listener: HorizontalProductListListener) : BaseHorizontalProductListAdapter<RecyclerView.ViewHolder>(context, tdPrefs, userPrefs, viewFrom) {

    /**
     * Rows kept as untyped objects in display order; the view types built here are products and
     * the view-all tile.
     */
    private val data = mutableListOf<Any>()

    /**
     * Replaces the contents and notifies the whole data set as changed.
     */
    fun setData(data: List<Any>) {
        // Copies the caller's list, so later changes to that list do not reach the adapter until
        // setData is called again.
        this.data.clear()

        val size = data.size
        for (i in 0 until size) {
            this.data.add(data[i])
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The view types come from the base adapter; any other value is a
        // programming error.
        return when (viewType) {
            // product item
            PRODUCT_VIEW_TYPE -> {
                val binding = ListitemHorizontalProductBinding.inflate(inflater, parent, false)
                BaseHorizontalProductListAdapter.HorizontalProductListHolder(binding)
            }

            // "view all" item
            VIEW_ALL_VIEW_TYPE -> {
                val binding = ListitemViewAllBinding.inflate(inflater, parent, false)
                HomeSectionsViewAll.ViewAllHolder(binding)
            }

            else -> throw IllegalStateException("Unknown view type")
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Hands the base adapter the raw row at a position; an index outside 0 until data.size throws.
     */
    override fun getObject(position: Int): Any {
        return data[position]
    }

    override fun bindProductViews(holder: BaseHorizontalProductListAdapter.HorizontalProductListHolder, product: Product, position: Int) {
        with(holder.binding) {
            root.setOnClickListener {
                // The selection is logged before navigation, on every tap, whatever the product
                // type.
                analytics.logProductSelection(product)

                val intent = Intent(context, ProductPageActivity::class.java)
                // Only these two product types get the source, id and type extras; any other type
                // still opens ProductPageActivity, but with no extras.
                if (product.productType == "product" ||
                        product.productType == "no_ingredient_product") {
                    intent.putExtra("view_source", viewFrom)
                    intent.putExtra("product_id", product.id)
                    intent.putExtra("product_type", product.productType)
                }
                context.startActivity(intent)
            }

            addEditExpiry.setOnClickListener {
                // Both branches log the same event, and the last argument records whether the user
                // may add expiry dates; the label is "Add" only if the button text contains that
                // word, otherwise "Edit".
                if (!userPrefs.userPremium.canAddProductExpiry) {
                    val text = addEditExpiry.text
                    analytics.logExpiryDateButtonSelection(
                        if (text.contains("Add")) "Add" else "Edit",
                        product.id,
                        false
                    )
                    // Users without the expiry feature get the premium dialog for ProductExpiry
                    // instead of the expiry editor.
                    val dialog = PremiumPageDialog()
                    dialog.show(fragmentManager, PremiumFeatureTypes.ProductExpiry)
                } else {
                    val text = addEditExpiry.text
                    analytics.logExpiryDateButtonSelection(
                        if (text.contains("Add")) "Add" else "Edit",
                        product.id,
                        true
                    )
                    val intent = Intent(context, ExpirationActivity::class.java)

                    // An existing expiry is opened by its id alone; without one, the editor
                    // receives the product id, name and list product id.
                    if (product.listProductExpiry != null) {
                        intent.putExtra(
                            "expiry_id",
                            product.listProductExpiry?.id
                        )
                    } else {
                        intent.putExtra("product_id", product.id)
                        intent.putExtra("product_name", product.name)
                        intent.putExtra(
                            "list_product_id",
                            product.listProductId
                        )
                    }

                    context.startActivity(intent)
                }
            }
        }
    }

    override fun bindViewAllView(holder: HomeSectionsViewAll.ViewAllHolder) {
        // The view-all tile only forwards the tap, with no product or position attached.
        holder.binding.root.setOnClickListener {
            listener.onViewAllSelected()
        }
    }

    companion object {
        // Keeps the first 20 products and appends a "view all" item when there are more
        var getHorizontalProducts: Func1<List<Product>, List<Any>> = Func1 { products ->
            val newList = mutableListOf<Any>()
            // With 25 products the result is the first 20 plus a view-all item (21 rows); with
            // exactly 20 it is also 21 rows; with 19 it is those 19 unchanged.
            if (products.size >= 20) {
                for (i in 0 until 20) {
                    newList.add(products[i])
                }
                newList.add(HomeSectionsViewAll())
            } else {
                newList.addAll(products)
            }

            newList
        }
    }

    /**
     * Receives the view-all tile's taps from bindViewAllView.
     */
    interface HorizontalProductListListener {
        fun onViewAllSelected()
    }
}
