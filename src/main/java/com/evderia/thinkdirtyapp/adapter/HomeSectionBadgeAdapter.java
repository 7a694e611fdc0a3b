/*
 * Lists home-screen badge sections as round thumbnails with names in a RecyclerView. setData
 * replaces the items. onBindViewHolder sizes each row to the badge width stored in TdPrefs, loads
 * its image and name, and wires a tap that first tells the HomeSectionBadgeListener the badge id.
 * The tap then opens SectionBadgesActivity with a shared-element transition from the thumbnail.
 */
package com.evderia.thinkdirtyapp.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.SectionBadgesActivity;
import com.evderia.thinkdirtyapp.databinding.ListitemHomeBadgeBinding;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSectionItem;
import com.evderia.thinkdirtyapp.util.CircleTransform;
import com.evderia.thinkdirtyapp.util.StringUtil;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

import java.util.ArrayList;
import java.util.List;

public class HomeSectionBadgeAdapter extends RecyclerView.Adapter<HomeSectionBadgeAdapter.Holder> {
  private final List<HomeScreenSectionItem> homeScreenSectionItems = new ArrayList<>();
  private final Activity activity;
  private final HomeSectionBadgeListener listener;
  private final TdPrefs tdPrefs;

  public HomeSectionBadgeAdapter(final TdPrefs tdPrefs, final Activity activity, final HomeSectionBadgeListener listener) {
    this.activity = activity;
    this.listener = listener;
    this.tdPrefs = tdPrefs;
  }

  public void setData(final List<HomeScreenSectionItem> homeScreenSectionItems) {
    this.homeScreenSectionItems.clear();
    this.homeScreenSectionItems.addAll(homeScreenSectionItems);
    notifyDataSetChanged();
  }

  @Override
  public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    final ListitemHomeBadgeBinding binding = ListitemHomeBadgeBinding.inflate(inflater, parent, false);
    return new Holder(binding);
  }

  @Override
  public void onBindViewHolder(final Holder holder, int position) {
    final HomeScreenSectionItem badgeItem = homeScreenSectionItems.get(position);
    // The click calls the listener before starting the activity and passes the id as "badge_id";
    // the thumbnail URL is added as "transition_logo" only when it is non-empty.
    holder.homeBadgeBinding.rootView.setOnClickListener(v -> {
      listener.onSectionItemSelected(badgeItem.getId());
      final Intent intent = new Intent(activity, SectionBadgesActivity.class);
      intent.putExtra("badge_id", badgeItem.getId());
      final Bundle bundle = new Bundle();
      if (!StringUtil.isNullOrEmpty(badgeItem.getThumbnailImageUrl()))
        bundle.putString("transition_logo", badgeItem.getThumbnailImageUrl());
      intent.putExtras(bundle);
      // The transition name comes from a string resource; the started activity must give its logo
      // view the same name for the shared-element animation to link the two views.
      final ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, holder.homeBadgeBinding.image, activity.getResources().getString(R.string.badge_logo_transition));
      activity.startActivity(intent, options.toBundle());
    });
    // Both views start hidden and are shown only when their data exists, so a recycled row never
    // keeps a previous badge's image or name visible.
    holder.homeBadgeBinding.image.setVisibility(View.GONE);
    holder.homeBadgeBinding.name.setVisibility(View.GONE);

    // Every row gets its width from TdPrefs and wraps its height; for example, a stored width of
    // 300 makes each badge root 300 pixels wide.
    final ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(tdPrefs.getHomeBadgesWidth(), ConstraintLayout.LayoutParams.WRAP_CONTENT);
    holder.homeBadgeBinding.rootView.setLayoutParams(params);

    if (!StringUtil.isNullOrEmpty(badgeItem.getThumbnailImageUrl())) {
      final Picasso picasso = Picasso.get();
      // Picasso crops the image to the view size, rounds it with CircleTransform, and shows the
      // placeholder drawable while loading.
      picasso.load(badgeItem.getThumbnailImageUrl()).transform(new CircleTransform()).placeholder(R.drawable.ic_badge_placeholder).centerCrop().fit().into(holder.homeBadgeBinding.image);
      holder.homeBadgeBinding.image.setVisibility(View.VISIBLE);
    }
    if (!StringUtil.isNullOrEmpty(badgeItem.getName())) {
      holder.homeBadgeBinding.name.setText(badgeItem.getName());
      holder.homeBadgeBinding.name.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public int getItemCount() {
    return homeScreenSectionItems.size();
  }

  public static class Holder extends RecyclerView.ViewHolder {

    private final ListitemHomeBadgeBinding homeBadgeBinding;

    public Holder(@NonNull ListitemHomeBadgeBinding binding) {
      super(binding.getRoot());
      this.homeBadgeBinding = binding;
    }
  }
  /**
   * Receives the id of a tapped badge before its detail screen opens.
   */
  public interface  HomeSectionBadgeListener {
    void onSectionItemSelected(final long badgeId);
  }
}
