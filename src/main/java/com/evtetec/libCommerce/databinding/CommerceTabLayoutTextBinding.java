/*
 * Wraps a layout whose root is itself a TextView, exposed both through getRoot() and as text1;
 * nothing is looked up by ID.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evtetec.libCommerce.R;

public final class CommerceTabLayoutTextBinding implements ViewBinding {
  private final TextView rootView;

  /**
   * Refers to the same object as rootView, since both come from the root passed to bind.
   */
  public final TextView text1;

  private CommerceTabLayoutTextBinding(TextView rootView, TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static CommerceTabLayoutTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceTabLayoutTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.commerce_tab_layout_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceTabLayoutTextBinding bind(View rootView) {
    // A null root is the only input rejected by an explicit check. A root of any other type fails
    // at the TextView cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text1 = (TextView) rootView;

    return new CommerceTabLayoutTextBinding((TextView) rootView, text1);
  }
}
