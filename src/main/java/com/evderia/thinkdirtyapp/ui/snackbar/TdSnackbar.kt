/*
 * Shows a custom snackbar pinned near the top of a container instead of the default bottom bar.
 * Both create overloads reduce their text to a String and pass it to generate. generate builds a
 * new Snackbar, fills the TdSnackbar layout with the text, an optional image and an undo button,
 * repositions it and shows it. The last Snackbar built is kept so dismiss can close it.
 */
package com.evderia.thinkdirtyapp.ui.snackbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.TdSnackbarBinding
import com.evderia.thinkdirtyapp.util.layoutParams.LayoutParamsUtil

class TdSnackbar constructor(private val layoutInflater: LayoutInflater, private val containerView: View) {

    // Snackbar
    private var snackbar: Snackbar? = null

    /**
     * Read when the button is tapped, not when the snackbar is built, so a listener set after
     * create still gets onUndo; while it is null, taps do nothing.
     */
    private var listener: TdSnackbarListener? = null

    private val context: Context = containerView.context

    interface TdSnackbarListener {
        fun onUndo()
    }

    fun setListener(listener: TdSnackbarListener) {
        this.listener = listener
    }

    /**
     * Resolves the string resource through the container's context, then takes the same path as
     * the String overload.
     */
    fun create(
        text: Int,
        imageDrawable: Drawable? = null,
        imageUrl: String? = null,
        duration: Int = BaseTransientBottomBar.LENGTH_SHORT,
        showUndo: Boolean = false
    ) {
        generate(imageUrl, imageDrawable, containerView.context.getString(text), duration, showUndo)
    }

    fun create(
        text: String?,
        imageDrawable: Drawable? = null,
        imageUrl: String? = null,
        duration: Int = BaseTransientBottomBar.LENGTH_SHORT,
        showUndo: Boolean = false
    ) {
        // Null text shows nothing and leaves the stored snackbar as it was.
        text?.let {
            generate(imageUrl, imageDrawable, it, duration, showUndo)
        }
    }

    private fun generate(
        imageUrl: String? = null,
        imageDrawable: Drawable? = null,
        text: String,
        duration: Int,
        showUndo: Boolean
    ) {

        // The text stays empty because the visible text lives in the custom layout; each call
        // overwrites the field, so dismiss only reaches the newest bar.
        snackbar = Snackbar.make(containerView, "", duration)
        val snackbarLayout = snackbar!!.view as Snackbar.SnackbarLayout
        snackbarLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.tdTransparent))

        val binding = TdSnackbarBinding.inflate(layoutInflater)

        // The undo button and the image both start GONE and are shown only when requested,
        // whatever the layout's default.
        binding.undoBtn.visibility = View.GONE
        if (showUndo) binding.undoBtn.visibility = View.VISIBLE
        binding.undoBtn.setOnClickListener { listener?.onUndo() }

        binding.image.visibility = View.GONE
        // A URL wins over a drawable when both are given; Picasso loads it asynchronously, fitted
        // and centered inside the view.
        if (imageUrl != null) {
            Picasso.get().load(imageUrl).fit().centerInside().into(binding.image)
            binding.image.visibility = View.VISIBLE
        } else if (imageDrawable != null) {
            binding.image.setImageDrawable(imageDrawable)
            binding.image.visibility = View.VISIBLE
        }
        binding.text.text = text

        val margin = LayoutParamsUtil.dpToPx(containerView.context, 30F).toInt()
        val topMarginPx = LayoutParamsUtil.dpToPx(containerView.context, 40F).toInt()
        // Only these three parent param types get TOP gravity and the 30 dp side and 40 dp top
        // margins; any other type leaves the bar where Snackbar placed it.
        when (snackbarLayout.layoutParams) {
            is FrameLayout.LayoutParams -> {
                (snackbarLayout.layoutParams as FrameLayout.LayoutParams).apply {
                    gravity = Gravity.TOP
                    setMargins(margin, topMarginPx, margin, 0) // bottom margin is 0 here.
                }
            }
            is LinearLayout.LayoutParams -> {
                (snackbarLayout.layoutParams as LinearLayout.LayoutParams).apply {
                    gravity = Gravity.TOP
                    setMargins(margin, topMarginPx, margin, 0) // bottom margin is 0 here.
                }
            }
            is CoordinatorLayout.LayoutParams -> {
                (snackbarLayout.layoutParams as CoordinatorLayout.LayoutParams).apply {
                    gravity = Gravity.TOP
                    setMargins(margin, topMarginPx, margin, 0) // bottom margin is 0 here.
                }
            }
        }
        snackbar!!.animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
        // Index 0 puts the custom layout ahead of the built-in text and action views in the child
        // order.
        snackbarLayout.addView(binding.root, 0)
        snackbar!!.show()
    }

    /**
     * Valid only after a create call has reached generate; before that the field is null and the
     * !! throws.
     */
    fun dismiss() {
        snackbar!!.dismiss()
    }
}
