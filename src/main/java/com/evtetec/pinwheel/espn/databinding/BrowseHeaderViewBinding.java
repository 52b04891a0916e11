/*
 * Binds the browse_header_view layout, whose root is a single MaterialTextView, to typed fields:
 * inflate builds the view tree and hands its root to bind, which looks up the required child and
 * fails fast if it is absent.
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

public final class BrowseHeaderViewBinding implements ViewBinding {
  @NonNull
  public final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView browseHeaderText;

  public BrowseHeaderViewBinding(@NonNull MaterialTextView rootView,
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
  public static BrowseHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowseHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than the parent;
    // attaching is then done by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.browse_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowseHeaderViewBinding bind(@NonNull View rootView) {
    // The name of the first missing child view is reported in the exception.
    String missingId;
    missingId: {
      missingId = "browseHeaderText";
      // findViewById also checks the root view, so this can resolve to rootView itself when the
      // root carries this id.
      MaterialTextView browseHeaderText = rootView.findViewById(R.id.browseHeaderText);
      if (browseHeaderText == null) {
        break missingId;
      }

      return new BrowseHeaderViewBinding((MaterialTextView) rootView, browseHeaderText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
