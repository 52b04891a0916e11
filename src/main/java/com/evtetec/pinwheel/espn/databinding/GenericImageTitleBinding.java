/*
 * Binds the generic_image_title layout to typed fields for its title text, its thumbnail image and
 * its ConstraintLayout root. Both inflate overloads inflate the layout detached, attach it by hand
 * only if asked, and hand the root to bind. bind finds the title and thumbnail by id and throws a
 * NullPointerException naming the first one absent.
 */
package com.evtetec.pinwheel.espn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.pinwheel.espn.R;

/**
 * A view binding class for the generic_image_title layout file.
 */
public final class GenericImageTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView articleTitleText;

  /**
   * The same object as rootView; bind fills it by casting the root, not by lookup.
   */
  @NonNull
  public final ConstraintLayout mediaSection;

  @NonNull
  public final AppCompatImageView thumbnailImageView;

  private GenericImageTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView articleTitleText, @NonNull ConstraintLayout mediaSection,
      @NonNull AppCompatImageView thumbnailImageView) {
    this.rootView = rootView;
    this.articleTitleText = articleTitleText;
    this.mediaSection = mediaSection;
    this.thumbnailImageView = thumbnailImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericImageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value for bind; a true attachToParent
    // with a null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.generic_image_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericImageTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.articleTitleText;
      TextView articleTitleText = ViewBindings.findChildViewById(rootView, id);
      if (articleTitleText == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, so the root's own view is taken by cast; a
      // root that is not a ConstraintLayout throws ClassCastException here, before the thumbnail
      // is searched.
      ConstraintLayout mediaSection = (ConstraintLayout) rootView;

      id = R.id.thumbnailImageView;
      AppCompatImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      return new GenericImageTitleBinding((ConstraintLayout) rootView, articleTitleText, mediaSection,
          thumbnailImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
