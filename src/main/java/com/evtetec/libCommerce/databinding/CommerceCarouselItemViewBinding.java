/*
 * Binds the commerce_carousel_item_view layout: a LinearLayout root, which also serves as
 * carouselItemContent, with description and header TextViews. inflate builds the layout and calls
 * bind. bind casts the root, then searches for description and header in that order. It builds the
 * binding only if both are found; otherwise it throws a NullPointerException naming the missing
 * id.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.libCommerce.R;

public final class CommerceCarouselItemViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout carouselItemContent;

  public final TextView description;

  public final TextView header;

  private CommerceCarouselItemViewBinding(LinearLayout rootView,
      LinearLayout carouselItemContent, TextView description,
      TextView header) {
    this.rootView = rootView;
    this.carouselItemContent = carouselItemContent;
    this.description = description;
    this.header = header;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommerceCarouselItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceCarouselItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commerce_carousel_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceCarouselItemViewBinding bind(View rootView) {
    // The first child that cannot be found leaves the block with its id kept for the error.
    int id;
    missingId: {
      // Cast before id is first assigned, so a wrong root type throws ClassCastException here and
      // not the missing-view error.
      LinearLayout carouselItemContent = (LinearLayout) rootView;

      // Searched before header, so when both are missing, description is the one reported.
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root is cast a second time here for rootView; both fields hold the same object.
      return new CommerceCarouselItemViewBinding((LinearLayout) rootView, carouselItemContent,
          description, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
