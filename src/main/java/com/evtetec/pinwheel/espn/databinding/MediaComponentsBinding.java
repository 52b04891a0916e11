/*
 * Binds the media_components layout: it inflates the layout or takes an existing view, finds a
 * barrier, a video-icon child and a thumbnail image by id, and keeps them as public final fields
 * beside the ConstraintLayout root. Both inflate overloads end in bind, which is the one place
 * that resolves ids. A missing child ends in a NullPointerException naming that child's resource,
 * so callers get either a fully populated binding or none.
 */
package com.evtetec.pinwheel.espn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.pinwheel.espn.R;
import com.evtetec.prism.databinding.PrismVideoIconBinding;
import com.evtetec.ui.widgets.iconfont.EspnImageView;

public final class MediaComponentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier mediaBottomBarrier;

  @NonNull
  public final PrismVideoIconBinding mediaIcon;

  @NonNull
  public final EspnImageView thumbnailImageView;

  private MediaComponentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier mediaBottomBarrier, @NonNull PrismVideoIconBinding mediaIcon,
      @NonNull EspnImageView thumbnailImageView) {
    this.rootView = rootView;
    this.mediaBottomBarrier = mediaBottomBarrier;
    this.mediaIcon = mediaIcon;
    this.thumbnailImageView = thumbnailImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaComponentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaComponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root, which bind
    // needs, while a given parent still supplies layout params. Attaching is done by hand below,
    // only when asked.
    View root = inflater.inflate(R.layout.media_components, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaComponentsBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is reported in the exception below.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still holds the
    // id that was not found. The return inside the block is reached only when all three views
    // exist. Lookups run in the order barrier, icon, thumbnail, so if both the icon and the
    // thumbnail are absent, the error names mediaIcon.
    missingId: {
      id = R.id.mediaBottomBarrier;
      Barrier mediaBottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (mediaBottomBarrier == null) {
        break missingId;
      }

      id = R.id.mediaIcon;
      View mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }
      PrismVideoIconBinding binding_mediaIcon = PrismVideoIconBinding.bind(mediaIcon);

      id = R.id.thumbnailImageView;
      EspnImageView thumbnailImageView = (EspnImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new MediaComponentsBinding((ConstraintLayout) rootView, mediaBottomBarrier,
          binding_mediaIcon, thumbnailImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
