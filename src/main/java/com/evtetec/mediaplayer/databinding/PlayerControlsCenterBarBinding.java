/*
 * Binds the center control bar: a ConstraintLayout root holding a play/pause image and backward
 * and forward seek icons. bind looks up each child by ID in a fixed order and either returns a
 * binding holding all of them or throws, naming the first ID it did not find. The inflate
 * overloads inflate the layout detached, add it to the parent on request, then delegate to bind.
 * The root is stored twice, as rootView and as centerBar.
 */
package com.evtetec.mediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtetec.mediaplayer.R;
import com.evtetec.ui.widgets.iconfont.EspnIconView;

public final class PlayerControlsCenterBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout centerBar;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final EspnIconView playerIvBackwardSeek;

  @NonNull
  public final EspnIconView playerIvForwardSeek;

  private PlayerControlsCenterBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout centerBar, @NonNull ImageView playPause,
      @NonNull EspnIconView playerIvBackwardSeek, @NonNull EspnIconView playerIvForwardSeek) {
    this.rootView = rootView;
    this.centerBar = centerBar;
    this.playPause = playPause;
    this.playerIvBackwardSeek = playerIvBackwardSeek;
    this.playerIvForwardSeek = playerIvForwardSeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsCenterBarBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any missing-ID check.
    ConstraintLayout center_bar = (ConstraintLayout) rootView;

    // id always holds the ID most recently tried, so when the block below is left by break it
    // identifies the missing view for the exception message.
    int id;
    // Each failed lookup breaks out of this block, and the return inside it runs only when all
    // three views were found. Example: if playPause exists but playerIvBackwardSeek does not, id
    // equals R.id.playerIvBackwardSeek at the break and the exception names that ID.
    missingId: {
      id = R.id.playPause;
      ImageView playPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.playerIvBackwardSeek;
      EspnIconView playerIvBackwardSeek = (EspnIconView) ViewBindings.findChildViewById(rootView, id);
      if (playerIvBackwardSeek == null) {
        break missingId;
      }

      id = R.id.playerIvForwardSeek;
      EspnIconView playerIvForwardSeek = (EspnIconView) ViewBindings.findChildViewById(rootView, id);
      if (playerIvForwardSeek == null) {
        break missingId;
      }

      return new PlayerControlsCenterBarBinding((ConstraintLayout) rootView, center_bar, playPause,
          playerIvBackwardSeek, playerIvForwardSeek);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, which is more
    // useful in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PlayerControlsCenterBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlsCenterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout's own root; attaching when asked requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.player_controls_center_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
