/*
 * Binds the fragment_history layout. Its FrameLayout root holds a horizontally scrolling row of
 * five radio buttons in a RadioGroup, a FragmentContainerView, and an included popup wrapped in
 * its own nested binding. The inflate overloads create the tree and pass it to bind, which
 * resolves each child by id in field order, binds the included popup last, and hands everything to
 * the private constructor. If a required view is absent, bind throws a NullPointerException naming
 * the first missing id, so no partly filled binding is ever returned.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.evderia.thinkdirtyapp.R;

public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * The RadioGroup that holds the five MaterialRadioButton fields below.
   */
  @NonNull
  public final RadioGroup historyTabs;

  @NonNull
  public final MaterialRadioButton ingredientsViewed;

  @NonNull
  public final MaterialRadioButton productsScanned;

  @NonNull
  public final MaterialRadioButton productsSearched;

  @NonNull
  public final MaterialRadioButton productsSubmitted;

  @NonNull
  public final MaterialRadioButton productsViewed;

  @NonNull
  public final HorizontalScrollView tabContainer;

  @NonNull
  public final ConstraintLayout tabLayout;

  /**
   * Nested binding over the included popup. It is created in bind only after every other view has
   * been found.
   */
  @NonNull
  public final UnregisteredPopupBinding unregisteredProductLayout;

  /**
   * Private, so instances come only from bind with all eleven arguments already checked as
   * non-null.
   */
  private FragmentHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull RadioGroup historyTabs,
      @NonNull MaterialRadioButton ingredientsViewed, @NonNull MaterialRadioButton productsScanned,
      @NonNull MaterialRadioButton productsSearched,
      @NonNull MaterialRadioButton productsSubmitted,
      @NonNull MaterialRadioButton productsViewed, @NonNull HorizontalScrollView tabContainer,
      @NonNull ConstraintLayout tabLayout,
      @NonNull UnregisteredPopupBinding unregisteredProductLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.historyTabs = historyTabs;
    this.ingredientsViewed = ingredientsViewed;
    this.productsScanned = productsScanned;
    this.productsSearched = productsSearched;
    this.productsSubmitted = productsSubmitted;
    this.productsViewed = productsViewed;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.unregisteredProductLayout = unregisteredProductLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root whose layout params are not taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still using the parent for layout params.
    // addView then attaches the root on request, and it throws a NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so a break leaves the first missing view's id. For
    // example, if products_scanned and tab_container are both absent, only products_scanned is
    // reported.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.history_tabs;
      RadioGroup historyTabs = ViewBindings.findChildViewById(rootView, id);
      if (historyTabs == null) {
        break missingId;
      }

      id = R.id.ingredients_viewed;
      MaterialRadioButton ingredientsViewed = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsViewed == null) {
        break missingId;
      }

      id = R.id.products_scanned;
      MaterialRadioButton productsScanned = ViewBindings.findChildViewById(rootView, id);
      if (productsScanned == null) {
        break missingId;
      }

      id = R.id.products_searched;
      MaterialRadioButton productsSearched = ViewBindings.findChildViewById(rootView, id);
      if (productsSearched == null) {
        break missingId;
      }

      id = R.id.products_submitted;
      MaterialRadioButton productsSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (productsSubmitted == null) {
        break missingId;
      }

      id = R.id.products_viewed;
      MaterialRadioButton productsViewed = ViewBindings.findChildViewById(rootView, id);
      if (productsViewed == null) {
        break missingId;
      }

      id = R.id.tab_container;
      HorizontalScrollView tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      // Here tab_layout is a ConstraintLayout, while the hair binding types the same id as a
      // TabLayout; each binding matches its own layout.
      id = R.id.tab_layout;
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.unregisteredProductLayout;
      // The camel-case id is used exactly as written, and the include's root is found as a plain
      // View so it can be wrapped on the next line.
      View unregisteredProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (unregisteredProductLayout == null) {
        break missingId;
      }
      // This is the last step before construction, so the nested bind runs only once every other
      // view in this layout is present.
      UnregisteredPopupBinding binding_unregisteredProductLayout = UnregisteredPopupBinding.bind(unregisteredProductLayout);

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentHistoryBinding((FrameLayout) rootView, fragmentContainer, historyTabs,
          ingredientsViewed, productsScanned, productsSearched, productsSubmitted, productsViewed,
          tabContainer, tabLayout, binding_unregisteredProductLayout);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
