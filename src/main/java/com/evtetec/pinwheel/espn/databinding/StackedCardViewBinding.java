/*
 * Binds stacked_card_view, whose MaterialCardView root also serves as
 * componentFeedInnerCardViewParent. Its one child, mediaSection, is exposed as a
 * GenericImageTitleBinding over that child rather than as a raw view. inflate creates the layout
 * without attaching and passes it to bind. bind casts the root, looks up mediaSection, and either
 * returns a complete binding or throws a NullPointerException naming the missing id.
 */
package com.evtetec.pinwheel.espn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.pinwheel.espn.R;
import com.google.android.material.card.MaterialCardView;

public final class StackedCardViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView componentFeedInnerCardViewParent;

  /**
   * Built by GenericImageTitleBinding.bind on the view with id mediaSection, so that view's own
   * children are reached through this object.
   */
  @NonNull
  public final GenericImageTitleBinding mediaSection;

  private StackedCardViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView componentFeedInnerCardViewParent,
      @NonNull GenericImageTitleBinding mediaSection) {
    this.rootView = rootView;
    this.componentFeedInnerCardViewParent = componentFeedInnerCardViewParent;
    this.mediaSection = mediaSection;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StackedCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StackedCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself rather than the parent, which the
    // casts in bind rely on.
    View root = inflater.inflate(R.layout.stacked_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StackedCardViewBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a card fails with
    // ClassCastException even when mediaSection exists. componentFeedInnerCardViewParent and
    // rootView are the same object.
    MaterialCardView componentFeedInnerCardViewParent = (MaterialCardView) rootView;

    int id;
    // With only one lookup, id is always R.id.mediaSection when a break leaves this block, and the
    // break is the only way to reach the throw below.
    missingId: {
      id = R.id.mediaSection;
      View mediaSection = ViewBindings.findChildViewById(rootView, id);
      if (mediaSection == null) {
        break missingId;
      }
      GenericImageTitleBinding binding_mediaSection = GenericImageTitleBinding.bind(mediaSection);

      return new StackedCardViewBinding((MaterialCardView) rootView,
          componentFeedInnerCardViewParent, binding_mediaSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
