/*
 * Binds the activity_commerce_container layout to typed fields. Either inflate overload builds the
 * layout and hands its root to bind. bind looks up each required child in a fixed order and builds
 * a nested BaseCommerceContainerBinding for the included container. It returns a binding only when
 * every child is present; otherwise it throws a NullPointerException naming the first missing id.
 * The root view serves both as getRoot and as cardCommerceContainer.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.libCommerce.R;
import com.evtetec.widget.error.ErrorView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ActivityCommerceContainerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Built by BaseCommerceContainerBinding.bind, so every required child of that layout must exist
   * too.
   */
  public final BaseCommerceContainerBinding baseCommerceContainer;

  public final ConstraintLayout cardCommerceContainer;

  public final CardView commerceContainer;

  public final CircularProgressIndicator loadingBar;

  public final ErrorView loadingError;

  private ActivityCommerceContainerBinding(ConstraintLayout rootView,
      BaseCommerceContainerBinding baseCommerceContainer,
      ConstraintLayout cardCommerceContainer, CardView commerceContainer,
      CircularProgressIndicator loadingBar, ErrorView loadingError) {
    this.rootView = rootView;
    this.baseCommerceContainer = baseCommerceContainer;
    this.cardCommerceContainer = cardCommerceContainer;
    this.commerceContainer = commerceContainer;
    this.loadingBar = loadingBar;
    this.loadingError = loadingError;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCommerceContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCommerceContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the inflated root instead of the parent; attaching is done
    // by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_commerce_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCommerceContainerBinding bind(View rootView) {
    // The first child that cannot be found leaves the block with its id kept for the error.
    int id;
    missingId: {
      id = R.id.base_commerce_container;
      View baseCommerceContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseCommerceContainer == null) {
        break missingId;
      }
      // A missing view inside the nested layout throws from here, before commerce_container and
      // the later ids are checked.
      BaseCommerceContainerBinding binding_baseCommerceContainer = BaseCommerceContainerBinding.bind(baseCommerceContainer);

      // There is no lookup because the root itself is this field, so the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout cardCommerceContainer = (ConstraintLayout) rootView;

      id = R.id.commerce_container;
      CardView commerceContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (commerceContainer == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      CircularProgressIndicator loadingBar = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.loadingError;
      ErrorView loadingError = (ErrorView) ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }

      return new ActivityCommerceContainerBinding((ConstraintLayout) rootView,
          binding_baseCommerceContainer, cardCommerceContainer, commerceContainer, loadingBar,
          loadingError);
    }
    // getResourceName turns the kept id into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
