/*
 * Holds direct references to the views of the card_stacked_regular layout, so callers reach the
 * image, title, subtitles, badges, progress bar, play icon and overflow control without repeated
 * lookups. The inflate overloads create the layout and pass its root to bind. bind finds each view
 * by id and wraps the inline, readBadgeLayout and stateBadge child layouts in their own binding
 * classes, then builds the holder. The card root is exposed through getRoot and again as
 * stackedCardParent. If a required view is absent, bind throws instead of returning a partly
 * filled binding.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Every field is final and set once in the private constructor, so a binding always reflects the
 * single view tree it was built from; instances come only from inflate or bind.
 */
public final class CardStackedRegularBinding implements ViewBinding {
  /**
   * Same object as stackedCardParent; it is kept private and returned by getRoot to satisfy
   * ViewBinding.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Nested binding for an included layout; its views are reached through this object, not as
   * direct fields here.
   */
  @NonNull
  public final CardActionInlineBinding inline;

  @NonNull
  public final Barrier overflowBarrier;

  @NonNull
  public final ImageView overflowButton;

  @NonNull
  public final MaterialButton playIcon;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final CardReadBadgeBinding readBadgeLayout;

  @NonNull
  public final ConstraintLayout regularStackedContainer;

  @NonNull
  public final MaterialCardView stackedCardParent;

  /**
   * Guidelines and barriers draw nothing; changing their positions moves the views constrained to
   * them.
   */
  @NonNull
  public final Guideline stackedContentBottomGuideline;

  @NonNull
  public final Guideline stackedContentLeftGuideline;

  @NonNull
  public final Guideline stackedContentRightGuideline;

  @NonNull
  public final CardStateBadgeBinding stateBadge;

  @NonNull
  public final MaterialTextView subtitle1;

  @NonNull
  public final MaterialTextView subtitle2;

  @NonNull
  public final MaterialTextView subtitle3;

  @NonNull
  public final ConstraintLayout subtitleContainer;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView titleAvailabilityBadge;

  private CardStackedRegularBinding(@NonNull MaterialCardView rootView, @NonNull Space bottomSpace,
      @NonNull AppCompatImageView image, @NonNull CardActionInlineBinding inline,
      @NonNull Barrier overflowBarrier, @NonNull ImageView overflowButton,
      @NonNull MaterialButton playIcon, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull CardReadBadgeBinding readBadgeLayout, @NonNull ConstraintLayout regularStackedContainer,
      @NonNull MaterialCardView stackedCardParent,
      @NonNull Guideline stackedContentBottomGuideline,
      @NonNull Guideline stackedContentLeftGuideline,
      @NonNull Guideline stackedContentRightGuideline, @NonNull CardStateBadgeBinding stateBadge,
      @NonNull MaterialTextView subtitle1, @NonNull MaterialTextView subtitle2,
      @NonNull MaterialTextView subtitle3, @NonNull ConstraintLayout subtitleContainer,
      @NonNull MaterialTextView title, @NonNull MaterialTextView titleAvailabilityBadge) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.image = image;
    this.inline = inline;
    this.overflowBarrier = overflowBarrier;
    this.overflowButton = overflowButton;
    this.playIcon = playIcon;
    this.progressIndicator = progressIndicator;
    this.readBadgeLayout = readBadgeLayout;
    this.regularStackedContainer = regularStackedContainer;
    this.stackedCardParent = stackedCardParent;
    this.stackedContentBottomGuideline = stackedContentBottomGuideline;
    this.stackedContentLeftGuideline = stackedContentLeftGuideline;
    this.stackedContentRightGuideline = stackedContentRightGuideline;
    this.stateBadge = stateBadge;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.subtitle3 = subtitle3;
    this.subtitleContainer = subtitleContainer;
    this.title = title;
    this.titleAvailabilityBadge = titleAvailabilityBadge;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // The card is the outermost view of the layout, so adding it to or removing it from a
    // hierarchy goes through this reference.
    return rootView;
  }

  @NonNull
  public static CardStackedRegularBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no layout params, and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStackedRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new card rather than the parent,
    // which is what bind needs; the parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.card_stacked_regular, parent, false);
    // With attachToParent true, parent must be non-null, or addView is called on null and throws
    // NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStackedRegularBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress, so after a break it names the first view
    // that was not found.
    int id;
    // Each break jumps past the return at the end of this block straight to the throw, which is
    // the only way to reach code after the block.
    missingId: {
      id = R.id.bottomSpace;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup; a view with the right id but the wrong type fails
      // the cast with ClassCastException before the null check.
      Space bottomSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.inline;
      View inline = ViewBindings.findChildViewById(rootView, id);
      if (inline == null) {
        break missingId;
      }
      // Lookups stop here if the nested bind throws; its exception propagates out of this method
      // unchanged, before the ids that follow are checked.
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
      LinearProgressIndicator progressIndicator =
          (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.readBadgeLayout;
      View readBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (readBadgeLayout == null) {
        break missingId;
      }
      CardReadBadgeBinding binding_readBadgeLayout = CardReadBadgeBinding.bind(readBadgeLayout);

      id = R.id.regular_stacked_container;
      ConstraintLayout regularStackedContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (regularStackedContainer == null) {
        break missingId;
      }

      // The card is the root, which findChildViewById never returns, so it is cast directly; a
      // root that is not a MaterialCardView throws ClassCastException here even though every
      // earlier view was found.
      MaterialCardView stackedCardParent = (MaterialCardView) rootView;

      id = R.id.stackedContentBottomGuideline;
      Guideline stackedContentBottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (stackedContentBottomGuideline == null) {
        break missingId;
      }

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
      View stateBadge = ViewBindings.findChildViewById(rootView, id);
      if (stateBadge == null) {
        break missingId;
      }
      // CardStateBadgeBinding.bind requires the state badge view to be a FrameLayout containing a
      // TextView with id badge.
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

      id = R.id.subtitleContainer;
      ConstraintLayout subtitleContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (subtitleContainer == null) {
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

      // stackedCardParent is passed twice, as the private root and as the public field, so
      // getRoot() and stackedCardParent are the same object.
      return new CardStackedRegularBinding(
              stackedCardParent, bottomSpace, image, binding_inline, overflowBarrier,
              overflowButton, playIcon, progressIndicator, binding_readBadgeLayout,
              regularStackedContainer, stackedCardParent, stackedContentBottomGuideline,
              stackedContentLeftGuideline, stackedContentRightGuideline, binding_stateBadge,
              subtitle1, subtitle2, subtitle3, subtitleContainer, title,
              titleAvailabilityBadge);
    }
    // Reached only through a break; getResourceName turns the last tried id into its
    // package:type/entry name, so a missing title yields a message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing or renamed id as a NullPointerException, not as an inflation error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
