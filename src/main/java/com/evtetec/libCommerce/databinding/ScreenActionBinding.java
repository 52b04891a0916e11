/*
 * Binds the screen_action layout, a ConstraintLayout root with no child views looked up. The root
 * is exposed both through getRoot and as actionContainer.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtetec.libCommerce.R;

public final class ScreenActionBinding implements ViewBinding {
  public final ConstraintLayout actionContainer;
  public final ConstraintLayout rootView;

  public ScreenActionBinding(ConstraintLayout rootView, ConstraintLayout actionContainer) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  /**
   * No child is searched here, so the only checks are a null root, which throws with the message
   * rootView, and the ConstraintLayout cast.
   */
  public static ScreenActionBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    } else {
      ConstraintLayout actionContainer = (ConstraintLayout)rootView;
      return new ScreenActionBinding((ConstraintLayout)rootView, actionContainer);
    }
  }

  public static ScreenActionBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, (ViewGroup)null, false);
  }

  public static ScreenActionBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching happens below when requested.
    View root = layoutInflater.inflate(R.layout.screen_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }
}
