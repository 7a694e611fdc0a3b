/*
 * Binds the fragment_filter_user_rating layout to typed fields: a set of radio buttons inside a
 * radio group, a title row with an expand icon, and an included premium blocker. The two inflate
 * overloads create the view tree and then delegate to bind; bind can also be called on an existing
 * tree. bind checks each required child in turn, builds the nested premium blocker binding, and
 * only then constructs this object. If any view is absent, bind throws a NullPointerException that
 * names the first missing id instead of returning.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class FragmentFilterUserRatingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final RadioButton fiveStars;

  @NonNull
  public final RadioButton fourAndAbove;

  @NonNull
  public final RadioButton nr;

  /**
   * Nested binding over the included premium blocker, built in bind from the included root view.
   */
  @NonNull
  public final FragmentPremiumBlockerBinding premiumBlocker;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton threeAndAbove;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RadioButton twoAndAbove;

  /**
   * Reached only from bind, after every argument has been found non-null.
   */
  private FragmentFilterUserRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expand, @NonNull RadioButton fiveStars, @NonNull RadioButton fourAndAbove,
      @NonNull RadioButton nr, @NonNull FragmentPremiumBlockerBinding premiumBlocker,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton threeAndAbove,
      @NonNull ConstraintLayout titleContainer, @NonNull TextView titleText,
      @NonNull RadioButton twoAndAbove) {
    this.rootView = rootView;
    this.expand = expand;
    this.fiveStars = fiveStars;
    this.fourAndAbove = fourAndAbove;
    this.nr = nr;
    this.premiumBlocker = premiumBlocker;
    this.radioGroup = radioGroup;
    this.threeAndAbove = threeAndAbove;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
    this.twoAndAbove = twoAndAbove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterUserRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterUserRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. Attaching is left to the addView call,
    // which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_filter_user_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterUserRatingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it names the first view that was not
    // found. If only two_and_above is absent, every earlier lookup succeeds and id ends at
    // R.id.two_and_above.
    missingId: {
      // expand, premium_blocker, radio_group, title_container and title_text use the same ids as
      // in the sort-by binding. The lookup searches only the views under rootView, so the shared
      // ids do not clash between the two layouts.
      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.five_stars;
      RadioButton fiveStars = ViewBindings.findChildViewById(rootView, id);
      if (fiveStars == null) {
        break missingId;
      }

      id = R.id.four_and_above;
      RadioButton fourAndAbove = ViewBindings.findChildViewById(rootView, id);
      if (fourAndAbove == null) {
        break missingId;
      }

      id = R.id.nr;
      RadioButton nr = ViewBindings.findChildViewById(rootView, id);
      if (nr == null) {
        break missingId;
      }

      id = R.id.premium_blocker;
      View premiumBlocker = ViewBindings.findChildViewById(rootView, id);
      if (premiumBlocker == null) {
        break missingId;
      }
      // Built before the remaining lookups, so an exception thrown here comes ahead of a missing
      // radio_group or later view.
      FragmentPremiumBlockerBinding binding_premiumBlocker = FragmentPremiumBlockerBinding.bind(premiumBlocker);

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.three_and_above;
      RadioButton threeAndAbove = ViewBindings.findChildViewById(rootView, id);
      if (threeAndAbove == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.two_and_above;
      RadioButton twoAndAbove = ViewBindings.findChildViewById(rootView, id);
      if (twoAndAbove == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new FragmentFilterUserRatingBinding((ConstraintLayout) rootView, expand, fiveStars,
          fourAndAbove, nr, binding_premiumBlocker, radioGroup, threeAndAbove, titleContainer,
          titleText, twoAndAbove);
    }
    // Turns the id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
