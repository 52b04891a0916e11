/*
 * Binds activity_web_app: a CoordinatorLayout root, exposed both as rootView and as
 * webAppContainer, that holds a WebView with id webAppWebView. inflate inflates without attaching,
 * optionally adds the view to parent, and delegates to bind. bind casts the root, finds the
 * WebView below it, and throws a NullPointerException naming the id if it is absent.
 */
package com.evtetec.webapp.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.webapp.core.R;

public final class ActivityWebAppBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout webAppContainer;

  /**
   * Found by id among the root's descendants, so the WebView may sit at any depth below the root.
   */
  @NonNull
  public final WebView webAppWebView;

  private ActivityWebAppBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout webAppContainer, @NonNull WebView webAppWebView) {
    this.rootView = rootView;
    this.webAppContainer = webAppContainer;
    this.webAppWebView = webAppWebView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the CoordinatorLayout root that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_web_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebAppBinding bind(@NonNull View rootView) {
    // Same instance as rootView. A root that is not a CoordinatorLayout fails here with
    // ClassCastException before the WebView is looked up.
    CoordinatorLayout webAppContainer = (CoordinatorLayout) rootView;

    int id;
    missingId: {
      id = R.id.webAppWebView;
      WebView webAppWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webAppWebView == null) {
        break missingId;
      }

      return new ActivityWebAppBinding((CoordinatorLayout) rootView, webAppContainer, webAppWebView);
    }
    // Reached only through the break above, with id equal to R.id.webAppWebView. getResourceName
    // turns it into the readable package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
