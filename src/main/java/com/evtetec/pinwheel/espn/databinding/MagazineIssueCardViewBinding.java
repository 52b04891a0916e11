/*
 * Binds the four child views of a magazine issue card, whose root is a MaterialCardView, to typed
 * fields: two images and two text views. inflate creates the card and hands its root to bind,
 * which looks up each child, throws on the first one missing and otherwise returns the filled
 * binding.
 */
package com.evtetec.pinwheel.espn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.pinwheel.espn.R;
import com.google.android.material.card.MaterialCardView;

public final class MagazineIssueCardViewBinding implements ViewBinding {
  /**
   * Returned from getRoot as a MaterialCardView; bind casts the given root to that type after all
   * lookups succeed.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView magazineCover;

  @NonNull
  public final TextView magazineIssueDate;

  @NonNull
  public final TextView magazineIssueTitle;

  @NonNull
  public final AppCompatImageView magazineThumbnail;

  private MagazineIssueCardViewBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView magazineCover, @NonNull TextView magazineIssueDate,
      @NonNull TextView magazineIssueTitle, @NonNull AppCompatImageView magazineThumbnail) {
    this.rootView = rootView;
    this.magazineCover = magazineCover;
    this.magazineIssueDate = magazineIssueDate;
    this.magazineIssueTitle = magazineIssueTitle;
    this.magazineThumbnail = magazineThumbnail;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the card's layout_ attributes are not applied until it is added to a
   * container.
   */
  @NonNull
  public static MagazineIssueCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagazineIssueCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the card itself, not the parent, comes back from inflate;
    // attaching is done with addView below.
    View root = inflater.inflate(R.layout.magazine_issue_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagazineIssueCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order below; for example, if magazineIssueDate and
    // magazineThumbnail are both missing, the break at magazineIssueDate means only that id is
    // reported.
    missingId: {
      id = R.id.magazineCover;
      AppCompatImageView magazineCover = ViewBindings.findChildViewById(rootView, id);
      if (magazineCover == null) {
        break missingId;
      }

      id = R.id.magazineIssueDate;
      TextView magazineIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (magazineIssueDate == null) {
        break missingId;
      }

      id = R.id.magazineIssueTitle;
      TextView magazineIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (magazineIssueTitle == null) {
        break missingId;
      }

      id = R.id.magazineThumbnail;
      AppCompatImageView magazineThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (magazineThumbnail == null) {
        break missingId;
      }

      return new MagazineIssueCardViewBinding((MaterialCardView) rootView, magazineCover,
          magazineIssueDate, magazineIssueTitle, magazineThumbnail);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
