/*
 * Binds the rating shelf's two texts and its image into a FragmentShelfRating and wires the share
 * button to onShareClicked. Unlike the other bindings here, it has no parent binding, so unbind
 * ends after clearing its own fields and its listener.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentShelfRating_ViewBinding implements Unbinder {
  private FragmentShelfRating target;

  private View shareButtonView;

  public FragmentShelfRating_ViewBinding(final FragmentShelfRating target, View source) {
    this.target = target;

    target.topText = Utils.findRequiredViewAsType(source, R.id.profileRatingShelftext1, "field 'topText'", TextView.class);
    target.bottomText = Utils.findRequiredViewAsType(source, R.id.profileRatingShelftext2, "field 'bottomText'", TextView.class);
    target.imageRating = Utils.findRequiredViewAsType(source, R.id.profileRatingShelfImage, "field 'imageRating'", ImageView.class);
    View view;
    // The share button is not kept in a fragment field. Only the private shareButtonView holds it,
    // so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.imageShareButton, "method 'onShareClicked'");
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentShelfRating target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topText = null;
    target.bottomText = null;
    target.imageRating = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
  }
}
