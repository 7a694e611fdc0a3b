/*
 * Lists product submissions, each with brand, name, an optional barcode and an optional photo.
 * Once a submission has a product id, its row also gets a link to that product's page. setData and
 * appendData fill one backing list and redraw everything. onBindViewHolder resets each reused row
 * to a hidden, placeholder state and then shows only the parts the submission has.
 */
package com.evderia.thinkdirtyapp.adapter.productList

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemSubmittedProductBinding
import com.evderia.thinkdirtyapp.model.rest.product_submission.UserSubmission
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity

class ProductSubmittedAdapter : RecyclerView.Adapter<ProductSubmittedAdapter.Holder>() {

    private val data = mutableListOf<UserSubmission>()

    fun setData(data: List<UserSubmission>) {
        // Clearing first and then reusing appendData means both paths share a single copy loop and
        // a single full redraw.
        this.data.clear()
        appendData(data)
    }

    /**
     * Adds the rows after the current ones and redraws the whole list, so setData's clearing is
     * shown too.
     */
    fun appendData(data: List<UserSubmission>) {
        val size = data.size
        for (i in 0 until size) {
            this.data.add(data[i])
        }
        notifyDataSetChanged()
    }

    class Holder(val binding: ListitemSubmittedProductBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(ListitemSubmittedProductBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val submission = data[position]

        with(holder.binding) {
            // Set before any load, so a row without a photo, or one still loading, does not keep
            // the image of the submission it showed before.
            productImage.setImageResource(R.drawable.product_placeholder)
            brand.setText(submission.brand)
            productTitle.setText(submission.name)

            // Every optional view is hidden on each bind because rows are reused; the checks below
            // switch back on only what this submission has, and productId is never shown here.
            productId.visibility = View.GONE
            barcode.visibility = View.GONE
            barcodeImage.visibility = View.GONE
            addedToDb.root.visibility = View.GONE

            if (submission.productId != null) {
                addedToDb.root.visibility = View.VISIBLE
                // The listener is attached only when a product id exists, and the section stays
                // hidden otherwise, so a listener left over from a reused row cannot be tapped.
                addedToDb.viewProduct.setOnClickListener {
                    val intent = Intent(root.context, ProductPageActivity::class.java)
                    intent.putExtra("product_id", submission.productId)
                    root.context.startActivity(intent)
                }
            }

            if (submission.upcCode != null) {
                barcode.setText(submission.upcCode.toString())
                barcode.visibility = View.VISIBLE
                barcodeImage.visibility = View.VISIBLE
            }

            if (submission.frontImageUrl != null) {
                // The photo is cropped to fill the image view and turned 90 degrees, and a failed
                // load falls back to the placeholder.
                Picasso.get()
                    .load(submission.frontImageUrl)
                    .placeholder(R.drawable.product_placeholder)
                    .error(R.drawable.product_placeholder)
                    .centerCrop()
                    .fit()
                    .rotate(90f)
                    .into(productImage)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
