/*
 * Binds the commerce_bullet_item layout: a ConstraintLayout root holding a bullet_text TextView
 * and a checkIcon ImageView. inflate builds the layout and passes it to bind. bind searches for
 * the text first and the icon second, and throws a NullPointerException naming the first one not
 * found.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.libCommerce.R;

public final class CommerceBulletItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView bulletText;

  public final ImageView checkIcon;

  private CommerceBulletItemBinding(ConstraintLayout rootView,
      TextView bulletText, ImageView checkIcon) {
    this.rootView = rootView;
    this.bulletText = bulletText;
    this.checkIcon = checkIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is detached.
   */
  public static CommerceBulletItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceBulletItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commerce_bullet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceBulletItemBinding bind(View rootView) {
    // The first child that cannot be found leaves the block with its id kept for the error.
    int id;
    missingId: {
      // Checked first, so when both children are missing the error names bullet_text.
      id = R.id.bullet_text;
      TextView bulletText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bulletText == null) {
        break missingId;
      }

      id = R.id.checkIcon;
      ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a ConstraintLayout or the cast
      // throws.
      return new CommerceBulletItemBinding((ConstraintLayout) rootView, bulletText, checkIcon);
    }
    // Reads the resource name of the id that failed, for example checkIcon when only the icon is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
