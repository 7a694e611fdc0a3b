package com.evderia.thinkdirtyapp.util.layoutParams

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Both helpers take dp and give pixels. At density 1.5, pxToDp(context, 5) gives 8, which is 7.5
 * rounded.
 */
object LayoutParamsUtil {

    /**
     * The given dp value in pixels on this screen.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /**
     * A view size given in dp, as whole pixels for layout params.
     */
    @JvmStatic
    fun pxToDp(context: Context, size: Int): Int = dpToPx(context, size.toFloat()).roundToInt()
}
