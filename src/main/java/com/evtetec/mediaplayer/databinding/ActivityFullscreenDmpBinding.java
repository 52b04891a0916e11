/*
 * Binds the views of the activity_fullscreen_dmp layout to typed fields: both inflate overloads
 * inflate the layout and hand its root to bind, which looks up each required child by id and
 * either builds the holder or throws. The root itself doubles as fullscreenDmpContainer, so the
 * layout's top element must be a ConstraintLayout.
 */
package com.evtetec.mediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.mediaplayer.R;

public final class ActivityFullscreenDmpBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout bottomContainer;

  /**
   * This is the same object as rootView, because bind casts the root rather than searching for a
   * child.
   */
  public final ConstraintLayout fullscreenDmpContainer;

  public final FrameLayout topContainer;

  private ActivityFullscreenDmpBinding(ConstraintLayout rootView,
      FrameLayout bottomContainer, ConstraintLayout fullscreenDmpContainer,
      FrameLayout topContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.fullscreenDmpContainer = fullscreenDmpContainer;
    this.topContainer = topContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityFullscreenDmpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFullscreenDmpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added afterwards, so parent must be non-null
    // whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_fullscreen_dmp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFullscreenDmpBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so if both FrameLayouts are missing, the exception names
    // bottomContainer.
    missingId: {
      id = R.id.bottomContainer;
      FrameLayout bottomContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      ConstraintLayout fullscreenDmpContainer = (ConstraintLayout) rootView;

      id = R.id.topContainer;
      FrameLayout topContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      return new ActivityFullscreenDmpBinding((ConstraintLayout) rootView, bottomContainer,
          fullscreenDmpContainer, topContainer);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
