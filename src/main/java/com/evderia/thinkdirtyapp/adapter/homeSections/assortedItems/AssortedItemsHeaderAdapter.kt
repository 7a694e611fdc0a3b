/*
 * Shows a single header row for an assorted-items home section, bound from one
 * HomeScreenSectionAssortedItem. setData stores the item and rebinds row 0. onBindViewHolder first
 * hides every optional view and restores the default discount styling captured by ViewHolder, then
 * shows only the fields that have text. If a discount code is present, the user tier decides what
 * appears: guests see a blocker text that opens a dialog, and registered users see the code, which
 * they can tap to copy. Taps on the ad link, the brand layout and the blocker are passed to the
 * listener.
 */
package com.evderia.thinkdirtyapp.adapter.homeSections.assortedItems

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemAssortedItemHeaderBinding
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.BrandDataVM
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionAssortedItem.HomeScreenSectionAssortedItem
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.vibrator.TdVibrator
import com.evderia.thinkdirtyapp.util.view_helpers.ProductBrandHelper

class AssortedItemsHeaderAdapter(private val userPrefs: UserPrefs,
                                 private val analytics: Analytics,
                                 private val listener: AssortedItemsHeaderListener): RecyclerView.Adapter<AssortedItemsHeaderAdapter.ViewHolder>() {

    /**
     * Stays null until setData is called. While it is null, onBindViewHolder changes nothing, so
     * the row keeps the layout as inflated, because getItemCount reports the row anyway.
     */
    private var homeScreenSectionAssortedItem: HomeScreenSectionAssortedItem? = null

    /**
     * Callbacks to the host screen. The adapter opens no dialog or URL itself and only forwards
     * taps.
     */
    interface AssortedItemsHeaderListener {
        fun showBlockerDialog()
        fun onAdUrlPressed(adUrl: String, adUrlForDisplay: String)
        fun onBrandLayoutPressed()
    }

    /**
     * Replaces the whole item and rebinds position 0, the only row. No comparison with the
     * previous item is made.
     */
    fun setData(homeSectionAssortedItem: HomeScreenSectionAssortedItem) {
        homeScreenSectionAssortedItem = homeSectionAssortedItem
        notifyItemChanged(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListitemAssortedItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val context = binding.root.context

        // A rebind can reuse views that a previous item or an earlier copy tap changed, so every
        // optional view is hidden and the copy styling is restored first. Without this, an item
        // with a null name would still show the last item's name.
        homeScreenSectionAssortedItem?.let {homeScreenSectionAssortedItem ->
            binding.name.visibility = View.GONE
            binding.headline1.visibility = View.GONE
            binding.expirationDate.visibility = View.GONE
            binding.description.visibility = View.GONE
            binding.discountTitle.visibility = View.GONE
            binding.discountLayout.visibility = View.GONE
            binding.discountCodeLayout.visibility = View.GONE
            binding.discountDetails.visibility = View.GONE
            binding.adUrl.visibility = View.GONE
            binding.discountArrow.visibility = View.GONE
            binding.discountBlockerText.visibility = View.GONE
            binding.discountCode.background = holder.defaultCodeBackground
            binding.discountCode.setTextColor(holder.defaultCodeTextColors)
            binding.discountCopyButton.background = holder.defaultCopyButtonBackground
            binding.discountCopyButton.text = holder.defaultCopyButtonText
            binding.discountDetails.text = holder.defaultDetailsText

            // The link is visible only when adUrlForDisplay is non-empty. A tap is logged whether
            // or not the item has an id, and nothing opens when adUrl is null.
            binding.adUrl.setOnClickListener {
                analytics.logSectionAdUrlTapped(homeScreenSectionAssortedItem.id, homeScreenSectionAssortedItem.adUrl)
                val url = homeScreenSectionAssortedItem.adUrl ?: return@setOnClickListener
                listener.onAdUrlPressed(url, homeScreenSectionAssortedItem.adUrlForDisplay!!)
            }
            binding.discountBlockerText.setOnClickListener { listener.showBlockerDialog() }

            // The brand is reduced to its name, sponsored and pre-screened flags. A null brand
            // passes null to the helper.
            ProductBrandHelper.setupBrand(
                binding.brandLayout,
                homeScreenSectionAssortedItem.brand?.let { brand ->
                    BrandDataVM(brand.brandName, brand.sponsored, brand.preScreened)
                }
            )
            binding.brandLayout.root.setOnClickListener {
                listener.onBrandLayoutPressed()
            }

            // Each text field below is shown only when it is non-null and non-empty. An empty
            // string stays hidden because of the reset above.
            if (!homeScreenSectionAssortedItem.name.isNullOrEmpty()) {
                binding.name.text = homeScreenSectionAssortedItem.name
                binding.name.visibility = View.VISIBLE
            }
            if (!homeScreenSectionAssortedItem.headline.isNullOrEmpty()) {
                binding.headline1.text = homeScreenSectionAssortedItem.headline
                binding.headline1.visibility = View.VISIBLE
            }
            if (!homeScreenSectionAssortedItem.expirationDate.isNullOrEmpty()) {
                binding.expirationDate.text = homeScreenSectionAssortedItem.expirationDate
                binding.expirationDate.visibility = View.VISIBLE
            }
            if (!homeScreenSectionAssortedItem.description.isNullOrEmpty()) {
                binding.description.text = homeScreenSectionAssortedItem.description
                binding.description.visibility = View.VISIBLE
            }
            if (!homeScreenSectionAssortedItem.adUrlForDisplay.isNullOrEmpty()) {
                binding.adUrl.text = homeScreenSectionAssortedItem.adUrlForDisplay
                binding.adUrl.visibility = View.VISIBLE
            }

            // The title, layout and details of the discount show for every tier once a code
            // exists. The tier only chooses between the blocker text and the code layout.
            if (!homeScreenSectionAssortedItem.discountCode.isNullOrEmpty()) {
                // The !! follows the non-empty check above. The local is captured by the copy
                // listener, so a tap copies the code bound at this moment.
                val discountCode = homeScreenSectionAssortedItem.discountCode!!
                binding.discountCode.text = discountCode
                binding.discountLayout.visibility = View.VISIBLE
                binding.discountTitle.visibility = View.VISIBLE
                binding.discountDetails.visibility = View.VISIBLE

                // For a guest, the code layout stays hidden so the code is never shown, and the
                // blocker text instead calls showBlockerDialog through the listener set earlier.
                when(userPrefs.userTier) {
                    UserPrefs.UserTier.guest -> {
                        binding.discountBlockerText.visibility = View.VISIBLE
                        binding.discountCodeLayout.visibility = View.GONE
                    }
                    UserPrefs.UserTier.registered -> {
                        binding.discountBlockerText.visibility = View.GONE
                        binding.discountCodeLayout.visibility = View.VISIBLE
                        // The copied styling changes background, text colour, button label and
                        // details text; these and the arrow visibility are reset at the top of
                        // the bind.
                        binding.discountCodeLayout.setOnClickListener {
                            // The tap is logged with the item id, the code and the discount
                            // percentage before the code is copied.
                            analytics.logSectionCopyButtonTapped(
                                homeScreenSectionAssortedItem.id!!,
                                discountCode,
                                homeScreenSectionAssortedItem.discountPercentage)
                            TdVibrator.vibrate(context, 50, 50)

                            val clipboard = context.getSystemService(
                                Context.CLIPBOARD_SERVICE
                            ) as ClipboardManager
                            // The clip is plain text holding only the code. The label is
                            // descriptive and is not the copied value.
                            val clip = ClipData.newPlainText("discount_code_copy", discountCode)
                            clipboard.setPrimaryClip(clip)

                            binding.discountCode.background = ContextCompat.getDrawable(context, R.drawable.discount_box_copied)
                            binding.discountCode.setTextColor(ContextCompat.getColor(context, R.color.tdBlack))
                            binding.discountCopyButton.background = ContextCompat.getDrawable(context, R.drawable.copied_discount_box)
                            binding.discountCopyButton.text = context.resources.getString(R.string.copied_discont_code)
                            binding.discountDetails.text = context.resources.getString(R.string.copied_discount_details)
                            binding.discountArrow.visibility = View.VISIBLE
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Always one row, even before setData supplies an item.
     */
    override fun getItemCount(): Int {
       return 1
    }

    /**
     * The defaults are read once, when the holder is created from a freshly inflated layout and
     * before any bind restyles it. That is why each bind can undo a previous copy tap by restoring
     * these values.
     */
    class ViewHolder(val binding: ListitemAssortedItemHeaderBinding): RecyclerView.ViewHolder(binding.root) {
        val defaultCodeBackground = binding.discountCode.background
        val defaultCodeTextColors = binding.discountCode.textColors
        val defaultCopyButtonBackground = binding.discountCopyButton.background
        val defaultCopyButtonText = binding.discountCopyButton.text
        val defaultDetailsText = binding.discountDetails.text
    }
}
