/*
 * Binds the simple_toolbar_layout tree, a FrameLayout root that must contain a Toolbar with ID
 * toolbar_id. inflate builds the views detached, attaches them only when asked, and then calls
 * bind, which finds the toolbar and stops at once if it is absent. The same FrameLayout is exposed
 * twice, through getRoot and the public simpleToolbarLayoutRoot field.
 */
package com.evtetec.mvi.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.mvi.android.R;

public final class SimpleToolbarLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout simpleToolbarLayoutRoot;

  public final Toolbar toolbarId;

  private SimpleToolbarLayoutBinding(FrameLayout rootView, FrameLayout simpleToolbarLayoutRoot,
      Toolbar toolbarId) {
    this.rootView = rootView;
    this.simpleToolbarLayoutRoot = simpleToolbarLayoutRoot;
    this.toolbarId = toolbarId;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SimpleToolbarLayoutBinding bind(View rootView) {
    FrameLayout simpleToolbarLayoutRoot = (FrameLayout) rootView;

    int id = R.id.toolbar_id;
    // findChildViewById searches the descendants of rootView for the ID, and a miss ends binding
    // with a NullPointerException carrying the resource name, so toolbarId is never null in a
    // built binding.
    Toolbar toolbarId = (Toolbar) ViewBindings.findChildViewById(rootView, id);
    if (toolbarId == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    return new SimpleToolbarLayoutBinding((FrameLayout) rootView, simpleToolbarLayoutRoot,
        toolbarId);
  }

  public static SimpleToolbarLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SimpleToolbarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so that addView below adds the view
    // once; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
