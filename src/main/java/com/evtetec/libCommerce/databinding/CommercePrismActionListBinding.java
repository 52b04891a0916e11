/*
 * Wraps the commerce_prism_action_list layout: a LinearLayoutCompat root, also exposed as
 * actionContainer, holding two MaterialButtons and a text separator. bind resolves action_1,
 * action_2 and action_separator by id in that order, reuses the root for the container, and
 * returns a binding only when all three lookups succeed.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.libCommerce.R;
import com.google.android.material.button.MaterialButton;

public final class CommercePrismActionListBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final MaterialButton action1;

  public final MaterialButton action2;

  public final LinearLayoutCompat actionContainer;

  public final AppCompatTextView actionSeparator;

  private CommercePrismActionListBinding(LinearLayoutCompat rootView,
      MaterialButton action1, MaterialButton action2,
      LinearLayoutCompat actionContainer, AppCompatTextView actionSeparator) {
    this.rootView = rootView;
    this.action1 = action1;
    this.action2 = action2;
    this.actionContainer = actionContainer;
    this.actionSeparator = actionSeparator;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static CommercePrismActionListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. When attachToParent is true the inflated root is added with
   * addView, so parent must not be null in that case.
   */
  public static CommercePrismActionListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commerce_prism_action_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommercePrismActionListBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so a break carries the missing view's id to the error path below.
    // The first absent view in the order action_1, action_2, action_separator is the one named.
    missingId: {
      id = R.id.action_1;
      MaterialButton action1 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (action1 == null) {
        break missingId;
      }

      id = R.id.action_2;
      MaterialButton action2 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (action2 == null) {
        break missingId;
      }

      // actionContainer is the root, not a looked-up child, so id stays at action_2 here. The cast
      // throws ClassCastException for a root of any other type.
      LinearLayoutCompat actionContainer = (LinearLayoutCompat) rootView;

      id = R.id.action_separator;
      AppCompatTextView actionSeparator = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionSeparator == null) {
        break missingId;
      }

      return new CommercePrismActionListBinding((LinearLayoutCompat) rootView, action1, action2,
          actionContainer, actionSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
