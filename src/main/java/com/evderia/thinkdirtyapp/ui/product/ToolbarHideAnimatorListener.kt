/*
 * Hides the product page's toolbar by setting its layout root to GONE once the animation this
 * listener is attached to ends.
 */
package com.evderia.thinkdirtyapp.ui.product

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ToolbarHideAnimatorListener(private val activity: ProductPageActivity) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        super.onAnimationEnd(animation, isReverse)

        activity.binding.toolbarLayout.root.visibility = View.GONE
    }
}
