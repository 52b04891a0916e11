/*
 * Gives typed references to the views of the card_stacked_enhanced layout: a MaterialCardView root
 * with a ConstraintLayout container, an image, subtitles, guidelines, and three child views
 * wrapped in their own bindings. Both inflate overloads end in bind, which resolves every required
 * id, wraps those children in CardActionInlineBinding, CardReadBadgeBinding and
 * CardStateBadgeBinding, and throws on the first view it cannot find. The root is exposed twice,
 * through getRoot and as stackedCardParent.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class CardStackedEnhancedBinding implements ViewBinding {
  /**
   * The same object as stackedCardParent.
   */
  private final MaterialCardView rootView;

  public final Space bottomSpace;

  public final ConstraintLayout enhancedStackedContainer;

  public final AppCompatImageView image;

  /**
   * Like readBadgeLayout and stateBadge, this wraps a child view found by id, and that child's own
   * views are reached through this object.
   */
  public final CardActionInlineBinding inline;

  public final Barrier overflowBarrier;

  public final ImageView overflowButton;

  public final MaterialButton playIcon;

  public final LinearProgressIndicator progressIndicator;

  public final CardReadBadgeBinding readBadgeLayout;

  public final MaterialCardView stackedCardParent;

  public final Guideline stackedContentLeftGuideline;

  public final Guideline stackedContentRightGuideline;

  public final CardStateBadgeBinding stateBadge;

  public final MaterialTextView subtitle1;

  public final MaterialTextView subtitle2;

  public final MaterialTextView subtitle3;

  public final MaterialTextView title;

  public final MaterialTextView titleAvailabilityBadge;

  /**
   * Private, and bind is its only caller, passing a found view for every parameter with the three
   * nested ones already bound.
   */
  private CardStackedEnhancedBinding(MaterialCardView rootView,
      Space bottomSpace, ConstraintLayout enhancedStackedContainer,
      AppCompatImageView image, CardActionInlineBinding inline,
      Barrier overflowBarrier, ImageView overflowButton,
      MaterialButton playIcon, LinearProgressIndicator progressIndicator,
      CardReadBadgeBinding readBadgeLayout, MaterialCardView stackedCardParent,
      Guideline stackedContentLeftGuideline,
      Guideline stackedContentRightGuideline, CardStateBadgeBinding stateBadge,
      MaterialTextView subtitle1, MaterialTextView subtitle2,
      MaterialTextView subtitle3, MaterialTextView title,
      MaterialTextView titleAvailabilityBadge) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.enhancedStackedContainer = enhancedStackedContainer;
    this.image = image;
    this.inline = inline;
    this.overflowBarrier = overflowBarrier;
    this.overflowButton = overflowButton;
    this.playIcon = playIcon;
    this.progressIndicator = progressIndicator;
    this.readBadgeLayout = readBadgeLayout;
    this.stackedCardParent = stackedCardParent;
    this.stackedContentLeftGuideline = stackedContentLeftGuideline;
    this.stackedContentRightGuideline = stackedContentRightGuideline;
    this.stateBadge = stateBadge;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.subtitle3 = subtitle3;
    this.title = title;
    this.titleAvailabilityBadge = titleAvailabilityBadge;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without parent layout params and left detached.
   */
  public static CardStackedEnhancedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false keeps the returned view as the card root rather than parent. The
   * root joins parent through addView only on request, and a null parent with attachToParent true
   * throws there.
   */
  public static CardStackedEnhancedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_stacked_enhanced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup begins with bottomSpace, and the root cast to MaterialCardView comes midway, after
   * readBadgeLayout. So if bottomSpace is missing, a NullPointerException naming it is thrown even
   * when rootView is not a MaterialCardView.
   */
  public static CardStackedEnhancedBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.enhanced_stacked_container;
      ConstraintLayout enhancedStackedContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (enhancedStackedContainer == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.inline;
      // Taken as a plain View and handed to CardActionInlineBinding.bind. Whatever that call does
      // with the view runs before the remaining lookups below.
      View inline = ViewBindings.findChildViewById(rootView, id);
      if (inline == null) {
        break missingId;
      }
      CardActionInlineBinding binding_inline = CardActionInlineBinding.bind(inline);

      id = R.id.overflowBarrier;
      Barrier overflowBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (overflowBarrier == null) {
        break missingId;
      }

      id = R.id.overflowButton;
      ImageView overflowButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (overflowButton == null) {
        break missingId;
      }

      id = R.id.playIcon;
      MaterialButton playIcon = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.readBadgeLayout;
      // The read badge's children are checked inside CardReadBadgeBinding.bind. So a missing
      // readBadgeText, say, throws from that call with readBadgeText's name, not
      // readBadgeLayout's.
      View readBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (readBadgeLayout == null) {
        break missingId;
      }
      CardReadBadgeBinding binding_readBadgeLayout = CardReadBadgeBinding.bind(readBadgeLayout);

      // There is no lookup here, so id still holds R.id.readBadgeLayout. A wrong root type throws
      // ClassCastException at this cast instead of taking the break path.
      MaterialCardView stackedCardParent = (MaterialCardView) rootView;

      id = R.id.stackedContentLeftGuideline;
      Guideline stackedContentLeftGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (stackedContentLeftGuideline == null) {
        break missingId;
      }

      id = R.id.stackedContentRightGuideline;
      Guideline stackedContentRightGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (stackedContentRightGuideline == null) {
        break missingId;
      }

      id = R.id.stateBadge;
      // Handled the same way as inline: found as a View, then wrapped by
      // CardStateBadgeBinding.bind before subtitle1 is looked up.
      View stateBadge = ViewBindings.findChildViewById(rootView, id);
      if (stateBadge == null) {
        break missingId;
      }
      CardStateBadgeBinding binding_stateBadge = CardStateBadgeBinding.bind(stateBadge);

      id = R.id.subtitle1;
      MaterialTextView subtitle1 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      MaterialTextView subtitle2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.subtitle3;
      MaterialTextView subtitle3 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle3 == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleAvailabilityBadge;
      MaterialTextView titleAvailabilityBadge = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleAvailabilityBadge == null) {
        break missingId;
      }

      return new CardStackedEnhancedBinding((MaterialCardView) rootView, bottomSpace,
          enhancedStackedContainer, image, binding_inline, overflowBarrier, overflowButton,
          playIcon, progressIndicator, binding_readBadgeLayout, stackedCardParent,
          stackedContentLeftGuideline, stackedContentRightGuideline, binding_stateBadge, subtitle1,
          subtitle2, subtitle3, title, titleAvailabilityBadge);
    }
    // Example: with every view present except subtitle2, the breaks stop at R.id.subtitle2, so
    // getResourceName yields a name of the form package:id/subtitle2 and the message ends with it.
    // For the container, the message would give the layout id enhanced_stacked_container, not the
    // field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
