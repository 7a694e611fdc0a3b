/*
 * Adds the scanned shelf's empty-text view to the bindings made by the shelf binding it extends.
 * The parent looks up textEmptyShelf as well, so the same view ends up in both emptyShelf and
 * emptyText. unbind clears emptyText before the parent clears the rest.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

public class FragmentScannedShelf_ViewBinding extends FragmentShelf_ViewBinding {
  private FragmentScannedShelf target;

  public FragmentScannedShelf_ViewBinding(FragmentScannedShelf target, View source) {
    super(target, source);

    this.target = target;

    target.emptyText = Utils.findRequiredViewAsType(source, R.id.textEmptyShelf, "field 'emptyText'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentScannedShelf target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyText = null;

    super.unbind();
  }
}
