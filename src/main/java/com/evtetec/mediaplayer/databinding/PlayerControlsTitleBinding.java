/*
 * Binds a title layout merged into a caller-supplied parent. inflate attaches the layout's views
 * to the parent and binds the parent as the root. bind finds the title TextView by ID under that
 * root.
 */
package com.evtetec.mediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.evtetec.mediaplayer.R;

public final class PlayerControlsTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView playerTitle;

  private PlayerControlsTitleBinding(@NonNull View rootView, @NonNull TextView playerTitle) {
    this.rootView = rootView;
    this.playerTitle = playerTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsTitleBinding bind(@NonNull View rootView) {
    // The title is stored as returned by findChildViewById, without a null check.
    TextView playerTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.playerTitle);

    return new PlayerControlsTitleBinding(rootView, playerTitle);
  }

  @NonNull
  public static PlayerControlsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Because the parent becomes the root and receives the views, a null parent is rejected before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent here, and binding from parent means getRoot returns the
    // caller's view group, not a view from this layout.
    inflater.inflate(R.layout.player_controls_title, parent);
    return bind(parent);
  }
}
