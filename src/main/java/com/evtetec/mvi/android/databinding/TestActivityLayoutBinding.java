/*
 * Binds test_activity_layout, whose LinearLayout root must contain a Toolbar with ID test_toolbar.
 * inflate creates the tree detached, adds it to the parent only when attachToParent is true, and
 * passes it to bind, which looks up the toolbar before it casts the root.
 */
package com.evtetec.mvi.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.mvi.android.R;

public final class TestActivityLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Toolbar testToolbar;

  private TestActivityLayoutBinding(LinearLayout rootView, Toolbar testToolbar) {
    this.rootView = rootView;
    this.testToolbar = testToolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TestActivityLayoutBinding bind(View rootView) {
    int id = R.id.test_toolbar;
    Toolbar testToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
    // A missing toolbar ends binding with a NullPointerException that names the resource, so
    // testToolbar is never null in a built binding.
    if (testToolbar == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The root is cast to LinearLayout only after the toolbar lookup succeeds, and a different
    // root type fails here.
    return new TestActivityLayoutBinding((LinearLayout) rootView, testToolbar);
  }

  public static TestActivityLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TestActivityLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
