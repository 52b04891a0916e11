/*
 * Binds the base_commerce_container layout, whose root is a FrameLayout, to seven typed child
 * views. inflate builds the layout and passes its root to bind. bind searches for each child by id
 * in a fixed order and builds the binding only after all seven are found. Otherwise it throws a
 * NullPointerException with the name of the first id not found. ActivityCommerceContainerBinding
 * calls bind on its included container, so a failure here surfaces through that binding.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.libCommerce.R;

public final class BaseCommerceContainerBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * A FragmentContainerView, meant to host a fragment added by the caller.
   */
  public final FragmentContainerView bottomContainer;

  public final ImageView containerBackgroundImage;

  public final ImageView dismiss;

  /**
   * A ContentLoadingProgressBar, whose show and hide calls apply a short minimum delay and a
   * minimum display time.
   */
  public final ContentLoadingProgressBar progressBar;

  public final ImageView titleImage;

  public final ImageView titleImageCenter;

  public final ConstraintLayout topContainer;

  private BaseCommerceContainerBinding(FrameLayout rootView,
      FragmentContainerView bottomContainer,
      ImageView containerBackgroundImage, ImageView dismiss,
      ContentLoadingProgressBar progressBar, ImageView titleImage,
      ImageView titleImageCenter, ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.containerBackgroundImage = containerBackgroundImage;
    this.dismiss = dismiss;
    this.progressBar = progressBar;
    this.titleImage = titleImage;
    this.titleImageCenter = titleImageCenter;
    this.topContainer = topContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BaseCommerceContainerBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and no layout params are
    // generated for it from a parent.
    return inflate(inflater, null, false);
  }

  public static BaseCommerceContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here; the root is added with addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_commerce_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseCommerceContainerBinding bind(View rootView) {
    // The first child that cannot be found leaves the block with its id kept for the error.
    int id;
    missingId: {
      // The order of checks sets which id the error names: if both bottomContainer and
      // topContainer are missing, bottomContainer is reported.
      id = R.id.bottomContainer;
      FragmentContainerView bottomContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.containerBackgroundImage;
      ImageView containerBackgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (containerBackgroundImage == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // A view found with this id but of another type fails this cast with ClassCastException
      // rather than the missing-view error.
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleImage;
      ImageView titleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.titleImageCenter;
      ImageView titleImageCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleImageCenter == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a FrameLayout.
      return new BaseCommerceContainerBinding((FrameLayout) rootView, bottomContainer,
          containerBackgroundImage, dismiss, progressBar, titleImage, titleImageCenter,
          topContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
