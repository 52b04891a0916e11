/*
 * Binds component_byline, whose whole layout is one TextView exposed both as the root and as
 * byline. bind null-checks and casts the view; no ids are looked up, so it never throws the
 * missing-view exception the multi-view bindings use.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.prism.cards.R;

public final class ComponentBylineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView byline;

  private ComponentBylineBinding(@NonNull TextView rootView, @NonNull TextView byline) {
    this.rootView = rootView;
    this.byline = byline;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBylineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBylineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_byline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBylineBinding bind(@NonNull View rootView) {
    // Throws with the message rootView for a null argument, since @NonNull alone does not stop a
    // null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any TextView subclass is accepted, because the cast only requires TextView.
    TextView byline = (TextView) rootView;

    return new ComponentBylineBinding((TextView) rootView, byline);
  }
}
