/*
 * Wraps the commerce_hero layout, a ConstraintLayout holding two ImageViews: the main commerce
 * image and a scrim image. inflate builds the view tree, and bind resolves both images by id,
 * throwing if either is absent.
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

public final class CommerceHeroBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView commerceImage;

  public final ImageView commerceImageScrim;

  private CommerceHeroBinding(ConstraintLayout rootView, ImageView commerceImage,
      ImageView commerceImageScrim) {
    this.rootView = rootView;
    this.commerceImage = commerceImage;
    this.commerceImageScrim = commerceImageScrim;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommerceHeroBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation passes false for attaching. A true attachToParent adds the root afterwards with
   * addView, so parent may be null only when attachToParent is false.
   */
  public static CommerceHeroBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.commerce_hero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceHeroBinding bind(View rootView) {
    int id;
    // commerce_image is checked before commerce_image_scrim. id is left at whichever lookup
    // failed, and the code after the block turns it into the message.
    missingId: {
      id = R.id.commerce_image;
      ImageView commerceImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (commerceImage == null) {
        break missingId;
      }

      id = R.id.commerce_image_scrim;
      ImageView commerceImageScrim = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (commerceImageScrim == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout and throws ClassCastException for any other root
      // type.
      return new CommerceHeroBinding((ConstraintLayout) rootView, commerceImage,
          commerceImageScrim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
