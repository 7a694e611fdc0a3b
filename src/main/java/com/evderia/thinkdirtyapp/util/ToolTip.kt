package com.evderia.thinkdirtyapp.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.databinding.TooltipPopupBinding
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs

/**
 * One step of a tooltip tour at a time: the bubble (popup, inside the overlay layout) is placed
 * next to the target and faded in; dismiss() hides it, counts the step and tells the listener,
 * which adds the next target or ends the tour.
 */
class ToolTip(
    private val tdPrefs: TdPrefs,
    private val context: Context,
    private val layout: ViewGroup,
    private val popup: View,
    private val listener: TooltipListener
) {

    fun interface TooltipListener {
        fun onTooltipDismissed()
    }

    /** Steps dismissed so far */
    var tooltipsShown = 0
        private set

    /** Set as soon as a step starts showing */
    var isArrowShown = false
        private set

    /** Set once the bubble has faded in */
    var isBubbleShown = false
        private set

    /**
     * The popup must hold the tooltip_popup layout's views, because bind looks them up inside it.
     */
    private val binding = TooltipPopupBinding.bind(popup)
    private var target: ToolTipItem? = null

    fun addTarget(item: ToolTipItem, text: String) {
        target = item
        binding.walkthroughText.text = text
    }

    fun show() {
        // With no target added since the last dismiss, show does nothing.
        val item = target ?: return
        layout.isEnabled = true
        isArrowShown = true
        isBubbleShown = false
        popup.visibility = View.VISIBLE
        popup.alpha = 0f
        // Placed after layout, when the bubble's own size is known.
        popup.post {
            val targetPos = IntArray(2)
            val layoutPos = IntArray(2)
            item.view.getLocationInWindow(targetPos)
            layout.getLocationInWindow(layoutPos)
            // Both positions are window coordinates, so their difference places the bubble in the
            // overlay's own coordinates.
            val top = targetPos[1] - layoutPos[1]
            popup.y = (if (item.showBelow) top + item.view.height else top - popup.height).toFloat()
            val centerX = targetPos[0] - layoutPos[0] + item.view.width / 2
            // Keeps the bubble on screen: it is centred on the target but clamped between 0 and
            // screen width minus its own width. A bubble wider than the screen sits at 0.
            val maxX = (tdPrefs.getScreenWidthPx() - popup.width).coerceAtLeast(0)
            popup.x = (centerX - popup.width / 2).coerceIn(0, maxX).toFloat()
            popup.animate().alpha(1f)
                .setDuration(context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                .withEndAction { isBubbleShown = true }
                .start()
        }
    }

    fun dismiss() {
        // Cancelling stops a running fade, so its end action cannot set isBubbleShown after this
        // dismiss.
        popup.animate().cancel()
        popup.visibility = View.INVISIBLE
        isArrowShown = false
        isBubbleShown = false
        target = null
        // The step is counted before the listener runs, so the listener already sees the new
        // count.
        tooltipsShown++
        listener.onTooltipDismissed()
    }
}
