/*
 * Binds the bottom variant of the seek bar layout, whose views merge into a caller-supplied
 * parent. inflate adds them to that parent and binds the parent as the root. bind picks the
 * TravelSeekBar out by ID and keeps it alongside the root.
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

public final class PlayerControlsSeekBarBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TravelSeekBar playerSeekBar;

  private PlayerControlsSeekBarBottomBinding(@NonNull View rootView,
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
  public static PlayerControlsSeekBarBottomBinding bind(@NonNull View rootView) {
    // The seek bar is taken as returned by findChildViewById, with no null check.
    TravelSeekBar playerSeekBar = (TravelSeekBar) ViewBindings.findChildViewById(rootView, R.id.playerSeekBar);

    return new PlayerControlsSeekBarBottomBinding(rootView, playerSeekBar);
  }

  @NonNull
  public static PlayerControlsSeekBarBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent becomes the root and receives the merged views, so it must exist; null is refused
    // before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent attaches the views there; bind then searches parent rather than the
    // inflater's return value, so the binding's root is the caller's own view group.
    inflater.inflate(R.layout.player_controls_seek_bar_bottom, parent);
    return bind(parent);
  }
}
