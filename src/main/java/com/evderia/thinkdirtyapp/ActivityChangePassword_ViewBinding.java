/*
 * Attaches the change-password screen's views to its activity: the root layout, three password
 * EditTexts, four error TextViews, the toolbar, six ImageViews and three condition TextViews.
 * Every view is required, so the layout must contain all of them with matching types. unbind sets
 * each of the same fields back to null.
 */
package com.evderia.thinkdirtyapp;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivityChangePassword_ViewBinding implements Unbinder {
  private ActivityChangePassword target;

  /**
   * Searches from the decor view, which holds the screen's views only after setContentView.
   */
  public ActivityChangePassword_ViewBinding(ActivityChangePassword target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityChangePassword_ViewBinding(ActivityChangePassword target, View source) {
    this.target = target;

    // Each lookup names its field in the error text, so a failing layout shows which binding
    // broke.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.curPass = Utils.findRequiredViewAsType(source, R.id.editTextCurrentPassword, "field 'curPass'", EditText.class);
    target.newPass = Utils.findRequiredViewAsType(source, R.id.editTextNewPassword, "field 'newPass'", EditText.class);
    target.newPassConfirm = Utils.findRequiredViewAsType(source, R.id.editTextNewPasswordAgain, "field 'newPassConfirm'", EditText.class);
    target.curPassError = Utils.findRequiredViewAsType(source, R.id.currentPassError, "field 'curPassError'", TextView.class);
    target.newPassError = Utils.findRequiredViewAsType(source, R.id.newPassError, "field 'newPassError'", TextView.class);
    target.newPassConfirmError = Utils.findRequiredViewAsType(source, R.id.newPassConfirmError, "field 'newPassConfirmError'", TextView.class);
    target.newPassLogicError = Utils.findRequiredViewAsType(source, R.id.newPassLogicError, "field 'newPassLogicError'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.onesignal.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The three show-password IDs differ only by suffix and all share the ImageView type. Swapping
    // them in the layout changes which field each view lands in, and raises no error.
    target.showCurrentPassword = Utils.findRequiredViewAsType(source, R.id.show_pass_btn, "field 'showCurrentPassword'", ImageView.class);
    target.showNewPassword = Utils.findRequiredViewAsType(source, R.id.show_pass_btn2, "field 'showNewPassword'", ImageView.class);
    target.showNewConfirmPassword = Utils.findRequiredViewAsType(source, R.id.show_pass_btn3, "field 'showNewConfirmPassword'", ImageView.class);
    target.checkUpperLower = Utils.findRequiredViewAsType(source, R.id.checkupperlower, "field 'checkUpperLower'", ImageView.class);
    target.checkSymbol = Utils.findRequiredViewAsType(source, R.id.checksymbol, "field 'checkSymbol'", ImageView.class);
    target.checkLength = Utils.findRequiredViewAsType(source, R.id.checklength, "field 'checkLength'", ImageView.class);
    // The condition IDs do not follow the field numbering: condition2Text is the lengthv2 view and
    // condition3Text is the symbol view.
    target.condition1Text = Utils.findRequiredViewAsType(source, R.id.lowerupper, "field 'condition1Text'", TextView.class);
    target.condition2Text = Utils.findRequiredViewAsType(source, R.id.lengthv2, "field 'condition2Text'", TextView.class);
    target.condition3Text = Utils.findRequiredViewAsType(source, R.id.symbol, "field 'condition3Text'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityChangePassword target = this.target;
    // A second call finds the field already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.curPass = null;
    target.newPass = null;
    target.newPassConfirm = null;
    target.curPassError = null;
    target.newPassError = null;
    target.newPassConfirmError = null;
    target.newPassLogicError = null;
    target.toolbar = null;
    target.showCurrentPassword = null;
    target.showNewPassword = null;
    target.showNewConfirmPassword = null;
    target.checkUpperLower = null;
    target.checkSymbol = null;
    target.checkLength = null;
    target.condition1Text = null;
    target.condition2Text = null;
    target.condition3Text = null;
  }
}
