/*
 * Binds the commerce_divider layout: a LinearLayout root holding one ImageView with id
 * commerce_divider. inflate builds the layout and calls bind. bind finds that image by id and
 * returns the binding, or throws a NullPointerException naming the id when it is absent.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.libCommerce.R;

public final class CommerceDividerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView commerceDivider;

  private CommerceDividerBinding(LinearLayout rootView,
      ImageView commerceDivider) {
    this.rootView = rootView;
    this.commerceDivider = commerceDivider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommerceDividerBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  public static CommerceDividerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commerce_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceDividerBinding bind(View rootView) {
    // A missing child leaves the block with its id kept for the error.
    int id;
    missingId: {
      id = R.id.commerce_divider;
      // A view with this id whose type is not ImageView fails the cast with ClassCastException.
      ImageView commerceDivider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (commerceDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new CommerceDividerBinding((LinearLayout) rootView, commerceDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
