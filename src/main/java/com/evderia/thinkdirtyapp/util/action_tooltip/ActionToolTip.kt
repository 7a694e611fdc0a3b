/*
 * Shows and hides a tooltip through its ActionTooltipBinding using 500 ms alpha fades. show parses
 * the text as legacy-mode HTML, and dismiss sets the root to GONE only when its fade-out ends.
 */
package com.evderia.thinkdirtyapp.util.action_tooltip

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import androidx.core.text.HtmlCompat

import com.evderia.thinkdirtyapp.databinding.ActionTooltipBinding

object ActionToolTip {

    @JvmStatic
    fun show(
        binding: ActionTooltipBinding,
        text: String
    ) {
        binding.run {
            tooltipText.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            root.alpha = 0f
            root.visibility = View.VISIBLE
            // A ViewPropertyAnimator keeps its listener between animations. Clearing it stops a
            // listener left by dismiss from hiding the view when this fade-in ends.
            root.animate().alpha(1f).setDuration(500).setListener(null)
        }

    }

    @JvmStatic
    fun dismiss(
        binding: ActionTooltipBinding
    ): AnimatorListenerAdapter? {
        val animationListener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.run {
                    root.visibility = View.GONE
                }

            }
        }

        binding.run {
            root.animate().alpha(0f).setDuration(500).setListener(animationListener)
        }

        return animationListener
    }
}
