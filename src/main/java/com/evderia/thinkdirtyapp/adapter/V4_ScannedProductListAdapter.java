/*
 * Shows the scan history, one row per scan, with a day header above a row when its day differs
 * from the row before. A scan whose barcode has no product shows a fixed title, the barcode and a
 * placeholder badge; a scan with a product shows the full product card, filled by
 * BaseVerticalProductListAdapter.setupViews, with shop, review, like and list buttons. Every
 * button forwards to the ScanListener given at construction, and fake users get the blocker dialog
 * instead of review, like or list actions. setData replaces all rows, while updateData swaps one
 * row so only that row redraws.
 */
package com.evderia.thinkdirtyapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.evderia.thinkdirtyapp.ActivityProductPage;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.databinding.ListitemHistoryBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemVerticalProductBinding;
import com.evderia.thinkdirtyapp.model.rest.history.V4_Scans;
import com.evderia.thinkdirtyapp.model.rest.history.V4_Upc;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.util.RatingUtil;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class V4_ScannedProductListAdapter extends RecyclerView.Adapter<V4_ScannedProductListAdapter.ScannedViewHolder> {
    private final List<V4_Scans> scannedProducts = new ArrayList<>();
    private final UserPrefs userPrefs;
    private final Analytics analytics;
    private final Context context;
    private final ScanListener scanListener;


    public V4_ScannedProductListAdapter(UserPrefs userPrefs, Analytics analytics, Context context, ScanListener scanListener) {
        this.userPrefs = userPrefs;
        this.analytics = analytics;
        this.context = context;
        this.scanListener = scanListener;
    }

    public void setData(List<V4_Scans> data) {
        scannedProducts.clear();
        scannedProducts.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * position must be an existing index; the list's set throws otherwise.
     */
    public void updateData(V4_Scans scans, int position) {
        scannedProducts.set(position, scans);
        notifyItemChanged(position);
    }

    /**
     * Returns the scan's V4_Upc, not the product, when that barcode has a product, and null when
     * it has none; onBindViewHolder uses it only to tell the two row kinds apart.
     */
    protected V4_Upc getProduct(int position) {
        final V4_Scans scans = scannedProducts.get(position);
        if (scans.getUpc().getProduct() != null)
            return scans.getUpc();
        else return null;
    }

    @NonNull
    @Override
    public ScannedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ScannedViewHolder(ListitemHistoryBinding.inflate(inflater, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ScannedViewHolder holder, int position) {
        final ListitemHistoryBinding historyBinding = holder.historyBinding;
        final ListitemVerticalProductBinding productBinding = historyBinding.scannedVerticalProduct;
        // Rows are recycled, so every optional view is hidden first and each branch below shows
        // only what it needs.
        historyBinding.textListDate.setVisibility(View.GONE);
        productBinding.productID.setVisibility(View.GONE);
        productBinding.barcodeLayout.setVisibility(View.GONE);
        productBinding.userActionLayout.setVisibility(View.GONE);
        productBinding.shopButton.setVisibility(View.GONE);
        productBinding.reviewsBreakdownLayout.setVisibility(View.GONE);
        productBinding.brandLayout.getRoot().setVisibility(View.GONE);

        final V4_Scans scans = scannedProducts.get(position);
        // Cleared so that a no-product row reused from a product row does not still open that
        // product's page.
        productBinding.getRoot().setOnClickListener(null);

        if (scans != null && getProduct(position) == null) {
            final String code = scans.getUpc().getCode();
            // Include code for when no product was found for barcode
            productBinding.productTitle.setText(R.string.no_product_barcode);
            productBinding.productTitle.setVisibility(View.VISIBLE);
            productBinding.barcode.setText(code);
            productBinding.barcodeLayout.setVisibility(View.VISIBLE);
            productBinding.volume.setVisibility(View.GONE);
            productBinding.volumeUnit.setVisibility(View.GONE);
            // The no-product title gets up to 3 lines at size 13; the product branch sets 2 lines
            // at 16 back, because a recycled row may come from either kind.
            productBinding.productTitle.setMaxLines(3);
            productBinding.productTitle.setTextSize(13);

            Picasso.get().load(R.drawable.ic_badge_placeholder)
                    .error(R.drawable.ic_badge_placeholder)
                    .fit().centerInside().into(productBinding.productImage);
            // The rating view is given -1 and shown, since there is no product rating to display.
            RatingUtil.setRating(context, productBinding.rating, -1);
            productBinding.rating.setVisibility(View.VISIBLE);
        } else {
            productBinding.productTitle.setMaxLines(2);
            productBinding.productTitle.setTextSize(16);

            productBinding.userActionLayout.setVisibility(View.VISIBLE);
            productBinding.shopButton.setVisibility(View.VISIBLE);
            productBinding.reviewsBreakdownLayout.setVisibility(View.VISIBLE);
            productBinding.brandLayout.getRoot().setVisibility(View.VISIBLE);

            final V4_Product product = scans.getUpc().getProduct();

            if (product == null)
                return;

            productBinding.getRoot().setOnClickListener(v -> {
                analytics.logProductSelection(product.getId(), product.getName(), product.getBrand());

                Intent intent = new Intent(v.getContext(), ActivityProductPage.class);
                // Only "product" and "no_ingredient_product" add the id and type; any other type
                // opens the product page with no extras.
                switch (product.getProductType()) {
                    case "product":
                    case "no_ingredient_product":
                        intent.putExtra(ActivityProductPage.INTENT_PRODUCT_ID, product.getId());
                        intent.putExtra(ActivityProductPage.INTENT_PRODUCT_TYPE, product.getProductType());
                        break;
                }
                v.getContext().startActivity(intent);
            });

            productBinding.shopButton.setOnClickListener(v -> scanListener.showShopDialog(product));
            // Passes the row position and whether hasReviewed finds a review of this product in
            // the user's prefs.
            productBinding.reviewsLayout.setOnClickListener(v -> {
                if (!userPrefs.isFakeUser())
                    scanListener.reviewProduct(product, BaseVerticalProductListAdapter.hasReviewed(userPrefs, product.getId()), position);
                else
                    scanListener.showBlockerDialog();
            });
            productBinding.likesLayout.setOnClickListener(v -> {
                if (userPrefs.isFakeUser()) {
                    scanListener.showBlockerDialog();
                } else {
                    // Passes the opposite of the current liked state, so the value is the state
                    // the user asks for: a liked row asks to unlike and the reverse. The whole
                    // scan is passed, using the ScanListener overload rather than the product one.
                    scanListener.likeProduct(scans, !BaseVerticalProductListAdapter.hasLikedProduct
                            (userPrefs, product.getId()), position);
                }
            });

            productBinding.listsLayout.setOnClickListener(v -> {
                if (userPrefs.isFakeUser()) {
                    scanListener.showBlockerDialog();
                } else {
                    // The image currently shown in the row is handed over with the product.
                    scanListener.addToList(product, position, productBinding.productImage.getDrawable());
                }
            });

            BaseVerticalProductListAdapter.setupViews(context, userPrefs, productBinding, product);
        }
        // The scan time is parsed with a pattern that includes its time zone offset and shown as a
        // US-style weekday and date. A parse failure is printed, and the header is still made
        // visible.
        if (showScanDate(position)) {
            final SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM d, yyyy", Locale.US);
            final SimpleDateFormat scanDateSdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
            try {
                final Date scannedDate = scanDateSdf.parse(scans.getCreatedAt());
                if (scannedDate != null) {
                    final String scannedDateString = sdf.format(scannedDate);
                    historyBinding.textListDate.setText(scannedDateString);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            historyBinding.textListDate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return scannedProducts.size();
    }

    /**
     * A header goes on the first row and on any row whose day sorts before the row above it, which
     * fits a list ordered newest first. Each createdAt is parsed with only "yyyy-MM-dd", which
     * reads the leading date and ignores the time. Each day is then formatted back, so both are
     * equal-length strings whose text order is date order. Same-day rows, parse failures and a
     * null parse get no header.
     */
    private boolean showScanDate(int position) {
        if (position == 0) {
            // First position always show day header
            return true;
        } else if (position == scannedProducts.size())
            return false;
        V4_Scans previousScan = scannedProducts.get(position - 1);
        V4_Scans scan = scannedProducts.get(position);
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            final String previousDateString = previousScan.getCreatedAt();
            final String dateString = scan.getCreatedAt();
            final Date previousDate = sdf.parse(previousDateString);
            final Date date = sdf.parse(dateString);
            if (previousDate == null || date == null) {
                return false;
            }
            final String previousDateFormat = sdf.format(previousDate);
            final String dateFormat = sdf.format(date);
            return previousDateFormat.compareTo(dateFormat) > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Adds a like callback that takes the whole scan; the other callbacks come from
     * VerticalProductListListener.
     */
    public interface ScanListener extends VerticalProductListAdapter.VerticalProductListListener {
        void likeProduct(V4_Scans scans, boolean isSelected, int position);
    }

    static class ScannedViewHolder extends RecyclerView.ViewHolder {
        final ListitemHistoryBinding historyBinding;

        ScannedViewHolder(ListitemHistoryBinding historyBinding) {
            super(historyBinding.getRoot());

            this.historyBinding = historyBinding;
        }
    }
}
