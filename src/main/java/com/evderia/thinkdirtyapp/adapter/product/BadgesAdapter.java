/*
 * Loads certifier and award badge images into circular thumbnails and reports which badge was
 * tapped. setData replaces the badge list and redraws it. Each bound row downloads its image with
 * Picasso, falling back to a placeholder chosen by badge type, and its click forwards the badge at
 * that position to BadgeAdapterListener.
 */
package com.evderia.thinkdirtyapp.adapter.product;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.databinding.ListitemProductBadgeItemBinding;
import com.evderia.thinkdirtyapp.model.view.productModel.BadgeItem;
import com.evderia.thinkdirtyapp.util.CircleTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * Badges Adapter for the certifiers and awards
 */
public class BadgesAdapter extends RecyclerView.Adapter<BadgesAdapter.Holder> {
    /**
     * Package-private and replaced wholesale by setData; positions in onBindViewHolder index
     * directly into it.
     */
    final List<BadgeItem> badgeItems = new ArrayList<>();
    private final BadgeAdapterListener badgeAdapterListener;

    public BadgesAdapter(BadgeAdapterListener badgeAdapterListener) {
        this.badgeAdapterListener = badgeAdapterListener;
    }

    public void setData(List<BadgeItem> badgeItems) {
        this.badgeItems.clear();
        this.badgeItems.addAll(badgeItems);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new Holder(ListitemProductBadgeItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        int placeHolder;

        // Award badges get the award placeholder and every other type gets the certifier one; the
        // same drawable shows while loading and when the download fails.
        if (badgeItems.get(position).getBadgeType() == BadgeItem.BadgeType.Award) {
            placeHolder = R.drawable.ic_awards_placeholder;
        } else {
            placeHolder = R.drawable.ic_certifier_placeholder;
        }

        // download badge image using picasso
        Picasso.get().load(badgeItems.get(position).getImageUrl())
                .transform(new CircleTransform())
                .centerInside()
                .placeholder(placeHolder)
                .error(placeHolder)
                .fit()
                .into(holder.productBadgeItemBinding.badgeImage);

        // The badge is read from the list when the tap happens, using the position captured at
        // bind time.
        holder.itemView.setOnClickListener(view -> badgeAdapterListener.onBadgePressed(badgeItems.get(position)));
    }

    @Override
    public int getItemCount() {
        return badgeItems.size();
    }

    public interface BadgeAdapterListener {
        /**
         * Called when a badge is tapped.
         *
         * @param badgeItem the badge model
         */
        void onBadgePressed(BadgeItem badgeItem);
    }

    /**
     * Keeps the row's view binding so onBindViewHolder can reach badgeImage without looking it up.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final ListitemProductBadgeItemBinding productBadgeItemBinding;

        public Holder(ListitemProductBadgeItemBinding productBadgeItemBinding) {
            super(productBadgeItemBinding.getRoot());
            this.productBadgeItemBinding = productBadgeItemBinding;
        }
    }
}
