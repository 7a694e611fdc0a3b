/*
 * Binds the ingredient type banner: a title, an empty text, an info image and a preference icon,
 * all held in a ConstraintLayout root. inflate produces the layout and delegates to bind. bind
 * resolves the four children once and returns them as final fields.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemIngredientTypeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final ImageView ingPrefIcon;

  private ListitemIngredientTypeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bannerTitle, @NonNull TextView emptyText, @NonNull ImageView infoImage,
      @NonNull ImageView ingPrefIcon) {
    this.rootView = rootView;
    this.bannerTitle = bannerTitle;
    this.emptyText = emptyText;
    this.infoImage = infoImage;
    this.ingPrefIcon = ingPrefIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemIngredientTypeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemIngredientTypeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as the inflated root. addView
    // attaches it afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.listitem_ingredient_type_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemIngredientTypeBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Children are looked up in the order banner_title, empty_text, info_image, ing_pref_icon. The
    // first null breaks here with id still on it, so a missing empty_text is reported even when
    // info_image is also absent.
    missingId: {
      id = R.id.banner_title;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.info_image;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.ing_pref_icon;
      ImageView ingPrefIcon = ViewBindings.findChildViewById(rootView, id);
      if (ingPrefIcon == null) {
        break missingId;
      }

      return new ListitemIngredientTypeBannerBinding((ConstraintLayout) rootView, bannerTitle,
          emptyText, infoImage, ingPrefIcon);
    }
    // The resource name gives the readable package:type/name form of the id, so the
    // NullPointerException message identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
