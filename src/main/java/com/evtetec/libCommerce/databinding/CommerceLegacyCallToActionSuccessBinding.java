/*
 * Wraps the commerce_legacy_call_to_action_success layout: a ConstraintLayout root, also exposed
 * as callToSuccessActionCl, holding a check mark image view and a success text. bind reuses the
 * root for the container field, looks up the other two by id, and fails on whichever is missing
 * first.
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

public final class CommerceLegacyCallToActionSuccessBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout callToSuccessActionCl;

  public final EspnImageView checkMark;

  public final TextView successText;

  private CommerceLegacyCallToActionSuccessBinding(ConstraintLayout rootView,
      ConstraintLayout callToSuccessActionCl, EspnImageView checkMark,
      TextView successText) {
    this.rootView = rootView;
    this.callToSuccessActionCl = callToSuccessActionCl;
    this.checkMark = checkMark;
    this.successText = successText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommerceLegacyCallToActionSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflating unattached. A null parent is accepted only when
   * attachToParent is false.
   */
  public static CommerceLegacyCallToActionSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commerce_legacy_call_to_action_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceLegacyCallToActionSuccessBinding bind(View rootView) {
    int id;
    missingId: {
      // The container field is the root itself and needs no lookup, so id is first set at
      // checkMark. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout callToSuccessActionCl = (ConstraintLayout) rootView;

      id = R.id.checkMark;
      EspnImageView checkMark = (EspnImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      // checkMark is tested before successText; if both are missing, the message names checkMark.
      id = R.id.successText;
      TextView successText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (successText == null) {
        break missingId;
      }

      return new CommerceLegacyCallToActionSuccessBinding((ConstraintLayout) rootView,
          callToSuccessActionCl, checkMark, successText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
