/*
 * Binds the recommendations row of a product page and handles its view-all action. setup titles
 * the row and attaches a new OurPicksAdapter built from the given prefs, analytics and expanded
 * flag, with this helper as its listener. It then loads data converted from the recommendations
 * list. When the adapter reports a view-all selection, the helper logs it against the stored
 * product id and opens ActivityOurPicks with that id as an extra.
 */
package com.evderia.thinkdirtyapp.adapter.Product.adapterHelpers;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.ActivityOurPicks;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.adapter.Product.OurPicksAdapter;
import com.evderia.thinkdirtyapp.databinding.ListitemProductOurpicksBinding;
import com.evderia.thinkdirtyapp.model.view.productModel.ProductRecommendationsList;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

public class ProductOurPicksAdapterHelper implements OurPicksAdapter.OurPicksListener {
    private final Context context;
    private final Analytics analytics;
    private final long productId;

    public ProductOurPicksAdapterHelper(Context context, Analytics analytics, long productId) {
        this.context = context;
        this.analytics = analytics;
        this.productId = productId;
    }

    public void setup(UserPrefs userPrefs, TdPrefs tdPrefs, boolean isExpandedList, ListitemProductOurpicksBinding productOurpicksBinding, ProductRecommendationsList productRecommendationsList) {
        //regular setup
        productOurpicksBinding.recommendedTitle.setText(context.getString(R.string.our_picks));
        // Passing this helper as the listener routes the adapter's view-all taps to
        // onViewAllSelected below.
        OurPicksAdapter ourPicksAdapter = new OurPicksAdapter(userPrefs, analytics, tdPrefs, isExpandedList, this);
        productOurpicksBinding.recommendedList.setAdapter(ourPicksAdapter);
        ourPicksAdapter.setData(OurPicksAdapter.getOurPicksData.call(productRecommendationsList));
    }

    @Override
    public void onViewAllSelected() {
        // The selection is logged before the activity starts. Starting it from this context
        // follows the usual Android rule that a non-Activity context needs a new-task flag, and
        // this intent sets none.
        analytics.logOurPicksTabSelected(productId);
        Intent intent = new Intent(context, ActivityOurPicks.class);
        intent.putExtra(ActivityOurPicks.PRODUCT_ID, productId);
        context.startActivity(intent);
    }

    public static class ProductOurPicksHolder extends RecyclerView.ViewHolder {
        public ListitemProductOurpicksBinding productOurpicksBinding;

        public ProductOurPicksHolder(@NonNull ListitemProductOurpicksBinding productOurpicksBinding) {
            super(productOurpicksBinding.getRoot());
            this.productOurpicksBinding = productOurpicksBinding;
        }
    }
}
