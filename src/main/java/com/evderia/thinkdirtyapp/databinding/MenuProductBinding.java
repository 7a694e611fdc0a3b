/*
 * Wraps the product menu layout, whose one required child is a TdShopButton, in a typed field.
 * Both inflate methods end in bind, which also accepts a view inflated elsewhere. bind throws,
 * naming the missing ID, when the button is absent.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.widgets.TdShopButton;

public final class MenuProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TdShopButton tdShopButton;

  private MenuProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TdShopButton tdShopButton) {
    this.rootView = rootView;
    this.tdShopButton = tdShopButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view only when asked. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.menu_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuProductBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      TdShopButton tdShopButton = rootView.findViewById(R.id.tdShopButton);
      if (tdShopButton == null) {
        // Unlike the files with several views, id is set only on the failure path, since there is
        // only one lookup to report.
        id = R.id.tdShopButton;
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new MenuProductBinding((RelativeLayout) rootView, tdShopButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
