/*
 * Binds the card_stacked_regular_placeholder layout: a FrameLayout whose one tracked child, found
 * by id container, is itself bound as a full stacked regular card. bind looks up that child, hands
 * it to CardStackedRegularBinding.bind, and stores the nested binding, so the placeholder's card
 * views are reached through container.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.R;

public final class CardStackedRegularPlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardStackedRegularBinding container;

  private CardStackedRegularPlaceholderBinding(@NonNull FrameLayout rootView,
      @NonNull CardStackedRegularBinding container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStackedRegularPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStackedRegularPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the FrameLayout itself, not parent, is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.card_stacked_regular_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStackedRegularPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // The container must be a MaterialCardView holding all the card's ids; otherwise the nested
      // bind throws ClassCastException or its own missing-id exception, which propagates from
      // here.
      CardStackedRegularBinding binding_container = CardStackedRegularBinding.bind(container);

      // The cast runs only after the lookup, so a root that is not a ViewGroup makes the lookup
      // return null and is reported as a missing container instead of a cast failure.
      return new CardStackedRegularPlaceholderBinding((FrameLayout) rootView, binding_container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
