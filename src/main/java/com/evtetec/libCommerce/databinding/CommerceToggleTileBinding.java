/*
 * Binds the toggle tile layout, whose MaterialCardView root holds an ImageView radioButton and
 * three TextViews for promo text, subtitle and title. bind resolves the four children in a fixed
 * order and stops at the first one missing, reporting its ID. The root itself is exposed twice,
 * through getRoot() and as toggleTile.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.libCommerce.R;
import com.google.android.material.card.MaterialCardView;

public final class CommerceToggleTileBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final ImageView radioButton;

  public final TextView tilePromoText;

  public final TextView tileSubtitle;

  public final TextView tileTitle;

  /**
   * The same card object as rootView, since both are taken from the root passed to bind.
   */
  public final MaterialCardView toggleTile;

  private CommerceToggleTileBinding(MaterialCardView rootView, ImageView radioButton,
      TextView tilePromoText, TextView tileSubtitle, TextView tileTitle,
      MaterialCardView toggleTile) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.tilePromoText = tilePromoText;
    this.tileSubtitle = tileSubtitle;
    this.tileTitle = tileTitle;
    this.toggleTile = toggleTile;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static CommerceToggleTileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceToggleTileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent set to true needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.commerce_toggle_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceToggleTileBinding bind(View rootView) {
    int id;
    // The checks run radioButton, tilePromoText, tileSubtitle, then tileTitle. If tileSubtitle and
    // tileTitle are both missing, id stops at tileSubtitle and the message names only that view.
    missingId: {
      id = R.id.radioButton;
      ImageView radioButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tilePromoText;
      TextView tilePromoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tilePromoText == null) {
        break missingId;
      }

      id = R.id.tileSubtitle;
      TextView tileSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tileSubtitle == null) {
        break missingId;
      }

      id = R.id.tileTitle;
      TextView tileTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tileTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass. So a missing child is reported before a
      // root that is not a MaterialCardView, which would throw ClassCastException.
      MaterialCardView toggleTile = (MaterialCardView) rootView;

      return new CommerceToggleTileBinding((MaterialCardView) rootView, radioButton, tilePromoText,
          tileSubtitle, tileTitle, toggleTile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
