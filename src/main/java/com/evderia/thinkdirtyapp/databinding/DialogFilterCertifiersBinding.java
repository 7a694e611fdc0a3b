/*
 * Binds the dialog_filter_certifiers layout, which exposes the same five child IDs and types as
 * the brands filter binding: a RecyclerView under brands_list, clear_all and done_btn text
 * controls, an appcompat SearchView and a title. inflate creates the tree from this dialog's own
 * layout resource and delegates to bind. bind resolves the children in order and wraps them with
 * the LinearLayout root.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class DialogFilterCertifiersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.brands_list; no adapter or layout manager is set here, so callers supply
   * both.
   */
  @NonNull
  public final RecyclerView brandsList;

  @NonNull
  public final TextView clearAll;

  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView title;

  private DialogFilterCertifiersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView brandsList, @NonNull TextView clearAll, @NonNull TextView doneBtn,
      @NonNull SearchView searchView, @NonNull TextView title) {
    this.rootView = rootView;
    this.brandsList = brandsList;
    this.clearAll = clearAll;
    this.doneBtn = doneBtn;
    this.searchView = searchView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterCertifiersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterCertifiersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the brands filter binding; attachToParent set to true
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_filter_certifiers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterCertifiersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each of the five lookups, so a missing title, the last one checked,
    // is reported only after the other four were found.
    missingId: {
      id = R.id.brands_list;
      RecyclerView brandsList = ViewBindings.findChildViewById(rootView, id);
      if (brandsList == null) {
        break missingId;
      }

      id = R.id.clear_all;
      TextView clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.done_btn;
      TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException here.
      return new DialogFilterCertifiersBinding((LinearLayout) rootView, brandsList, clearAll,
          doneBtn, searchView, title);
    }
    // getResourceName converts the failed int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
