/*
 * Binds the search_results_condensed_card_view layout, whose root is a MaterialTextView, and
 * exposes the root and one text view as typed fields. inflate creates the view and passes its root
 * to bind, which resolves the single required child or throws an exception that names it.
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

public final class SearchResultsCondensedCardViewBinding implements ViewBinding {
  @NonNull
  public final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView browseCondensedText;

  public SearchResultsCondensedCardViewBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView browseCondensedText) {
    this.rootView = rootView;
    this.browseCondensedText = browseCondensedText;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsCondensedCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsCondensedCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater returns the new root; a caller asking to attach must
    // supply a non-null parent.
    View root = inflater.inflate(R.layout.search_results_condensed_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsCondensedCardViewBinding bind(@NonNull View rootView) {
    // The name of the first missing child view is reported in the exception.
    String missingId;
    missingId: {
      missingId = "browseCondensedText";
      // The search includes the root view, so this may be the same object as rootView if the root
      // has this id.
      MaterialTextView browseCondensedText = rootView.findViewById(R.id.browseCondensedText);
      if (browseCondensedText == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialTextView.
      return new SearchResultsCondensedCardViewBinding((MaterialTextView) rootView,
          browseCondensedText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
