/*
 * Shows a user's submitted products as rows of brand, name, optional barcode and front photo. The
 * list is held in the adapter: setData replaces it, appendData adds a page after the current rows,
 * and both redraw the whole list. onBindViewHolder reads one submission per row from that list and
 * fills the view-binding holder made in onCreateViewHolder.
 */
package com.evderia.thinkdirtyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.databinding.ListitemSubmittedProductBinding;
import com.evderia.thinkdirtyapp.model.rest.users.UserSubmission;

import java.util.ArrayList;
import java.util.List;

public class ProductSubmittedAdapter extends RecyclerView.Adapter<ProductSubmittedAdapter.Holder> {
    private final List<UserSubmission> submittedProducts = new ArrayList<>();

    public void setData(List<UserSubmission> data) {
        submittedProducts.clear();
        submittedProducts.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Keeps the existing rows, so passing the same data twice shows each submission twice; nothing
     * is de-duplicated.
     */
    public void appendData(List<UserSubmission> data) {
        submittedProducts.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new Holder(ListitemSubmittedProductBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final UserSubmission submittedProduct = submittedProducts.get(position);

        // Rows are recycled, so the image, product id and barcode views are reset here first;
        // otherwise a row without a barcode or photo would keep the previous submission's.
        holder.submittedProductBinding.productImage.setImageResource(R.drawable.product_placeholder);
        holder.submittedProductBinding.brand.setText(submittedProduct.getBrand());
        holder.submittedProductBinding.productTitle.setText(submittedProduct.getName());
        holder.submittedProductBinding.productId.setVisibility(View.GONE);
        holder.submittedProductBinding.barcode.setVisibility(View.GONE);
        holder.submittedProductBinding.barcodeImage.setVisibility(View.GONE);
        if (submittedProduct.getUpcCode() != null) {
            holder.submittedProductBinding.barcode.setText(String.valueOf(submittedProduct.getUpcCode()));
            holder.submittedProductBinding.barcode.setVisibility(View.VISIBLE);
            holder.submittedProductBinding.barcodeImage.setVisibility(View.VISIBLE);
        }
        // Without a front image URL the placeholder set above stays. Otherwise Picasso shows the
        // placeholder while loading, scales the photo to fill the view with cropping, and turns it
        // 90 degrees.
        if (submittedProduct.getFrontImageUrl() != null)
            Picasso.get().load(submittedProduct.getFrontImageUrl())
                    .placeholder(R.drawable.product_placeholder)
                    .fit().centerCrop().rotate(90)
                    .into(holder.submittedProductBinding.productImage);
    }

    @Override
    public int getItemCount() {
        return submittedProducts.size();
    }

    /**
     * Holds the inflated row binding so onBindViewHolder can reach the row's views directly.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ListitemSubmittedProductBinding submittedProductBinding;

        public Holder(ListitemSubmittedProductBinding submittedProductBinding) {
            super(submittedProductBinding.getRoot());
            this.submittedProductBinding = submittedProductBinding;
        }
    }
}
