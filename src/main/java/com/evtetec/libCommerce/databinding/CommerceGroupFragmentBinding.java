/*
 * Wraps the commerce_group_fragment layout, whose root is itself a FragmentContainerView, so the
 * binding holds no separately found child views.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.evtetec.libCommerce.R;

public final class CommerceGroupFragmentBinding implements ViewBinding {
  private final FragmentContainerView rootView;

  public final FragmentContainerView cardFragment;

  private CommerceGroupFragmentBinding(FragmentContainerView rootView,
      FragmentContainerView cardFragment) {
    this.rootView = rootView;
    this.cardFragment = cardFragment;
  }

  @Override
  public FragmentContainerView getRoot() {
    return rootView;
  }

  public static CommerceGroupFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater. The root is attached by addView
   * afterwards, so a null parent with attachToParent true fails there.
   */
  public static CommerceGroupFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commerce_group_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookup is needed, so bind rejects a null root itself, throwing a NullPointerException
   * that names rootView before any cast.
   */
  public static CommerceGroupFragmentBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // cardFragment and the root are the same object. A root of any other view type fails this cast
    // with ClassCastException.
    FragmentContainerView cardFragment = (FragmentContainerView) rootView;

    return new CommerceGroupFragmentBinding((FragmentContainerView) rootView, cardFragment);
  }
}
