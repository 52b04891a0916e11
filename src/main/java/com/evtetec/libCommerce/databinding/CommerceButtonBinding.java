/*
 * Binds the commerce_button layout: a LinearLayoutCompat root holding one CommerceButtonView.
 * inflate builds the layout and calls bind. bind searches the root for that single child and
 * throws a NullPointerException with its resource name if it is absent.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.commerce.prism.components.view.CommerceButtonView;
import com.evtetec.libCommerce.R;

public final class CommerceButtonBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final CommerceButtonView commerceButton;

  private CommerceButtonBinding(LinearLayoutCompat rootView,
      CommerceButtonView commerceButton) {
    this.rootView = rootView;
    this.commerceButton = commerceButton;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static CommerceButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the root is added to parent afterwards only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.commerce_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceButtonBinding bind(View rootView) {
    // A missing child leaves the block with its id kept for the error.
    int id;
    missingId: {
      id = R.id.commerce_button;
      // The cast fails with ClassCastException if a view with this id exists but is not a
      // CommerceButtonView.
      CommerceButtonView commerceButton = (CommerceButtonView) ViewBindings.findChildViewById(rootView, id);
      if (commerceButton == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to pass.
      return new CommerceButtonBinding((LinearLayoutCompat) rootView, commerceButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
