/*
 * Binds the activity_video_gateway layout by inflating it straight into a required parent and then
 * binding that parent, so getRoot returns the caller's container rather than a separately inflated
 * view. Only the progress bar is looked up, and if it cannot be found under the parent, bind
 * throws with its resource name.
 */
package com.evtetec.mediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.mediaplayer.R;

public final class ActivityVideoGatewayBinding implements ViewBinding {
  private final View rootView;

  public final ContentLoadingProgressBar progressBar;

  private ActivityVideoGatewayBinding(View rootView,
      ContentLoadingProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityVideoGatewayBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is mandatory because the layout is inflated directly into it, so a null parent is
    // rejected up front with a NullPointerException naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.activity_video_gateway, parent);
    return bind(parent);
  }

  public static ActivityVideoGatewayBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar =
          (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityVideoGatewayBinding(rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
