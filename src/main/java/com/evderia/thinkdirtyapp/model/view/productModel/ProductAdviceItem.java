/*
 * Holds the advice title and text shown for a product. map fills both from the context's string
 * resources and the raw advice text.
 */
package com.evderia.thinkdirtyapp.model.view.productModel;

import android.content.Context;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.util.StringUtil;

public class ProductAdviceItem {

    private String adviceTitle;
    private String adviceContent;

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
     * The title is always the same resource, and non-empty ourTake wins over both fallbacks. For
     * example, ("Avoid", true) gives "Avoid", ("", true) gives td_advice_reviewed and (null,
     * false) gives td_advice_not_reviewed.
     */
    public static ProductAdviceItem map(Context context, String ourTake,boolean isSponsored){
        ProductAdviceItem ret = new ProductAdviceItem();

        ret.setAdviceTitle(context.getString(R.string.think_dirty_advice));

        if (!StringUtil.isNullOrEmpty(ourTake)) {
            ret.setAdviceContent(ourTake);
        } else if(isSponsored){
            // Sponsored product without advice: use the "reviewed" default
            ret.setAdviceContent(context.getString(R.string.td_advice_reviewed));
        } else {
            // Non-sponsored product without advice: use the "not reviewed" default
            ret.setAdviceContent(context.getString(R.string.td_advice_not_reviewed));
        }

        return ret;
    }
}
