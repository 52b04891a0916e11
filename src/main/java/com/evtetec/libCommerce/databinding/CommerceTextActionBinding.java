/*
 * Binds the text action layout, a LinearLayout root holding an AppCompatButton and a pretext
 * TextView. bind finds the button first and the pretext second, and returns a binding only when
 * both are present. Otherwise it throws a NullPointerException that names the first missing ID.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.libCommerce.R;

public final class CommerceTextActionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatButton commerceTextActionButton;

  public final TextView commerceTextActionPretext;

  private CommerceTextActionBinding(LinearLayout rootView,
      AppCompatButton commerceTextActionButton, TextView commerceTextActionPretext) {
    this.rootView = rootView;
    this.commerceTextActionButton = commerceTextActionButton;
    this.commerceTextActionPretext = commerceTextActionPretext;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommerceTextActionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceTextActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent's layout params reach the root. attachToParent
    // set to true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.commerce_text_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceTextActionBinding bind(View rootView) {
    int id;
    missingId: {
      // The order matters for the message: if both views are missing, only the button's ID is
      // reported, because the break happens before the pretext lookup.
      id = R.id.commerce_text_action_button;
      AppCompatButton commerceTextActionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (commerceTextActionButton == null) {
        break missingId;
      }

      id = R.id.commerce_text_action_pretext;
      // If a view with this ID exists but is not a TextView, the cast throws ClassCastException
      // instead of the missing-ID error.
      TextView commerceTextActionPretext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commerceTextActionPretext == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. It is checked only after both children were
      // found.
      return new CommerceTextActionBinding((LinearLayout) rootView, commerceTextActionButton,
          commerceTextActionPretext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
