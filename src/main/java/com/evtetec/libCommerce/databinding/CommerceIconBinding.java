/*
 * Wraps the commerce_icon layout, a ConstraintLayout with one ImageView. bind looks that image up
 * by id, and both inflate overloads route through bind.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.libCommerce.R;

public final class CommerceIconBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView commerceImage;

  private CommerceIconBinding(ConstraintLayout rootView, ImageView commerceImage) {
    this.rootView = rootView;
    this.commerceImage = commerceImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommerceIconBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only for layout params. Attaching happens via addView, which
   * needs a non-null parent when attachToParent is true.
   */
  public static CommerceIconBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.commerce_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceIconBinding bind(View rootView) {
    // With a single required child, no labeled block is needed: the one failed lookup throws right
    // away with the resource name of commerce_image.
    int id = R.id.commerce_image;
    ImageView commerceImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (commerceImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CommerceIconBinding((ConstraintLayout) rootView, commerceImage);
  }
}
