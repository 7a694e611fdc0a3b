/*
 * Text view that can render one character of its current text in the pictos icon font while the
 * rest keeps the view's own font.
 */
package com.evderia.thinkdirtyapp.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.util.chart.CustomTypefaceSpan;

public class TdShopButton extends AppCompatTextView {


    public TdShopButton(Context context) {
        super(context);

    }

    public TdShopButton(Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public TdShopButton(Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    private void init(final AttributeSet attrs, final int defStyle) {
        final SpannableStringBuilder storyWithIcon = new SpannableStringBuilder(getText());
        final Typeface pictosFont = ResourcesCompat.getFont(getContext(), R.font.pictos);
        // Spans index 5 to 6, the sixth character, so text shorter than six characters makes
        // setSpan throw; exclusive-inclusive lets text inserted right after it take the font too.
        storyWithIcon.setSpan(new CustomTypefaceSpan(pictosFont), 5, 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        setText(storyWithIcon);
    }


}
