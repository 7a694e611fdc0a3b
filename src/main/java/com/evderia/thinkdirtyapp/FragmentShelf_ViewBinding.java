/*
 * Binds the shelf's RecyclerView and empty-shelf text into a FragmentShelf and clears both on
 * unbind. It is the base for the scanned-shelf binding, which calls this constructor first and
 * this unbind last. A second unbind throws, since target is already null.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentShelf_ViewBinding implements Unbinder {
  private FragmentShelf target;

  public FragmentShelf_ViewBinding(FragmentShelf target, View source) {
    this.target = target;

    target.shelfView = Utils.findRequiredViewAsType(source, R.id.shelf, "field 'shelfView'", RecyclerView.class);
    target.emptyShelf = Utils.findRequiredViewAsType(source, R.id.textEmptyShelf, "field 'emptyShelf'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentShelf target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shelfView = null;
    target.emptyShelf = null;
  }
}
