/*
 * Binds the commerce container fragment layout: a ConstraintLayout root with an included layout,
 * bound through BaseCommerceContainerBinding, and a CircularProgressIndicator loading bar. bind
 * finds the included view, hands its binding to the nested class, then finds the loading bar. The
 * result exposes the root both through getRoot() and as commerceContainer.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.libCommerce.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentCommerceContainerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A nested binding, so the included layout's views are reached through this object rather than
   * as fields here.
   */
  public final BaseCommerceContainerBinding baseCommerceContainer;

  public final ConstraintLayout commerceContainer;

  public final CircularProgressIndicator loadingBar;

  private FragmentCommerceContainerBinding(ConstraintLayout rootView,
      BaseCommerceContainerBinding baseCommerceContainer,
      ConstraintLayout commerceContainer, CircularProgressIndicator loadingBar) {
    this.rootView = rootView;
    this.baseCommerceContainer = baseCommerceContainer;
    this.commerceContainer = commerceContainer;
    this.loadingBar = loadingBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCommerceContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCommerceContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_commerce_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCommerceContainerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.base_commerce_container;
      // It is looked up as a plain View because its contents are bound by the nested binding in
      // the next step rather than cast here.
      View baseCommerceContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseCommerceContainer == null) {
        break missingId;
      }
      // The nested bind runs before the loading bar lookup. Any exception it raises for its own
      // views comes first, and a missing loading bar is reported only after it succeeds.
      BaseCommerceContainerBinding binding_baseCommerceContainer = BaseCommerceContainerBinding.bind(baseCommerceContainer);

      // The same object as rootView, cast before the loading bar lookup. A root of the wrong type
      // therefore throws ClassCastException before that check.
      ConstraintLayout commerceContainer = (ConstraintLayout) rootView;

      id = R.id.loading_bar;
      CircularProgressIndicator loadingBar = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      return new FragmentCommerceContainerBinding((ConstraintLayout) rootView,
          binding_baseCommerceContainer, commerceContainer, loadingBar);
    }
    // id holds whichever of the two IDs was being looked up when the break occurred.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
