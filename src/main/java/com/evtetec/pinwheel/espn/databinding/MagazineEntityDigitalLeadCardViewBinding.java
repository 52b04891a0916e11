/*
 * Binds the views of the digital lead card layout, including three action rows, to typed fields.
 * inflate creates the layout and passes its root to bind, and bind can also be called on an
 * existing root. For each of heroActionText1 to heroActionText3, bind finds the included row's
 * root and binds it with MagazineEntityLeadCardActionBinding, so each row's inner views are
 * searched only inside that row. Six fields may be null when the layout lacks them: anchor,
 * buttonsBarrier, both Space guides, guideline and middleScreenGuideline. Every other view is
 * checked, and the first one missing throws.
 */
package com.evtetec.pinwheel.espn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.pinwheel.espn.R;
import com.google.android.material.textview.MaterialTextView;

public final class MagazineEntityDigitalLeadCardViewBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout only after all required lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers get no widget-specific methods; it is null when the layout
   * has no view with this id.
   */
  @Nullable
  public final View anchor;

  @Nullable
  public final Barrier buttonsBarrier;

  @Nullable
  public final Space fiveSixthEndGuide;

  @Nullable
  public final Space fiveSixthStartGuide;

  @Nullable
  public final Guideline guideline;

  /**
   * Wraps the included action row; that row's actionDrawable, actionIcon, actionSpinner and
   * actionText are reached through this binding, not through fields of this class.
   */
  @NonNull
  public final MagazineEntityLeadCardActionBinding heroActionText1;

  @NonNull
  public final MagazineEntityLeadCardActionBinding heroActionText2;

  @NonNull
  public final MagazineEntityLeadCardActionBinding heroActionText3;

  @NonNull
  public final MaterialTextView heroBottomMeta;

  @NonNull
  public final AppCompatImageView heroImage;

  @NonNull
  public final MaterialTextView heroTitle;

  @Nullable
  public final Guideline middleScreenGuideline;

  @NonNull
  public final MaterialTextView subscriptionDisclaimer;

  /**
   * Receives the three row bindings already built, so a row whose inner views are incomplete never
   * gets this far.
   */
  private MagazineEntityDigitalLeadCardViewBinding(@NonNull ConstraintLayout rootView,
      @Nullable View anchor, @Nullable Barrier buttonsBarrier, @Nullable Space fiveSixthEndGuide,
      @Nullable Space fiveSixthStartGuide, @Nullable Guideline guideline,
      @NonNull MagazineEntityLeadCardActionBinding heroActionText1,
      @NonNull MagazineEntityLeadCardActionBinding heroActionText2,
      @NonNull MagazineEntityLeadCardActionBinding heroActionText3,
      @NonNull MaterialTextView heroBottomMeta, @NonNull AppCompatImageView heroImage,
      @NonNull MaterialTextView heroTitle, @Nullable Guideline middleScreenGuideline,
      @NonNull MaterialTextView subscriptionDisclaimer) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.buttonsBarrier = buttonsBarrier;
    this.fiveSixthEndGuide = fiveSixthEndGuide;
    this.fiveSixthStartGuide = fiveSixthStartGuide;
    this.guideline = guideline;
    this.heroActionText1 = heroActionText1;
    this.heroActionText2 = heroActionText2;
    this.heroActionText3 = heroActionText3;
    this.heroBottomMeta = heroBottomMeta;
    this.heroImage = heroImage;
    this.heroTitle = heroTitle;
    this.middleScreenGuideline = middleScreenGuideline;
    this.subscriptionDisclaimer = subscriptionDisclaimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagazineEntityDigitalLeadCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagazineEntityDigitalLeadCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params to the root while attachToRoot stays false; the
    // explicit addView below attaches the root, and a null parent with attachToParent true fails
    // there with NullPointerException.
    View root = inflater.inflate(R.layout.magazine_entity_digital_lead_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagazineEntityDigitalLeadCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leads to the exception after it, which names whichever id was set
    // last.
    missingId: {
      // Optional views: not present in every layout variant
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);

      id = R.id.buttonsBarrier;
      Barrier buttonsBarrier = ViewBindings.findChildViewById(rootView, id);

      id = R.id.fiveSixthEndGuide;
      Space fiveSixthEndGuide = ViewBindings.findChildViewById(rootView, id);

      id = R.id.fiveSixthStartGuide;
      Space fiveSixthStartGuide = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.heroActionText1;
      // Only the row's root is located here; its inner views are looked up by the nested bind call
      // that follows.
      View heroActionText1 = ViewBindings.findChildViewById(rootView, id);
      if (heroActionText1 == null) {
        break missingId;
      }
      // If the row is found but lacks one of its own required children, the nested bind throws
      // with that child's id, before heroActionText2 or any later id is tried.
      MagazineEntityLeadCardActionBinding binding_heroActionText1 = MagazineEntityLeadCardActionBinding.bind(heroActionText1);

      id = R.id.heroActionText2;
      View heroActionText2 = ViewBindings.findChildViewById(rootView, id);
      if (heroActionText2 == null) {
        break missingId;
      }
      MagazineEntityLeadCardActionBinding binding_heroActionText2 = MagazineEntityLeadCardActionBinding.bind(heroActionText2);

      id = R.id.heroActionText3;
      View heroActionText3 = ViewBindings.findChildViewById(rootView, id);
      if (heroActionText3 == null) {
        break missingId;
      }
      MagazineEntityLeadCardActionBinding binding_heroActionText3 = MagazineEntityLeadCardActionBinding.bind(heroActionText3);

      id = R.id.heroBottomMeta;
      MaterialTextView heroBottomMeta = ViewBindings.findChildViewById(rootView, id);
      if (heroBottomMeta == null) {
        break missingId;
      }

      id = R.id.heroImage;
      AppCompatImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.heroTitle;
      MaterialTextView heroTitle = ViewBindings.findChildViewById(rootView, id);
      if (heroTitle == null) {
        break missingId;
      }

      id = R.id.middleScreenGuideline;
      // There is no null test, so a layout without this guideline still binds with the field left
      // null.
      Guideline middleScreenGuideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.subscriptionDisclaimer;
      MaterialTextView subscriptionDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDisclaimer == null) {
        break missingId;
      }

      return new MagazineEntityDigitalLeadCardViewBinding((ConstraintLayout) rootView, anchor,
          buttonsBarrier, fiveSixthEndGuide, fiveSixthStartGuide, guideline,
          binding_heroActionText1, binding_heroActionText2, binding_heroActionText3,
          heroBottomMeta, heroImage, heroTitle, middleScreenGuideline, subscriptionDisclaimer);
    }
    // Example: with all three rows present but no subscriptionDisclaimer, id still holds
    // R.id.subscriptionDisclaimer when the block is left, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
