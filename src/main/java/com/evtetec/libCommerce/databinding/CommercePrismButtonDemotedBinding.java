/*
 * Inflates the demoted button layout and exposes its ConstraintLayout root and its one
 * MaterialButton. Both inflate overloads end in bind, which looks the button up by ID and builds
 * the binding only when that lookup succeeds.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.libCommerce.R;
import com.google.android.material.button.MaterialButton;

/**
 * A button, proper. Has two styles: promoted and demoted.
 * This is the demoted variant.
 */
public final class CommercePrismButtonDemotedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton commerceButton;

  private CommercePrismButtonDemotedBinding(ConstraintLayout rootView,
      MaterialButton commerceButton) {
    this.rootView = rootView;
    this.commerceButton = commerceButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommercePrismButtonDemotedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommercePrismButtonDemotedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the parent supply layout params for the root.
    // Attaching is done separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.commerce_prism_button_demoted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommercePrismButtonDemotedBinding bind(View rootView) {
    int id;
    // A null lookup breaks out of this block while id still holds the ID that failed, so the
    // exception below names exactly the missing view.
    missingId: {
      id = R.id.commerce_button;
      MaterialButton commerceButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (commerceButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CommercePrismButtonDemotedBinding((ConstraintLayout) rootView, commerceButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
