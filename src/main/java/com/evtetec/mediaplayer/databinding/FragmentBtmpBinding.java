/*
 * Binds the fragment_btmp layout: a ConstraintLayout root holding an ad FrameLayout, a
 * MultiJumpView, a ComposeView, a surface view and two nested sub-layouts for the controls and the
 * title bar. inflate creates the tree and passes its root to bind. bind walks the ids in a fixed
 * order and binds each nested layout right after finding it. The first missing id, here or inside
 * a nested binding, ends the call with a NullPointerException, so a returned binding has every
 * field non-null.
 */
package com.evtetec.mediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentatia.player.ui.BtmpSurfaceView;
import com.evtetec.mediaplayer.R;
import com.evtetec.mediaplayer.widgets.multijump.MultiJumpView;

public final class FragmentBtmpBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout adContainer;

  public final ConstraintLayout container;

  public final PlayerControlsBinding controlsParent;

  public final MultiJumpView multiJumpView;

  public final ComposeView progressBar;

  public final BtmpSurfaceView surface;

  public final PlayerTitleBarBinding titleBar;

  private FragmentBtmpBinding(ConstraintLayout rootView,
      FrameLayout adContainer, ConstraintLayout container,
      PlayerControlsBinding controlsParent, MultiJumpView multiJumpView,
      ComposeView progressBar, BtmpSurfaceView surface,
      PlayerTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.container = container;
    this.controlsParent = controlsParent;
    this.multiJumpView = multiJumpView;
    this.progressBar = progressBar;
    this.surface = surface;
    this.titleBar = titleBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentBtmpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBtmpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_btmp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBtmpBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // container is the root itself, so container and getRoot return the same object; this cast
      // comes after the adContainer lookup, so a wrong root type shows up only when that first id
      // is present.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.controlsParent;
      View controlsParent = ViewBindings.findChildViewById(rootView, id);
      if (controlsParent == null) {
        break missingId;
      }
      // PlayerControlsBinding.bind in turn binds its bottom controls, so the four required views
      // of that sub-layout are also checked during this call.
      PlayerControlsBinding binding_controlsParent = PlayerControlsBinding.bind(controlsParent);

      id = R.id.multiJumpView;
      MultiJumpView multiJumpView = (MultiJumpView) ViewBindings.findChildViewById(rootView, id);
      if (multiJumpView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ComposeView progressBar = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.surface;
      BtmpSurfaceView surface = (BtmpSurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is bound last, so its internal checks run only after every other required
      // view here has been found.
      PlayerTitleBarBinding binding_titleBar = PlayerTitleBarBinding.bind(titleBar);

      // rootView is cast a second time here, so container and the root field refer to one object.
      return new FragmentBtmpBinding((ConstraintLayout) rootView, adContainer, container,
          binding_controlsParent, multiJumpView, progressBar, surface, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
