/*
 * Binds the grouped_card_view layout, whose root is a MaterialCardView, to typed fields for a
 * RecyclerView and a PinwheelCustomView inside it. inflate builds the layout and passes its root
 * to bind. bind casts the root first, then finds the two children by id and throws a
 * NullPointerException naming the first absent one.
 */
package com.evtetec.pinwheel.espn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.pinwheel.espn.R;
import com.evtetec.pinwheel.widget.PinwheelCustomView;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding class for the grouped_card_view layout file.
 */
public final class GroupedCardViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView; bind sets both from the one root.
   */
  @NonNull
  public final MaterialCardView componentFeedInnerCardViewParent;

  @NonNull
  public final RecyclerView componentFeedInnerRecyclerView;

  @NonNull
  public final PinwheelCustomView horizontalGroupHeaderView;

  private GroupedCardViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView componentFeedInnerCardViewParent,
      @NonNull RecyclerView componentFeedInnerRecyclerView,
      @NonNull PinwheelCustomView horizontalGroupHeaderView) {
    this.rootView = rootView;
    this.componentFeedInnerCardViewParent = componentFeedInnerCardViewParent;
    this.componentFeedInnerRecyclerView = componentFeedInnerRecyclerView;
    this.horizontalGroupHeaderView = horizontalGroupHeaderView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupedCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupedCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the card itself, which bind needs; attaching is done by hand
    // just after.
    View root = inflater.inflate(R.layout.grouped_card_view, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupedCardViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id stays unassigned until the first lookup, yet every break follows an assignment, so the
    // report below always names a real id.
    missingId: {
      // The root is the card, so it is cast rather than searched; this runs before any lookup, so
      // a root of another type throws ClassCastException even when both children exist.
      MaterialCardView componentFeedInnerCardViewParent = (MaterialCardView) rootView;

      id = R.id.componentFeedInnerRecyclerView;
      RecyclerView componentFeedInnerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (componentFeedInnerRecyclerView == null) {
        break missingId;
      }

      id = R.id.horizontalGroupHeaderView;
      PinwheelCustomView horizontalGroupHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGroupHeaderView == null) {
        break missingId;
      }

      return new GroupedCardViewBinding((MaterialCardView) rootView,
          componentFeedInnerCardViewParent, componentFeedInnerRecyclerView, horizontalGroupHeaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
