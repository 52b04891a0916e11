/*
 * Binds the commerce screen fragment layout: a ConstraintLayout root, also exposed as
 * screenBackground, containing an ImageView for the background image and a RecyclerView. bind
 * casts the root first, then resolves the image and the list in that order, throwing for the first
 * one missing.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.libCommerce.R;

public final class FragmentCommerceScreenBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, set from the root in bind.
   */
  public final ConstraintLayout screenBackground;

  public final ImageView screenBackgroundImage;

  public final RecyclerView screenRecyclerView;

  private FragmentCommerceScreenBinding(ConstraintLayout rootView,
      ConstraintLayout screenBackground, ImageView screenBackgroundImage,
      RecyclerView screenRecyclerView) {
    this.rootView = rootView;
    this.screenBackground = screenBackground;
    this.screenBackgroundImage = screenBackgroundImage;
    this.screenRecyclerView = screenRecyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCommerceScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCommerceScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent set to true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.fragment_commerce_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCommerceScreenBinding bind(View rootView) {
    int id;
    missingId: {
      // The root cast happens before any lookup, so a root of the wrong type throws
      // ClassCastException even when child IDs are also absent.
      ConstraintLayout screenBackground = (ConstraintLayout) rootView;

      id = R.id.screenBackgroundImage;
      ImageView screenBackgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (screenBackgroundImage == null) {
        break missingId;
      }

      id = R.id.screenRecyclerView;
      // This lookup runs only after the background image was found. If both are missing, the
      // message names screenBackgroundImage.
      RecyclerView screenRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (screenRecyclerView == null) {
        break missingId;
      }

      return new FragmentCommerceScreenBinding((ConstraintLayout) rootView, screenBackground,
          screenBackgroundImage, screenRecyclerView);
    }
    // The message carries the full resource name of the first missing view, resolved through the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
