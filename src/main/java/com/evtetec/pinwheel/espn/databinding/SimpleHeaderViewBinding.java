/*
 * Binds simple_header_view, whose root is itself the header MaterialTextView. No child lookup is
 * done and there is no missing-id error path. inflate builds the view and hands it to bind, which
 * wraps the same object twice, as root and as browseHeaderText.
 */
package com.evtetec.pinwheel.espn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.pinwheel.espn.R;
import com.google.android.material.textview.MaterialTextView;

public final class SimpleHeaderViewBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView browseHeaderText;

  private SimpleHeaderViewBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView browseHeaderText) {
    this.rootView = rootView;
    this.browseHeaderText = browseHeaderText;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent, and attaching
    // happens below only when requested.
    View root = inflater.inflate(R.layout.simple_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleHeaderViewBinding bind(@NonNull View rootView) {
    // The single input is checked explicitly because no id lookup would fail first; the message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and browseHeaderText are the same instance. A root of any type other than
    // MaterialTextView fails here with ClassCastException.
    MaterialTextView browseHeaderText = (MaterialTextView) rootView;

    return new SimpleHeaderViewBinding((MaterialTextView) rootView, browseHeaderText);
  }
}
