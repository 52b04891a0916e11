/*
 * Binds the commerce_carousel_view layout: a ConstraintLayout root, also exposed as
 * carouselContent, containing a RecyclerView named carousel. inflate builds the layout and passes
 * it to bind. bind finds the RecyclerView by id and throws a NullPointerException with the
 * resource name when it is missing.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.libCommerce.R;

public final class CommerceCarouselViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView carousel;

  public final ConstraintLayout carouselContent;

  private CommerceCarouselViewBinding(ConstraintLayout rootView,
      RecyclerView carousel, ConstraintLayout carouselContent) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.carouselContent = carouselContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommerceCarouselViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceCarouselViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the root; attaching to parent, when requested, follows with
    // addView.
    View root = inflater.inflate(R.layout.commerce_carousel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceCarouselViewBinding bind(View rootView) {
    // A missing child leaves the block with its id kept for the error.
    int id;
    missingId: {
      id = R.id.carousel;
      // A view with this id that is not a RecyclerView throws ClassCastException from this cast.
      RecyclerView carousel = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      // Taken from the root only after the RecyclerView is found, so a root that is not a
      // ConstraintLayout throws ClassCastException only once the carousel lookup has passed.
      ConstraintLayout carouselContent = (ConstraintLayout) rootView;

      return new CommerceCarouselViewBinding((ConstraintLayout) rootView, carousel,
          carouselContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
