/*
 * Binds the immersive_card_view layout, rooted at a MaterialCardView, to typed fields for a
 * guideline, a gradient view, detail and headline texts, a main image and a subscriber badge. The
 * inflate overloads inflate detached, attach only on request and delegate to bind. bind looks up
 * all six children by id in field order, stops at the first one absent and throws a
 * NullPointerException with its resource name. Only when all six are found does it cast the root
 * and build the instance.
 */
package com.evtetec.pinwheel.espn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.pinwheel.espn.R;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding class for the immersive_card_view layout file.
 */
public final class ImmersiveCardViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Typed as plain View, so bind accepts any view class under R.id.gradient.
   */
  @NonNull
  public final View gradient;

  @NonNull
  public final TextView immersiveDetailTag;

  @NonNull
  public final TextView immersiveHeadlineText;

  @NonNull
  public final ImageView immersiveImageView;

  @NonNull
  public final ImageView subscriberExclusiveBadge;

  private ImmersiveCardViewBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline bottomGuideline, @NonNull View gradient,
      @NonNull TextView immersiveDetailTag, @NonNull TextView immersiveHeadlineText,
      @NonNull ImageView immersiveImageView, @NonNull ImageView subscriberExclusiveBadge) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.gradient = gradient;
    this.immersiveDetailTag = immersiveDetailTag;
    this.immersiveHeadlineText = immersiveHeadlineText;
    this.immersiveImageView = immersiveImageView;
    this.subscriberExclusiveBadge = subscriberExclusiveBadge;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImmersiveCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImmersiveCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must return the card, not the parent, for bind, so attachment is false here and
    // done by hand; a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.immersive_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImmersiveCardViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Example: with immersiveImageView absent, four lookups succeed, id ends on
    // R.id.immersiveImageView and subscriberExclusiveBadge is skipped, so only the first gap is
    // reported.
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.immersiveDetailTag;
      TextView immersiveDetailTag = ViewBindings.findChildViewById(rootView, id);
      if (immersiveDetailTag == null) {
        break missingId;
      }

      id = R.id.immersiveHeadlineText;
      TextView immersiveHeadlineText = ViewBindings.findChildViewById(rootView, id);
      if (immersiveHeadlineText == null) {
        break missingId;
      }

      id = R.id.immersiveImageView;
      ImageView immersiveImageView = ViewBindings.findChildViewById(rootView, id);
      if (immersiveImageView == null) {
        break missingId;
      }

      id = R.id.subscriberExclusiveBadge;
      ImageView subscriberExclusiveBadge = ViewBindings.findChildViewById(rootView, id);
      if (subscriberExclusiveBadge == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a MaterialCardView surfaces as
      // ClassCastException only after every child check passes.
      return new ImmersiveCardViewBinding((MaterialCardView) rootView, bottomGuideline, gradient,
          immersiveDetailTag, immersiveHeadlineText, immersiveImageView, subscriberExclusiveBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
