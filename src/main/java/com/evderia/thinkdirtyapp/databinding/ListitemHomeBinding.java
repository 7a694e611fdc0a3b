/*
 * Binds listitem_home, a LinearLayout section with a title, a RecyclerView and an included
 * sponsored view. inflate produces the root and bind fetches the title and list by id, then wraps
 * the sponsored view through ViewSponsoredBinding.bind; the holder is returned only when all three
 * are found, otherwise a NullPointerException names the first absent id.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ListitemHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sectionName;

  /**
   * Only a reference is kept; this binding sets no adapter or layout manager on the RecyclerView.
   */
  @NonNull
  public final RecyclerView sectionRecyclerview;

  @NonNull
  public final ViewSponsoredBinding sponsored;

  private ListitemHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView sectionName,
      @NonNull RecyclerView sectionRecyclerview, @NonNull ViewSponsoredBinding sponsored) {
    this.rootView = rootView;
    this.sectionName = sectionName;
    this.sectionRecyclerview = sectionRecyclerview;
    this.sponsored = sponsored;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this section's root; parent, when given, still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.listitem_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHomeBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.section_name;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.section_recyclerview;
      // The generic lookup casts to RecyclerView, so a view of another type under that id throws
      // ClassCastException.
      RecyclerView sectionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sectionRecyclerview == null) {
        break missingId;
      }

      id = R.id.sponsored;
      View sponsored = ViewBindings.findChildViewById(rootView, id);
      if (sponsored == null) {
        break missingId;
      }
      ViewSponsoredBinding binding_sponsored = ViewSponsoredBinding.bind(sponsored);

      return new ListitemHomeBinding((LinearLayout) rootView, sectionName, sectionRecyclerview,
          binding_sponsored);
    }
    // Only reached by break; if sponsored is the one missing, the message carries R.id.sponsored's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
