/*
 * Connects ShopDialog's layout to its fields and click handlers, and disconnects them on unbind.
 * The constructor finds each required view by id in the source view and stores the three Amazon
 * containers, the cancel TextView and the RecyclerView on the dialog. It gives the cancel button
 * and the three Amazon text views debouncing listeners that call dismissDialog or the matching
 * Amazon click method. The click views are kept on this object so unbind can remove their
 * listeners after clearing the dialog's fields; a second unbind throws IllegalStateException.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evderia.thinkdirtyapp.R;

public class ShopDialog_ViewBinding implements Unbinder {
  private ShopDialog target;

  private View cancelShopClickView;

  /**
   * The Amazon text views have no field on the dialog, so these references are unbind's only
   * handle for detaching their listeners.
   */
  private View usAmazonTextView;

  private View caAmazonTextView;

  private View ukAmazonTextView;

  @UiThread
  public ShopDialog_ViewBinding(final ShopDialog target, View source) {
    this.target = target;

    View view;
    target.usAmazon = Utils.findRequiredView(source, R.id.shopdialog_us_amazon_container, "field 'usAmazon'");
    target.caAmazon = Utils.findRequiredView(source, R.id.shopdialog_ca_amazon_container, "field 'caAmazon'");
    target.ukAmazon = Utils.findRequiredView(source, R.id.shopdialog_gb_amazon_container, "field 'ukAmazon'");
    view = Utils.findRequiredView(source, R.id.shopdialog_btn_cancel, "field 'cancelShop' and method 'dismissDialog'");
    target.cancelShop = Utils.castView(view, R.id.shopdialog_btn_cancel, "field 'cancelShop'", TextView.class);
    cancelShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissDialog();
      }
    });
    // The RecyclerView is looked up and cast in one step; if the view with that id has another
    // type, the lookup fails with an exception.
    target.affiliateLinksList = Utils.findRequiredViewAsType(source, R.id.shopdialog_rv_affiliate_links, "field 'affiliateLinksList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shopdialog_textview_us_amazon, "method 'onUsAmazonClicked'");
    usAmazonTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUsAmazonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.shopdialog_textview_ca_amazon, "method 'onCaAmazonClicked'");
    caAmazonTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaAmazonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.shopdialog_textview_uk_amazon, "method 'onUkAmazonClicked'");
    ukAmazonTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUkAmazonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before any other field is touched.
    this.target = null;

    target.usAmazon = null;
    target.caAmazon = null;
    target.ukAmazon = null;
    target.cancelShop = null;
    target.affiliateLinksList = null;

    cancelShopClickView.setOnClickListener(null);
    cancelShopClickView = null;
    usAmazonTextView.setOnClickListener(null);
    usAmazonTextView = null;
    caAmazonTextView.setOnClickListener(null);
    caAmazonTextView = null;
    ukAmazonTextView.setOnClickListener(null);
    ukAmazonTextView = null;
  }
}
