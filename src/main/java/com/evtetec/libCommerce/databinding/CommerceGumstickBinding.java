/*
 * Wraps the commerce_gumstick layout: the ConstraintLayout root, also exposed as gumstick, holds
 * an image view and two text views for title and subtitle. bind checks the three children in order
 * and builds the binding only if all are present.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.libCommerce.R;
import com.evtetec.ui.widgets.iconfont.EspnImageView;

public final class CommerceGumstickBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout gumstick;

  public final EspnImageView gumstickImage;

  public final TextView gumstickSubtitle;

  public final TextView gumstickTitle;

  private CommerceGumstickBinding(ConstraintLayout rootView,
      ConstraintLayout gumstick, EspnImageView gumstickImage,
      TextView gumstickSubtitle, TextView gumstickTitle) {
    this.rootView = rootView;
    this.gumstick = gumstick;
    this.gumstickImage = gumstickImage;
    this.gumstickSubtitle = gumstickSubtitle;
    this.gumstickTitle = gumstickTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommerceGumstickBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never passed to the inflater. Attaching is done separately by addView, which
   * needs parent to be non-null.
   */
  public static CommerceGumstickBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commerce_gumstick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceGumstickBinding bind(View rootView) {
    int id;
    missingId: {
      // gumstick is the root itself, so this cast happens before any lookup. A root that is not a
      // ConstraintLayout throws ClassCastException here rather than a missing-view error.
      ConstraintLayout gumstick = (ConstraintLayout) rootView;

      // From here id tracks the current lookup, so a break reports gumstick_image,
      // gumstick_subtitle or gumstick_title, whichever is missing first.
      id = R.id.gumstick_image;
      EspnImageView gumstickImage = (EspnImageView) ViewBindings.findChildViewById(rootView, id);
      if (gumstickImage == null) {
        break missingId;
      }

      id = R.id.gumstick_subtitle;
      TextView gumstickSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gumstickSubtitle == null) {
        break missingId;
      }

      id = R.id.gumstick_title;
      TextView gumstickTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gumstickTitle == null) {
        break missingId;
      }

      // rootView and gumstick refer to the same view.
      return new CommerceGumstickBinding((ConstraintLayout) rootView, gumstick, gumstickImage,
          gumstickSubtitle, gumstickTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
