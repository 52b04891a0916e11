/*
 * Binds the commerce_action layout, whose only bound view is its ConstraintLayout root, exposed
 * both through getRoot and as actionContainer; inflate builds the layout and bind checks and casts
 * the root.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtetec.libCommerce.R;

public final class CommerceActionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout actionContainer;

  private CommerceActionBinding(ConstraintLayout rootView,
      ConstraintLayout actionContainer) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommerceActionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root view is what comes back; attaching happens afterwards only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.commerce_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceActionBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a root of any other type throws ClassCastException here.
    ConstraintLayout actionContainer = (ConstraintLayout) rootView;

    return new CommerceActionBinding((ConstraintLayout) rootView, actionContainer);
  }
}
