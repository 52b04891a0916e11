/*
 * Wraps card_immersive_action_inline, a ConstraintLayout holding a MaterialButton and a
 * CircularProgressIndicator, in typed fields. inflate builds the tree and hands its root to bind.
 * The immersive card bindings also call bind directly on the included view they find under
 * R.id.inline, so its checks run as part of theirs.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class CardImmersiveActionInlineBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton inlineButton;

  public final CircularProgressIndicator inlineProgressIndicator;

  private CardImmersiveActionInlineBinding(ConstraintLayout rootView,
      MaterialButton inlineButton,
      CircularProgressIndicator inlineProgressIndicator) {
    this.rootView = rootView;
    this.inlineButton = inlineButton;
    this.inlineProgressIndicator = inlineProgressIndicator;
  }

  /**
   * Checks inlineButton, then inlineProgressIndicator; the first absent one is named in the
   * NullPointerException. When an enclosing card's bind calls this, that exception, or a
   * ClassCastException from the cast, passes straight out of the caller, which catches nothing.
   */
  public static CardImmersiveActionInlineBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.inlineButton;
      MaterialButton inlineButton = ViewBindings.findChildViewById(rootView, id);
      if (inlineButton == null) {
        break missingId;
      }

      id = R.id.inlineProgressIndicator;
      CircularProgressIndicator inlineProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (inlineProgressIndicator == null) {
        break missingId;
      }

      return new CardImmersiveActionInlineBinding((ConstraintLayout) rootView, inlineButton,
          inlineProgressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CardImmersiveActionInlineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; inflating against parent without
   * attaching gives the root layout params that fit it.
   */
  public static CardImmersiveActionInlineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_immersive_action_inline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
