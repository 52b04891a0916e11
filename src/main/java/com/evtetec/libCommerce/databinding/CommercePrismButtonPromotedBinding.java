/*
 * Inflates the promoted button layout and exposes its ConstraintLayout root and its one
 * MaterialButton. Whether the caller inflates or passes an existing root, the work happens in
 * bind, which resolves the button by ID or throws.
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
 * This is the promoted variant.
 */
public final class CommercePrismButtonPromotedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton commerceButton;

  private CommercePrismButtonPromotedBinding(ConstraintLayout rootView,
      MaterialButton commerceButton) {
    this.rootView = rootView;
    this.commerceButton = commerceButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommercePrismButtonPromotedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommercePrismButtonPromotedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching is a separate step below,
    // so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.commerce_prism_button_promoted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommercePrismButtonPromotedBinding bind(View rootView) {
    int id;
    // The labeled block is left early only when the button is not found. A successful lookup
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.commerce_button;
      MaterialButton commerceButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (commerceButton == null) {
        break missingId;
      }

      return new CommercePrismButtonPromotedBinding((ConstraintLayout) rootView, commerceButton);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
