/*
 * Shows ingredient search results as rows with a name, a rating icon and a rating widget. setData
 * replaces the results. Each bound row forwards a tap to the IngredientSearchListener with the
 * ingredient id and name.
 */
package com.evderia.thinkdirtyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.databinding.ListitemIngredientSearchItemBinding;
import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientAliases;
import com.evderia.thinkdirtyapp.util.RatingUtil;
import com.evderia.thinkdirtyapp.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class IngredientSearchAdapter extends RecyclerView.Adapter<IngredientSearchAdapter.ViewHolder> {
  private final List<IngredientAliases> data = new ArrayList<>();
  private final IngredientSearchListener listener;

  public IngredientSearchAdapter(final IngredientSearchListener listener) {
    this.listener = listener;
  }

  public void setData(final List<IngredientAliases> data) {
    this.data.clear();
    this.data.addAll(data);
    notifyDataSetChanged();
  }

  @NonNull
  @Override public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    final ListitemIngredientSearchItemBinding binding = ListitemIngredientSearchItemBinding.inflate(inflater, parent, false);
    return new ViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    final IngredientAliases ingredientAliases = data.get(position);
    final Context context = holder.ingredientSearchItemBinding.getRoot().getContext();
    // The icon and name start hidden so recycled rows are reset; both are shown again only when
    // this entry has a non-empty name.
    holder.ingredientSearchItemBinding.searchIcon.setVisibility(View.GONE);
    holder.ingredientSearchItemBinding.ingredientName.setVisibility(View.GONE);
    // Entries without an ingredient id ignore taps, so the listener only receives entries that
    // have an id.
    holder.itemView.setOnClickListener(v -> {
      if (ingredientAliases.getIngredientId() != null)
        listener.onIngredientSelected(ingredientAliases.getIngredientId(), ingredientAliases.getName());
    });
    if (!StringUtil.isNullOrEmpty(ingredientAliases.getName())) {
      holder.ingredientSearchItemBinding.ingredientName.setText(ingredientAliases.getName());
      holder.ingredientSearchItemBinding.ingredientName.setVisibility(View.VISIBLE);
      // The icon is set from the rating as stored at this point, before the null default below is
      // applied.
      RatingUtil.setIngredientImageRating(holder.ingredientSearchItemBinding.searchIcon, ingredientAliases.getRating());
      holder.ingredientSearchItemBinding.searchIcon.setVisibility(View.VISIBLE);
    }

    // A missing rating defaults to -1
    if (ingredientAliases.getRating() == null)
      ingredientAliases.setRating(-1);

    // Because the -1 default above is written into the stored IngredientAliases, later binds of
    // the same entry already find a rating, and setRating always receives a non-null value here.
    RatingUtil.setRating(context, holder.ingredientSearchItemBinding.tdRating, ingredientAliases.getRating());
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  /**
   * Keeps the row binding so each bind reaches its views without lookups.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    final ListitemIngredientSearchItemBinding ingredientSearchItemBinding;
    public ViewHolder(@NonNull ListitemIngredientSearchItemBinding ingredientSearchItemBinding) {
      super(ingredientSearchItemBinding.getRoot());
      this.ingredientSearchItemBinding = ingredientSearchItemBinding;
    }
  }
  /**
   * Receives the id and name of a tapped result that has an ingredient id.
   */
  public interface IngredientSearchListener {
    void onIngredientSelected(final long ingredientId, final String name);
  }
}
