/*
 * Wraps the commerce_highlighted_group_card_view layout: a ConstraintLayout root holding a
 * RecyclerView and a MaterialCardView named outline. The inflate overloads follow one path,
 * inflate then bind, and bind returns a binding only once both children are found.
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

public final class CommerceHighlightedGroupCardViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView groupRecyclerView;

  public final MaterialCardView outline;

  private CommerceHighlightedGroupCardViewBinding(ConstraintLayout rootView,
      RecyclerView groupRecyclerView, MaterialCardView outline) {
    this.rootView = rootView;
    this.groupRecyclerView = groupRecyclerView;
    this.outline = outline;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommerceHighlightedGroupCardViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached so that the inflater returns the layout's own root for bind.
   * When attachToParent is true the root is then added to parent, which must not be null.
   */
  public static CommerceHighlightedGroupCardViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commerce_highlighted_group_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceHighlightedGroupCardViewBinding bind(View rootView) {
    int id;
    // Both lookups set id before searching, so leaving the block early leaves id equal to the
    // missing view's id, with groupRecyclerView taking precedence over outline.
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

      return new CommerceHighlightedGroupCardViewBinding((ConstraintLayout) rootView,
          groupRecyclerView, outline);
    }
    // The missing id is turned into its resource name and wrapped in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
