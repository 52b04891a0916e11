/*
 * Wraps a view tree from the menu_item_image_button layout whose root is an ImageButton, with no
 * child views to look up. inflate builds the tree detached, adds it to the parent only when
 * attachToParent is true, and passes the root to bind, which casts it and builds the wrapper.
 */
package com.evtetec.mvi.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.viewbinding.ViewBinding;

import com.evtetec.mvi.android.R;

public final class MenuItemImageButtonBinding implements ViewBinding {
  private final ImageButton rootView;

  private MenuItemImageButtonBinding(ImageButton rootView) {
    this.rootView = rootView;
  }

  @Override
  public ImageButton getRoot() {
    return rootView;
  }

  public static MenuItemImageButtonBinding bind(View rootView) {
    // A null view fails with a NullPointerException naming the argument, while a root that is not
    // an ImageButton fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MenuItemImageButtonBinding((ImageButton) rootView);
  }

  public static MenuItemImageButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MenuItemImageButtonBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent
  ) {
    // The parent, which may be null, only informs layout parameters here, and attaching is left to
    // the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_item_image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
