/*
 * Binds the commerce_screen_carousel_view layout, whose ConstraintLayout root holds the
 * RecyclerView carousel. bind checks only that the carousel exists. The binding carries the list
 * plus the root, which it exposes twice.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtetec.libCommerce.R;

public final class CommerceScreenCarouselViewBinding implements ViewBinding {
  public final RecyclerView carousel;
  public final ConstraintLayout carouselContent;
  public final ConstraintLayout rootView;

  public CommerceScreenCarouselViewBinding(ConstraintLayout rootView, RecyclerView carousel, ConstraintLayout carouselContent) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.carouselContent = carouselContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  /**
   * Only carousel is required. A missing carousel throws with its resource name, and a root that
   * is not a ConstraintLayout fails at the cast after the lookup succeeds.
   */
  public static CommerceScreenCarouselViewBinding bind(View rootView) {
    int id = R.id.carousel;
    RecyclerView carousel = rootView.findViewById(id);
    if (carousel != null) {
      ConstraintLayout carouselContent = (ConstraintLayout)rootView;
      // The same root object is passed as both rootView and carouselContent, so getRoot and
      // carouselContent refer to one view.
      return new CommerceScreenCarouselViewBinding(carouselContent, carousel, carouselContent);
    } else {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
  }

  public static CommerceScreenCarouselViewBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, (ViewGroup)null, false);
  }

  public static CommerceScreenCarouselViewBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.commerce_screen_carousel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }
}
