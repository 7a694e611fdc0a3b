/*
 * Shows an Our picks row that holds a horizontal list of recommended products. setData stores the
 * ProductRecommendationsList and triggers a rebind. Each bind creates a new
 * HorizontalProductListAdapter, wired with the preferences, analytics, fragment manager and
 * listener given to this adapter. That inner adapter is filled with the converted recommended
 * products, and the row appears only when at least one recommendation exists.
 */
package com.evderia.thinkdirtyapp.adapter.product

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.productList.HorizontalProductListAdapter
import com.evderia.thinkdirtyapp.databinding.ListitemProductOurpicksBinding
import com.evderia.thinkdirtyapp.model.view.product_model.ProductRecommendationsList
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

class ProductOurPicksAdapter(
    private val tdPrefs: TdPrefs,
    private val userPrefs: UserPrefs,
    private val analytics: Analytics,
    private val fragmentManager: FragmentManager,
    private val listener: HorizontalProductListAdapter.HorizontalProductListListener
) : RecyclerView.Adapter<ProductOurPicksAdapter.ViewHolder>() {

    /**
     * Null until setData is called; getItemCount treats null the same as an empty list.
     */
    private var productRecommendationsList: ProductRecommendationsList? = null

    fun setData(productRecommendationsList: ProductRecommendationsList) {
        this.productRecommendationsList = productRecommendationsList
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ListitemProductOurpicksBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListitemProductOurpicksBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            val context = root.context
            recommendedTitle.text = context.getString(R.string.our_picks)
            // A new inner adapter is made on every bind and attached to recommendedList before its
            // data arrives, with ViewSource.None as its view source.
            val horizontalProductListAdapter = HorizontalProductListAdapter(context, tdPrefs, userPrefs, fragmentManager, analytics, ProductPageActivity.ViewSource.None, listener).also {
                recommendedList.adapter = it
            }
            productRecommendationsList?.let { productRecommendationsList ->
                val data = HorizontalProductListAdapter.getHorizontalProducts.call(productRecommendationsList.recommendedProducts.toMutableList())
                horizontalProductListAdapter.setData(data)
            }
        }
    }

    /**
     * Returns one row when recommendations exist, and zero when the data is unset or
     * recommendedProducts is null or empty, so no title shows without a list.
     */
    override fun getItemCount(): Int {
        productRecommendationsList?.let {
            return if (it.recommendedProducts.isNullOrEmpty()) 0 else 1
        }
        return 0
    }
}
