/*
 * Binds the activity_mvpd layout, a FrameLayout root holding a ProgressBar and a WebView. inflate
 * creates the tree and passes its root to bind. bind finds both children by id in a fixed order
 * and throws a NullPointerException naming the first absent id, so a returned binding has both
 * fields non-null.
 */
package com.evtetec.mediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.evtetec.mediaplayer.R;

public final class ActivityMvpdBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ProgressBar progressBar;

  public final WebView providerWebView;

  private ActivityMvpdBinding(FrameLayout rootView, ProgressBar progressBar,
      WebView providerWebView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.providerWebView = providerWebView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityMvpdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMvpdBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from it without attaching, so
    // bind gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_mvpd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMvpdBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.provider_web_view;
      WebView providerWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (providerWebView == null) {
        break missingId;
      }

      // Because of this cast, bind only accepts a root that is a FrameLayout or a subclass of it.
      return new ActivityMvpdBinding((FrameLayout) rootView, progressBar, providerWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
