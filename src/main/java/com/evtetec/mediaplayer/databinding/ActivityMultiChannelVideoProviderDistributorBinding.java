/*
 * Binds the views of the provider picker layout. bind looks up the progress bar and the web view
 * under a root view and wraps them, throwing with the resource name of the first one it can't
 * find. inflate puts the layout into a required parent and binds that parent as the root.
 */
package com.evtetec.mediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.evtetec.mediaplayer.R;

public final class ActivityMultiChannelVideoProviderDistributorBinding implements ViewBinding {
  private final View rootView;

  public final ProgressBar providerProgressBar;

  public final WebView providerWebView;

  private ActivityMultiChannelVideoProviderDistributorBinding(View rootView,
      ProgressBar providerProgressBar, WebView providerWebView) {
    this.rootView = rootView;
    this.providerProgressBar = providerProgressBar;
    this.providerWebView = providerWebView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityMultiChannelVideoProviderDistributorBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The layout is attached to the parent, and the parent itself becomes the root, so with no
    // parent there would be nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.activity_multi_channel_video_provider_distributor, parent);
    return bind(parent);
  }

  public static ActivityMultiChannelVideoProviderDistributorBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // A break leaves this block, skipping the return, with id still holding the view that wasn't
    // found.
    missingId: {
      id = R.id.providerProgressBar;
      ProgressBar providerProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (providerProgressBar == null) {
        break missingId;
      }

      id = R.id.providerWebView;
      WebView providerWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (providerWebView == null) {
        break missingId;
      }

      return new ActivityMultiChannelVideoProviderDistributorBinding(rootView, providerProgressBar, providerWebView);
    }
    // If only the web view is missing, id is R.id.providerWebView and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
