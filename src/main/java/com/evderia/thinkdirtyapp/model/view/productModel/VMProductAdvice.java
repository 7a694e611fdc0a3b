/*
 * Builds the advice block shown for a product: a fixed title plus content taken either from the
 * given text or from a fallback message.
 */
package com.evderia.thinkdirtyapp.model.view.productModel;

import android.content.Context;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.util.StringUtil;

public class VMProductAdvice {
    private String adviceTitle;
    private String adviceContent;

    public VMProductAdvice() {
    }

    public String getAdviceTitle() {
        return adviceTitle;
    }

    public void setAdviceTitle(String adviceTitle) {
        this.adviceTitle = adviceTitle;
    }

    public String getAdviceContent() {
        return adviceContent;
    }

    public void setAdviceContent(String adviceContent) {
        this.adviceContent = adviceContent;
    }

    /**
     * The title is always the same string resource. Content takes the first match: non-empty
     * adviceText, then the reviewed message, then the not-reviewed message. For example, an empty
     * adviceText with has_been_reviewed true gives the reviewed message.
     */
    public static VMProductAdvice map(Context context, String adviceText, boolean has_been_reviewed) {
        VMProductAdvice advice = new VMProductAdvice();
        advice.setAdviceTitle(context.getString(R.string.think_dirty_advice));
        if (!StringUtil.isNullOrEmpty(adviceText)) {
            advice.setAdviceContent(adviceText);
        } else
        if (has_been_reviewed) {
            advice.setAdviceContent(context.getString(R.string.td_advice_reviewed));
        } else {
            advice.setAdviceContent(context.getString(R.string.td_advice_not_reviewed));
        }
        return advice;
    }
}
