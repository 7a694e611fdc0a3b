/*
 * Binds one advice row of a RecyclerView. ProductAdviceHolder keeps the row's generated view
 * binding, and setupAdvice copies the advice title and content from a ProductAdviceItem into that
 * binding's two text views.
 */
package com.evderia.thinkdirtyapp.adapter.Product.adapterHelpers;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.databinding.ListitemProductAdviceBinding;
import com.evderia.thinkdirtyapp.model.view.productModel.ProductAdviceItem;

public class ProductAdviceAdapterHelper {
    public void setupAdvice(ProductAdviceHolder holder, ProductAdviceItem productAdviceItem) {
        //regular setup
        holder.productAdviceBinding.adviceContent.setText(productAdviceItem.getAdviceContent());
        holder.productAdviceBinding.adviceTitle.setText(productAdviceItem.getAdviceTitle());

    }

    public static class ProductAdviceHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private so that setupAdvice, in the same package, can reach the title and
         * content views each time a recycled row is rebound.
         */
        ListitemProductAdviceBinding productAdviceBinding;

        public ProductAdviceHolder(@NonNull ListitemProductAdviceBinding productAdviceBinding) {
            super(productAdviceBinding.getRoot());
            this.productAdviceBinding = productAdviceBinding;
        }
    }
}
