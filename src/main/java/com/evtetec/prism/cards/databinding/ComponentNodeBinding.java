/*
 * Holds typed references to the views of the component_node layout: a MaterialCardView root
 * containing a title, an inner RecyclerView and two buttons. Both inflate overloads end in bind,
 * and callers can also pass an already inflated root straight to bind. bind looks up each required
 * child by ID and builds the binding only when all four are found; otherwise it throws and names
 * the ID that was missing.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ComponentNodeBinding implements ViewBinding {

  private final MaterialCardView rootView;

  public final MaterialButton footer;

  public final RecyclerView innerRecyclerView;

  public final TextView title;

  public final MaterialButton viewMore;

  private ComponentNodeBinding(MaterialCardView rootView, MaterialButton footer,
      RecyclerView innerRecyclerView, TextView title, MaterialButton viewMore) {
    this.rootView = rootView;
    this.footer = footer;
    this.innerRecyclerView = innerRecyclerView;
    this.title = title;
    this.viewMore = viewMore;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ComponentNodeBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached, with no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  public static ComponentNodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false for attaching, and adding the view is done separately, so bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.component_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComponentNodeBinding bind(View rootView) {
    int id;
    // The labelled block lets a failed lookup break out with id still holding the ID that was not
    // found, so the single throw below can name it. The order is footer, innerRecyclerView, title,
    // viewMore, and only the first missing one is reported.
    missingId: {
      id = R.id.footer;
      MaterialButton footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.innerRecyclerView;
      RecyclerView innerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (innerRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewMore;
      MaterialButton viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MaterialCardView; any other root type throws
      // ClassCastException here.
      return new ComponentNodeBinding((MaterialCardView) rootView, footer, innerRecyclerView, title,
          viewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
