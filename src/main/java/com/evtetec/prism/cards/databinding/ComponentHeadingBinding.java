/*
 * Binds component_heading, a layout that is a single MaterialTextView serving both as the root and
 * as heading. bind checks the view for null and casts it to MaterialTextView; no ids are resolved.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.prism.cards.R;
import com.google.android.material.textview.MaterialTextView;

public final class ComponentHeadingBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView heading;

  private ComponentHeadingBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView heading) {
    this.rootView = rootView;
    this.heading = heading;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_heading, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException after the
    // view has been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHeadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is a plain TextView rather than a MaterialTextView fails this cast with
    // ClassCastException.
    MaterialTextView heading = (MaterialTextView) rootView;

    return new ComponentHeadingBinding((MaterialTextView) rootView, heading);
  }
}
