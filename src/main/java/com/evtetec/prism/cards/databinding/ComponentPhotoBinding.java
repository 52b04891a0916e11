/*
 * Holds typed references to the component_photo layout: a ConstraintLayout root with an ImageView
 * for the photo, MaterialTextViews for title and credit, and an ExpandableTextView caption. Both
 * inflate overloads inflate the layout detached, optionally add it to a parent, and then call
 * bind, which can also be used on an existing root. bind builds the binding only when all four
 * children are present, and otherwise throws with the missing view's resource name.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.R;
import com.evtetec.widget.expandabletext.ExpandableTextView;
import com.google.android.material.textview.MaterialTextView;

public final class ComponentPhotoBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final ExpandableTextView caption;

  public final MaterialTextView credit;

  public final ImageView photo;

  public final MaterialTextView title;

  private ComponentPhotoBinding(ConstraintLayout rootView,
      ExpandableTextView caption, MaterialTextView credit, ImageView photo,
      MaterialTextView title) {
    this.rootView = rootView;
    this.caption = caption;
    this.credit = credit;
    this.photo = photo;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ComponentPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ComponentPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so bind always gets the inflated
    // ConstraintLayout itself.
    View root = inflater.inflate(R.layout.component_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComponentPhotoBinding bind(View rootView) {
    int id;
    // Each lookup sets id first so the throw after the block reports the right view. The order is
    // caption, credit, photo, title; if both photo and title are missing, only photo is named.
    missingId: {
      id = R.id.caption;
      ExpandableTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.credit;
      MaterialTextView credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ComponentPhotoBinding((ConstraintLayout) rootView, caption, credit, photo, title);
    }
    // getResourceName converts the numeric ID into its full resource name, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
