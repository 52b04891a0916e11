/*
 * Binds the print replica lead card layout, whose root is a ScrollView, to typed fields. The
 * fields cover the cover and background images, title, meta text, two disclaimers, a third action
 * button and two included action rows. inflate builds the view tree and passes its root to bind,
 * which can also be used on an existing root. Every field is required, the guideline included, and
 * bind throws on the first missing view. The two rows are bound through
 * MagazineEntityLeadCardActionBinding, so their inner views are searched only within each row.
 */
package com.evtetec.pinwheel.espn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.pinwheel.espn.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class MagazineEntityPrintReplicaLeadCardViewBinding implements ViewBinding {
  /**
   * A ScrollView rather than a ConstraintLayout; getRoot returns this type, and bind casts to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final AppCompatImageView coverImage;

  /**
   * Required here, so a layout without a view with this id makes bind throw rather than leaving
   * the field null.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * A plain button, in contrast to the first two actions, which are included rows with their own
   * bindings.
   */
  @NonNull
  public final MaterialButton heroAction3Button;

  @NonNull
  public final MagazineEntityLeadCardActionBinding heroActionText1;

  @NonNull
  public final MagazineEntityLeadCardActionBinding heroActionText2;

  @NonNull
  public final AppCompatImageView heroBackgroundImage;

  @NonNull
  public final MaterialTextView heroBottomMeta;

  @NonNull
  public final MaterialTextView heroTitle;

  @NonNull
  public final MaterialTextView printReplicaDisclaimer;

  @NonNull
  public final MaterialTextView subscriptionDisclaimer;

  /**
   * Called only from bind, once every lookup has returned a view.
   */
  private MagazineEntityPrintReplicaLeadCardViewBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout actions, @NonNull AppCompatImageView coverImage,
      @NonNull Guideline guideline, @NonNull MaterialButton heroAction3Button,
      @NonNull MagazineEntityLeadCardActionBinding heroActionText1,
      @NonNull MagazineEntityLeadCardActionBinding heroActionText2,
      @NonNull AppCompatImageView heroBackgroundImage, @NonNull MaterialTextView heroBottomMeta,
      @NonNull MaterialTextView heroTitle, @NonNull MaterialTextView printReplicaDisclaimer,
      @NonNull MaterialTextView subscriptionDisclaimer) {
    this.rootView = rootView;
    this.actions = actions;
    this.coverImage = coverImage;
    this.guideline = guideline;
    this.heroAction3Button = heroAction3Button;
    this.heroActionText1 = heroActionText1;
    this.heroActionText2 = heroActionText2;
    this.heroBackgroundImage = heroBackgroundImage;
    this.heroBottomMeta = heroBottomMeta;
    this.heroTitle = heroTitle;
    this.printReplicaDisclaimer = printReplicaDisclaimer;
    this.subscriptionDisclaimer = subscriptionDisclaimer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MagazineEntityPrintReplicaLeadCardViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagazineEntityPrintReplicaLeadCardViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the ScrollView itself, and parent only
    // supplies layout params; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.magazine_entity_print_replica_lead_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagazineEntityPrintReplicaLeadCardViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which missing view is reported: with both actions and coverImage
    // absent, the first check breaks out and only actions is named.
    missingId: {
      id = R.id.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.coverImage;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.heroAction3Button;
      MaterialButton heroAction3Button = ViewBindings.findChildViewById(rootView, id);
      if (heroAction3Button == null) {
        break missingId;
      }

      id = R.id.heroActionText1;
      View heroActionText1 = ViewBindings.findChildViewById(rootView, id);
      if (heroActionText1 == null) {
        break missingId;
      }
      // If the row lacks an inner view, the nested bind throws its own exception, so the message
      // then names that inner id, not heroActionText1.
      MagazineEntityLeadCardActionBinding binding_heroActionText1 = MagazineEntityLeadCardActionBinding.bind(heroActionText1);

      id = R.id.heroActionText2;
      View heroActionText2 = ViewBindings.findChildViewById(rootView, id);
      if (heroActionText2 == null) {
        break missingId;
      }
      MagazineEntityLeadCardActionBinding binding_heroActionText2 = MagazineEntityLeadCardActionBinding.bind(heroActionText2);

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

      id = R.id.heroTitle;
      MaterialTextView heroTitle = ViewBindings.findChildViewById(rootView, id);
      if (heroTitle == null) {
        break missingId;
      }

      id = R.id.printReplicaDisclaimer;
      MaterialTextView printReplicaDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (printReplicaDisclaimer == null) {
        break missingId;
      }

      id = R.id.subscriptionDisclaimer;
      MaterialTextView subscriptionDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDisclaimer == null) {
        break missingId;
      }

      // The cast is the last step, so a root that is not a ScrollView passes every lookup and
      // fails only here with ClassCastException.
      return new MagazineEntityPrintReplicaLeadCardViewBinding((ScrollView) rootView, actions,
          coverImage, guideline, heroAction3Button, binding_heroActionText1, binding_heroActionText2,
          heroBackgroundImage, heroBottomMeta, heroTitle, printReplicaDisclaimer,
          subscriptionDisclaimer);
    }
    // Reached only through a break; getResourceName turns id into a package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
