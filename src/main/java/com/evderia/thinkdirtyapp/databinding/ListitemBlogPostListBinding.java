/*
 * Binds a blog post list item to typed final fields. The item is a FrameLayout holding an
 * ImageView_4X3 image and publish date, subtitle and title TextViews. inflate builds
 * R.layout.listitem_blog_post_list and passes its root to bind, which finds each child by id and
 * throws NullPointerException naming the first one absent. The root FrameLayout is held both in
 * root, which getRoot returns, and in the public rootView field.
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
import com.evderia.thinkdirtyapp.util.ImageView_4X3;

public final class ListitemBlogPostListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView_4X3 image;

  @NonNull
  public final TextView publishDate;

  /**
   * Same object as root, exposed publicly as a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ListitemBlogPostListBinding(@NonNull FrameLayout root, @NonNull ImageView_4X3 image,
      @NonNull TextView publishDate, @NonNull FrameLayout rootView, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.root = root;
    this.image = image;
    this.publishDate = publishDate;
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListitemBlogPostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemBlogPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the item root itself; the optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_blog_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemBlogPostListBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the exception below names the id that failed.
    int id;
    missingId: {
      id = R.id.image;
      ImageView_4X3 image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.publish_date;
      TextView publishDate = ViewBindings.findChildViewById(rootView, id);
      if (publishDate == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a FrameLayout throws ClassCastException
      // once image and publishDate are found, before subtitle and title are checked.
      FrameLayout rootView_ = (FrameLayout) rootView;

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

      // root and rootView receive the same object.
      return new ListitemBlogPostListBinding((FrameLayout) rootView, image, publishDate, rootView_,
          subtitle, title);
    }
    // For example, a missing title view yields a message ending in :id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
