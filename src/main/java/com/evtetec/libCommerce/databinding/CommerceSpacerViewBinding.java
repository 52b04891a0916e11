/*
 * Wraps the spacer layout, whose root is a Space that is also exposed as commerceSpacer.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.viewbinding.ViewBinding;

import com.evtetec.libCommerce.R;

/**
 * A spacer.
 */
public final class CommerceSpacerViewBinding implements ViewBinding {
  private final Space rootView;

  /**
   * Refers to the same Space object as rootView; bind fills both from the one root argument.
   */
  public final Space commerceSpacer;

  private CommerceSpacerViewBinding(Space rootView, Space commerceSpacer) {
    this.rootView = rootView;
    this.commerceSpacer = commerceSpacer;
  }

  @Override
  public Space getRoot() {
    return rootView;
  }

  public static CommerceSpacerViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceSpacerViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commerce_spacer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceSpacerViewBinding bind(View rootView) {
    // No child lookups happen, so a null root is rejected directly. A root that is not a Space
    // fails at the cast on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Space commerceSpacer = (Space) rootView;

    return new CommerceSpacerViewBinding((Space) rootView, commerceSpacer);
  }
}
