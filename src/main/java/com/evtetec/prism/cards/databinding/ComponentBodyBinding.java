/*
 * Binds component_body, a layout made of one ExpandableTextView that serves both as the root and
 * as the body field. inflate creates it and bind performs a null check and a cast, with no child
 * lookup.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.prism.cards.R;
import com.evtetec.widget.expandabletext.ExpandableTextView;

public final class ComponentBodyBinding implements ViewBinding {
  @NonNull
  private final ExpandableTextView rootView;

  @NonNull
  public final ExpandableTextView body;

  private ComponentBodyBinding(@NonNull ExpandableTextView rootView,
      @NonNull ExpandableTextView body) {
    this.rootView = rootView;
    this.body = body;
  }

  @Override
  @NonNull
  public ExpandableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the ExpandableTextView itself comes back from inflate;
    // attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.component_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBodyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // body is the root itself; a view of another class fails this cast with ClassCastException
    // rather than a missing-id error.
    ExpandableTextView body = (ExpandableTextView) rootView;

    return new ComponentBodyBinding((ExpandableTextView) rootView, body);
  }
}
