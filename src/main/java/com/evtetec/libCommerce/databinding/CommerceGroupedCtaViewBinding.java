/*
 * Wraps the commerce_grouped_cta_view layout, exposing two legal text lines, a paywall button, a
 * subtitle and a title inside a ConstraintLayout root. bind resolves all five children by id in a
 * fixed order and fails on the first one missing, so a binding that exists has every field
 * non-null.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.commerce.prism.components.view.CommerceButtonView;
import com.evtetec.libCommerce.R;

public final class CommerceGroupedCtaViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView legal1;

  public final TextView legal2;

  public final CommerceButtonView paywallButton;

  public final TextView subTitle;

  public final TextView title;

  private CommerceGroupedCtaViewBinding(ConstraintLayout rootView, TextView legal1,
      TextView legal2, CommerceButtonView paywallButton, TextView subTitle,
      TextView title) {
    this.rootView = rootView;
    this.legal1 = legal1;
    this.legal2 = legal2;
    this.paywallButton = paywallButton;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommerceGroupedCtaViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching and then added through addView, so attachToParent true
   * with a null parent throws at addView.
   */
  public static CommerceGroupedCtaViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commerce_grouped_cta_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceGroupedCtaViewBinding bind(View rootView) {
    int id;
    // Each lookup first stores its id, so the error path below knows which view broke the block.
    // The order is legal1, legal2, paywallButton, subTitle, title; if both legal2 and title are
    // absent, only legal2 is reported.
    missingId: {
      id = R.id.legal1;
      TextView legal1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (legal1 == null) {
        break missingId;
      }

      id = R.id.legal2;
      TextView legal2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (legal2 == null) {
        break missingId;
      }

      id = R.id.paywallButton;
      CommerceButtonView paywallButton = (CommerceButtonView) ViewBindings.findChildViewById(rootView, id);
      if (paywallButton == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CommerceGroupedCtaViewBinding((ConstraintLayout) rootView, legal1, legal2,
          paywallButton, subTitle, title);
    }
    // getResourceName turns the int id into its full resource name, giving a message such as
    // "Missing required view with ID: <package>:id/legal2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
