/*
 * Gives typed, direct access to the views of the vertical blog post list item. inflate builds the
 * item from its layout and passes the root to bind, which finds the image, publish date,
 * sponsored, subtitle and title children in turn, wraps the sponsored child in its own binding,
 * and returns the finished holder; any missing child stops construction with an exception naming
 * its resource.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.util.ImageView4X3;

public final class ListitemVerticalBlogPostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView4X3 image;

  @NonNull
  public final TextView publishDate;

  @NonNull
  public final ViewSponsoredBinding sponsored;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances only come from bind once every child was found.
   */
  private ListitemVerticalBlogPostBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView4X3 image, @NonNull TextView publishDate,
      @NonNull ViewSponsoredBinding sponsored, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.publishDate = publishDate;
    this.sponsored = sponsored;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemVerticalBlogPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemVerticalBlogPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the inflater can make matching layout params; attaching is done by
    // hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_vertical_blog_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemVerticalBlogPostBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the first absent view; with
    // publish_date and title both absent, the message names publish_date.
    missingId: {
      id = R.id.image;
      ImageView4X3 image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.publish_date;
      TextView publishDate = ViewBindings.findChildViewById(rootView, id);
      if (publishDate == null) {
        break missingId;
      }

      id = R.id.sponsored;
      View sponsored = ViewBindings.findChildViewById(rootView, id);
      if (sponsored == null) {
        break missingId;
      }
      // Binding the nested layout here means a view missing inside it throws before subtitle and
      // title are checked.
      ViewSponsoredBinding binding_sponsored = ViewSponsoredBinding.bind(sponsored);

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListitemVerticalBlogPostBinding((FrameLayout) rootView, image, publishDate,
          binding_sponsored, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
