/*
 * Gives typed access to the nine views of the dialog_shop_redirect layout: a cancel TextView,
 * three LinearLayout containers, a RecyclerView and four text views. inflate builds the tree and
 * passes it to bind. bind looks up the nine ids in a fixed order under the LinearLayout root and
 * builds the binding only when all are found. On the first absent id it throws a
 * NullPointerException naming that id.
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

/**
 * Layout binding for {@link LinearLayout}
 */
public final class DialogShopRedirectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, not a Button, even though its id names a button; clicks are set on the TextView
   * itself.
   */
  @NonNull
  public final TextView shopdialogBtnCancel;

  /**
   * One of three LinearLayout containers (with the Gb and Us fields); each must exist in the
   * layout, or bind fails before the binding is built.
   */
  @NonNull
  public final LinearLayout shopdialogCaAmazonContainer;

  @NonNull
  public final LinearLayout shopdialogGbAmazonContainer;

  /**
   * The only list view in the layout; whoever uses the binding must supply its adapter and layout
   * manager, as bind sets neither.
   */
  @NonNull
  public final RecyclerView shopdialogRvAffiliateLinks;

  @NonNull
  public final TextView shopdialogTextviewCaAmazon;

  /**
   * A TextView like the Ca, Uk and Us text fields; the four differ only by layout id, so a swapped
   * id changes behavior without a type error.
   */
  @NonNull
  public final TextView shopdialogTextviewStatement;

  @NonNull
  public final TextView shopdialogTextviewUkAmazon;

  @NonNull
  public final TextView shopdialogTextviewUsAmazon;

  @NonNull
  public final LinearLayout shopdialogUsAmazonContainer;

  private DialogShopRedirectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shopdialogBtnCancel, @NonNull LinearLayout shopdialogCaAmazonContainer,
      @NonNull LinearLayout shopdialogGbAmazonContainer,
      @NonNull RecyclerView shopdialogRvAffiliateLinks,
      @NonNull TextView shopdialogTextviewCaAmazon,
      @NonNull TextView shopdialogTextviewStatement,
      @NonNull TextView shopdialogTextviewUkAmazon,
      @NonNull TextView shopdialogTextviewUsAmazon,
      @NonNull LinearLayout shopdialogUsAmazonContainer) {
    this.rootView = rootView;
    this.shopdialogBtnCancel = shopdialogBtnCancel;
    this.shopdialogCaAmazonContainer = shopdialogCaAmazonContainer;
    this.shopdialogGbAmazonContainer = shopdialogGbAmazonContainer;
    this.shopdialogRvAffiliateLinks = shopdialogRvAffiliateLinks;
    this.shopdialogTextviewCaAmazon = shopdialogTextviewCaAmazon;
    this.shopdialogTextviewStatement = shopdialogTextviewStatement;
    this.shopdialogTextviewUkAmazon = shopdialogTextviewUkAmazon;
    this.shopdialogTextviewUsAmazon = shopdialogTextviewUsAmazon;
    this.shopdialogUsAmazonContainer = shopdialogUsAmazonContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopRedirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; with attachToParent true the view is added by hand, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shop_redirect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopRedirectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, cancel first and us_amazon_container
      // last; e.g. if both the RecyclerView and the statement text are missing, the error names
      // shopdialog_rv_affiliate_links.
      id = R.id.shopdialog_btn_cancel;
      TextView shopdialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (shopdialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.shopdialog_ca_amazon_container;
      // Declared as LinearLayout, so a container of another view type under this id throws
      // ClassCastException at this assignment instead of the missing-view error.
      LinearLayout shopdialogCaAmazonContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopdialogCaAmazonContainer == null) {
        break missingId;
      }

      id = R.id.shopdialog_gb_amazon_container;
      LinearLayout shopdialogGbAmazonContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopdialogGbAmazonContainer == null) {
        break missingId;
      }

      id = R.id.shopdialog_rv_affiliate_links;
      // Declared as RecyclerView, so the view under this id must be a RecyclerView or a subclass
      // of it.
      RecyclerView shopdialogRvAffiliateLinks = ViewBindings.findChildViewById(rootView, id);
      if (shopdialogRvAffiliateLinks == null) {
        break missingId;
      }

      id = R.id.shopdialog_textview_ca_amazon;
      TextView shopdialogTextviewCaAmazon = ViewBindings.findChildViewById(rootView, id);
      if (shopdialogTextviewCaAmazon == null) {
        break missingId;
      }

      id = R.id.shopdialog_textview_statement;
      TextView shopdialogTextviewStatement = ViewBindings.findChildViewById(rootView, id);
      if (shopdialogTextviewStatement == null) {
        break missingId;
      }

      id = R.id.shopdialog_textview_uk_amazon;
      TextView shopdialogTextviewUkAmazon = ViewBindings.findChildViewById(rootView, id);
      if (shopdialogTextviewUkAmazon == null) {
        break missingId;
      }

      id = R.id.shopdialog_textview_us_amazon;
      TextView shopdialogTextviewUsAmazon = ViewBindings.findChildViewById(rootView, id);
      if (shopdialogTextviewUsAmazon == null) {
        break missingId;
      }

      id = R.id.shopdialog_us_amazon_container;
      LinearLayout shopdialogUsAmazonContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopdialogUsAmazonContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all nine lookups succeed; a root of
      // another type fails only once every child exists.
      return new DialogShopRedirectBinding((LinearLayout) rootView, shopdialogBtnCancel,
          shopdialogCaAmazonContainer, shopdialogGbAmazonContainer, shopdialogRvAffiliateLinks,
          shopdialogTextviewCaAmazon, shopdialogTextviewStatement, shopdialogTextviewUkAmazon,
          shopdialogTextviewUsAmazon, shopdialogUsAmazonContainer);
    }
    // id holds the last attempted lookup, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
