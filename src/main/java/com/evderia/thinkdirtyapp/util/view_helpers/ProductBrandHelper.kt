/*
 * Shows a brand's name in a brand-name view and adds a right-hand checkmark whose tint depends on
 * whether the brand is sponsored or pre-screened, and sets the name's text size in sp.
 */
package com.evderia.thinkdirtyapp.util.view_helpers

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ViewBrandNameBinding
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.BrandDataVM
import com.evderia.thinkdirtyapp.util.layoutParams.LayoutParamsUtil

object ProductBrandHelper {

    fun setupBrand(binding: ViewBrandNameBinding, brandDataVM: BrandDataVM?) {
        // Hidden by default and shown only when brand data is present, so a null brand leaves the
        // view gone.
        binding.root.visibility = View.GONE
        if (brandDataVM != null) {
            binding.root.visibility = View.VISIBLE
            val context = binding.root.context
            // Clears any checkmark left on this binding by an earlier call, so a brand that is
            // neither sponsored nor pre-screened shows no tick.
            binding.brandName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            // mutate() gives this drawable its own state, so tinting it does not change other
            // drawables loaded from the same resource.
            val tickDrawable = ContextCompat.getDrawable(context, R.drawable.ic_checkmark)?.mutate()
            binding.brandName.text = brandDataVM.name
            if (tickDrawable != null) {
                // Sponsored wins over pre-screened: a brand with both flags gets the teal tick,
                // and the gray tick appears only when sponsored is false.
                if (brandDataVM.sponsored) {
                    binding.brandName.setCompoundDrawablesWithIntrinsicBounds(null, null, tickDrawable, null)
                    // A 5 dp gap is converted to pixels and truncated to a whole pixel count.
                    binding.brandName.compoundDrawablePadding = LayoutParamsUtil.dpToPx(context, 5f).toInt()
                    DrawableCompat.setTint(
                        DrawableCompat.wrap(tickDrawable),
                        ContextCompat.getColor(context, R.color.tdTeal)
                    )
                } else if (brandDataVM.preScreened) {
                    binding.brandName.setCompoundDrawablesWithIntrinsicBounds(null, null, tickDrawable, null)
                    binding.brandName.compoundDrawablePadding = LayoutParamsUtil.dpToPx(context, 5f).toInt()
                    DrawableCompat.setTint(
                        DrawableCompat.wrap(tickDrawable),
                        ContextCompat.getColor(context, R.color.tdGray)
                    )
                }
            }
        }
    }

    /**
     * The size is read as sp, so it scales with the user's font setting.
     */
    fun setTextSize(binding: ViewBrandNameBinding, textSize: Int) {
        binding.brandName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
    }

}
