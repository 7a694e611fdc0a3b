/*
 * Shows a short-lived, custom-styled Snackbar over a given container view. The overloads that take
 * a string resource turn it into text through the container's Context. All overloads end in the
 * four-argument String version. That version makes a Material Snackbar with empty text and a
 * transparent background, inflates the app's own layout holding an optional image and the message,
 * then places it with gravity and dp-based margins. Each call builds and shows a new Snackbar. No
 * reference to it is kept.
 */
package com.evderia.thinkdirtyapp.ui;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.databinding.TdSnackbarBinding;
import com.evderia.thinkdirtyapp.util.layoutParams.LayoutParamsUtil;

public class TdSnackbar {
    /**
     * Passed straight to Snackbar.make as the duration. A positive value there is read as
     * milliseconds, so the default shows for 1.5 seconds.
     */
    final int DEFAULT_DURATION = 1500;
    /**
     * Used as the layout gravity of the Snackbar view. The default pins it to the top of its
     * parent rather than the usual bottom.
     */
    final int DEFAULT_POSITION = Gravity.TOP;

    private final LayoutInflater layoutInflater;
    private final View containerView;

    public TdSnackbar(LayoutInflater layoutInflater, View containerView) {
        this.layoutInflater = layoutInflater;
        this.containerView = containerView;
    }

    /**
     * Resolves the resource through the container's Context. It uses no image, the 1500 ms
     * duration and top gravity.
     */
    public void create(int text) {
        create(null, containerView.getContext().getString(text), DEFAULT_DURATION, DEFAULT_POSITION);
    }

    public void create(String text) {
        create(null, text, DEFAULT_DURATION, DEFAULT_POSITION);
    }

    public void create(Drawable image, int text, int duration, int position) {
        create(image, containerView.getContext().getString(text), duration, position);
    }

    public void create(Drawable image, String text, int duration, int position) {
        // The built-in text is left empty, because the message is shown by the inflated custom
        // layout added below.
        Snackbar snackbar = Snackbar.make(containerView, "", duration);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        // The transparent background hides the Snackbar's own surface, so only the inflated
        // layout's styling is visible.
        snackbarLayout.setBackgroundColor(ContextCompat.getColor(containerView.getContext(), R.color.tdTransparent));
        TdSnackbarBinding binding = TdSnackbarBinding.inflate(layoutInflater);
        // Hidden by default so a null image takes no space. It is shown only when a drawable is
        // passed.
        binding.image.setVisibility(View.GONE);
        if (image != null) {
            binding.image.setImageDrawable(image);
            binding.image.setVisibility(View.VISIBLE);
        }
        binding.text.setText(text);
        // dpToPx returns a float and the cast truncates it. On a 2.0 density screen, 30 dp gives
        // 60 px for the left and right margins, and 40 dp gives 80 px for the top.
        int margin = (int) LayoutParamsUtil.dpToPx(containerView.getContext(), 30.0F);
        int topMargin = (int) LayoutParamsUtil.dpToPx(containerView.getContext(), 40.0F);
        ViewGroup.LayoutParams layoutParams = snackbarLayout.getLayoutParams();
        // Each branch handles a concrete LayoutParams type the Snackbar view may have, depending
        // on its parent. If the type is none of the three, gravity and margins are left as
        // Snackbar set them.
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarLayout.getLayoutParams();
            params.gravity = position;
            params.setMargins(margin, topMargin, margin, 0);
            snackbarLayout.setLayoutParams(params);
        } else if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) snackbarLayout.getLayoutParams();
            params.gravity = position;
            params.setMargins(margin, topMargin, margin, 0);
            snackbarLayout.setLayoutParams(params);
        } else if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackbarLayout.getLayoutParams();
            params.gravity = position;
            params.setMargins(margin, topMargin, margin, 0);
            snackbarLayout.setLayoutParams(params);
        }
        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_FADE);
        // Index 0 puts the custom view ahead of the Snackbar's existing children in layout order.
        snackbarLayout.addView(binding.getRoot(), 0);
        snackbar.show();
    }
}
