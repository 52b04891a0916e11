/*
 * Gives typed references to the views of the card_inline_regular layout, each held in a final
 * field. Both inflate overloads end in bind, which looks up the required ids in a fixed order and
 * fails on the first one it cannot find. The root MaterialCardView is stored twice, as rootView
 * for getRoot and as componentFeedCardParent. The readBadgeLayout view is wrapped in its own
 * CardReadBadgeBinding, so the badge's children are reached through that object.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class CardInlineRegularBinding implements ViewBinding {
  /**
   * The same object as componentFeedCardParent, because bind passes rootView for both.
   */
  private final MaterialCardView rootView;

  public final MaterialCardView componentFeedCardParent;

  public final MaterialTextView detailTag;

  public final ImageView downloadIcon;

  public final MaterialTextView downloadStatus;

  public final TextView durationBadge;

  public final MaterialButton mediaIcon;

  public final MaterialTextView metaDataTag;

  public final Barrier overflowBarrier;

  public final ImageView overflowButton;

  public final ConstraintLayout parentConstraint;

  public final LinearProgressIndicator progressIndicator;

  /**
   * Its root and children come from CardReadBadgeBinding.bind, so a badge missing one of its own
   * children makes this whole bind fail too.
   */
  public final CardReadBadgeBinding readBadgeLayout;

  public final ImageView subscriberExclusiveBadge;

  public final ImageView thumbnailImageView;

  public final MaterialTextView title;

  public final MaterialTextView titleAvailabilityBadge;

  /**
   * Private, and bind only calls it after every lookup has succeeded, so no field of an instance
   * is ever null.
   */
  private CardInlineRegularBinding(MaterialCardView rootView,
      MaterialCardView componentFeedCardParent, MaterialTextView detailTag,
      ImageView downloadIcon, MaterialTextView downloadStatus,
      TextView durationBadge, MaterialButton mediaIcon,
      MaterialTextView metaDataTag, Barrier overflowBarrier,
      ImageView overflowButton, ConstraintLayout parentConstraint,
      LinearProgressIndicator progressIndicator,
      CardReadBadgeBinding readBadgeLayout,
      ImageView subscriberExclusiveBadge, ImageView thumbnailImageView,
      MaterialTextView title, MaterialTextView titleAvailabilityBadge) {
    this.rootView = rootView;
    this.componentFeedCardParent = componentFeedCardParent;
    this.detailTag = detailTag;
    this.downloadIcon = downloadIcon;
    this.downloadStatus = downloadStatus;
    this.durationBadge = durationBadge;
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

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root gets no layout params from a parent and is left
   * detached.
   */
  public static CardInlineRegularBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false so that the inflater returns the layout's own root rather than
   * parent. Parent, when given, still supplies layout params, and addView joins the root to it
   * only on request. A null parent with attachToParent true throws a NullPointerException at
   * addView.
   */
  public static CardInlineRegularBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_inline_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView and builds the binding. rootView must be a
   * MaterialCardView, or the cast throws ClassCastException. When a child is absent, it throws a
   * NullPointerException that names the first missing id.
   */
  public static CardInlineRegularBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null check breaks out of this block and so skips the return. Control reaches the throw
    // below only when a lookup failed, and id then still holds that lookup's id.
    missingId: {
      // The root itself is the card parent, so no lookup is done, and this cast is the first step
      // that can fail.
      MaterialCardView componentFeedCardParent = (MaterialCardView) rootView;

      id = R.id.detailTag;
      MaterialTextView detailTag = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailTag == null) {
        break missingId;
      }

      id = R.id.downloadIcon;
      ImageView downloadIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.downloadStatus;
      MaterialTextView downloadStatus = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadStatus == null) {
        break missingId;
      }

      id = R.id.durationBadge;
      TextView durationBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationBadge == null) {
        break missingId;
      }

      id = R.id.mediaIcon;
      MaterialButton mediaIcon = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }

      id = R.id.metaDataTag;
      MaterialTextView metaDataTag = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (metaDataTag == null) {
        break missingId;
      }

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

      id = R.id.parentConstraint;
      ConstraintLayout parentConstraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentConstraint == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.readBadgeLayout;
      // The view is fetched as a plain View and handed to CardReadBadgeBinding.bind, which casts
      // it to LinearLayoutCompat and checks the badge's own children. A failure there comes out of
      // this call with the badge child's id, not readBadgeLayout.
      View readBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (readBadgeLayout == null) {
        break missingId;
      }
      CardReadBadgeBinding binding_readBadgeLayout = CardReadBadgeBinding.bind(readBadgeLayout);

      id = R.id.subscriberExclusiveBadge;
      ImageView subscriberExclusiveBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (subscriberExclusiveBadge == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      ImageView thumbnailImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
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

      return new CardInlineRegularBinding((MaterialCardView) rootView, componentFeedCardParent,
          detailTag, downloadIcon, downloadStatus, durationBadge, mediaIcon, metaDataTag,
          overflowBarrier, overflowButton, parentConstraint, progressIndicator,
          binding_readBadgeLayout, subscriberExclusiveBadge, thumbnailImageView, title,
          titleAvailabilityBadge);
    }
    // Example: if detailTag is found but downloadIcon is not, id still equals R.id.downloadIcon at
    // the break. The message then reads Missing required view with ID: followed by a name of the
    // form package:id/downloadIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
