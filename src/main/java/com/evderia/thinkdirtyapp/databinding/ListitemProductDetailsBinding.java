/*
 * Wraps the listitem_product_details layout in an immutable holder whose final fields reference
 * each required child view, with a LinearLayout as root. Both inflate overloads create the view
 * tree and then call bind, so any caller, whether it inflates or passes an existing root, gets the
 * same lookups. bind searches for every id in a fixed order and either builds the holder or throws
 * a NullPointerException naming the first id it could not find. Two children, brand_layout and
 * review_summary_view, are exposed through their own binding classes instead of as raw views.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

/**
 * Instances come only from bind, through the private constructor, so every field is non-null once
 * a caller holds one.
 */
public final class ListitemProductDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewBrandNameBinding brandLayout;

  @NonNull
  public final MaterialButton buyingOptionsButton;

  @NonNull
  public final View divider;

  @NonNull
  public final FragmentContainerView ingredientPrefContainer;

  @NonNull
  public final FragmentContainerView ingredientPrefStatus;

  @NonNull
  public final TextView inkindTitle2;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final ImageView likesImage;

  @NonNull
  public final LinearLayout likesLayout;

  @NonNull
  public final TextView listsCount;

  @NonNull
  public final ImageView listsIcon;

  @NonNull
  public final LinearLayout listsLayout;

  @NonNull
  public final MaterialButton mainShopButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ReviewSummaryViewLongBinding reviewSummaryView;

  @NonNull
  public final LinearLayout reviewsBreakdownLayout;

  @NonNull
  public final TextView reviewsCount;

  @NonNull
  public final ImageView reviewsImage;

  @NonNull
  public final LinearLayout reviewsLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView upvoteCount;

  @NonNull
  public final ImageView upvoteInfo;

  @NonNull
  public final ConstraintLayout upvoteLayout;

  @NonNull
  public final TextView upvoteText;

  @NonNull
  public final ImageView upvoteThumb;

  @NonNull
  public final LinearLayout upvoteThumbLayout;

  @NonNull
  public final LinearLayout userActionLayout;

  @NonNull
  public final LinearLayout volumeLayout;

  @NonNull
  public final TextView volumeText;

  @NonNull
  public final TextView volumeUnitText;

  /**
   * Private, and the parameter order must match the argument order in bind's return statement
   * exactly, since many neighbouring parameters share a type and a swap would still compile.
   */
  private ListitemProductDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBrandNameBinding brandLayout, @NonNull MaterialButton buyingOptionsButton,
      @NonNull View divider, @NonNull FragmentContainerView ingredientPrefContainer,
      @NonNull FragmentContainerView ingredientPrefStatus, @NonNull TextView inkindTitle2,
      @NonNull TextView likesCount, @NonNull ImageView likesImage, @NonNull LinearLayout likesLayout,
      @NonNull TextView listsCount, @NonNull ImageView listsIcon, @NonNull LinearLayout listsLayout,
      @NonNull MaterialButton mainShopButton, @NonNull TextView nameText,
      @NonNull TextView productDescription, @NonNull ReviewSummaryViewLongBinding reviewSummaryView,
      @NonNull LinearLayout reviewsBreakdownLayout, @NonNull TextView reviewsCount,
      @NonNull ImageView reviewsImage, @NonNull LinearLayout reviewsLayout,
      @NonNull LinearLayout shareLayout, @NonNull TextView upvoteCount,
      @NonNull ImageView upvoteInfo, @NonNull ConstraintLayout upvoteLayout,
      @NonNull TextView upvoteText, @NonNull ImageView upvoteThumb,
      @NonNull LinearLayout upvoteThumbLayout, @NonNull LinearLayout userActionLayout,
      @NonNull LinearLayout volumeLayout, @NonNull TextView volumeText,
      @NonNull TextView volumeUnitText) {
    this.rootView = rootView;
    this.brandLayout = brandLayout;
    this.buyingOptionsButton = buyingOptionsButton;
    this.divider = divider;
    this.ingredientPrefContainer = ingredientPrefContainer;
    this.ingredientPrefStatus = ingredientPrefStatus;
    this.inkindTitle2 = inkindTitle2;
    this.likesCount = likesCount;
    this.likesImage = likesImage;
    this.likesLayout = likesLayout;
    this.listsCount = listsCount;
    this.listsIcon = listsIcon;
    this.listsLayout = listsLayout;
    this.mainShopButton = mainShopButton;
    this.nameText = nameText;
    this.productDescription = productDescription;
    this.reviewSummaryView = reviewSummaryView;
    this.reviewsBreakdownLayout = reviewsBreakdownLayout;
    this.reviewsCount = reviewsCount;
    this.reviewsImage = reviewsImage;
    this.reviewsLayout = reviewsLayout;
    this.shareLayout = shareLayout;
    this.upvoteCount = upvoteCount;
    this.upvoteInfo = upvoteInfo;
    this.upvoteLayout = upvoteLayout;
    this.upvoteText = upvoteText;
    this.upvoteThumb = upvoteThumb;
    this.upvoteThumbLayout = upvoteThumbLayout;
    this.userActionLayout = userActionLayout;
    this.volumeLayout = volumeLayout;
    this.volumeText = volumeText;
    this.volumeUnitText = volumeUnitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type rather than View, narrowing the ViewBinding contract so
    // callers can use LinearLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ListitemProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here; letting the inflater attach would make it return the parent
    // instead of the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.listitem_product_details, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent with true fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    // The root is bound after it is attached, so a missing view throws only after the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ListitemProductDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A labeled block: each failed lookup breaks out of it to the error path below, while success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      // Ids are checked in field-name order, and id holds the latest one tried. If likes_count and
      // volume_text were both absent, the exception would name likes_count because it is reached
      // first.
      id = R.id.brand_layout;
      View brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, so any exception from
      // ViewBrandNameBinding.bind escapes this method before the later ids are checked.
      ViewBrandNameBinding binding_brandLayout = ViewBrandNameBinding.bind(brandLayout);

      id = R.id.buying_options_button;
      MaterialButton buyingOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (buyingOptionsButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ingredient_pref_container;
      // Assigning the generic lookup result to a typed local adds a cast, so a view with this id
      // but another class fails with a ClassCastException rather than returning null.
      FragmentContainerView ingredientPrefContainer = ViewBindings.findChildViewById(rootView, id);
      if (ingredientPrefContainer == null) {
        break missingId;
      }

      id = R.id.ingredient_pref_status;
      FragmentContainerView ingredientPrefStatus = ViewBindings.findChildViewById(rootView, id);
      if (ingredientPrefStatus == null) {
        break missingId;
      }

      id = R.id.inkind_title2;
      TextView inkindTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (inkindTitle2 == null) {
        break missingId;
      }

      id = R.id.likes_count;
      TextView likesCount = ViewBindings.findChildViewById(rootView, id);
      if (likesCount == null) {
        break missingId;
      }

      id = R.id.likes_image;
      ImageView likesImage = ViewBindings.findChildViewById(rootView, id);
      if (likesImage == null) {
        break missingId;
      }

      id = R.id.likes_layout;
      LinearLayout likesLayout = ViewBindings.findChildViewById(rootView, id);
      if (likesLayout == null) {
        break missingId;
      }

      id = R.id.lists_count;
      TextView listsCount = ViewBindings.findChildViewById(rootView, id);
      if (listsCount == null) {
        break missingId;
      }

      id = R.id.lists_icon;
      ImageView listsIcon = ViewBindings.findChildViewById(rootView, id);
      if (listsIcon == null) {
        break missingId;
      }

      id = R.id.lists_layout;
      LinearLayout listsLayout = ViewBindings.findChildViewById(rootView, id);
      if (listsLayout == null) {
        break missingId;
      }

      id = R.id.main_shop_button;
      MaterialButton mainShopButton = ViewBindings.findChildViewById(rootView, id);
      if (mainShopButton == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.product_description;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.review_summary_view;
      View reviewSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (reviewSummaryView == null) {
        break missingId;
      }
      // Same pattern as brandLayout: the found view is handed to the nested binding before the
      // lookup continues.
      ReviewSummaryViewLongBinding binding_reviewSummaryView = ReviewSummaryViewLongBinding.bind(reviewSummaryView);

      id = R.id.reviews_breakdown_layout;
      LinearLayout reviewsBreakdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewsBreakdownLayout == null) {
        break missingId;
      }

      id = R.id.reviews_count;
      TextView reviewsCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewsCount == null) {
        break missingId;
      }

      id = R.id.reviews_image;
      ImageView reviewsImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewsImage == null) {
        break missingId;
      }

      id = R.id.reviews_layout;
      LinearLayout reviewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewsLayout == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.upvote_count;
      TextView upvoteCount = ViewBindings.findChildViewById(rootView, id);
      if (upvoteCount == null) {
        break missingId;
      }

      id = R.id.upvote_info;
      ImageView upvoteInfo = ViewBindings.findChildViewById(rootView, id);
      if (upvoteInfo == null) {
        break missingId;
      }

      id = R.id.upvote_layout;
      // Declared as ConstraintLayout, so the view with this id must be a ConstraintLayout or the
      // assignment cast fails.
      ConstraintLayout upvoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (upvoteLayout == null) {
        break missingId;
      }

      id = R.id.upvote_text;
      TextView upvoteText = ViewBindings.findChildViewById(rootView, id);
      if (upvoteText == null) {
        break missingId;
      }

      id = R.id.upvote_thumb;
      ImageView upvoteThumb = ViewBindings.findChildViewById(rootView, id);
      if (upvoteThumb == null) {
        break missingId;
      }

      id = R.id.upvote_thumb_layout;
      LinearLayout upvoteThumbLayout = ViewBindings.findChildViewById(rootView, id);
      if (upvoteThumbLayout == null) {
        break missingId;
      }

      id = R.id.user_action_layout;
      LinearLayout userActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (userActionLayout == null) {
        break missingId;
      }

      id = R.id.volume_layout;
      LinearLayout volumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeLayout == null) {
        break missingId;
      }

      id = R.id.volume_text;
      TextView volumeText = ViewBindings.findChildViewById(rootView, id);
      if (volumeText == null) {
        break missingId;
      }

      id = R.id.volume_unit_text;
      TextView volumeUnitText = ViewBindings.findChildViewById(rootView, id);
      if (volumeUnitText == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; this is the single place that calls the
      // constructor.
      return new ListitemProductDetailsBinding((LinearLayout) rootView, binding_brandLayout,
          buyingOptionsButton, divider, ingredientPrefContainer, ingredientPrefStatus, inkindTitle2,
          likesCount, likesImage, likesLayout, listsCount, listsIcon, listsLayout, mainShopButton,
          nameText, productDescription, binding_reviewSummaryView, reviewsBreakdownLayout,
          reviewsCount, reviewsImage, reviewsLayout, shareLayout, upvoteCount, upvoteInfo,
          upvoteLayout, upvoteText, upvoteThumb, upvoteThumbLayout, userActionLayout, volumeLayout,
          volumeText, volumeUnitText);
    }
    // Turns the last tried id into its full resource name, in the package:type/entry form, so the
    // message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException for a missing view; callers that catch it here cannot tell it
    // apart from other null failures except by the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
