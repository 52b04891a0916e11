/*
 * Binds the browse_entity_lead_card_view layout to typed fields. The two inflate overloads inflate
 * the layout and pass its root to bind, and bind alone serves a root that was inflated elsewhere.
 * bind searches the five children by id in field order and builds the instance only once every one
 * is found; otherwise it throws a NullPointerException naming the first absent id. The fields are
 * final and set once by the private constructor.
 */
package com.evtetec.pinwheel.espn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.pinwheel.espn.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class for the browse_entity_lead_card_view layout file.
 */
public final class BrowseEntityLeadCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView entityBottomMetaData;

  @NonNull
  public final AppCompatImageView entityLeadBackgroundImage;

  @NonNull
  public final MaterialTextView entityLeadTitle;

  @NonNull
  public final View gradient;

  @NonNull
  public final Guideline guideline;

  private BrowseEntityLeadCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView entityBottomMetaData,
      @NonNull AppCompatImageView entityLeadBackgroundImage,
      @NonNull MaterialTextView entityLeadTitle, @NonNull View gradient,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.entityBottomMetaData = entityBottomMetaData;
    this.entityLeadBackgroundImage = entityLeadBackgroundImage;
    this.entityLeadTitle = entityLeadTitle;
    this.gradient = gradient;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowseEntityLeadCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowseEntityLeadCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and is done by hand below, because with true the inflater
    // returns the parent, not the layout root that bind needs; the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.browse_entity_lead_card_view, parent, false);
    // A true attachToParent requires a non-null parent, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowseEntityLeadCardViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first absent view and skips
    // the rest; if entityLeadTitle is absent, gradient and guideline are never searched.
    missingId: {
      id = R.id.entityBottomMetaData;
      MaterialTextView entityBottomMetaData = ViewBindings.findChildViewById(rootView, id);
      if (entityBottomMetaData == null) {
        break missingId;
      }

      id = R.id.entityLeadBackgroundImage;
      AppCompatImageView entityLeadBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (entityLeadBackgroundImage == null) {
        break missingId;
      }

      id = R.id.entityLeadTitle;
      MaterialTextView entityLeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (entityLeadTitle == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // This cast requires a ConstraintLayout root; another root type throws ClassCastException
      // even after every child is found.
      return new BrowseEntityLeadCardViewBinding((ConstraintLayout) rootView, entityBottomMetaData,
          entityLeadBackgroundImage, entityLeadTitle, gradient, guideline);
    }
    // getResourceName yields the full name, of the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
