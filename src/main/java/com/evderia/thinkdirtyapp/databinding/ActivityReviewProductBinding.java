/*
 * Inflates the product review layout and binds its rating, recommendation, review text, tag list,
 * tag count, user rating and toolbar views into final fields. inflate builds the tree from
 * R.layout.activity_review_product and passes its root to bind. bind resolves each child by id and
 * constructs the binding only if all are present; otherwise it throws a NullPointerException
 * naming the first missing id. The root view is stored twice, privately as rootLayout for getRoot
 * and publicly as rootView, and both point at the same LinearLayout.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.evderia.thinkdirtyapp.R;

public final class ActivityReviewProductBinding implements ViewBinding {
/**
 * Same object as the public rootView field; this one backs getRoot.
 */
@NonNull
private final LinearLayout rootLayout;

@NonNull
public final MaterialRadioButton notRecommended;

@NonNull
public final RatingBar ratingBar;

@NonNull
public final RadioGroup recommendationGroup;

@NonNull
public final MaterialRadioButton recommended;

@NonNull
public final TextInputEditText reviewBody;

@NonNull
public final TextInputEditText reviewTitle;

/**
 * Not a child lookup: bind passes the root itself here, so rootView and getRoot() are the same
 * object in every instance.
 */
@NonNull
public final LinearLayout rootView;

@NonNull
public final TextView tagCount;

@NonNull
public final RecyclerView tagsList;

@NonNull
public final Toolbar toolbar;

@NonNull
public final TextView userRating;

/**
 * The first parameter becomes rootLayout and rootView1 becomes the public rootView; bind passes
 * the same root view for both.
 */
private ActivityReviewProductBinding(@NonNull final LinearLayout rootView,
    @NonNull final MaterialRadioButton notRecommended, @NonNull final RatingBar ratingBar,
    @NonNull final RadioGroup recommendationGroup,
    @NonNull final MaterialRadioButton recommended, @NonNull final TextInputEditText reviewBody,
    @NonNull final TextInputEditText reviewTitle, @NonNull final LinearLayout rootView1,
    @NonNull final TextView tagCount, @NonNull final RecyclerView tagsList,
    @NonNull final Toolbar toolbar, @NonNull final TextView userRating) {
  this.rootLayout = rootView;
  this.notRecommended = notRecommended;
  this.ratingBar = ratingBar;
  this.recommendationGroup = recommendationGroup;
  this.recommended = recommended;
  this.reviewBody = reviewBody;
  this.reviewTitle = reviewTitle;
  this.rootView = rootView1;
  this.tagCount = tagCount;
  this.tagsList = tagsList;
  this.toolbar = toolbar;
  this.userRating = userRating;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootLayout;
}

@NonNull
public static ActivityReviewProductBinding inflate(@NonNull final LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityReviewProductBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
  // attachToRoot is false so that the returned View is the layout root, which bind expects, while
  // parent still supplies layout params.
  final View root = inflater.inflate(R.layout.activity_review_product, parent, false);
  // A true attachToParent requires a non-null parent, or addView is called on null.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityReviewProductBinding bind(@NonNull final View rootView) {
  // Each lookup records its id so that a missing view can be named in the exception.
  int id;
  // Labeled block: a break leaves it with id naming the lookup that failed, and falling through to
  // the return means every child was found.
  missingId: {
    id = R.id.notRecommended;
    final MaterialRadioButton notRecommended = ViewBindings.findChildViewById(rootView, id);
    if (notRecommended == null) {
      break missingId;
    }

    id = R.id.ratingBar;
    final RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
    if (ratingBar == null) {
      break missingId;
    }

    id = R.id.recommendationGroup;
    final RadioGroup recommendationGroup = ViewBindings.findChildViewById(rootView, id);
    if (recommendationGroup == null) {
      break missingId;
    }

    id = R.id.recommended;
    final MaterialRadioButton recommended = ViewBindings.findChildViewById(rootView, id);
    if (recommended == null) {
      break missingId;
    }

    id = R.id.reviewBody;
    final TextInputEditText reviewBody = ViewBindings.findChildViewById(rootView, id);
    if (reviewBody == null) {
      break missingId;
    }

    id = R.id.reviewTitle;
    final TextInputEditText reviewTitle = ViewBindings.findChildViewById(rootView, id);
    if (reviewTitle == null) {
      break missingId;
    }

    // Reuses the root instead of looking it up, so id is not updated and this step cannot break; a
    // root that is not a LinearLayout throws ClassCastException here, before the remaining
    // lookups.
    final LinearLayout rootView1 = (LinearLayout) rootView;

    // The id tag_count differs in spelling from the field tagCount; both must change together.
    id = R.id.tag_count;
    final TextView tagCount = ViewBindings.findChildViewById(rootView, id);
    if (tagCount == null) {
      break missingId;
    }

    id = R.id.tagsList;
    final RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
    if (tagsList == null) {
      break missingId;
    }

    id = R.id.toolbar;
    final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      break missingId;
    }

    id = R.id.userRating;
    final TextView userRating = ViewBindings.findChildViewById(rootView, id);
    if (userRating == null) {
      break missingId;
    }

    // The root is cast again for the first argument, so the first and eighth arguments refer to
    // the same view.
    return new ActivityReviewProductBinding((LinearLayout) rootView, notRecommended, ratingBar,
        recommendationGroup, recommended, reviewBody, reviewTitle, rootView1, tagCount, tagsList,
        toolbar, userRating);
  }
  // Reached only after a break; the resource name makes the failing id readable in the message.
  final String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
