/*
 * Shows an in-kind product as a RecyclerView list of at most two rows: a details card and, if
 * there are any ingredients, an ingredients list. The companion Func1 turns an InKindProduct into
 * that row list, which the caller passes to setData. getItemViewType maps each row's class to a
 * layout id, and both onCreateViewHolder and onBindViewHolder switch on that id to pick the holder
 * and the binding logic. Taps on the upvote, upvote info and shop button are passed straight to
 * the listener. Rows of any other class throw IllegalStateException.
 */
package com.evderia.thinkdirtyapp.adapter.product

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemIngredientBinding
import com.evderia.thinkdirtyapp.databinding.ListitemInkindProductIngredientsBinding
import com.evderia.thinkdirtyapp.databinding.ListitemProductDetailsBinding
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.BrandDataVM
import com.evderia.thinkdirtyapp.model.rest.products.InKindProduct
import com.evderia.thinkdirtyapp.model.view.product_model.IKPDetails
import com.evderia.thinkdirtyapp.model.view.product_model.IKPIngredientsItem
import com.evderia.thinkdirtyapp.util.view_helpers.ProductBrandHelper

import rx.functions.Func1

class InKindProductDetailsAdapter(private val listener: InKindProductDetailsListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks that the details row's buttons forward to; no product data is passed with them, so
     * the receiver must already hold the product.
     */
    interface InKindProductDetailsListener{
        fun onUpVotePressed()
        fun onUpVoteInfoPressed()
        fun onIKPShopBtnPressed()
    }

    /**
     * Rows in display order; each must be an IKPDetails or an IKPIngredientsItem, because
     * getItemViewType throws for any other class.
     */
    private val data = mutableListOf<Any>()

    companion object {
        // Builds the rows for setData: the details row always comes first, and the ingredients row
        // is added only when the ingredient list is non-empty, so a product with no ingredients
        // yields exactly one row.
        var getInKindDetailsData: Func1<InKindProduct, List<Any>> = Func1 { inKindProduct ->
            val detailsList = mutableListOf<Any>()
            detailsList.add(IKPDetails.map(inKindProduct))
            if (inKindProduct.ingredients.isNotEmpty())
                detailsList.add(IKPIngredientsItem(inKindProduct.ingredients))

            return@Func1 detailsList
        }
    }

    /**
     * Replaces the rows with the given list, keeping its order, and redraws the whole list.
     */
    fun setData(data: List<Any>){
        this.data.clear()
        data.forEach { item ->
            this.data.add(item)
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The layout resource id doubles as the view type, so onCreateViewHolder and
        // onBindViewHolder can switch on the same constants.
        return when (val item = data[position]) {
            is IKPDetails -> {
                R.layout.listitem_product_details
            }
            is IKPIngredientsItem -> {
                R.layout.listitem_inkind_product_ingredients
            }
            else -> {
                throw IllegalStateException("Unknown view type")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.listitem_product_details -> {
                val productDetailsBinding = ListitemProductDetailsBinding.inflate(layoutInflater, parent, false)
                ProductDetailsHolder(productDetailsBinding)
            }
            R.layout.listitem_inkind_product_ingredients -> {
                val inKindProductIngredientsBinding = ListitemInkindProductIngredientsBinding.inflate(layoutInflater, parent, false)
                IKPIngredientViewHolder(inKindProductIngredientsBinding)
            }
            else -> {
                throw IllegalStateException("View type not supported $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Re-derives the type from the row's class, so the holder cast below matches the holder
        // created for that layout.
        when (getItemViewType(position)) {
            R.layout.listitem_product_details -> {
                holder as ProductDetailsHolder
                val details = data[position] as IKPDetails
                val binding = holder.productDetailsBinding

                // Optional texts are hidden first and shown below only when their data is present,
                // so a recycled holder never keeps text from an earlier bind.
                binding.nameText.visibility = View.GONE
                binding.volumeText.visibility = View.GONE
                binding.volumeUnitText.visibility = View.GONE

                // The upvote area is always shown, while the review breakdown and user action
                // sections are always hidden in this row.
                binding.upvoteLayout.visibility = View.VISIBLE
                binding.inkindTitle2.visibility = View.GONE
                binding.reviewsBreakdownLayout.visibility = View.GONE
                binding.productDescription.visibility = View.GONE
                binding.userActionLayout.visibility = View.GONE

                // Listeners are set on every bind, and each one replaces the listener left on the
                // same view by an earlier bind.
                binding.upvoteThumbLayout.setOnClickListener {
                    listener.onUpVotePressed()
                }

                binding.upvoteInfo.setOnClickListener {
                    listener.onUpVoteInfoPressed()
                }

                binding.mainShopButton.setOnClickListener {
                    listener.onIKPShopBtnPressed()
                }

                binding.upvoteCount.text = details.upvoteCount.toString()

                // The brand is shown without the sponsored or pre-screened markings, then its text
                // size is set to 18.
                ProductBrandHelper.setupBrand(binding.brandLayout, BrandDataVM(details.brand, sponsored = false, preScreened = false))
                ProductBrandHelper.setTextSize(binding.brandLayout, 18)

                if (details.name.isNotEmpty()){
                    binding.nameText.text = details.name
                    binding.nameText.visibility = View.VISIBLE
                }

                // Volume is shown only when the number exists and the units are non-empty; the
                // text is the volume's string form, a space, then the units.
                if (details.volume != null && !details.volumeUnits.isNullOrEmpty()){
                    binding.volumeText.text = "${details.volume} ${details.volumeUnits}"
                    binding.volumeText.visibility = View.VISIBLE
                }

                if (details.title2.isNotEmpty()) {
                    binding.inkindTitle2.text = details.title2
                    binding.inkindTitle2.visibility = View.VISIBLE
                }

                if (details.productDescription.isNotEmpty()){
                    binding.productDescription.text = details.productDescription
                    binding.productDescription.visibility = View.VISIBLE
                }

            }
            R.layout.listitem_inkind_product_ingredients -> {
                holder as IKPIngredientViewHolder
                val item = data[position] as IKPIngredientsItem
                val binding = holder.inKindProductIngredientsBinding

                // Rows from an earlier bind of this holder are removed, so each ingredient shows once.
                binding.ingredientContainerLayout.removeAllViews()
                item.ingredients.forEach {
                    // Each name is trimmed of leading and trailing characters with codes up to the
                    // space, which covers tabs and newlines too, so " Water\n" becomes "Water".
                    createIKPIngredient(holder.itemView.context, binding.ingredientContainerLayout, it.trim { char -> char <= ' ' })
                }
            }
        }
    }

    /**
     * Inflates one ingredient row without attaching it, sets its name, hides its details part,
     * then appends it, so rows appear in the order the names are passed.
     */
    private fun createIKPIngredient(context: Context, ingredientContainerLayout: ViewGroup, ingredientName: String) {
        val layoutInflater = LayoutInflater.from(context)
        val rowView = ListitemIngredientBinding.inflate(layoutInflater, ingredientContainerLayout, false)

        rowView.ingredientName.text = ingredientName
        rowView.ingredientDetails.root.visibility = View.GONE

        ingredientContainerLayout.addView(rowView.root)
    }

    override fun getItemCount(): Int = data.size

    /**
     * Centring the review summary container in init runs once per holder, not on every bind.
     */
    class ProductDetailsHolder(val productDetailsBinding: ListitemProductDetailsBinding) : RecyclerView.ViewHolder(productDetailsBinding.root){
        private val reviewSummaryViewBinding = productDetailsBinding.reviewSummaryView

        init {
            reviewSummaryViewBinding.container.gravity = Gravity.CENTER
        }
    }

    class IKPIngredientViewHolder(val inKindProductIngredientsBinding: ListitemInkindProductIngredientsBinding) : RecyclerView.ViewHolder(inKindProductIngredientsBinding.root)
}
