/*
 * Wraps the card_image_gallery_item view tree, whose root is a ConstraintLayout, in an object with
 * typed fields for eight of its children, so callers reach them without repeated lookups. Either
 * inflate overload builds the tree and passes its root to bind. bind finds every required child by
 * id and constructs the instance through the private constructor. bind can also be called directly
 * on a view that is already inflated. The fields are final and set once, so an instance keeps
 * pointing at the views it was bound to.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.R;
import com.google.android.material.button.MaterialButton;

public final class CardImageGalleryItemBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; getRoot is the only way callers reach it.
   */
  private final ConstraintLayout rootView;

  public final View gradient;

  public final Guideline guideline;

  public final MaterialButton immersiveBadge;

  public final ImageView photo;

  public final TextView photoQuantity;

  public final ImageView subscriberExclusiveBadge;

  public final TextView viewMore;

  /**
   * A ConstraintLayout Group, whose visibility is applied to every view it references in the
   * layout.
   */
  public final Group viewMoreGroup;

  private CardImageGalleryItemBinding(ConstraintLayout rootView, View gradient,
      Guideline guideline, MaterialButton immersiveBadge,
      ImageView photo, TextView photoQuantity,
      ImageView subscriberExclusiveBadge, TextView viewMore,
      Group viewMoreGroup) {
    this.rootView = rootView;
    this.gradient = gradient;
    this.guideline = guideline;
    this.immersiveBadge = immersiveBadge;
    this.photo = photo;
    this.photoQuantity = photoQuantity;
    this.subscriberExclusiveBadge = subscriberExclusiveBadge;
    this.viewMore = viewMore;
    this.viewMoreGroup = viewMoreGroup;
  }

  /**
   * Lookups run in a fixed order and stop at the first missing child, ending the labelled block
   * through break so that id still holds that child's resource id. For example, if photo is
   * absent, gradient, guideline and immersiveBadge are found first, id is left as R.id.photo, and
   * the message names that resource. The final cast throws ClassCastException if the root is not a
   * ConstraintLayout.
   */
  public static CardImageGalleryItemBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.immersiveBadge;
      MaterialButton immersiveBadge = ViewBindings.findChildViewById(rootView, id);
      if (immersiveBadge == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photoQuantity;
      TextView photoQuantity = ViewBindings.findChildViewById(rootView, id);
      if (photoQuantity == null) {
        break missingId;
      }

      id = R.id.subscriberExclusiveBadge;
      ImageView subscriberExclusiveBadge = ViewBindings.findChildViewById(rootView, id);
      if (subscriberExclusiveBadge == null) {
        break missingId;
      }

      id = R.id.viewMore;
      TextView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.viewMoreGroup;
      Group viewMoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreGroup == null) {
        break missingId;
      }

      return new CardImageGalleryItemBinding((ConstraintLayout) rootView, gradient, guideline,
          immersiveBadge, photo, photoQuantity, subscriberExclusiveBadge, viewMore, viewMoreGroup);
    }
    // getResourceName turns the int id into its package:type/entry form, giving a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CardImageGalleryItemBinding inflate(LayoutInflater inflater) {
    // Passes a null parent without attaching, so the returned root has no parent and no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachToRoot false still lets the inflater build layout params
   * suited to parent. The view is added afterwards only when attachToParent is true, and parent
   * must then be non-null or addView throws NullPointerException.
   */
  public static CardImageGalleryItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_image_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws while the root is already inside parent.
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
