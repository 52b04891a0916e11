/*
 * Binds the commerce_event_hero_image layout: a ConstraintLayout root with a hero image, its
 * background image, a CardView and a title TextView. inflate builds the layout and calls bind.
 * bind searches for the four children by id in a fixed order and returns a binding only after all
 * are found. Otherwise it throws a NullPointerException with the resource name of the first one
 * missing.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.libCommerce.R;

public final class CommerceEventHeroImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView eventHeroImage;

  public final ImageView eventHeroImageBackground;

  public final CardView eventHeroImageCard;

  public final TextView eventHeroTitle;

  private CommerceEventHeroImageBinding(ConstraintLayout rootView,
      ImageView eventHeroImage, ImageView eventHeroImageBackground,
      CardView eventHeroImageCard, TextView eventHeroTitle) {
    this.rootView = rootView;
    this.eventHeroImage = eventHeroImage;
    this.eventHeroImageBackground = eventHeroImageBackground;
    this.eventHeroImageCard = eventHeroImageCard;
    this.eventHeroTitle = eventHeroTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommerceEventHeroImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceEventHeroImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is returned; addView below attaches it only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.commerce_event_hero_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceEventHeroImageBinding bind(View rootView) {
    // The first child that cannot be found leaves the block with its id kept for the error.
    int id;
    missingId: {
      // The lookup order (image, background, card, title) fixes which id an error names: if the
      // card and title are both missing, event_hero_image_card is reported.
      id = R.id.event_hero_image;
      ImageView eventHeroImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (eventHeroImage == null) {
        break missingId;
      }

      id = R.id.event_hero_image_background;
      ImageView eventHeroImageBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (eventHeroImageBackground == null) {
        break missingId;
      }

      id = R.id.event_hero_image_card;
      // A view with this id that is not a CardView throws ClassCastException here instead of the
      // missing-view error.
      CardView eventHeroImageCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (eventHeroImageCard == null) {
        break missingId;
      }

      id = R.id.event_hero_title;
      TextView eventHeroTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventHeroTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new CommerceEventHeroImageBinding((ConstraintLayout) rootView, eventHeroImage,
          eventHeroImageBackground, eventHeroImageCard, eventHeroTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
