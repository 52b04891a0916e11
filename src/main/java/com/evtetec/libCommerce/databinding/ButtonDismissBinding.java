/*
 * Binds the button_dismiss layout, whose root is itself the dismiss ImageView, so bind does no
 * child lookup: it checks the root for null, then stores the same view as both rootView and
 * dismiss.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.evtetec.libCommerce.R;

public final class ButtonDismissBinding implements ViewBinding {
  private final ImageView rootView;

  public final ImageView dismiss;

  private ButtonDismissBinding(ImageView rootView, ImageView dismiss) {
    this.rootView = rootView;
    this.dismiss = dismiss;
  }

  @Override
  public ImageView getRoot() {
    return rootView;
  }

  public static ButtonDismissBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ButtonDismissBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_dismiss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonDismissBinding bind(View rootView) {
    // Casting null does not throw, so without this check a null root would yield a binding holding
    // nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView.
    ImageView dismiss = (ImageView) rootView;

    return new ButtonDismissBinding((ImageView) rootView, dismiss);
  }
}
