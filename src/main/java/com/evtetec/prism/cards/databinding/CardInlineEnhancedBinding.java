/*
 * Wraps card_inline_enhanced, whose root is a MaterialCardView, and exposes its text, image,
 * button, progress and layout-helper children as typed fields. The included read-badge view is
 * bound as a nested CardReadBadgeBinding. inflate builds the tree and passes the root to bind.
 * bind looks up fifteen ids in a fixed order, wraps the read-badge view as soon as it is found,
 * and constructs the instance. The fields are final, so a binding keeps pointing at the views it
 * was created with.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class CardInlineEnhancedBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final MaterialTextView detailTag;

  public final ImageView downloadIcon;

  public final MaterialTextView downloadStatus;

  public final MaterialTextView label;

  public final MaterialButton mediaIcon;

  public final MaterialTextView metaDataTag;

  /**
   * A ConstraintLayout Barrier, which positions itself from the views it references; bind requires
   * it like any other child.
   */
  public final Barrier overflowBarrier;

  public final ImageView overflowButton;

  /**
   * A ConstraintLayout inside the card, found by id; it is a different view from rootView, which
   * is the MaterialCardView.
   */
  public final ConstraintLayout parentConstraint;

  public final LinearProgressIndicator progressIndicator;

  /**
   * Nested binding whose root is the view found under R.id.readBadgeLayout.
   */
  public final CardReadBadgeBinding readBadgeLayout;

  public final ImageView subscriberExclusiveBadge;

  public final ImageView thumbnailImageView;

  public final MaterialTextView title;

  public final MaterialTextView titleAvailabilityBadge;

  private CardInlineEnhancedBinding(MaterialCardView rootView,
      MaterialTextView detailTag, ImageView downloadIcon,
      MaterialTextView downloadStatus, MaterialTextView label,
      MaterialButton mediaIcon, MaterialTextView metaDataTag,
      Barrier overflowBarrier, ImageView overflowButton,
      ConstraintLayout parentConstraint, LinearProgressIndicator progressIndicator,
      CardReadBadgeBinding readBadgeLayout, ImageView subscriberExclusiveBadge,
      ImageView thumbnailImageView, MaterialTextView title,
      MaterialTextView titleAvailabilityBadge) {
    this.rootView = rootView;
    this.detailTag = detailTag;
    this.downloadIcon = downloadIcon;
    this.downloadStatus = downloadStatus;
    this.label = label;
    this.mediaIcon = mediaIcon;
    this.metaDataTag = metaDataTag;
    this.overflowBarrier = overflowBarrier;
    this.overflowButton = overflowButton;
    this.parentConstraint = parentConstraint;
    this.progressIndicator = progressIndicator;
    this.readBadgeLayout = readBadgeLayout;
    this.subscriberExclusiveBadge = subscriberExclusiveBadge;
    this.thumbnailImageView = thumbnailImageView;
    this.title = title;
    this.titleAvailabilityBadge = titleAvailabilityBadge;
  }

  /**
   * Children are looked up in a fixed order, and the first one missing breaks out of the labelled
   * block with its id still in id. For example, if title is absent, the thirteen earlier lookups,
   * including the read-badge bind, succeed, id is R.id.title, and the thrown message names that
   * resource.
   */
  public static CardInlineEnhancedBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.detailTag;
      MaterialTextView detailTag = ViewBindings.findChildViewById(rootView, id);
      if (detailTag == null) {
        break missingId;
      }

      id = R.id.downloadIcon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.downloadStatus;
      MaterialTextView downloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatus == null) {
        break missingId;
      }

      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.mediaIcon;
      MaterialButton mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }

      id = R.id.metaDataTag;
      MaterialTextView metaDataTag = ViewBindings.findChildViewById(rootView, id);
      if (metaDataTag == null) {
        break missingId;
      }

      id = R.id.overflowBarrier;
      Barrier overflowBarrier = ViewBindings.findChildViewById(rootView, id);
      if (overflowBarrier == null) {
        break missingId;
      }

      id = R.id.overflowButton;
      ImageView overflowButton = ViewBindings.findChildViewById(rootView, id);
      if (overflowButton == null) {
        break missingId;
      }

      id = R.id.parentConstraint;
      ConstraintLayout parentConstraint = ViewBindings.findChildViewById(rootView, id);
      if (parentConstraint == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.readBadgeLayout;
      View readBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (readBadgeLayout == null) {
        break missingId;
      }
      // Any exception from CardReadBadgeBinding.bind is not caught here, so it leaves this method
      // before subscriberExclusiveBadge and the later ids are checked.
      CardReadBadgeBinding binding_readBadgeLayout = CardReadBadgeBinding.bind(readBadgeLayout);

      id = R.id.subscriberExclusiveBadge;
      ImageView subscriberExclusiveBadge = ViewBindings.findChildViewById(rootView, id);
      if (subscriberExclusiveBadge == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleAvailabilityBadge;
      MaterialTextView titleAvailabilityBadge = ViewBindings.findChildViewById(rootView, id);
      if (titleAvailabilityBadge == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView; it is reached
      // only after all fifteen lookups succeed.
      return new CardInlineEnhancedBinding((MaterialCardView) rootView, detailTag, downloadIcon,
          downloadStatus, label, mediaIcon, metaDataTag, overflowBarrier, overflowButton,
          parentConstraint, progressIndicator, binding_readBadgeLayout, subscriberExclusiveBadge,
          thumbnailImageView, title, titleAvailabilityBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CardInlineEnhancedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, and the root is added to parent before
   * bind can fail.
   */
  public static CardInlineEnhancedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_inline_enhanced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the root typed as MaterialCardView, narrowing ViewBinding's View return type.
   */
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }
}
