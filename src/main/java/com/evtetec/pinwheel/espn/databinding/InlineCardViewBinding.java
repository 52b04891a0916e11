/*
 * Binds the inline_card_view layout, rooted at a MaterialCardView, to typed fields: a guideline,
 * headline and secondary texts, a media button, an inner ConstraintLayout, a subscriber badge and
 * an EspnImageView thumbnail. Both inflate overloads produce the root detached, attach it only on
 * request and pass it to bind. bind finds the seven children by id in field order, then takes
 * xComponentFeedCardParent from the root itself. The first absent id ends the search with a
 * NullPointerException naming it.
 */
package com.evtetec.pinwheel.espn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.pinwheel.espn.R;
import com.evtetec.ui.widgets.iconfont.EspnImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class for the inline_card_view layout file.
 */
public final class InlineCardViewBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; callers add this card, not a child, to their hierarchy.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Guideline guidelineRightEnd;

  @NonNull
  public final MaterialTextView headLine;

  @NonNull
  public final MaterialButton mediaIcon;

  /**
   * A child found by id, not the root, so it is a different view from the card held in rootView.
   */
  @NonNull
  public final ConstraintLayout parentConstraint;

  @NonNull
  public final MaterialTextView secondaryText;

  @NonNull
  public final ImageView subscriberExclusiveBadge;

  @NonNull
  public final EspnImageView thumbnailImageView;

  /**
   * Same object as rootView, assigned from it by cast in bind.
   */
  @NonNull
  public final MaterialCardView xComponentFeedCardParent;

  private InlineCardViewBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline guidelineRightEnd, @NonNull MaterialTextView headLine,
      @NonNull MaterialButton mediaIcon, @NonNull ConstraintLayout parentConstraint,
      @NonNull MaterialTextView secondaryText, @NonNull ImageView subscriberExclusiveBadge,
      @NonNull EspnImageView thumbnailImageView,
      @NonNull MaterialCardView xComponentFeedCardParent) {
    this.rootView = rootView;
    this.guidelineRightEnd = guidelineRightEnd;
    this.headLine = headLine;
    this.mediaIcon = mediaIcon;
    this.parentConstraint = parentConstraint;
    this.secondaryText = secondaryText;
    this.subscriberExclusiveBadge = subscriberExclusiveBadge;
    this.thumbnailImageView = thumbnailImageView;
    this.xComponentFeedCardParent = xComponentFeedCardParent;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the card itself for bind, whereas with true the inflater would return
    // parent. A true attachToParent needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.inline_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineCardViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id tracks the current lookup, and a break leaves it on the first absent view, for example
    // R.id.mediaIcon when only guidelineRightEnd and headLine were found; later views go
    // unchecked.
    missingId: {
      id = R.id.guidelineRightEnd;
      Guideline guidelineRightEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightEnd == null) {
        break missingId;
      }

      id = R.id.headLine;
      MaterialTextView headLine = ViewBindings.findChildViewById(rootView, id);
      if (headLine == null) {
        break missingId;
      }

      id = R.id.mediaIcon;
      MaterialButton mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }

      id = R.id.parentConstraint;
      ConstraintLayout parentConstraint = ViewBindings.findChildViewById(rootView, id);
      if (parentConstraint == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      MaterialTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.subscriberExclusiveBadge;
      ImageView subscriberExclusiveBadge = ViewBindings.findChildViewById(rootView, id);
      if (subscriberExclusiveBadge == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      EspnImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a MaterialCardView throws
      // ClassCastException here instead of the NullPointerException below.
      MaterialCardView xComponentFeedCardParent = (MaterialCardView) rootView;

      return new InlineCardViewBinding((MaterialCardView) rootView, guidelineRightEnd, headLine,
          mediaIcon, parentConstraint, secondaryText, subscriberExclusiveBadge, thumbnailImageView,
          xComponentFeedCardParent);
    }
    // The message uses the full resource name from getResourceName, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
