/*
 * Wraps the commerce_group_card_view layout, giving typed access to its ConstraintLayout root, a
 * RecyclerView and a MaterialCardView. Both inflate overloads end in bind, which looks up each
 * child by id and returns a binding only when all of them are found.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.libCommerce.R;
import com.google.android.material.card.MaterialCardView;

public final class CommerceGroupCardViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView groupRecyclerView;

  public final MaterialCardView outline;

  private CommerceGroupCardViewBinding(ConstraintLayout rootView,
      RecyclerView groupRecyclerView, MaterialCardView outline) {
    this.rootView = rootView;
    this.groupRecyclerView = groupRecyclerView;
    this.outline = outline;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommerceGroupCardViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached, with parent used only for layout params, and then added by
   * hand. Parent must be non-null whenever attachToParent is true, or addView throws.
   */
  public static CommerceGroupCardViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commerce_group_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceGroupCardViewBinding bind(View rootView) {
    int id;
    // id always holds the last id tried, so breaking out leaves it naming the view that was
    // absent. groupRecyclerView is checked before outline, and only the first gap is reported.
    missingId: {
      id = R.id.groupRecyclerView;
      RecyclerView groupRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (groupRecyclerView == null) {
        break missingId;
      }

      id = R.id.outline;
      MaterialCardView outline = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (outline == null) {
        break missingId;
      }

      return new CommerceGroupCardViewBinding((ConstraintLayout) rootView, groupRecyclerView,
          outline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
