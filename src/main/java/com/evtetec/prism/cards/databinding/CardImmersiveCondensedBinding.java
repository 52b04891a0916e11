/*
 * Wraps card_immersive_condensed, whose root is a FrameLayout with no children held by id, so bind
 * only checks for null and casts. inflate builds the view and passes it to bind.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.evtetec.prism.cards.R;

public final class CardImmersiveCondensedBinding implements ViewBinding {
  private final FrameLayout rootView;

  private CardImmersiveCondensedBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * With no lookups to fail, this explicit null check is the only guard; a non-null view of
   * another type fails the cast with ClassCastException.
   */
  public static CardImmersiveCondensedBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CardImmersiveCondensedBinding((FrameLayout) rootView);
  }

  public static CardImmersiveCondensedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardImmersiveCondensedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_immersive_condensed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
