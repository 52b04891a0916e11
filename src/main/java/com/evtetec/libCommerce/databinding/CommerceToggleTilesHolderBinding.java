/*
 * Wraps the toggle tiles holder layout, a bare LinearLayout exposed both as its root and as
 * commerceToggleTiles; there are no children to resolve.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.evtetec.libCommerce.R;

public final class CommerceToggleTilesHolderBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The same LinearLayout object as rootView, taken from the one root passed to bind.
   */
  public final LinearLayout commerceToggleTiles;

  private CommerceToggleTilesHolderBinding(LinearLayout rootView,
      LinearLayout commerceToggleTiles) {
    this.rootView = rootView;
    this.commerceToggleTiles = commerceToggleTiles;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommerceToggleTilesHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceToggleTilesHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.commerce_toggle_tiles_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceToggleTilesHolderBinding bind(View rootView) {
    // The null check is the only validation done here. A root that is not a LinearLayout fails at
    // the cast that follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout commerceToggleTiles = (LinearLayout) rootView;

    return new CommerceToggleTilesHolderBinding((LinearLayout) rootView, commerceToggleTiles);
  }
}
