/*
 * Binds the commerce_bullets_view layout, whose LinearLayout root is the content container itself;
 * bind only rejects a null root and casts it, storing the same view as rootView and content.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.evtetec.libCommerce.R;

public final class CommerceBulletsViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout content;

  private CommerceBulletsViewBinding(LinearLayout rootView,
      LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommerceBulletsViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceBulletsViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commerce_bullets_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceBulletsViewBinding bind(View rootView) {
    // Casting null would not throw, so this check is what stops a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here, before any binding is
    // built.
    LinearLayout content = (LinearLayout) rootView;

    return new CommerceBulletsViewBinding((LinearLayout) rootView, content);
  }
}
