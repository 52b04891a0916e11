/*
 * Binds the header_view layout to typed fields for its title, subtitle and action texts, an
 * EspnIconView and its ConstraintLayout root. inflate creates the layout and forwards the root to
 * bind. bind looks up the four children by id in field order, takes headerParent from the root
 * itself, and throws a NullPointerException naming the first id it cannot find.
 */
package com.evtetec.pinwheel.espn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.pinwheel.espn.R;
import com.evtetec.ui.widgets.iconfont.EspnIconView;

/**
 * A view binding class for the header_view layout file.
 */
public final class HeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerActionTextView;

  @NonNull
  public final EspnIconView headerImageView;

  /**
   * Same object as the private rootView, reachable as a field without a getRoot call.
   */
  @NonNull
  public final ConstraintLayout headerParent;

  @NonNull
  public final TextView headerSubTitleTextView;

  @NonNull
  public final TextView headerTitleTextView;

  private HeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerActionTextView, @NonNull EspnIconView headerImageView,
      @NonNull ConstraintLayout headerParent, @NonNull TextView headerSubTitleTextView,
      @NonNull TextView headerTitleTextView) {
    this.rootView = rootView;
    this.headerActionTextView = headerActionTextView;
    this.headerImageView = headerImageView;
    this.headerParent = headerParent;
    this.headerSubTitleTextView = headerSubTitleTextView;
    this.headerTitleTextView = headerTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the header root, which bind needs; attachment happens by hand
    // below.
    View root = inflater.inflate(R.layout.header_view, parent, false);
    // parent may be null only while attachToParent is false, else addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order: if headerSubTitleTextView is absent, the action text and icon
    // are found first and the root cast runs. id is then left on headerSubTitleTextView, so
    // headerTitleTextView is never searched.
    missingId: {
      id = R.id.headerActionTextView;
      TextView headerActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerActionTextView == null) {
        break missingId;
      }

      id = R.id.headerImageView;
      EspnIconView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only the root's children; a root other
      // than ConstraintLayout throws ClassCastException here, after the first two lookups.
      ConstraintLayout headerParent = (ConstraintLayout) rootView;

      id = R.id.headerSubTitleTextView;
      TextView headerSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.headerTitleTextView;
      TextView headerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      return new HeaderViewBinding((ConstraintLayout) rootView, headerActionTextView, headerImageView,
          headerParent, headerSubTitleTextView, headerTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
