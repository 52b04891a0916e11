/*
 * Wraps the divider layout, whose FrameLayout root is the only view it holds, so there are no
 * child lookups.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.evtetec.libCommerce.R;

/**
 * A divider.
 */
public final class CommercePrismDividerBinding implements ViewBinding {
  private final FrameLayout rootView;

  private CommercePrismDividerBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CommercePrismDividerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommercePrismDividerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params for the root. The root is attached only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.commerce_prism_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommercePrismDividerBinding bind(View rootView) {
    // With no child IDs to check, a null root is the only input rejected here. A root that is not
    // a FrameLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommercePrismDividerBinding((FrameLayout) rootView);
  }
}
