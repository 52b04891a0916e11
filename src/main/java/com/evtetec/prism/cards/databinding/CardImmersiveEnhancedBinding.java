/*
 * Wraps card_immersive_enhanced, whose root is a MaterialCardView, and exposes its children as
 * typed fields. Two included sub-layouts get nested bindings: inline as a
 * CardImmersiveActionInlineBinding and stateBadge as a CardStateBadgeBinding. inflate builds the
 * tree and calls bind, which looks up each child in a fixed order and binds each included layout
 * as soon as its root view is found. bind then calls the private constructor. immersiveCardParent
 * is the root itself, so it and getRoot refer to the same view.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardImmersiveEnhancedBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final Space bottomSpace;

  public final ConstraintLayout enhancedImmersiveContainer;

  public final View gradient;

  public final ImageView imageTitleLogo;

  public final MaterialButton immersiveBadge;

  /**
   * Same object as rootView; bind sets it by casting the root rather than by a lookup.
   */
  public final MaterialCardView immersiveCardParent;

  public final TextView immersiveDetailTag;

  public final TextView immersiveHeadlineText;

  public final ImageView immersiveImageView;

  public final TextView immersiveLabelText;

  /**
   * Nested binding; its getRoot is the included view found under R.id.inline, and its own fields
   * reach that view's button and progress indicator.
   */
  public final CardImmersiveActionInlineBinding inline;

  public final Space inlineSpace;

  /**
   * Nested binding over the view found under R.id.stateBadge.
   */
  public final CardStateBadgeBinding stateBadge;

  public final ImageView subscriberExclusiveBadge;

  private CardImmersiveEnhancedBinding(MaterialCardView rootView,
      Space bottomSpace, ConstraintLayout enhancedImmersiveContainer,
      View gradient, ImageView imageTitleLogo,
      MaterialButton immersiveBadge, MaterialCardView immersiveCardParent,
      TextView immersiveDetailTag, TextView immersiveHeadlineText,
      ImageView immersiveImageView, TextView immersiveLabelText,
      CardImmersiveActionInlineBinding inline, Space inlineSpace,
      CardStateBadgeBinding stateBadge, ImageView subscriberExclusiveBadge) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.enhancedImmersiveContainer = enhancedImmersiveContainer;
    this.gradient = gradient;
    this.imageTitleLogo = imageTitleLogo;
    this.immersiveBadge = immersiveBadge;
    this.immersiveCardParent = immersiveCardParent;
    this.immersiveDetailTag = immersiveDetailTag;
    this.immersiveHeadlineText = immersiveHeadlineText;
    this.immersiveImageView = immersiveImageView;
    this.immersiveLabelText = immersiveLabelText;
    this.inline = inline;
    this.inlineSpace = inlineSpace;
    this.stateBadge = stateBadge;
    this.subscriberExclusiveBadge = subscriberExclusiveBadge;
  }

  /**
   * The first child that cannot be found ends the labelled block and leaves its id in id for the
   * error message. For example, with immersiveDetailTag absent, the five earlier lookups succeed,
   * id is R.id.immersiveDetailTag, and the message names it. The nested bind calls can throw their
   * own exceptions, and nothing here catches them.
   */
  public static CardImmersiveEnhancedBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.enhanced_immersive_container;
      ConstraintLayout enhancedImmersiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (enhancedImmersiveContainer == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.imageTitleLogo;
      ImageView imageTitleLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageTitleLogo == null) {
        break missingId;
      }

      id = R.id.immersiveBadge;
      MaterialButton immersiveBadge = ViewBindings.findChildViewById(rootView, id);
      if (immersiveBadge == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, because findChildViewById searches below
      // the given view and does not return the view itself. No id is set here, since this step has
      // no null check to fail.
      MaterialCardView immersiveCardParent = (MaterialCardView) rootView;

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

      id = R.id.immersiveLabelText;
      TextView immersiveLabelText = ViewBindings.findChildViewById(rootView, id);
      if (immersiveLabelText == null) {
        break missingId;
      }

      id = R.id.inline;
      View inline = ViewBindings.findChildViewById(rootView, id);
      if (inline == null) {
        break missingId;
      }
      // Binding the included view here means a failure inside it, such as a missing inlineButton,
      // is reported by the nested bind's own exception before later lookups like inlineSpace are
      // reached.
      CardImmersiveActionInlineBinding binding_inline = CardImmersiveActionInlineBinding.bind(inline);

      id = R.id.inlineSpace;
      Space inlineSpace = ViewBindings.findChildViewById(rootView, id);
      if (inlineSpace == null) {
        break missingId;
      }

      id = R.id.stateBadge;
      View stateBadge = ViewBindings.findChildViewById(rootView, id);
      if (stateBadge == null) {
        break missingId;
      }
      // Any exception thrown by CardStateBadgeBinding.bind is not caught and leaves this method as
      // is.
      CardStateBadgeBinding binding_stateBadge = CardStateBadgeBinding.bind(stateBadge);

      id = R.id.subscriberExclusiveBadge;
      ImageView subscriberExclusiveBadge = ViewBindings.findChildViewById(rootView, id);
      if (subscriberExclusiveBadge == null) {
        break missingId;
      }

      // Both MaterialCardView arguments are the same rootView; the cast has already succeeded when
      // immersiveCardParent was set.
      return new CardImmersiveEnhancedBinding((MaterialCardView) rootView, bottomSpace,
          enhancedImmersiveContainer, gradient, imageTitleLogo, immersiveBadge, immersiveCardParent,
          immersiveDetailTag, immersiveHeadlineText, immersiveImageView, immersiveLabelText,
          binding_inline, inlineSpace, binding_stateBadge, subscriberExclusiveBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CardImmersiveEnhancedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the root is attached before bind checks
   * its children.
   */
  public static CardImmersiveEnhancedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_immersive_enhanced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Narrows ViewBinding's return type to MaterialCardView, so callers need no cast.
   */
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }
}
