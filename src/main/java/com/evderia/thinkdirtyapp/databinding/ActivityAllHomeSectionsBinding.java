/*
 * Binds the activity_all_home_sections layout: a LinearLayout root with a RecyclerView, a Toolbar,
 * a title TextView and two included sub-layouts that get their own bindings. inflate builds the
 * tree and hands it to bind. bind searches the root's descendants in a fixed order and wraps the
 * included views with ActionTooltipBinding and ViewSponsoredBinding. If an id is absent, it throws
 * a NullPointerException naming the first one. All fields are final and set once in the private
 * constructor.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ActivityAllHomeSectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the included tooltip view; its image and text are reached through this
   * field rather than directly.
   */
  @NonNull
  public final ActionTooltipBinding actionTooltip;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ViewSponsoredBinding sponsored;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityAllHomeSectionsBinding(@NonNull LinearLayout rootView,
      @NonNull ActionTooltipBinding actionTooltip, @NonNull RecyclerView list,
      @NonNull ViewSponsoredBinding sponsored, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.actionTooltip = actionTooltip;
    this.list = list;
    this.sponsored = sponsored;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllHomeSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllHomeSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_home_sections, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly after
    // inflating with attachToRoot false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllHomeSectionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_tooltip;
      View actionTooltip = ViewBindings.findChildViewById(rootView, id);
      if (actionTooltip == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a tooltip missing its own children
      // throws from ActionTooltipBinding with that inner id, even if later views here are also
      // absent.
      ActionTooltipBinding binding_actionTooltip = ActionTooltipBinding.bind(actionTooltip);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.sponsored;
      View sponsored = ViewBindings.findChildViewById(rootView, id);
      if (sponsored == null) {
        break missingId;
      }
      ViewSponsoredBinding binding_sponsored = ViewSponsoredBinding.bind(sponsored);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast then expects the inflated root to be a
      // LinearLayout and fails with ClassCastException otherwise.
      return new ActivityAllHomeSectionsBinding((LinearLayout) rootView, binding_actionTooltip,
          list, binding_sponsored, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
