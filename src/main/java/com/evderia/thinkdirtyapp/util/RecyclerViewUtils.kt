package com.evderia.thinkdirtyapp.util

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import kotlin.jvm.JvmStatic

object RecyclerViewUtils {

    @JvmStatic
    @JvmOverloads
    fun createDividerItemDecoration(context: Context,
                                    layoutManager: LinearLayoutManager,
                                    @ColorRes color :Int = R.color.list_divider): RecyclerView.ItemDecoration {

        val didivder = DividerItemDecoration(context, layoutManager.orientation)
        // If the divider drawable cannot be loaded, the platform default divider is kept.
        ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.divider,
            context.theme)
            ?.let {
                // DST_OVER draws the color behind the drawable's own pixels, so it only shows
                // through transparent areas. The @ColorRes id is resolved to a color int
                // before it is passed.
                it.colorFilter = BlendModeColorFilterCompat
                    .createBlendModeColorFilterCompat(
                        ResourcesCompat.getColor(context.resources, color, context.theme),
                        BlendModeCompat.DST_OVER)
                didivder.setDrawable(it)
            }

        return didivder
    }
}
