/*
 * Binds the cast playback screen: a ConstraintLayout root, also exposed as castFragmentContainer,
 * that holds a background image, a seek bar and a progress bar, plus two nested bindings built
 * from included views. bind checks each required ID in a fixed order. For the two included views
 * it wraps the found child by calling that binding's own bind, and it throws naming the first
 * missing ID. The inflate overloads inflate the layout detached, attach it on request, then call
 * bind.
 */
package com.evtetec.mediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtetec.mediaplayer.R;
import com.evtetec.mediaplayer.widgets.seekbar.TravelSeekBar;
import com.evtetec.ui.widgets.iconfont.EspnImageView;

public final class VodChromecastFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout castFragmentContainer;

  /**
   * This is a nested binding rather than a view; its root is the included view found under
   * R.id.controlsParent.
   */
  @NonNull
  public final PlayerControlsBinding controlsParent;

  @NonNull
  public final EspnImageView playerBackgroundImage;

  @NonNull
  public final TravelSeekBar playerSeekBar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Also a nested binding; its root, and its titleBar field, are the view found under
   * R.id.titleBar.
   */
  @NonNull
  public final PlayerTitleBarBinding titleBar;

  private VodChromecastFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout castFragmentContainer,
      @NonNull PlayerControlsBinding controlsParent,
      @NonNull EspnImageView playerBackgroundImage, @NonNull TravelSeekBar playerSeekBar,
      @NonNull ProgressBar progressBar, @NonNull PlayerTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.castFragmentContainer = castFragmentContainer;
    this.controlsParent = controlsParent;
    this.playerBackgroundImage = playerBackgroundImage;
    this.playerSeekBar = playerSeekBar;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodChromecastFragmentBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any missing-ID check.
    ConstraintLayout cast_fragment_container = (ConstraintLayout) rootView;

    // id holds the ID last tried, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.controlsParent;
      View controlsParent = ViewBindings.findChildViewById(rootView, id);
      if (controlsParent == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before the remaining IDs are checked,
      // so an exception it throws comes ahead of any missing-ID error for the views looked up
      // after it.
      PlayerControlsBinding binding_controlsParent = PlayerControlsBinding.bind(controlsParent);

      id = R.id.playerBackgroundImage;
      EspnImageView playerBackgroundImage = (EspnImageView) ViewBindings.findChildViewById(rootView, id);
      if (playerBackgroundImage == null) {
        break missingId;
      }

      id = R.id.playerSeekBar;
      TravelSeekBar playerSeekBar = (TravelSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (playerSeekBar == null) {
        break missingId;
      }

      // Example of the failure path: if everything up to the seek bar is found but no view has
      // R.id.progressBar, the break leaves id at R.id.progressBar and the exception names it.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The null check above ensures PlayerTitleBarBinding.bind receives a view; inside it the
      // root becomes titleBar, and the title and share fields are looked up within that view.
      PlayerTitleBarBinding binding_titleBar = PlayerTitleBarBinding.bind(titleBar);

      return new VodChromecastFragmentBinding((ConstraintLayout) rootView,
          cast_fragment_container, binding_controlsParent, playerBackgroundImage, playerSeekBar,
          progressBar, binding_titleBar);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VodChromecastFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodChromecastFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout's own ConstraintLayout root; attaching when asked
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.vod_chromecast_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
