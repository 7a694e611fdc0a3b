/*
 * Fills a badge row of a RecyclerView with either certifiers or awards. Each setup overload sets
 * the row title from a string resource and attaches a fresh BadgesAdapter that carries the details
 * listener to the row's inner list. It then maps each source object to a BadgeItem, in source
 * order, and hands that list to the adapter. ProductBadgeHolder holds the row binding that both
 * overloads write to.
 */
package com.evderia.thinkdirtyapp.adapter.Product.adapterHelpers;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.adapter.Product.BadgesAdapter;
import com.evderia.thinkdirtyapp.adapter.Product.ProductDetailsAdapter;
import com.evderia.thinkdirtyapp.databinding.ListitemProductBadgesBinding;
import com.evderia.thinkdirtyapp.model.rest.products.Award;
import com.evderia.thinkdirtyapp.model.rest.products.Certifier;
import com.evderia.thinkdirtyapp.model.view.productModel.BadgeItem;
import com.evderia.thinkdirtyapp.model.view.productModel.ProductAwardsList;
import com.evderia.thinkdirtyapp.model.view.productModel.ProductCertifiersList;

import java.util.ArrayList;
import java.util.List;

public class ProductBadgesAdapterHelper {
    /**
     * A new adapter is created on every bind, so a recycled row does not keep the previous
     * product's badges. An empty certifier list gives an empty badge list.
     */
    public void setup(ProductBadgeHolder holder, ProductCertifiersList productCertifiersList, ProductDetailsAdapter.ProductDetailsListener listener) {
        //regular setup
        holder.productBadgesBinding.badgeTitle.setText(R.string.certifiers);
        BadgesAdapter badgesAdapter = new BadgesAdapter(listener);
        holder.productBadgesBinding.badgeList.setAdapter(badgesAdapter);
        List<BadgeItem> data = new ArrayList<>();
        for (Certifier certifier : productCertifiersList.getCertifiers()) {
            data.add(BadgeItem.map(certifier));
        }
        badgesAdapter.setData(data);
    }

    /**
     * Same steps as the certifier overload, but with the awards title and the award list as the
     * source.
     */
    public void setup(ProductBadgeHolder holder, ProductAwardsList productAwardsList, ProductDetailsAdapter.ProductDetailsListener listener) {
        //regular setup
        holder.productBadgesBinding.badgeTitle.setText(R.string.awards);
        BadgesAdapter badgesAdapter = new BadgesAdapter(listener);
        holder.productBadgesBinding.badgeList.setAdapter(badgesAdapter);
        List<BadgeItem> data = new ArrayList<>();
        for (Award award : productAwardsList.getAwards()) {
            data.add(BadgeItem.map(award));
        }
        badgesAdapter.setData(data);
    }

    public static class ProductBadgeHolder extends RecyclerView.ViewHolder {
        ListitemProductBadgesBinding productBadgesBinding;

        public ProductBadgeHolder(@NonNull ListitemProductBadgesBinding productBadgesBinding) {
            super(productBadgesBinding.getRoot());
            this.productBadgesBinding = productBadgesBinding;
        }
    }
}
