/*
 * Gives typed, direct access to every view of the vertical product list item, so callers can fill
 * the card without repeated lookups. inflate builds the item from its layout and passes the root
 * to bind, which searches for forty required children in a fixed order. Six of them, the brand
 * name, ingredient alerts chip, rating container, review summary, sponsored dot and user submitted
 * sections, are wrapped in their own bindings as soon as they are found. Only when all forty exist
 * is the holder built; the first missing one throws with its resource name.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

/**
 * All forty-one references, root included, are final and assigned once in the private constructor,
 * so a holder never points at a different view tree.
 */
public final class ListitemVerticalProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addEditExpiry;

  @NonNull
  public final TextView barcode;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final LinearLayout barcodeLayout;

  @NonNull
  public final ConstraintLayout bottomSection;

  @NonNull
  public final ViewBrandNameBinding brandLayout;

  @NonNull
  public final CardView cardview;

  /**
   * A Lottie animation view rather than a plain ImageView, so callers can play or reset its
   * animation through this reference.
   */
  @NonNull
  public final LottieAnimationView deleteIcon;

  @NonNull
  public final TextView deleteText;

  /**
   * Typed only as View, so nothing beyond View methods is available on it without a cast.
   */
  @NonNull
  public final View expirationDivider;

  @NonNull
  public final TextView expiryDate;

  /**
   * A ConstraintLayout Group draws nothing itself; its visibility is applied to the views it
   * references, so one call shows or hides them all together.
   */
  @NonNull
  public final Group expiryGroup;

  @NonNull
  public final ImageView imageSponsored;

  /**
   * Nested binding: its inner views are reached through this object, not through fields of this
   * class.
   */
  @NonNull
  public final ViewIngredientAlertsBinding ingredientAlertsChip;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final ImageView likesIcon;

  @NonNull
  public final LinearLayout likesLayout;

  @NonNull
  public final ConstraintLayout listItemBackground;

  @NonNull
  public final LinearLayout listItemForeground;

  @NonNull
  public final TextView listsCount;

  @NonNull
  public final ImageView listsIcon;

  @NonNull
  public final LinearLayout listsLayout;

  @NonNull
  public final ImageView premiumDiamond;

  @NonNull
  public final TextView productID;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ListitemProductRatingBinding productRatingContainer;

  @NonNull
  public final TextView productTitle;

  /**
   * Short review summary variant; the brand item binds the long variant under the same
   * review_summary_view ID.
   */
  @NonNull
  public final ReviewSummaryViewShortBinding reviewSummaryView;

  @NonNull
  public final LinearLayout reviewsBreakdownLayout;

  @NonNull
  public final TextView reviewsCount2;

  @NonNull
  public final ImageView reviewsIcon;

  @NonNull
  public final LinearLayout reviewsLayout;

  /**
   * A Material Components button, so its Material styling can be set through this typed reference.
   */
  @NonNull
  public final MaterialButton shopButton;

  /**
   * The dot variant of the sponsored view, whereas the blog post and brand items use the plain
   * sponsored binding.
   */
  @NonNull
  public final ViewSponsoredDotBinding sponsored;

  @NonNull
  public final ConstraintLayout topSection;

  @NonNull
  public final LinearLayout userActionLayout;

  @NonNull
  public final ViewUserSubmittedVerticalBinding userSubmittedLayout;

  @NonNull
  public final TextView volume;

  @NonNull
  public final LinearLayout volumeRow;

  @NonNull
  public final TextView volumeUnit;

  /**
   * Arguments are stored in the order bind passes them; because many share a type such as TextView
   * or LinearLayout, swapping two positions still compiles and silently binds the wrong views.
   */
  private ListitemVerticalProductBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addEditExpiry, @NonNull TextView barcode, @NonNull ImageView barcodeImage,
      @NonNull LinearLayout barcodeLayout, @NonNull ConstraintLayout bottomSection,
      @NonNull ViewBrandNameBinding brandLayout, @NonNull CardView cardview,
      @NonNull LottieAnimationView deleteIcon, @NonNull TextView deleteText,
      @NonNull View expirationDivider, @NonNull TextView expiryDate, @NonNull Group expiryGroup,
      @NonNull ImageView imageSponsored, @NonNull ViewIngredientAlertsBinding ingredientAlertsChip,
      @NonNull TextView likesCount, @NonNull ImageView likesIcon, @NonNull LinearLayout likesLayout,
      @NonNull ConstraintLayout listItemBackground, @NonNull LinearLayout listItemForeground,
      @NonNull TextView listsCount, @NonNull ImageView listsIcon, @NonNull LinearLayout listsLayout,
      @NonNull ImageView premiumDiamond, @NonNull TextView productID,
      @NonNull ImageView productImage,
      @NonNull ListitemProductRatingBinding productRatingContainer,
      @NonNull TextView productTitle, @NonNull ReviewSummaryViewShortBinding reviewSummaryView,
      @NonNull LinearLayout reviewsBreakdownLayout, @NonNull TextView reviewsCount2,
      @NonNull ImageView reviewsIcon, @NonNull LinearLayout reviewsLayout,
      @NonNull MaterialButton shopButton, @NonNull ViewSponsoredDotBinding sponsored,
      @NonNull ConstraintLayout topSection, @NonNull LinearLayout userActionLayout,
      @NonNull ViewUserSubmittedVerticalBinding userSubmittedLayout, @NonNull TextView volume,
      @NonNull LinearLayout volumeRow, @NonNull TextView volumeUnit) {
    this.rootView = rootView;
    this.addEditExpiry = addEditExpiry;
    this.barcode = barcode;
    this.barcodeImage = barcodeImage;
    this.barcodeLayout = barcodeLayout;
    this.bottomSection = bottomSection;
    this.brandLayout = brandLayout;
    this.cardview = cardview;
    this.deleteIcon = deleteIcon;
    this.deleteText = deleteText;
    this.expirationDivider = expirationDivider;
    this.expiryDate = expiryDate;
    this.expiryGroup = expiryGroup;
    this.imageSponsored = imageSponsored;
    this.ingredientAlertsChip = ingredientAlertsChip;
    this.likesCount = likesCount;
    this.likesIcon = likesIcon;
    this.likesLayout = likesLayout;
    this.listItemBackground = listItemBackground;
    this.listItemForeground = listItemForeground;
    this.listsCount = listsCount;
    this.listsIcon = listsIcon;
    this.listsLayout = listsLayout;
    this.premiumDiamond = premiumDiamond;
    this.productID = productID;
    this.productImage = productImage;
    this.productRatingContainer = productRatingContainer;
    this.productTitle = productTitle;
    this.reviewSummaryView = reviewSummaryView;
    this.reviewsBreakdownLayout = reviewsBreakdownLayout;
    this.reviewsCount2 = reviewsCount2;
    this.reviewsIcon = reviewsIcon;
    this.reviewsLayout = reviewsLayout;
    this.shopButton = shopButton;
    this.sponsored = sponsored;
    this.topSection = topSection;
    this.userActionLayout = userActionLayout;
    this.userSubmittedLayout = userSubmittedLayout;
    this.volume = volume;
    this.volumeRow = volumeRow;
    this.volumeUnit = volumeUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemVerticalProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root view gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemVerticalProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item's own root; parent only supplies
    // layout params, and when attachToParent is true addView is called on it, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.listitem_vertical_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs forty tree searches; keeping the returned holder avoids repeating them each time data
   * is shown in the same item.
   */
  @NonNull
  public static ListitemVerticalProductBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every failed lookup breaks out to the throw below, while success returns
    // from inside, so code after the block runs only on a missing view.
    missingId: {
      // id is updated before each lookup, so when a break happens it holds the ID that was not
      // found; if add_edit_expiry is present but barcode is not, the message names barcode.
      id = R.id.add_edit_expiry;
      // Searches the children of rootView and their subtrees; the result is cast to the declared
      // type at this assignment, so a layout view of another class under this ID throws
      // ClassCastException.
      TextView addEditExpiry = ViewBindings.findChildViewById(rootView, id);
      if (addEditExpiry == null) {
        break missingId;
      }

      id = R.id.barcode;
      TextView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.barcode_image;
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.barcode_layout;
      LinearLayout barcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeLayout == null) {
        break missingId;
      }

      id = R.id.bottom_section;
      ConstraintLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      id = R.id.brand_layout;
      View brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }
      // Bound at once, so a child missing inside the brand name layout throws from its own bind
      // before cardview and every later lookup.
      ViewBrandNameBinding binding_brandLayout = ViewBrandNameBinding.bind(brandLayout);

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      // R.id names mirror the layout's ID spelling, camelCase here and snake_case elsewhere;
      // renaming an ID in the layout changes the field name and this line no longer compiles.
      id = R.id.deleteIcon;
      LottieAnimationView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.deleteText;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.expiration_divider;
      View expirationDivider = ViewBindings.findChildViewById(rootView, id);
      if (expirationDivider == null) {
        break missingId;
      }

      id = R.id.expiry_date;
      TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.expiry_group;
      // Group extends View, so it is found like any other child even though it has no visible
      // content.
      Group expiryGroup = ViewBindings.findChildViewById(rootView, id);
      if (expiryGroup == null) {
        break missingId;
      }

      id = R.id.image_sponsored;
      ImageView imageSponsored = ViewBindings.findChildViewById(rootView, id);
      if (imageSponsored == null) {
        break missingId;
      }

      id = R.id.ingredient_alerts_chip;
      View ingredientAlertsChip = ViewBindings.findChildViewById(rootView, id);
      if (ingredientAlertsChip == null) {
        break missingId;
      }
      // Same early-bind rule as the other nested layouts: errors inside the alerts chip surface
      // before likes_count is searched.
      ViewIngredientAlertsBinding binding_ingredientAlertsChip = ViewIngredientAlertsBinding.bind(ingredientAlertsChip);

      id = R.id.likes_count;
      TextView likesCount = ViewBindings.findChildViewById(rootView, id);
      if (likesCount == null) {
        break missingId;
      }

      id = R.id.likes_icon;
      ImageView likesIcon = ViewBindings.findChildViewById(rootView, id);
      if (likesIcon == null) {
        break missingId;
      }

      id = R.id.likes_layout;
      LinearLayout likesLayout = ViewBindings.findChildViewById(rootView, id);
      if (likesLayout == null) {
        break missingId;
      }

      id = R.id.listItem_background;
      ConstraintLayout listItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (listItemBackground == null) {
        break missingId;
      }

      // listItem_foreground is a LinearLayout while listItem_background is a ConstraintLayout; the
      // declared types must match the layout, or the assignment cast fails.
      id = R.id.listItem_foreground;
      LinearLayout listItemForeground = ViewBindings.findChildViewById(rootView, id);
      if (listItemForeground == null) {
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

      id = R.id.premium_diamond;
      ImageView premiumDiamond = ViewBindings.findChildViewById(rootView, id);
      if (premiumDiamond == null) {
        break missingId;
      }

      id = R.id.productID;
      TextView productID = ViewBindings.findChildViewById(rootView, id);
      if (productID == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_rating_container;
      View productRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (productRatingContainer == null) {
        break missingId;
      }
      // Wraps the rating container in its own binding; the lookup above already guaranteed it
      // exists, so any failure here comes from a view missing inside that layout.
      ListitemProductRatingBinding binding_productRatingContainer = ListitemProductRatingBinding.bind(productRatingContainer);

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.review_summary_view;
      View reviewSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (reviewSummaryView == null) {
        break missingId;
      }
      ReviewSummaryViewShortBinding binding_reviewSummaryView = ReviewSummaryViewShortBinding.bind(reviewSummaryView);

      id = R.id.reviews_breakdown_layout;
      LinearLayout reviewsBreakdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewsBreakdownLayout == null) {
        break missingId;
      }

      id = R.id.reviews_count2;
      TextView reviewsCount2 = ViewBindings.findChildViewById(rootView, id);
      if (reviewsCount2 == null) {
        break missingId;
      }

      id = R.id.reviews_icon;
      ImageView reviewsIcon = ViewBindings.findChildViewById(rootView, id);
      if (reviewsIcon == null) {
        break missingId;
      }

      id = R.id.reviews_layout;
      LinearLayout reviewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewsLayout == null) {
        break missingId;
      }

      // shop_button must be a MaterialButton in the layout; a plain Button under this ID fails the
      // cast at this assignment.
      id = R.id.shop_button;
      MaterialButton shopButton = ViewBindings.findChildViewById(rootView, id);
      if (shopButton == null) {
        break missingId;
      }

      id = R.id.sponsored;
      View sponsored = ViewBindings.findChildViewById(rootView, id);
      if (sponsored == null) {
        break missingId;
      }
      // Checked after shop_button and before top_section, so with several views absent the order
      // here decides which ID the exception reports.
      ViewSponsoredDotBinding binding_sponsored = ViewSponsoredDotBinding.bind(sponsored);

      id = R.id.top_section;
      ConstraintLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      id = R.id.user_action_layout;
      LinearLayout userActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (userActionLayout == null) {
        break missingId;
      }

      id = R.id.user_submitted_layout;
      View userSubmittedLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSubmittedLayout == null) {
        break missingId;
      }
      // Last of the six nested bindings; only volume, volume_row and volume_unit remain to be
      // found after it.
      ViewUserSubmittedVerticalBinding binding_userSubmittedLayout = ViewUserSubmittedVerticalBinding.bind(userSubmittedLayout);

      id = R.id.volume;
      // volume, volume_row and volume_unit are the final three lookups; a layout missing only
      // volume_unit still reaches this point before failing.
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.volume_row;
      LinearLayout volumeRow = ViewBindings.findChildViewById(rootView, id);
      if (volumeRow == null) {
        break missingId;
      }

      id = R.id.volume_unit;
      TextView volumeUnit = ViewBindings.findChildViewById(rootView, id);
      if (volumeUnit == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here even though all forty children were found.
      return new ListitemVerticalProductBinding((FrameLayout) rootView, addEditExpiry, barcode,
          barcodeImage, barcodeLayout, bottomSection, binding_brandLayout, cardview, deleteIcon,
          deleteText, expirationDivider, expiryDate, expiryGroup, imageSponsored,
          binding_ingredientAlertsChip, likesCount, likesIcon, likesLayout, listItemBackground,
          listItemForeground, listsCount, listsIcon, listsLayout, premiumDiamond, productID,
          productImage, binding_productRatingContainer, productTitle, binding_reviewSummaryView,
          reviewsBreakdownLayout, reviewsCount2, reviewsIcon, reviewsLayout, shopButton,
          binding_sponsored, topSection, userActionLayout, binding_userSubmittedLayout, volume,
          volumeRow, volumeUnit);
    }
    // Runs only after a break; getResourceName turns the stored int ID into the full resource
    // name, and the NullPointerException carries it to the caller of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
