/*
 * Binds the stepper layout, a LinearLayout root that must contain a CommerceStepsManagerView with
 * the ID steps. Callers either inflate or pass an existing root to bind, and get back the root and
 * that view.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.commerce.prism.components.view.CommerceStepsManagerView;
import com.evtetec.libCommerce.R;

public final class CommerceStepperBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CommerceStepsManagerView steps;

  private CommerceStepperBinding(LinearLayout rootView,
      CommerceStepsManagerView steps) {
    this.rootView = rootView;
    this.steps = steps;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommerceStepperBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceStepperBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout params. attachToParent set to true needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.commerce_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceStepperBinding bind(View rootView) {
    int id;
    // If the steps view is absent, the break skips construction and falls through to the
    // exception, which names the ID through the root's resources.
    missingId: {
      id = R.id.steps;
      CommerceStepsManagerView steps = (CommerceStepsManagerView) ViewBindings.findChildViewById(rootView, id);
      if (steps == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CommerceStepperBinding((LinearLayout) rootView, steps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
