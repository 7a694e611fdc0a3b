/*
 * Shows a user's product lists as RecyclerView rows, each with up to three product thumbnails, an
 * icon picked by list id, a name, a product count and a rating. setData replaces the adapter's own
 * copy of the lists and redraws every row. onBindViewHolder first sets each optional view back to
 * hidden, then shows only what the current item supplies, so a recycled row keeps nothing from its
 * previous item. A tap on a row passes that row's Lists object to the listener given to the
 * constructor.
 */
package com.evderia.thinkdirtyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.databinding.ListitemMainListBinding;
import com.evderia.thinkdirtyapp.model.rest.lists.Lists;
import com.evderia.thinkdirtyapp.util.RatingUtil;

import java.util.ArrayList;
import java.util.List;

public class ListsAdapter extends RecyclerView.Adapter<ListsAdapter.Holder> {

    /**
     * Adapter-owned copy: setData clears it and then adds the given items, so later changes to the
     * caller's list don't show here until setData runs again.
     */
    private final List<Lists> lists = new ArrayList<>();
    private final ListsAdapterListener listsAdapterListener;

    /**
     * Receives the Lists object bound to the row that was tapped.
     */
    public interface ListsAdapterListener {
        void onListSelected(Lists list);
    }

    public ListsAdapter(ListsAdapterListener listsAdapterListener) {
        this.listsAdapterListener = listsAdapterListener;
    }

    /**
     * Replaces every row and redraws them all with notifyDataSetChanged, with no diffing. The
     * argument must not be null, since addAll needs a collection.
     */
    public void setData(List<Lists> lists) {
        this.lists.clear();
        this.lists.addAll(lists);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new Holder(ListitemMainListBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Lists list = lists.get(position);
        Context context = holder.mainListBinding.getRoot().getContext();
        // Reset before binding. Card 1 is made INVISIBLE rather than GONE, so it keeps its space
        // when empty, while cards 2 and 3 collapse.
        holder.mainListBinding.textListCounter.setVisibility(View.GONE);
        holder.mainListBinding.cardView1.setVisibility(View.INVISIBLE);
        holder.mainListBinding.cardView2.setVisibility(View.GONE);
        holder.mainListBinding.cardView3.setVisibility(View.GONE);
        holder.mainListBinding.noProductsLayout.setVisibility(View.GONE);
        holder.mainListBinding.tdRating.setVisibility(View.GONE);
        holder.mainListBinding.listId.setVisibility(View.GONE);
        holder.mainListBinding.rootView.setOnClickListener(v -> this.listsAdapterListener.onListSelected(list));
        // Slots are filled from the highest index down. With 2 images, card 3 stays GONE, card 2
        // shows index 1 and card 1 shows index 0. Images past index 2 are never shown. A null or
        // empty list shows the no-products layout instead.
        List<String> productImages = list.getProductImages();
        if (productImages != null && productImages.size() > 0) {
            if (productImages.size() >= 3) {
                holder.mainListBinding.cardView3.setVisibility(View.VISIBLE);
                Picasso.get().load(productImages.get(2))
                        .placeholder(R.drawable.ic_badge_placeholder)
                        .error(R.drawable.ic_badge_placeholder)
                        .centerInside()
                        .fit()
                        .into(holder.mainListBinding.product3);
            }
            if (productImages.size() >= 2) {
                holder.mainListBinding.cardView2.setVisibility(View.VISIBLE);
                Picasso.get().load(productImages.get(1))
                        .placeholder(R.drawable.ic_badge_placeholder)
                        .error(R.drawable.ic_badge_placeholder)
                        .centerInside()
                        .fit()
                        .into(holder.mainListBinding.product2);
            }
            if (productImages.size() >= 1) {
                holder.mainListBinding.cardView1.setVisibility(View.VISIBLE);
                Picasso.get()
                        .load(productImages.get(0))
                        .placeholder(R.drawable.ic_badge_placeholder)
                        .error(R.drawable.ic_badge_placeholder)
                        .centerInside()
                        .fit()
                        .into(holder.mainListBinding.product1);
            }
        } else {
            holder.mainListBinding.noProductsLayout.setVisibility(View.VISIBLE);
        }

        // Ids 0, 1 and 2 get fixed icons. Every other id, including a negative one, gets the
        // custom list icon.
        if (list.getListId() == 0) {
            holder.mainListBinding.listImage.setImageResource(R.drawable.ic_list_bathroom_shelf);
        } else if (list.getListId() == 1) {
            holder.mainListBinding.listImage.setImageResource(R.drawable.ic_list_dirty_products);
        } else if (list.getListId() == 2) {
            holder.mainListBinding.listImage.setImageResource(R.drawable.ic_list_clean_products);
        } else {
            holder.mainListBinding.listImage.setImageResource(R.drawable.ic_list_custom_list);
        }

        holder.mainListBinding.textListName.setText(list.getName());
        // The counter is always shown, even when empty: a count of 5 gives "5 Products" and 0
        // gives "0 Products".
        String count = list.getProductsCount() + " Products";
        holder.mainListBinding.textListCounter.setText(count);
        holder.mainListBinding.textListCounter.setVisibility(View.VISIBLE);
        // The rating appears only when the list has at least one product. Otherwise it stays GONE
        // from the reset above.
        if (list.getProductsCount() > 0) {
            RatingUtil.setRating(context, holder.mainListBinding.tdRating, list.getRating());
            holder.mainListBinding.tdRating.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Keeps the generated binding so bind code can reach the row's views without looking them up.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        public final ListitemMainListBinding mainListBinding;

        public Holder(ListitemMainListBinding itemView) {
            super(itemView.getRoot());
            this.mainListBinding = itemView;
        }
    }
}
