/*
 * Binds the condensed_card_view layout, a ConstraintLayout root with two icon views, an overlay
 * image and two text views, to typed fields. Inflation produces the root, and bind then looks up
 * each of the five children by resource id, returning a fully populated binding or throwing when
 * any child is absent.
 */
package com.evtetec.pinwheel.espn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtetec.pinwheel.espn.R;
import com.evtetec.ui.widgets.iconfont.EspnIconView;
import com.evtetec.ui.widgets.iconfont.EspnImageView;

public final class CondensedCardViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EspnIconView contentTypeHighVisibility;

  @NonNull
  public final EspnIconView contentTypeLowVisibility;

  @NonNull
  public final TextView headline;

  @NonNull
  public final EspnImageView overlayIcon;

  @NonNull
  public final TextView variationMetadata;

  /**
   * Stores the given views as they are; only bind checks that each lookup succeeded.
   */
  public CondensedCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EspnIconView contentTypeHighVisibility,
      @NonNull EspnIconView contentTypeLowVisibility, @NonNull TextView headline,
      @NonNull EspnImageView overlayIcon, @NonNull TextView variationMetadata) {
    this.rootView = rootView;
    this.contentTypeHighVisibility = contentTypeHighVisibility;
    this.contentTypeLowVisibility = contentTypeLowVisibility;
    this.headline = headline;
    this.overlayIcon = overlayIcon;
    this.variationMetadata = variationMetadata;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CondensedCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CondensedCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the root itself, which bind needs; the optional
    // attach below requires parent to be non-null.
    View root = inflater.inflate(R.layout.condensed_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CondensedCardViewBinding bind(@NonNull View rootView) {
    // The name of the first missing child view is reported in the exception.
    String missingId;
    // The names reported are the camelCase field names, not the snake_case resource ids used for
    // lookup, so a failure on R.id.overlay_icon reads "Missing required view with ID:
    // overlayIcon".
    missingId: {
      missingId = "contentTypeHighVisibility";
      // Lookups run in field order and stop at the first null, so when both icon views are missing
      // only contentTypeHighVisibility is named.
      EspnIconView contentTypeHighVisibility = rootView.findViewById(R.id.content_type_high_visibility);
      if (contentTypeHighVisibility == null) {
        break missingId;
      }

      missingId = "contentTypeLowVisibility";
      EspnIconView contentTypeLowVisibility = rootView.findViewById(R.id.content_type_low_visibility);
      if (contentTypeLowVisibility == null) {
        break missingId;
      }

      missingId = "headline";
      TextView headline = rootView.findViewById(R.id.headline);
      if (headline == null) {
        break missingId;
      }

      missingId = "overlayIcon";
      EspnImageView overlayIcon = rootView.findViewById(R.id.overlay_icon);
      if (overlayIcon == null) {
        break missingId;
      }

      missingId = "variationMetadata";
      TextView variationMetadata = rootView.findViewById(R.id.variation_metadata);
      if (variationMetadata == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws if the inflated root is not a
      // ConstraintLayout.
      return new CondensedCardViewBinding((ConstraintLayout) rootView, contentTypeHighVisibility,
          contentTypeLowVisibility, headline, overlayIcon, variationMetadata);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
