/*
 * Shows a home-screen section of blog posts in a RecyclerView, either as compact cards or, when
 * built as an expanded list, as full-width rows. The static itemsToObject function prepares the
 * rows that setData takes, capping posts at 20 and appending a ViewAll marker when more exist.
 * getItemViewType returns a layout resource ID, onCreateViewHolder inflates the matching binding,
 * and onBindViewHolder fills it through BlogAdapterHelper. Tapping a post notifies the listener
 * and opens its link in WebViewActivity, while the ViewAll button only notifies the listener.
 */
package com.evderia.thinkdirtyapp.adapter.homeSections.blogs;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.WebViewActivity;
import com.evderia.thinkdirtyapp.databinding.ListitemBlogPostListBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemHomeBlogPostBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemViewAllBinding;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSectionItem;
import com.evderia.thinkdirtyapp.util.StringUtil;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class HomeSectionBlogPostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onSectionItemSelected fires on every post tap in both layouts, even when the post has no
     * link. onViewAllPressed fires from the ViewAll button.
     */
    public interface HomeSectionBlogListener {
        void onSectionItemSelected(long id);
        void onViewAllPressed();
    }

    /**
     * Over 20 posts keeps the first 20 plus a ViewAll marker, so 30 posts give 21 rows. A list of
     * 20 or fewer is copied unchanged, and null gives an empty list.
     */
    public static Func1<List<HomeScreenSectionItem>, List<Object>> itemsToObject = input -> {
        List<Object> items = new ArrayList<>();
        if (input != null) {
            if (input.size() > 20) {
                for (int i = 0; i < 20; i ++) {
                    items.add(input.get(i));
                }
                items.add(new ViewAll());
            } else {
                items.addAll(input);
            }
        }
        return items;
    };

    /**
     * Data-free marker that selects the view-all layout.
     */
    private static class ViewAll {

    }

    private final List<Object> data = new ArrayList<>();
    private final HomeSectionBlogListener listener;
    /**
     * Boxed flag set once. It is unboxed in getItemViewType, so it decides the layout for every
     * post.
     */
    private final Boolean isExpandedList;
    private final TdPrefs tdPrefs;

    public HomeSectionBlogPostAdapter(TdPrefs tdPrefs, Boolean isExpandedList, HomeSectionBlogListener listener) {
        this.isExpandedList = isExpandedList;
        this.listener = listener;
        this.tdPrefs = tdPrefs;
    }

    /**
     * Replaces all rows and triggers a full rebind. Elements other than HomeScreenSectionItem and
     * ViewAll make getItemViewType throw.
     */
    public void setData(List<Object> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns a layout resource ID as the view type. Unrecognised row objects throw
     * IllegalStateException.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        if (item instanceof HomeScreenSectionItem) {
            if (isExpandedList) {
                return R.layout.listitem_blog_post_list;
            } else {
                return R.layout.listitem_home_blog_post;
            }
        } else if (item instanceof ViewAll) {
            return R.layout.listitem_view_all;
        }

        throw new IllegalStateException("unknown view type");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // The holder is picked from viewType itself, and the expanded row is the fallback for any
        // other type.
        if (viewType == R.layout.listitem_view_all) {
            ListitemViewAllBinding binding = ListitemViewAllBinding.inflate(layoutInflater, parent, false);
            return new HomeSectionBlogPostAdapter.ViewAllHolder(binding);
        } else if (viewType == R.layout.listitem_home_blog_post) {
            ListitemHomeBlogPostBinding binding = ListitemHomeBlogPostBinding.inflate(layoutInflater, parent, false);
            return new HomeSectionBlogPostAdapter.HorizontalViewHolder(binding);
        } else {
            ListitemBlogPostListBinding binding =  ListitemBlogPostListBinding.inflate(layoutInflater, parent, false);
            return new VerticalViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == R.layout.listitem_home_blog_post) {

            HorizontalViewHolder horizontalViewHolder = (HorizontalViewHolder) holder;
            final HomeScreenSectionItem data = (HomeScreenSectionItem) this.data.get(position);

            BlogAdapterHelper.setupHorizontalList(horizontalViewHolder, data);
            // The listener is notified before the link check, so it hears about taps that open
            // nothing.
            horizontalViewHolder.itemView.setOnClickListener(v -> {
                listener.onSectionItemSelected(data.getId());
                // A post without a link opens no screen. A post with a link passes the link and
                // title as extras to WebViewActivity.
                if (!StringUtil.isNullOrEmpty(data.getLink())) {
                    final Intent intent = new Intent(v.getContext(), WebViewActivity.class);
                    intent.putExtra("intent_url_extra", data.getLink());
                    intent.putExtra("intent_title_extra", data.getTitle());
                    v.getContext().startActivity(intent);

                }
            });

            // Card width comes from TdPrefs.getHomeBrandsWidth, the same value the assorted-items
            // cards use, and height wraps the content.
            ConstraintLayout.LayoutParams layout = new ConstraintLayout.LayoutParams(tdPrefs.getHomeBrandsWidth(), ConstraintLayout.LayoutParams.WRAP_CONTENT);
            horizontalViewHolder.horizontalBlogPostBinding.rootView.setLayoutParams(layout);

        } else if (getItemViewType(position) == R.layout.listitem_blog_post_list) {

            VerticalViewHolder verticalViewHolder = (VerticalViewHolder) holder;
            final HomeScreenSectionItem data = (HomeScreenSectionItem) this.data.get(position);

            BlogAdapterHelper.setupVerticalList(verticalViewHolder, data);
            verticalViewHolder.itemView.setOnClickListener(v -> {
                listener.onSectionItemSelected(data.getId());
                if (!StringUtil.isNullOrEmpty(data.getLink())) {
                    final Intent intent = new Intent(v.getContext(), WebViewActivity.class);
                    intent.putExtra("intent_url_extra", data.getLink());
                    intent.putExtra("intent_title_extra", data.getTitle());
                    v.getContext().startActivity(intent);
                }
            });

        } else if (getItemViewType(position) == R.layout.listitem_view_all) {

            ViewAllHolder viewAllHolder = (ViewAllHolder) holder;
            // The listener decides what view-all does; this adapter starts no screen for it.
            viewAllHolder.viewAllBinding.viewAllButton.setOnClickListener(v -> listener.onViewAllPressed());

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holders expose their bindings as public final fields, which BlogAdapterHelper receives along
     * with the post to fill the views.
     */
    public static class ViewAllHolder extends RecyclerView.ViewHolder {
        public final ListitemViewAllBinding viewAllBinding;

        public ViewAllHolder(ListitemViewAllBinding viewAll) {
            super(viewAll.getRoot());
            viewAllBinding = viewAll;
        }
    }

    public static class VerticalViewHolder extends RecyclerView.ViewHolder {
        public final ListitemBlogPostListBinding verticalBlogPostBinding;

        public VerticalViewHolder(ListitemBlogPostListBinding verticalBlogPostBinding) {
            super(verticalBlogPostBinding.getRoot());
            this.verticalBlogPostBinding = verticalBlogPostBinding;
        }
    }

    public static class HorizontalViewHolder extends RecyclerView.ViewHolder {
        public final ListitemHomeBlogPostBinding horizontalBlogPostBinding;

        public HorizontalViewHolder(ListitemHomeBlogPostBinding horizontalBlogPostBinding) {
            super(horizontalBlogPostBinding.getRoot());
            this.horizontalBlogPostBinding = horizontalBlogPostBinding;
        }
    }
}
