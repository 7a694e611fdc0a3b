/*
 * Gives typed access to the views of the listitem_product_review_item layout, whose root is a
 * CardView. Among them are the reviewer image and name, a rating bar, title and comment texts,
 * three tag texts in a grid, helpful and not-helpful counters, and a brand reply block. inflate
 * builds the view tree and passes its root to bind. bind checks 28 children by id in a fixed order
 * and returns a fully filled instance or throws. The brand_layout child is not stored as a plain
 * view: it is handed to ViewBrandNameBinding.bind, so that section is reached through the nested
 * binding.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

/**
 * Every public field is non-null after construction, because bind creates the object only once all
 * lookups have succeeded. The constructor is private, so bind is the only way to get an instance.
 */
public final class ListitemProductReviewItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds a nested binding rather than a view, so the brand section's children are reached through
   * this object's fields.
   */
  @NonNull
  public final ViewBrandNameBinding brandLayout;

  @NonNull
  public final LinearLayout brandReplyLayout;

  @NonNull
  public final ConstraintLayout buyAgainLayout;

  @NonNull
  public final LinearLayout dislikeLayout;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView helpfulCount;

  @NonNull
  public final ImageView helpfulIcon;

  @NonNull
  public final TextView helpfulReviewText;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView notHelpfulCount;

  @NonNull
  public final ImageView notHelpfulIcon;

  @NonNull
  public final ImageView platform;

  @NonNull
  public final TextView recommendation;

  @NonNull
  public final TextView replyBody;

  @NonNull
  public final TextView replyDate;

  @NonNull
  public final ImageView replyLogo;

  @NonNull
  public final TextView reviewDate;

  @NonNull
  public final TextView reviewId;

  @NonNull
  public final LinearLayout reviewTitleLayout;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final GridLayout tagsLayout;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RatingBar userRatingBar;

  @NonNull
  public final TextView userReviewComment;

  @NonNull
  public final TextView userReviewTitle;

  /**
   * The parameter order must match the argument list at the end of bind exactly. Many parameters
   * share a type such as TextView, so swapping two of them would still compile and attach the
   * wrong view to a field.
   */
  private ListitemProductReviewItemBinding(@NonNull CardView rootView,
      @NonNull ViewBrandNameBinding brandLayout, @NonNull LinearLayout brandReplyLayout,
      @NonNull ConstraintLayout buyAgainLayout, @NonNull LinearLayout dislikeLayout,
      @NonNull TextView editText, @NonNull TextView helpfulCount, @NonNull ImageView helpfulIcon,
      @NonNull TextView helpfulReviewText, @NonNull LinearLayout likeLayout,
      @NonNull TextView notHelpfulCount, @NonNull ImageView notHelpfulIcon,
      @NonNull ImageView platform, @NonNull TextView recommendation, @NonNull TextView replyBody,
      @NonNull TextView replyDate, @NonNull ImageView replyLogo, @NonNull TextView reviewDate,
      @NonNull TextView reviewId, @NonNull LinearLayout reviewTitleLayout, @NonNull TextView tag1,
      @NonNull TextView tag2, @NonNull TextView tag3, @NonNull GridLayout tagsLayout,
      @NonNull ImageView userImage, @NonNull TextView userName,
      @NonNull RatingBar userRatingBar, @NonNull TextView userReviewComment,
      @NonNull TextView userReviewTitle) {
    this.rootView = rootView;
    this.brandLayout = brandLayout;
    this.brandReplyLayout = brandReplyLayout;
    this.buyAgainLayout = buyAgainLayout;
    this.dislikeLayout = dislikeLayout;
    this.editText = editText;
    this.helpfulCount = helpfulCount;
    this.helpfulIcon = helpfulIcon;
    this.helpfulReviewText = helpfulReviewText;
    this.likeLayout = likeLayout;
    this.notHelpfulCount = notHelpfulCount;
    this.notHelpfulIcon = notHelpfulIcon;
    this.platform = platform;
    this.recommendation = recommendation;
    this.replyBody = replyBody;
    this.replyDate = replyDate;
    this.replyLogo = replyLogo;
    this.reviewDate = reviewDate;
    this.reviewId = reviewId;
    this.reviewTitleLayout = reviewTitleLayout;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tagsLayout = tagsLayout;
    this.userImage = userImage;
    this.userName = userName;
    this.userRatingBar = userRatingBar;
    this.userReviewComment = userReviewComment;
    this.userReviewTitle = userReviewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemProductReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemProductReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout parameters without attaching. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.listitem_product_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemProductReviewItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // brand_layout is checked first, so a layout missing several views reports this id before
      // any other.
      id = R.id.brand_layout;
      View brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, the exception leaves this
      // method as it is, and none of the later ids are checked.
      ViewBrandNameBinding viewBrandNameBinding = ViewBrandNameBinding.bind(brandLayout);

      id = R.id.brand_reply_layout;
      LinearLayout brandReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandReplyLayout == null) {
        break missingId;
      }

      id = R.id.buy_again_layout;
      ConstraintLayout buyAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyAgainLayout == null) {
        break missingId;
      }

      id = R.id.dislike_layout;
      LinearLayout dislikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dislikeLayout == null) {
        break missingId;
      }

      // The ids mix snake_case (edit_text) and camelCase (helpfulCount). Each R.id constant must
      // match the layout's id spelling exactly, even though every field name here is camelCase.
      id = R.id.edit_text;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.helpfulCount;
      TextView helpfulCount = ViewBindings.findChildViewById(rootView, id);
      if (helpfulCount == null) {
        break missingId;
      }

      id = R.id.helpfulIcon;
      ImageView helpfulIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpfulIcon == null) {
        break missingId;
      }

      id = R.id.helpful_review_text;
      TextView helpfulReviewText = ViewBindings.findChildViewById(rootView, id);
      if (helpfulReviewText == null) {
        break missingId;
      }

      id = R.id.like_layout;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.notHelpfulCount;
      TextView notHelpfulCount = ViewBindings.findChildViewById(rootView, id);
      if (notHelpfulCount == null) {
        break missingId;
      }

      id = R.id.notHelpfulIcon;
      ImageView notHelpfulIcon = ViewBindings.findChildViewById(rootView, id);
      if (notHelpfulIcon == null) {
        break missingId;
      }

      id = R.id.platform;
      ImageView platform = ViewBindings.findChildViewById(rootView, id);
      if (platform == null) {
        break missingId;
      }

      id = R.id.recommendation;
      TextView recommendation = ViewBindings.findChildViewById(rootView, id);
      if (recommendation == null) {
        break missingId;
      }

      id = R.id.reply_body;
      TextView replyBody = ViewBindings.findChildViewById(rootView, id);
      if (replyBody == null) {
        break missingId;
      }

      id = R.id.reply_date;
      TextView replyDate = ViewBindings.findChildViewById(rootView, id);
      if (replyDate == null) {
        break missingId;
      }

      id = R.id.reply_logo;
      ImageView replyLogo = ViewBindings.findChildViewById(rootView, id);
      if (replyLogo == null) {
        break missingId;
      }

      id = R.id.reviewDate;
      TextView reviewDate = ViewBindings.findChildViewById(rootView, id);
      if (reviewDate == null) {
        break missingId;
      }

      id = R.id.review_id;
      TextView reviewId = ViewBindings.findChildViewById(rootView, id);
      if (reviewId == null) {
        break missingId;
      }

      id = R.id.review_title_layout;
      LinearLayout reviewTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitleLayout == null) {
        break missingId;
      }

      // tag1, tag2 and tag3 are three separate required TextViews, so the layout must always
      // contain all three. The grid that holds them is bound on its own as tagsLayout.
      id = R.id.tag1;
      TextView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag2;
      TextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tag3;
      TextView tag3 = ViewBindings.findChildViewById(rootView, id);
      if (tag3 == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      GridLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userRatingBar;
      // findChildViewById returns the type the assignment asks for. A view with this id that is
      // not a RatingBar therefore fails here with ClassCastException instead of giving null.
      RatingBar userRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (userRatingBar == null) {
        break missingId;
      }

      id = R.id.userReviewComment;
      TextView userReviewComment = ViewBindings.findChildViewById(rootView, id);
      if (userReviewComment == null) {
        break missingId;
      }

      id = R.id.userReviewTitle;
      TextView userReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (userReviewTitle == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed. The arguments follow the
      // constructor's parameter order one for one.
      return new ListitemProductReviewItemBinding((CardView) rootView, viewBrandNameBinding,
          brandReplyLayout, buyAgainLayout, dislikeLayout, editText, helpfulCount, helpfulIcon,
          helpfulReviewText, likeLayout, notHelpfulCount, notHelpfulIcon, platform, recommendation,
          replyBody, replyDate, replyLogo, reviewDate, reviewId, reviewTitleLayout, tag1, tag2, tag3,
          tagsLayout, userImage, userName, userRatingBar, userReviewComment, userReviewTitle);
    }
    // For example, a root that has every view up to reply_body but lacks reply_date leaves id at
    // R.id.reply_date. The message then names reply_date, and no later view is ever checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so a caller never receives a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
