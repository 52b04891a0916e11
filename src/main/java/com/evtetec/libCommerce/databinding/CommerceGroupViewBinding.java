/*
 * Wraps the commerce_group_view layout: a FrameLayout root that is also exposed as outline, plus a
 * RecyclerView found by id. The inflate overloads build the root and hand it to bind, which can
 * also be called directly on an existing view.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.libCommerce.R;

public final class CommerceGroupViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView groupRecyclerView;

  public final FrameLayout outline;

  private CommerceGroupViewBinding(FrameLayout rootView,
      RecyclerView groupRecyclerView, FrameLayout outline) {
    this.rootView = rootView;
    this.groupRecyclerView = groupRecyclerView;
    this.outline = outline;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CommerceGroupViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. When attachToParent is true the root is added with addView,
   * which requires a non-null parent.
   */
  public static CommerceGroupViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commerce_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceGroupViewBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path below with id still set
    // to the missing view's id.
    missingId: {
      id = R.id.groupRecyclerView;
      RecyclerView groupRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (groupRecyclerView == null) {
        break missingId;
      }

      // outline is not looked up; it is the root cast to FrameLayout, so outline and getRoot()
      // return the same view.
      FrameLayout outline = (FrameLayout) rootView;

      return new CommerceGroupViewBinding((FrameLayout) rootView, groupRecyclerView, outline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
