/*
 * Binds the component_title layout, whose root is itself the TextView. Because of this, title and
 * getRoot return the same object, and bind needs no child lookup.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evtetec.prism.cards.R;

public final class ComponentTitleBinding implements ViewBinding {

  private final TextView rootView;

  public final TextView title;

  private ComponentTitleBinding(TextView rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ComponentTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ComponentTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComponentTitleBinding bind(View rootView) {
    // With no child lookup to fail, the only check is for a null root, reported with the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast to TextView directly; a layout whose root is not a TextView throws
    // ClassCastException.
    TextView title = (TextView) rootView;

    return new ComponentTitleBinding((TextView) rootView, title);
  }
}
