/*
 * Binds component_image, a ConstraintLayout holding an image, an expandable caption and a credit
 * line. bind looks up the three views by id in the order caption, credit, image and stops at the
 * first one not found, throwing a NullPointerException whose message names that id. Only after all
 * three are found is the root cast to ConstraintLayout and the binding built.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.R;
import com.evtetec.widget.expandabletext.ExpandableTextView;
import com.google.android.material.textview.MaterialTextView;

public final class ComponentImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableTextView caption;

  @NonNull
  public final MaterialTextView credit;

  @NonNull
  public final ImageView image;

  private ComponentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableTextView caption, @NonNull MaterialTextView credit,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.caption = caption;
    this.credit = credit;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentImageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception below reports the view that was missing.
    int id;
    missingId: {
      // Lookups search only below the root; a root that is not a ViewGroup makes this first lookup
      // return null, so the error names caption.
      id = R.id.caption;
      ExpandableTextView caption = (ExpandableTextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.credit;
      MaterialTextView credit = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // A root of another ViewGroup type that contains all three ids passes every lookup and then
      // fails this cast with ClassCastException.
      return new ComponentImageBinding((ConstraintLayout) rootView, caption, credit, image);
    }
    // If both caption and image are absent, only caption is reported, because the block breaks at
    // the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
