/*
 * Binds the toggle layout, a LinearLayout root that holds a Material TabLayout with the ID
 * commerceToggle. inflate creates the views and passes the root to bind, which resolves the
 * TabLayout and wraps both views.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.libCommerce.R;
import com.google.android.material.tabs.TabLayout;

public final class CommerceToggleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TabLayout commerceToggle;

  private CommerceToggleBinding(LinearLayout rootView, TabLayout commerceToggle) {
    this.rootView = rootView;
    this.commerceToggle = commerceToggle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommerceToggleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceToggleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. Attaching is a separate step that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.commerce_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceToggleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.commerceToggle;
      // A view found under this ID that is not a TabLayout fails at the cast. A missing one leads
      // to the NullPointerException that names commerceToggle.
      TabLayout commerceToggle = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (commerceToggle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CommerceToggleBinding((LinearLayout) rootView, commerceToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
