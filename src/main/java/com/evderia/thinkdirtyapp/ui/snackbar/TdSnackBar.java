/*
 * Shows a short, fading snackbar with teal text on a rounded black background. It is inset 20
 * pixels from each edge and raised with an elevation of 10.
 */
package com.evderia.thinkdirtyapp.ui.Snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.evderia.thinkdirtyapp.R;

public class TdSnackBar {

    public static void make(Context context, View view, CharSequence message){

        Snackbar s = Snackbar.make(view,
                message,
                Snackbar.LENGTH_SHORT);

        s.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE)
                .setTextColor(view.getResources().getColor(R.color.tdTeal));

        // The snackbar view's params are cast to MarginLayoutParams to set margins in raw pixels
        // rather than dp. Setting the params back on the view applies the change.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) s.getView().getLayoutParams();
        mlp.setMargins(20, 20, 20, 20);
        s.getView().setLayoutParams(mlp);

        s.getView().setBackground(context.getDrawable(R.drawable.black_rounded_corner));
        ViewCompat.setElevation(s.getView(), 10f);

        s.show();
    }

}
