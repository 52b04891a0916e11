/*
 * Binds the compact_immersive_card_view layout, a MaterialCardView root holding an image, text, a
 * gradient view, a guideline and an inner ConstraintLayout, to one typed field each. Both inflate
 * overloads end in bind, which resolves all six children in a fixed order before building the
 * binding, so a caller either gets every field set or an exception.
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

import com.evtetec.pinwheel.espn.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CompactImmersiveCardViewBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView compactImmersiveImage;

  @NonNull
  public final MaterialCardView compactImmersiveParent;

  @NonNull
  public final MaterialTextView compactImmersiveText;

  @NonNull
  public final View gradient;

  @NonNull
  public final Guideline middleScreenGuideline;

  @NonNull
  public final ConstraintLayout parentConstraint;

  public CompactImmersiveCardViewBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView compactImmersiveImage,
      @NonNull MaterialCardView compactImmersiveParent,
      @NonNull MaterialTextView compactImmersiveText, @NonNull View gradient,
      @NonNull Guideline middleScreenGuideline, @NonNull ConstraintLayout parentConstraint) {
    this.rootView = rootView;
    this.compactImmersiveImage = compactImmersiveImage;
    this.compactImmersiveParent = compactImmersiveParent;
    this.compactImmersiveText = compactImmersiveText;
    this.gradient = gradient;
    this.middleScreenGuideline = middleScreenGuideline;
    this.parentConstraint = parentConstraint;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompactImmersiveCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompactImmersiveCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that bind receives the card root, not the parent;
    // passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.compact_immersive_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompactImmersiveCardViewBinding bind(@NonNull View rootView) {
    // The name of the first missing child view is reported in the exception.
    String missingId;
    // Each step records the name before its lookup, and a null result breaks out of the labeled
    // block past the return, so the throw below reports the first absent view. For example, if the
    // image, parent card and text are found but gradient is not, the message ends in gradient and
    // the last two lookups never run.
    missingId: {
      missingId = "compactImmersiveImage";
      AppCompatImageView compactImmersiveImage = rootView.findViewById(R.id.compactImmersiveImage);
      if (compactImmersiveImage == null) {
        break missingId;
      }

      missingId = "compactImmersiveParent";
      MaterialCardView compactImmersiveParent = rootView.findViewById(R.id.compactImmersiveParent);
      if (compactImmersiveParent == null) {
        break missingId;
      }

      missingId = "compactImmersiveText";
      MaterialTextView compactImmersiveText = rootView.findViewById(R.id.compactImmersiveText);
      if (compactImmersiveText == null) {
        break missingId;
      }

      missingId = "gradient";
      View gradient = rootView.findViewById(R.id.gradient);
      if (gradient == null) {
        break missingId;
      }

      missingId = "middleScreenGuideline";
      Guideline middleScreenGuideline = rootView.findViewById(R.id.middleScreenGuideline);
      if (middleScreenGuideline == null) {
        break missingId;
      }

      missingId = "parentConstraint";
      ConstraintLayout parentConstraint = rootView.findViewById(R.id.parentConstraint);
      if (parentConstraint == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView; any other root type makes this cast throw
      // ClassCastException.
      return new CompactImmersiveCardViewBinding((MaterialCardView) rootView,
          compactImmersiveImage, compactImmersiveParent, compactImmersiveText, gradient,
          middleScreenGuideline, parentConstraint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
