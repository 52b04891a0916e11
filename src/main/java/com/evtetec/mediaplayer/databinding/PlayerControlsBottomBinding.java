/*
 * Binds the player_controls_bottom layout: a ConstraintLayout root with a BugView, a fullscreen
 * icon view and two TextViews. inflate creates the tree and passes its root to bind, which looks
 * up the four ids in a fixed order and throws a NullPointerException naming the first absent one.
 * FragmentBtmpBinding reaches this class through PlayerControlsBinding, so the same checks run
 * when the layout is nested there.
 */
package com.evtetec.mediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtetec.mediaplayer.R;
import com.evtetec.ui.widgets.BugView;
import com.evtetec.ui.widgets.iconfont.EspnIconView;

public final class PlayerControlsBottomBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BugView bugView;

  public final EspnIconView fullscreen;

  public final TextView seekBarCurrentTime;

  public final TextView seekBarEndTime;

  private PlayerControlsBottomBinding(ConstraintLayout rootView, BugView bugView,
      EspnIconView fullscreen, TextView seekBarCurrentTime,
      TextView seekBarEndTime) {
    this.rootView = rootView;
    this.bugView = bugView;
    this.fullscreen = fullscreen;
    this.seekBarCurrentTime = seekBarCurrentTime;
    this.seekBarEndTime = seekBarEndTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PlayerControlsBottomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlayerControlsBottomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent but never attaches, so bind always receives
    // this layout's own ConstraintLayout.
    View root = inflater.inflate(R.layout.player_controls_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlayerControlsBottomBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bugView;
      BugView bugView = (BugView) ViewBindings.findChildViewById(rootView, id);
      if (bugView == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      EspnIconView fullscreen = (EspnIconView) ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.seekBarCurrentTime;
      TextView seekBarCurrentTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seekBarCurrentTime == null) {
        break missingId;
      }

      id = R.id.seekBarEndTime;
      TextView seekBarEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seekBarEndTime == null) {
        break missingId;
      }

      // All four views are required, unlike the optional end-time view in the ad controls, so
      // every field of a returned binding is non-null.
      return new PlayerControlsBottomBinding((ConstraintLayout) rootView, bugView, fullscreen,
          seekBarCurrentTime, seekBarEndTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
