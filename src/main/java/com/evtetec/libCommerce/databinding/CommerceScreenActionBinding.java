/*
 * Binds the screen action layout, which holds a ConstraintLayout root and two TextViews, actionTv
 * and separatorTv. Both inflate overloads go through bind, which resolves the two views in order
 * and builds the binding only if both exist.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.libCommerce.R;

public final class CommerceScreenActionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView actionTv;

  public final TextView separatorTv;

  private CommerceScreenActionBinding(ConstraintLayout rootView, TextView actionTv,
      TextView separatorTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.separatorTv = separatorTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommerceScreenActionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceScreenActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent's layout params apply to the root.
    // attachToParent set to true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.commerce_screen_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceScreenActionBinding bind(View rootView) {
    int id;
    // Each lookup sets id before it searches, so when one returns null the break leaves id on that
    // view. If actionTv is missing, separatorTv is never looked up and the message names actionTv.
    missingId: {
      id = R.id.actionTv;
      TextView actionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.separatorTv;
      TextView separatorTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (separatorTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CommerceScreenActionBinding((ConstraintLayout) rootView, actionTv, separatorTv);
    }
    // The message carries the full resource name of the first missing view, resolved through the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
