/*
 * Binds a layout whose views are merged straight into a caller-supplied parent. inflate adds the
 * seek bar layout's views to that parent and then binds the parent itself as the root. bind finds
 * the TravelSeekBar by ID under the given root and stores it next to the root.
 */
package com.evtetec.mediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.evtetec.mediaplayer.R;
import com.evtetec.mediaplayer.widgets.seekbar.TravelSeekBar;

public final class PlayerControlsSeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TravelSeekBar playerSeekBar;

  private PlayerControlsSeekBarBinding(@NonNull View rootView,
      @NonNull TravelSeekBar playerSeekBar) {
    this.rootView = rootView;
    this.playerSeekBar = playerSeekBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsSeekBarBinding bind(@NonNull View rootView) {
    // The seek bar is taken as returned by findChildViewById; no null check is made here.
    TravelSeekBar playerSeekBar = (TravelSeekBar) ViewBindings.findChildViewById(rootView, R.id.playerSeekBar);

    return new PlayerControlsSeekBarBinding(rootView, playerSeekBar);
  }

  @NonNull
  public static PlayerControlsSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout's views attach to it and it becomes the binding's
    // root; null is rejected before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the views end up inside parent;
    // its return value is not needed because bind searches from parent.
    inflater.inflate(R.layout.player_controls_seek_bar, parent);
    return bind(parent);
  }
}
