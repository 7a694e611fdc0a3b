/*
 * Wraps the spinner_gender layout, whose root is itself a TextView, in a holder object. The
 * inflate overloads build the view from the layout resource and hand it to bind. bind casts the
 * root and stores the same object twice: as the root returned by getRoot and as textView1.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evderia.thinkdirtyapp.R;

public final class SpinnerGenderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView1;

  /**
   * When built through bind, both arguments are the same TextView instance.
   */
  private SpinnerGenderBinding(@NonNull TextView rootView, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_gender, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerGenderBinding bind(@NonNull View rootView) {
    // A null root is rejected here; the casts below would let null through unchanged and build a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens because the root is the text view, so a root of any other type fails
    // this cast with ClassCastException.
    TextView textView1 = (TextView) rootView;

    return new SpinnerGenderBinding((TextView) rootView, textView1);
  }
}
