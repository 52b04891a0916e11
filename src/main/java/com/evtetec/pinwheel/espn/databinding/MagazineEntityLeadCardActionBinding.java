/*
 * Binds the four views of one action row to typed fields: a container, an icon, a spinner and a
 * label. The row is either inflated on its own or bound to an included row's root that a lead card
 * binding has found. Every view is required, so bind either returns a complete binding or throws
 * on the first missing id.
 */
package com.evtetec.pinwheel.espn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.pinwheel.espn.R;
import com.google.android.material.textview.MaterialTextView;

public final class MagazineEntityLeadCardActionBinding implements ViewBinding {
  /**
   * The row's own root; bind casts the given view to ConstraintLayout, so a row whose root is
   * another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionDrawable;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ProgressBar actionSpinner;

  @NonNull
  public final MaterialTextView actionText;

  private MagazineEntityLeadCardActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionDrawable, @NonNull ImageView actionIcon,
      @NonNull ProgressBar actionSpinner, @NonNull MaterialTextView actionText) {
    this.rootView = rootView;
    this.actionDrawable = actionDrawable;
    this.actionIcon = actionIcon;
    this.actionSpinner = actionSpinner;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagazineEntityLeadCardActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagazineEntityLeadCardActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this row's root rather than the parent.
    View root = inflater.inflate(R.layout.magazine_entity_lead_card_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagazineEntityLeadCardActionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run only beneath rootView, so when several rows with the same inner ids share one
    // screen, each binding gets the views of its own row.
    missingId: {
      id = R.id.actionDrawable;
      ConstraintLayout actionDrawable = ViewBindings.findChildViewById(rootView, id);
      if (actionDrawable == null) {
        break missingId;
      }

      id = R.id.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.actionSpinner;
      ProgressBar actionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (actionSpinner == null) {
        break missingId;
      }

      id = R.id.actionText;
      MaterialTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new MagazineEntityLeadCardActionBinding((ConstraintLayout) rootView, actionDrawable,
          actionIcon, actionSpinner, actionText);
    }
    // This is reached only through a break, with id naming the child that was missing; for
    // example, it is R.id.actionSpinner if the drawable and icon were found but the spinner was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
