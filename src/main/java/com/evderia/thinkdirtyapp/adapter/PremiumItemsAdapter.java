/*
 * Shows purchasable premium options as fixed-size cards, pairing each PremiumFeatureProduct with
 * the billing SkuDetails whose sku equals its product id. The product at a position supplies the
 * title, description and most-popular badge, and the matched SkuDetails supplies the price. A tap
 * looks the match up again and hands that SkuDetails to the listener. Card width comes from
 * TdPrefs, and height is 180 dp converted to pixels.
 */
package com.evderia.thinkdirtyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.evderia.thinkdirtyapp.databinding.ListitemPremiumItemBinding;
import com.evderia.thinkdirtyapp.model.rest.premium.PremiumFeatureProduct;
import com.evderia.thinkdirtyapp.util.layoutParams.LayoutParamsUtil;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

import java.util.List;

public class PremiumItemsAdapter extends RecyclerView.Adapter<PremiumItemsAdapter.ViewHolder> {

    private final PremiumItemsListener premiumItemsListener;
    private final List<PremiumFeatureProduct> premiumFeatureProductList;
    /**
     * Both lists are kept as passed in, not copied. The row count follows skuDetailsList, while
     * bind reads premiumFeatureProductList at the same position.
     */
    private final List<SkuDetails> skuDetailsList;
    private final TdPrefs tdPrefs;
    /**
     * Set during each bind just before its price is shown. It is shared by all rows, so every bind
     * overwrites it.
     */
    private SkuDetails skuDetails;

    public interface PremiumItemsListener {
        void onPremiumItemSelected(SkuDetails details);
    }

    public PremiumItemsAdapter(TdPrefs tdPrefs, List<SkuDetails> skuDetailsList, List<PremiumFeatureProduct> premiumFeatureProductList, PremiumItemsListener premiumItemsListener) {
        this.tdPrefs = tdPrefs;
        this.skuDetailsList = skuDetailsList;
        this.premiumFeatureProductList = premiumFeatureProductList;
        this.premiumItemsListener = premiumItemsListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(ListitemPremiumItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PremiumFeatureProduct premiumFeatureProduct = premiumFeatureProductList.get(position);
        ListitemPremiumItemBinding listitemPremiumItemBinding = holder.listitemPremiumItemBinding;
        // Linear search by sku where the first match wins. For example, if the product id equals
        // the sku of the second entry, that entry is used.
        for (SkuDetails skuDetail : skuDetailsList) {
            if (skuDetail.getSku().equals(premiumFeatureProduct.getProductId())) {
                skuDetails = skuDetail;
                break;
            }
        }
        // The click handler repeats the search when tapped instead of reading the shared field,
        // because later binds of other rows overwrite that field.
        listitemPremiumItemBinding.getRoot().setOnClickListener(view -> {
            for (SkuDetails skuDetail : skuDetailsList) {
                if (skuDetail.getSku().equals(premiumFeatureProduct.getProductId())) {
                    premiumItemsListener.onPremiumItemSelected(skuDetail);
                    break;
                }
            }
        });
        // The width from prefs goes straight into LayoutParams, which take pixels.
        int itemWidth = tdPrefs.getPremiumItemsWidth();
        int itemHeight = (int) LayoutParamsUtil.dpToPx(listitemPremiumItemBinding.getRoot().getContext(), 180);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        listitemPremiumItemBinding.getRoot().setLayoutParams(layoutParams);
        // INVISIBLE rather than GONE, so the badge keeps its space and cards line up whether or
        // not they are marked popular.
        if (premiumFeatureProduct.isMostPopular()) {
            listitemPremiumItemBinding.popularPremiumText.setVisibility(View.VISIBLE);
        } else {
            listitemPremiumItemBinding.popularPremiumText.setVisibility(View.INVISIBLE);
        }
        listitemPremiumItemBinding.premiumOptionTitle.setText(premiumFeatureProductList.get(position).getTitle());
        listitemPremiumItemBinding.premiumOptionPrice.setText(skuDetails.getPrice());
        listitemPremiumItemBinding.premiumOptionDesc.setText(premiumFeatureProductList.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        // The row count comes from the SkuDetails list, not from the product list.
        return skuDetailsList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final ListitemPremiumItemBinding listitemPremiumItemBinding;

        public ViewHolder(ListitemPremiumItemBinding itemView) {
            super(itemView.getRoot());
            listitemPremiumItemBinding = itemView;
        }
    }

}
