/*
 * Gives typed, final references to the views of a horizontal article card: a card, a 4:3 image
 * view, three text fields and a nested binding. inflate builds the layout and passes the result to
 * bind. bind looks up the six required children in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. The nested binding is built as soon as its child is found,
 * partway through the lookups.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.util.ImageView4X3;

public final class ListitemHorizontalBlogPostBinding implements ViewBinding {
  /**
   * Returned by getRoot, and cast from the view given to bind, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView4X3 image;

  @NonNull
  public final TextView publishDate;

  /**
   * Wraps the child at R.id.sponsored in its own binding rather than holding the raw view.
   */
  @NonNull
  public final ViewSponsoredBinding sponsored;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ListitemHorizontalBlogPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView4X3 image, @NonNull TextView publishDate,
      @NonNull ViewSponsoredBinding sponsored, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.publishDate = publishDate;
    this.sponsored = sponsored;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHorizontalBlogPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHorizontalBlogPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false. A true
    // attachToParent therefore requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.listitem_horizontal_blog_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHorizontalBlogPostBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // If title is the only child missing, every earlier lookup succeeds and the break comes at the
    // last check, so id ends up as R.id.title.
    missingId: {
      CardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
      if (cardView == null) {
        id = R.id.cardView;
        break missingId;
      }

      // Resolved as ImageView4X3 through the generic lookup, so another view type under R.id.image
      // throws ClassCastException.
      ImageView4X3 image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      TextView publishDate = ViewBindings.findChildViewById(rootView, R.id.publish_date);
      if (publishDate == null) {
        id = R.id.publish_date;
        break missingId;
      }

      View sponsored = ViewBindings.findChildViewById(rootView, R.id.sponsored);
      if (sponsored == null) {
        id = R.id.sponsored;
        break missingId;
      }
      // Binding here comes before subtitle and title are checked, so an error from the nested
      // layout can be thrown first.
      ViewSponsoredBinding binding_sponsored = ViewSponsoredBinding.bind(sponsored);

      TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        id = R.id.subtitle;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      return new ListitemHorizontalBlogPostBinding((ConstraintLayout) rootView, cardView, image,
          publishDate, binding_sponsored, subtitle, title);
    }
    // Converts the numeric id back to its resource name so the message names the layout entry that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
