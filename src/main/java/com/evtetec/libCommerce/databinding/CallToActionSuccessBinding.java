/*
 * Binds the views of the call_to_action_success layout, which has a ConstraintLayout root holding
 * a check-mark image and a success text. inflate builds the view tree and hands it to bind. bind
 * looks up each required child by id and throws if one is absent. The root view also serves as
 * callToSuccessActionCl.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtetec.libCommerce.R;
import com.evtetec.ui.widgets.iconfont.EspnImageView;

public final class CallToActionSuccessBinding implements ViewBinding {
  public final ConstraintLayout callToSuccessActionCl;
  public final EspnImageView checkMark;
  public final TextView successText;
  public final ConstraintLayout rootView;

  public CallToActionSuccessBinding(
      ConstraintLayout rootView,
      ConstraintLayout callToSuccessActionCl,
      EspnImageView checkMark,
      TextView successText) {
    this.rootView = rootView;
    this.callToSuccessActionCl = callToSuccessActionCl;
    this.checkMark = checkMark;
    this.successText = successText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  /**
   * Requires rootView to be a ConstraintLayout, otherwise the cast throws. The id variable always
   * holds the id searched last, so the exception names the first missing view. For example, if
   * checkMark is found but successText is not, the message names successText.
   */
  public static CallToActionSuccessBinding bind(View rootView) {
    ConstraintLayout callToSuccessActionCl = (ConstraintLayout)rootView;
    int id = R.id.checkMark;
    EspnImageView checkMark = rootView.findViewById(id);
    if (checkMark != null) {
      id = R.id.successText;
      TextView successText = rootView.findViewById(id);
      if (successText != null) {
        return new CallToActionSuccessBinding((ConstraintLayout)rootView, callToSuccessActionCl, checkMark, successText);
      }
    }

    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static CallToActionSuccessBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, (ViewGroup)null, false);
  }

  public static CallToActionSuccessBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false, so the parent only supplies layout params.
    // Attaching is then done explicitly below when attachToParent is true.
    View root = layoutInflater.inflate(R.layout.call_to_action_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }
}
