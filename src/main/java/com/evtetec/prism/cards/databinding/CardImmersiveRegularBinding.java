/*
 * Wraps card_immersive_regular, whose root is a MaterialCardView, in typed fields for its
 * children. inline is bound as a CardImmersiveActionInlineBinding and stateBadge as a
 * CardStateBadgeBinding. inflate creates the tree and calls bind, which looks up the children in a
 * fixed order, wraps each included layout right after finding it, and builds the instance through
 * the private constructor. Unlike the enhanced card, it holds bottomViews instead of an enhanced
 * container and has no label text, inline space or separate card-parent field.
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

public final class CardImmersiveRegularBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final Space bottomSpace;

  /**
   * Child ConstraintLayout found under R.id.bottom_views; the field name is camel case while the
   * id keeps its underscore.
   */
  public final ConstraintLayout bottomViews;

  public final View gradient;

  public final ImageView imageTitleLogo;

  public final MaterialButton immersiveBadge;

  public final TextView immersiveDetailTag;

  public final TextView immersiveHeadlineText;

  public final ImageView immersiveImageView;

  /**
   * Nested binding whose root is the included view found under R.id.inline.
   */
  public final CardImmersiveActionInlineBinding inline;

  /**
   * Nested binding over the view found under R.id.stateBadge.
   */
  public final CardStateBadgeBinding stateBadge;

  public final ImageView subscriberExclusiveBadge;

  private CardImmersiveRegularBinding(MaterialCardView rootView,
      Space bottomSpace, ConstraintLayout bottomViews, View gradient,
      ImageView imageTitleLogo, MaterialButton immersiveBadge,
      TextView immersiveDetailTag, TextView immersiveHeadlineText,
      ImageView immersiveImageView, CardImmersiveActionInlineBinding inline,
      CardStateBadgeBinding stateBadge, ImageView subscriberExclusiveBadge) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.bottomViews = bottomViews;
    this.gradient = gradient;
    this.imageTitleLogo = imageTitleLogo;
    this.immersiveBadge = immersiveBadge;
    this.immersiveDetailTag = immersiveDetailTag;
    this.immersiveHeadlineText = immersiveHeadlineText;
    this.immersiveImageView = immersiveImageView;
    this.inline = inline;
    this.stateBadge = stateBadge;
    this.subscriberExclusiveBadge = subscriberExclusiveBadge;
  }

  /**
   * Stops at the first missing child, leaving that child's id in id. For example, with only
   * stateBadge absent, the nine earlier lookups and the inline bind succeed, id is
   * R.id.stateBadge, and the message names it. Errors thrown from the nested bind calls are not
   * caught and pass out of this method.
   */
  public static CardImmersiveRegularBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.bottom_views;
      ConstraintLayout bottomViews = ViewBindings.findChildViewById(rootView, id);
      if (bottomViews == null) {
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

      id = R.id.inline;
      View inline = ViewBindings.findChildViewById(rootView, id);
      if (inline == null) {
        break missingId;
      }
      // Binding the included layout as soon as it is found means its own missing children are
      // reported by its bind, with their own ids, before stateBadge or subscriberExclusiveBadge
      // are checked.
      CardImmersiveActionInlineBinding binding_inline = CardImmersiveActionInlineBinding.bind(inline);

      id = R.id.stateBadge;
      View stateBadge = ViewBindings.findChildViewById(rootView, id);
      if (stateBadge == null) {
        break missingId;
      }
      CardStateBadgeBinding binding_stateBadge = CardStateBadgeBinding.bind(stateBadge);

      id = R.id.subscriberExclusiveBadge;
      ImageView subscriberExclusiveBadge = ViewBindings.findChildViewById(rootView, id);
      if (subscriberExclusiveBadge == null) {
        break missingId;
      }

      // The cast to MaterialCardView runs only after every child was found; it throws
      // ClassCastException if the root has another type.
      return new CardImmersiveRegularBinding((MaterialCardView) rootView, bottomSpace, bottomViews,
          gradient, imageTitleLogo, immersiveBadge, immersiveDetailTag, immersiveHeadlineText,
          immersiveImageView, binding_inline, binding_stateBadge, subscriberExclusiveBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CardImmersiveRegularBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; inflating against parent without
   * attaching still gives the root fitting layout params.
   */
  public static CardImmersiveRegularBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_immersive_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Narrows the return type to MaterialCardView for callers.
   */
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }
}
