/*
 * Shows scan history rows in a RecyclerView. Each row is either a full product card or a
 * barcode-only placeholder when the scan has no product. The adapter holds its own list of scans:
 * setData replaces the whole list and updateData swaps one entry. onBindViewHolder first hides
 * every optional view, then shows the ones the case needs. It sends clicks to the ScanListener, to
 * a sign-up dialog for fake users, or to the shop bottom sheet, and adds a day header where the
 * scan day changes.
 */
package com.evderia.thinkdirtyapp.adapter.productList

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.BaseVerticalProductListAdapter
import com.evderia.thinkdirtyapp.bottomSheetDialog.ShopBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.ListitemHistoryBinding
import com.evderia.thinkdirtyapp.databinding.ListitemVerticalProductBinding
import com.evderia.thinkdirtyapp.model.rest.history.Scans
import com.evderia.thinkdirtyapp.model.rest.history.Upc
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.model.view.shop.ShopVM
import com.evderia.thinkdirtyapp.ui.dialogs.signup.SignUpDialog
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.product.ProductUtil
import java.text.SimpleDateFormat
import java.util.Locale

class ScannedProductListAdapter(
    private val userPrefs: UserPrefs,
    private val analytics: Analytics,
    private val fragmentManager: FragmentManager,
    private val listener: ScanListener,
) : RecyclerView.Adapter<ScannedProductListAdapter.ViewHolder>() {

    interface ScanListener : VerticalProductListAdapter.VerticalProductListListener {
        /**
         * Receives the whole Scans entry, the like state the user is asking for and the row
         * position, so the caller can build an updated entry and pass it back through updateData.
         */
        fun likeProduct(scans: Scans, isLiked: Boolean, position: Int)
    }

    class ViewHolder(val binding: ListitemHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Only setData and updateData change this list; binding reads it by adapter position.
     */
    private val data: MutableList<Scans> = ArrayList()

    /**
     * Copies the entries one by one, so later changes to the caller's list do not reach the
     * adapter, then rebinds every row.
     */
    fun setData(data: List<Scans>) {
        this.data.clear()
        for (i in data.indices) {
            this.data.add(data[i])
        }
        notifyDataSetChanged()
    }

    /**
     * pos must be within the current list, or set throws. Only this row is rebound, so the next
     * row's date header is not recomputed.
     */
    fun updateData(scans: Scans, pos: Int) {
        data[pos] = scans
        notifyItemChanged(pos)
    }

    /**
     * Returns the upc only when it carries a product. A null result covers both a missing upc and
     * a upc without a product.
     */
    private fun getProduct(position: Int): Upc? {
        val scan = data[position]

        return if (scan.upc?.product != null) {
            scan.upc
        } else {
            null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListitemHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val productView: ListitemVerticalProductBinding = binding.scannedVerticalProduct
        val scan = data[position]

        // Holders are recycled, so every view that either branch or the date block may show is
        // hidden first; otherwise a row would keep views from the item it last showed.
        binding.textListDate.visibility = View.GONE
        productView.productID.visibility = View.GONE
        productView.barcodeLayout.visibility = View.GONE
        productView.userActionLayout.visibility = View.GONE
        productView.shopButton.visibility = View.GONE
        productView.reviewsBreakdownLayout.visibility = View.GONE
        productView.brandLayout.root.visibility = View.GONE
        productView.imageSponsored.visibility = View.GONE
        productView.productRatingContainer.root.visibility = View.GONE

        // Clears the previous item's click, so a recycled placeholder row does not open some other
        // product.
        productView.root.setOnClickListener(null)

        if (getProduct(position) == null) {
            val barcode = scan.upc?.code

            productView.productTitle.setText(R.string.no_product_barcode)
            productView.productTitle.visibility = View.VISIBLE
            // The barcode is null when the scan has no upc, which leaves the barcode text empty.
            productView.barcode.text = barcode
            productView.barcodeLayout.visibility = View.VISIBLE

            productView.volume.visibility = View.GONE
            productView.volumeUnit.visibility = View.GONE

            // The placeholder sets 3 lines at 13sp, and the product branch sets 2 lines at 16sp
            // again, because recycled views keep these values.
            productView.productTitle.maxLines = 3
            productView.productTitle.textSize = 13f

            Picasso.get()
                .load(R.drawable.ic_badge_placeholder)
                .error(R.drawable.ic_badge_placeholder)
                .placeholder(R.drawable.ic_badge_placeholder)
                .centerInside()
                .fit()
                .into(productView.productImage)
        } else {
            productView.productTitle.maxLines = 2
            productView.productTitle.textSize = 16f
            productView.userActionLayout.visibility = View.VISIBLE
            productView.shopButton.visibility = View.VISIBLE
            productView.reviewsBreakdownLayout.visibility = View.VISIBLE
            productView.brandLayout.root.visibility = View.VISIBLE

            // getProduct already found both values non-null, so these lines mainly smart-cast. A
            // return here would also skip the date block below.
            val upc = scan.upc ?: return
            val product: Product = upc.product ?: return

            productView.root.setOnClickListener {
                analytics.logProductSelection(product)
                val productScreen = Intent(binding.root.context, ProductPageActivity::class.java)
                val productType = product.productType
                // The product id and type extras are added only for these two types; any other
                // type starts the page with no extras.
                if (productType == "product" || productType == "no_ingredient_product") {
                    productScreen.putExtra("product_id", product.id)
                    productScreen.putExtra("product_type", product.productType)
                }
                binding.root.context.startActivity(productScreen)
            }

            productView.shopButton.setOnClickListener {
                ShopBottomSheetDialog(ShopVM.productToShopVM(product))
                    .show(fragmentManager, ShopBottomSheetDialog.tag)
            }

            productView.reviewsLayout.setOnClickListener {
                // Fake users get the sign-up dialog in place of the review action; the likes and
                // lists clicks below follow the same rule.
                if (!userPrefs.isFakeUser()) {
                    listener.reviewProduct(
                        product,
                        ProductUtil.hasReviewedProduct(userPrefs, product.id),
                        position
                    )
                } else showBlockerDialog()
            }

            productView.likesLayout.setOnClickListener {
                if (userPrefs.isFakeUser()) showBlockerDialog()
                else listener.likeProduct(
                    scan,
                    !ProductUtil.hasLikedProduct(userPrefs, product.id),
                    position
                )
            }

            productView.listsLayout.setOnClickListener {
                if (userPrefs.isFakeUser()) showBlockerDialog()
                else listener.addToList(
                    product, position, productView.productImage.drawable
                )
            }

            BaseVerticalProductListAdapter.setupViews(userPrefs, productView, product)
        }

        // Set date when appropriate
        if (showScanDate(position)) {
            val dateFormatter =
                SimpleDateFormat("EEE, MMM d, yyyy", Locale.US)
            // Z matches numeric offsets such as -0700. A timestamp that does not fit the pattern
            // throws; the exception is caught, and the label is still made visible afterwards.
            val dateParser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
            try {
                // A null createdAt throws here and is handled by the same catch.
                val date = dateParser.parse(scan.createdAt!!)
                if (date != null) {
                    val dateString = dateFormatter.format(date)
                    binding.textListDate.setText(dateString)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.textListDate.visibility = View.VISIBLE
        }
    }

    private fun showBlockerDialog() {
        SignUpDialog().show(fragmentManager, SignUpDialog.tag)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Decides whether a row starts a new day. Row 0 always gets a header. Otherwise the day part
     * of both timestamps is compared as text, which orders zero-padded yyyy-MM-dd strings by time.
     * A header appears only when the previous row's day is later, which fits a newest-first list:
     * a previous row on day 12 and a current row on day 11 give true, and the same day gives
     * false.
     */
    private fun showScanDate(position: Int): Boolean {
        if (position == 0) return true
        // Bound positions are always below data.size, so this is only a guard for the index read
        // below.
        if (position == data.size) return false

        val previous = data[position - 1]
        val current = data[position]

        // parse(String) reads only the leading yyyy-MM-dd and ignores the time part that follows,
        // so rows are grouped by calendar day.
        val dateParser = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        try {
            val preDate = dateParser.parse(previous.createdAt!!)
            val curDate = dateParser.parse(current.createdAt!!)

            if (preDate == null || curDate == null) return false

            val preDateString = dateParser.format(preDate)
            val curDateString = dateParser.format(curDate)

            if (preDateString.compareTo(curDateString) > 0) {
                return true
            }
        } catch (e: Exception) {
            // A null or unreadable createdAt on either row ends here and falls through to false,
            // so that row gets no header.
            e.printStackTrace()
        }

        return false
    }
}
