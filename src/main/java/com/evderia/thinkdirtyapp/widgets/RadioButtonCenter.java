/*
 * Radio button that hides the standard button image and draws the drawable from its attributes
 * horizontally centered, placed vertically by the view's gravity.
 */
package com.evderia.thinkdirtyapp.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

import com.evderia.thinkdirtyapp.R;

public class RadioButtonCenter extends RadioButton {
    Drawable buttonDrawable;

    public RadioButtonCenter(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CompoundButton, 0, 0);
        // Keeps the drawable at index 1 of the CompoundButton styleable for onDraw before the
        // button image is replaced.
        buttonDrawable = ta.getDrawable(1);
        // A transparent button image stops the superclass from drawing its own, so only the one
        // painted in onDraw shows.
        setButtonDrawable(android.R.color.transparent);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (buttonDrawable != null) {
            buttonDrawable.setState(getDrawableState());
            final int verticalGravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
            final int height = buttonDrawable.getIntrinsicHeight();
            // Top and any other vertical gravity keep y at 0; for example, a 100 px view with a 40
            // px drawable centered gives y = 30.
            int y = 0;
            switch (verticalGravity) {
                case Gravity.BOTTOM:
                    y = getHeight() - height;
                    break;
                case Gravity.CENTER_VERTICAL:
                    y = (getHeight() - height) / 2;
                    break;
            }
            final int width = buttonDrawable.getIntrinsicWidth();
            int x = (getWidth() - width) / 2;
            buttonDrawable.setBounds(x, y, x + width, y + height);
            buttonDrawable.draw(canvas);
        }
    }
}
