/*
 * Binds the views of the magazine cover lead card layout to typed fields, so callers can reach
 * them without repeated id lookups. Callers either use an inflate overload, which hands the new
 * root to bind, or pass an already inflated root straight to bind. bind looks up each child id in
 * a fixed order and throws on the first required view it cannot find. It leaves the two Space
 * fields and middleScreenGuideline null when the layout lacks them. The returned instance only
 * holds references to views that live in the hierarchy under rootView.
 */
package com.evtetec.pinwheel.espn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.pinwheel.espn.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class MagazineCoverLeadCardViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the given root to ConstraintLayout only
   * after every required lookup succeeds, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionDrawable;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final ProgressBar actionSpinner;

  @Nullable
  public final Space fiveSixthEndGuide;

  @Nullable
  public final Space fiveSixthStartGuide;

  @NonNull
  public final ConstraintLayout heroAction;

  @NonNull
  public final MaterialButton heroActionButton;

  @NonNull
  public final MaterialTextView heroActionText;

  @NonNull
  public final AppCompatImageView heroBackgroundImage;

  @NonNull
  public final MaterialTextView heroBottomMeta;

  @NonNull
  public final AppCompatImageView heroCoverImage;

  @NonNull
  public final MaterialTextView heroTitle;

  /**
   * Like the two Space guides, this may be null when the layout lacks it, so check before use.
   */
  @Nullable
  public final Guideline middleScreenGuideline;

  private MagazineCoverLeadCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionDrawable, @NonNull AppCompatImageView actionIcon,
      @NonNull ProgressBar actionSpinner, @Nullable Space fiveSixthEndGuide,
      @Nullable Space fiveSixthStartGuide, @NonNull ConstraintLayout heroAction,
      @NonNull MaterialButton heroActionButton, @NonNull MaterialTextView heroActionText,
      @NonNull AppCompatImageView heroBackgroundImage, @NonNull MaterialTextView heroBottomMeta,
      @NonNull AppCompatImageView heroCoverImage, @NonNull MaterialTextView heroTitle,
      @Nullable Guideline middleScreenGuideline) {
    this.rootView = rootView;
    this.actionDrawable = actionDrawable;
    this.actionIcon = actionIcon;
    this.actionSpinner = actionSpinner;
    this.fiveSixthEndGuide = fiveSixthEndGuide;
    this.fiveSixthStartGuide = fiveSixthStartGuide;
    this.heroAction = heroAction;
    this.heroActionButton = heroActionButton;
    this.heroActionText = heroActionText;
    this.heroBackgroundImage = heroBackgroundImage;
    this.heroBottomMeta = heroBottomMeta;
    this.heroCoverImage = heroCoverImage;
    this.heroTitle = heroTitle;
    this.middleScreenGuideline = middleScreenGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes from the XML are not turned into layout
   * params until the view is added to a container.
   */
  @NonNull
  public static MagazineCoverLeadCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagazineCoverLeadCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the parent only supplies layout params and inflate returns
    // the layout's own root rather than the parent; attaching is done by hand below. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.magazine_cover_lead_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagazineCoverLeadCardViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that when a required view is missing, the code after the block
    // reports exactly that id.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception
    // below; only a complete set of required views reaches the constructor.
    missingId: {
      id = R.id.actionDrawable;
      ConstraintLayout actionDrawable = ViewBindings.findChildViewById(rootView, id);
      if (actionDrawable == null) {
        break missingId;
      }

      id = R.id.actionIcon;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.actionSpinner;
      ProgressBar actionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (actionSpinner == null) {
        break missingId;
      }

      // Optional views: not present in every layout variant
      id = R.id.fiveSixthEndGuide;
      Space fiveSixthEndGuide = ViewBindings.findChildViewById(rootView, id);

      id = R.id.fiveSixthStartGuide;
      Space fiveSixthStartGuide = ViewBindings.findChildViewById(rootView, id);

      id = R.id.heroAction;
      ConstraintLayout heroAction = ViewBindings.findChildViewById(rootView, id);
      if (heroAction == null) {
        break missingId;
      }

      id = R.id.heroActionButton;
      MaterialButton heroActionButton = ViewBindings.findChildViewById(rootView, id);
      if (heroActionButton == null) {
        break missingId;
      }

      id = R.id.heroActionText;
      MaterialTextView heroActionText = ViewBindings.findChildViewById(rootView, id);
      if (heroActionText == null) {
        break missingId;
      }

      id = R.id.heroBackgroundImage;
      AppCompatImageView heroBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (heroBackgroundImage == null) {
        break missingId;
      }

      id = R.id.heroBottomMeta;
      MaterialTextView heroBottomMeta = ViewBindings.findChildViewById(rootView, id);
      if (heroBottomMeta == null) {
        break missingId;
      }

      id = R.id.heroCoverImage;
      AppCompatImageView heroCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (heroCoverImage == null) {
        break missingId;
      }

      id = R.id.heroTitle;
      MaterialTextView heroTitle = ViewBindings.findChildViewById(rootView, id);
      if (heroTitle == null) {
        break missingId;
      }

      id = R.id.middleScreenGuideline;
      // There is no null test, so a layout without this guideline still binds and the field stays
      // null.
      Guideline middleScreenGuideline = ViewBindings.findChildViewById(rootView, id);

      return new MagazineCoverLeadCardViewBinding((ConstraintLayout) rootView, actionDrawable,
          actionIcon, actionSpinner, fiveSixthEndGuide, fiveSixthStartGuide, heroAction,
          heroActionButton, heroActionText, heroBackgroundImage, heroBottomMeta, heroCoverImage,
          heroTitle, middleScreenGuideline);
    }
    // Example: if heroAction is absent, id still holds R.id.heroAction, and getResourceName yields
    // a package:id/heroAction string that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
