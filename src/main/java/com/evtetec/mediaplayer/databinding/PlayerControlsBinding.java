/*
 * Binds the player_controls layout, a ConstraintLayout root containing a nested bottom-controls
 * layout. bind finds that nested view by id, binds it through PlayerControlsBottomBinding, then
 * records the root a second time as controlsParent. FragmentBtmpBinding reaches this class through
 * bind on its controlsParent child, so a missing view anywhere beneath it surfaces there as a
 * NullPointerException.
 */
package com.evtetec.mediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtetec.mediaplayer.R;

public final class PlayerControlsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final PlayerControlsBottomBinding bottomControls;

  public final ConstraintLayout controlsParent;

  private PlayerControlsBinding(ConstraintLayout rootView,
      PlayerControlsBottomBinding bottomControls,
      ConstraintLayout controlsParent) {
    this.rootView = rootView;
    this.bottomControls = bottomControls;
    this.controlsParent = controlsParent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PlayerControlsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlayerControlsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlayerControlsBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomControls;
      View bottomControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomControls == null) {
        break missingId;
      }
      // The bottom controls are bound before the root cast, so a missing view inside them is
      // reported before a wrong root type would be.
      PlayerControlsBottomBinding binding_bottomControls = PlayerControlsBottomBinding.bind(bottomControls);

      ConstraintLayout controlsParent = (ConstraintLayout) rootView;

      // controlsParent and the root field are the same object, both taken from rootView.
      return new PlayerControlsBinding((ConstraintLayout) rootView, binding_bottomControls,
          controlsParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
