/*
 * Binds fragment_web_app: a FrameLayout root, exposed both as rootView and as webAppContainer,
 * that holds a WebView with id webAppWebView. inflate inflates without attaching, optionally adds
 * the view to parent, and calls bind. bind casts the root, searches below it for the WebView, and
 * either returns the binding or throws a NullPointerException naming the missing id.
 */
package com.evtetec.webapp.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.webapp.core.R;

public final class FragmentWebAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root, so anything added to this container is added directly to the inflated
   * layout's root.
   */
  @NonNull
  public final FrameLayout webAppContainer;

  @NonNull
  public final WebView webAppWebView;

  private FragmentWebAppBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout webAppContainer, @NonNull WebView webAppWebView) {
    this.rootView = rootView;
    this.webAppContainer = webAppContainer;
    this.webAppWebView = webAppWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the FrameLayout root instead of parent, which is what bind expects to
    // cast.
    View root = inflater.inflate(R.layout.fragment_web_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebAppBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout fails here with ClassCastException, before the WebView is
    // looked up.
    FrameLayout webAppContainer = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.webAppWebView;
      WebView webAppWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webAppWebView == null) {
        break missingId;
      }

      return new FragmentWebAppBinding((FrameLayout) rootView, webAppContainer, webAppWebView);
    }
    // Only the break above leads here, so id is R.id.webAppWebView, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
