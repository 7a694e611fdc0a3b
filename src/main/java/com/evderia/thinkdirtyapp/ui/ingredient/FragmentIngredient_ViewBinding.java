/*
 * Binds FragmentIngredient's RecyclerView on top of the bindings made by
 * UnregisteredUserFragment_ViewBinding, whose constructor runs first. unbind clears this level's
 * field and then delegates to the base class.
 */
package com.evderia.thinkdirtyapp.ui.ingredient;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.ui.UnregisteredUserFragment_ViewBinding;

public class FragmentIngredient_ViewBinding extends UnregisteredUserFragment_ViewBinding {
  private FragmentIngredient target;

  @UiThread
  public FragmentIngredient_ViewBinding(FragmentIngredient target, View source) {
    super(target, source);

    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentIngredient target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;

    // A repeated unbind already fails at this level's own check above, before the base class is
    // reached.
    super.unbind();
  }
}
