/*
 * Shows premium subscription options in a RecyclerView and styles each row by whether the user
 * already has premium. setData must run before any binding: it keeps only products that have a
 * pricing phase and records the subscribed product and the cheapest product. The bind pass reads
 * those, plus selectedPos, to choose the badge text, the background and whether the description
 * shows. A tap stores the row's position, rebinds every row so only that row stays highlighted,
 * and passes the product id to the listener. For premium users the badge of each other plan comes
 * from comparing per-month prices worked out from micros and the billing period.
 */
package com.evderia.thinkdirtyapp.adapter.premium

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemPremiumItemBinding
import com.evderia.thinkdirtyapp.model.rest.premium.PremiumFeatureProduct
import com.evderia.thinkdirtyapp.util.layoutParams.LayoutParamsUtil
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

class PremiumItemsAdapter(
    private val tdPrefs: TdPrefs,
    private val userPrefs: UserPrefs,
    private val premiumItemsListener: PremiumItemsListener
) : RecyclerView.Adapter<PremiumItemsAdapter.ViewHolder>() {

    /**
     * Holds only products whose pricingPhase is non-null, so the bind and price code below can
     * rely on it.
     */
    private val premiumFeatureProducts: MutableList<PremiumFeatureProduct> = ArrayList()

    /**
     * Lowest raw priceAmountMicros among the kept products, not the lowest per-month price.
     */
    private lateinit var cheapestProduct: PremiumFeatureProduct

    /**
     * Assigned only when a product id equals userPrefs.premiumTag. It is read only for premium
     * users on rows that are not their current plan.
     */
    private lateinit var subscribedProduct: PremiumFeatureProduct
    /**
     * Adapter position of the last tapped row. It stays NO_POSITION until the first tap, so no row
     * starts highlighted.
     */
    private var selectedPos = RecyclerView.NO_POSITION

    fun setData(premiumFeatureProducts: List<PremiumFeatureProduct>) {
        this.premiumFeatureProducts.clear()
        // The first input element seeds the minimum. An empty list makes this index throw.
        cheapestProduct = premiumFeatureProducts[0]
        for (premiumFeatureProduct in premiumFeatureProducts) {
            if (premiumFeatureProduct.pricingPhase != null) {
                this.premiumFeatureProducts.add(premiumFeatureProduct)

                if (premiumFeatureProduct.productId == userPrefs.premiumTag) {
                    subscribedProduct = premiumFeatureProduct
                }

                premiumFeatureProduct.pricingPhase?.let {
                    if (it.priceAmountMicros < cheapestProduct.pricingPhase!!.priceAmountMicros) {
                        cheapestProduct = premiumFeatureProduct
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListitemPremiumItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val premiumItem = premiumFeatureProducts[position]
        with(holder) {
            binding.root.setOnClickListener {
                // Rebinding the full range clears the old row's highlight. The listener still
                // fires when the same row is tapped again.
                if (selectedPos != holder.bindingAdapterPosition) {
                    selectedPos = holder.bindingAdapterPosition
                    notifyItemRangeChanged(0, premiumFeatureProducts.size)
                }
                premiumItemsListener.onPremiumItemSelected(premiumItem.productId)
            }

            // Width comes from preferences, and the fixed 180 dp height is converted to pixels for
            // this device.
            val updatingLayoutParams = LinearLayout.LayoutParams(
                tdPrefs.getPremiumItemsWidth(),
                LayoutParamsUtil.dpToPx(
                    binding.root.context, 180f
                ).toInt()
            )
            binding.root.layoutParams = updatingLayoutParams

            //layout
            binding.premiumLayout.background = ContextCompat.getDrawable(
                binding.root.context, R.drawable.premium_item_unselected
            )

            //popular text
            binding.popularPremiumText.background = ContextCompat.getDrawable(
                binding.root.context, R.drawable.teal_dialog_rounded_top_corner
            )
            // Every bind first restores the default styling, because recycled holders may still
            // carry the current-plan or upgrade look of another row.
            binding.popularPremiumText.text = binding.root.context.getString(R.string.most_popular)
            binding.popularPremiumText.visibility = View.INVISIBLE
            binding.popularPremiumText.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.tdBlack)
            )

            binding.premiumOptionDesc.visibility = View.VISIBLE

            //user is not premium
            if (!userPrefs.getUserPremium().isPremium()) {

                // Users without premium see the badge only on the most popular product.
                if (premiumItem.isMostPopular()) binding.popularPremiumText.visibility =
                    View.VISIBLE

                if (selectedPos == position) {
                    binding.premiumLayout.background = ContextCompat.getDrawable(
                        binding.root.context, R.drawable.premium_item_selected
                    )
                }

            } else {
                //user is premium
                binding.popularPremiumText.visibility = View.VISIBLE

                // Users with premium always see a badge instead of the description.
                binding.premiumOptionDesc.visibility = View.INVISIBLE

                //current plan
                if (userPrefs.premiumTag == premiumItem.productId) {
                    binding.popularPremiumText.text = binding.root.context.getString(
                        R.string.current_plan
                    )

                    // Disabling the current-plan row keeps its click listener from firing.
                    binding.root.isEnabled = false
                } else {

                    binding.popularPremiumText.text = getUpgradeDowngradeText(premiumItem)
                    binding.root.isEnabled = true

                    binding.popularPremiumText.setTextColor(
                        ContextCompat.getColor(binding.root.context, R.color.upgrade_text)
                    )

                    binding.popularPremiumText.background = ContextCompat.getDrawable(
                        binding.root.context, R.drawable.purple_dialog_rounded_top_corner
                    )
                }

                // For premium users the selected row gets the upgrade/downgrade background instead
                // of the plain selected one.
                if (selectedPos == position) {
                    binding.premiumLayout.background = ContextCompat.getDrawable(
                        binding.root.context, R.drawable.premium_item_upgrade_downgrade
                    )
                }
            }

            binding.premiumOptionTitle.text = premiumItem.title

            // Shows the currency code, a space, then the formatted price.
            binding.premiumOptionPrice.text = "${premiumItem.pricingPhase?.let {
                "${it.priceCurrencyCode} ${it.formattedPrice}"
            }}"

            binding.premiumOptionDesc.text = premiumItem.description
        }
    }

    /**
     * Converts all three prices to per-month micros. A product cheaper per month than the
     * subscribed one is labelled as an upgrade with a saving; any other product is labelled a
     * downgrade.
     */
    private fun getUpgradeDowngradeText(currentProduct: PremiumFeatureProduct): String {

        val currentProductMonthlyPrice = currentProduct.pricingPhase!!.let {
            getMonthlyPrice(it.priceAmountMicros, getDivisor(currentProduct))
        }

        val subscribedMonthlyPrice = subscribedProduct.pricingPhase!!.let {
            getMonthlyPrice(it.priceAmountMicros, getDivisor(subscribedProduct))
        }

        val cheapestMonthlyPrice = cheapestProduct.pricingPhase!!.let {
            getMonthlyPrice(it.priceAmountMicros, getDivisor(cheapestProduct))
        }

        return if (currentProduct.pricingPhase != null && subscribedProduct.pricingPhase != null) {

            //upgrade
            if (currentProductMonthlyPrice < subscribedMonthlyPrice) {
                // Suppose the cheapest product is monthly at 4,990,000 micros, the subscribed plan
                // is monthly at 4,990,000, and this product is P1Y at 35,880,000, which is
                // 2,990,000 per month. Then 2,990,000 is below 4,990,000, so the label is an
                // upgrade, and (4,990,000 − 2,990,000) × 100 / 4,990,000 gives 40%.
                val percentage = getPercentage(
                    cheapestPricing = cheapestMonthlyPrice,
                    newPricing = currentProductMonthlyPrice
                )
                "Upgrade and save $percentage%"
            } else {
                "Downgrade and miss out"
            }
        } else {
            "Upgrade"
        }
    }

    // Number of months in the billing period; unknown periods count as one month
    private fun getDivisor(premiumProduct: PremiumFeatureProduct): Int {
        return premiumProduct.pricingPhase!!.let {
            when (it.billingPeriod) {
                "P1M" -> 1
                "P6M" -> 6
                "P1Y" -> 12
                else -> 1
            }
        }
    }

    private fun getMonthlyPrice(price: Long, divisor: Int): Long {
        // Integer division truncates. For example, 59,990,000 / 12 gives 4,999,166.
        return price.div(divisor)
    }

    private fun getPercentage(cheapestPricing: Long, newPricing: Long): Int {
        // Multiplying by 100 before dividing keeps the whole-percent result in Long arithmetic. If
        // newPricing is above cheapestPricing, the result is negative.
        return (cheapestPricing.minus(newPricing)).times(100L).div(cheapestPricing).toInt()
    }

    override fun getItemCount(): Int {
        return premiumFeatureProducts.size
    }

    class ViewHolder(
        val binding: ListitemPremiumItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Receives the productId of the tapped row.
     */
    interface PremiumItemsListener {
        fun onPremiumItemSelected(tag: String)
    }
}
