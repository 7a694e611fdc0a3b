/*
 * Binds the activity_web_view layout, giving typed access to a WebView, a toolbar, a separate
 * title TextView and a progress bar. Both inflate overloads inflate the layout unattached and
 * optionally add it to a parent. They then call bind, which looks up the four ids in order and
 * throws an exception naming the first one that is absent.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four public views are set once by the constructor and are non-null because bind refuses to
   * construct otherwise.
   */
  @NonNull
  public final WebView evdeRiaWebView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Looked up by its own id under the root, independently of the toolbar, so it must exist even
   * though it is a separate view from the toolbar.
   */
  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ProgressBar webViewProgressBar;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView evdeRiaWebView,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull ProgressBar webViewProgressBar) {
    this.rootView = rootView;
    this.evdeRiaWebView = evdeRiaWebView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root is attached nowhere and its layout_ attributes are
   * not turned into LayoutParams.
   */
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for LayoutParams and attaches by hand afterwards. parent must be
    // non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be the LinearLayout root of this layout for the cast below to succeed. The
   * evdeRiaWebView id is checked first and webViewProgressBar last.
   */
  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.evdeRiaWebView;
      WebView evdeRiaWebView = ViewBindings.findChildViewById(rootView, id);
      if (evdeRiaWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.webViewProgressBar;
      ProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) rootView, evdeRiaWebView, toolbar,
          toolbarTitle, webViewProgressBar);
    }
    // Example: if only webViewProgressBar is absent, three checks pass, id is
    // R.id.webViewProgressBar when the block is left, and the message ends in
    // id/webViewProgressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
