/*
 * Holds typed references to the fullscreen player layout: a ConstraintLayout root, two FrameLayout
 * containers and a nested toolbar binding. inflate builds the view tree and hands its root to
 * bind. bind looks up each required child by id and stops at the first missing one with a
 * NullPointerException naming that id's resource. The toolbar child is wrapped by
 * FullScreenPlayerToolbarBinding.bind, so the toolbar's own required view is checked in the same
 * pass.
 */
package com.evtetec.mediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtetec.mediaplayer.R;

public final class ActivityFullscreenPlayerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout bottomContainer;

  public final FullScreenPlayerToolbarBinding toolbarContent;

  public final FrameLayout topContainer;

  private ActivityFullscreenPlayerBinding(ConstraintLayout rootView,
      FrameLayout bottomContainer, FullScreenPlayerToolbarBinding toolbarContent,
      FrameLayout topContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.toolbarContent = toolbarContent;
    this.topContainer = topContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityFullscreenPlayerBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static ActivityFullscreenPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment happens through addView below, so
    // bind always receives the inflated root; with attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_fullscreen_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFullscreenPlayerBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomContainer;
      FrameLayout bottomContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      View toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }
      // The nested bind runs right after its lookup, so a missing view inside the toolbar throws
      // from there before topContainer is checked.
      FullScreenPlayerToolbarBinding binding_toolbarContent = FullScreenPlayerToolbarBinding.bind(toolbarContent);

      id = R.id.topContainer;
      FrameLayout topContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityFullscreenPlayerBinding((ConstraintLayout) rootView, bottomContainer,
          binding_toolbarContent, topContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
