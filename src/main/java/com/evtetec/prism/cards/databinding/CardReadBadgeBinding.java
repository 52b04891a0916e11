/*
 * Gives typed access to the read badge layout: a LinearLayoutCompat root holding an icon, a
 * progress indicator and a text view. bind is the one place these views are resolved. Both inflate
 * overloads call it, and CardInlineRegularBinding and CardStackedEnhancedBinding call it on their
 * badge view.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class CardReadBadgeBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  /**
   * The same object as rootView, since bind casts the root and passes it for both.
   */
  public final LinearLayoutCompat readBadge;

  public final ImageView readBadgeIcon;

  public final LinearProgressIndicator readBadgeProgressIndicator;

  public final MaterialTextView readBadgeText;

  private CardReadBadgeBinding(LinearLayoutCompat rootView,
      LinearLayoutCompat readBadge, ImageView readBadgeIcon,
      LinearProgressIndicator readBadgeProgressIndicator,
      MaterialTextView readBadgeText) {
    this.rootView = rootView;
    this.readBadge = readBadge;
    this.readBadgeIcon = readBadgeIcon;
    this.readBadgeProgressIndicator = readBadgeProgressIndicator;
    this.readBadgeText = readBadgeText;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static CardReadBadgeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the root afterwards, so the returned binding always wraps
   * the badge root. A null parent with attachToParent true throws at addView.
   */
  public static CardReadBadgeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_read_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the three children in order and stops at the first missing one. A root that is not a
   * LinearLayoutCompat throws ClassCastException before any lookup runs.
   */
  public static CardReadBadgeBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      LinearLayoutCompat readBadge = (LinearLayoutCompat) rootView;

      id = R.id.readBadgeIcon;
      ImageView readBadgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (readBadgeIcon == null) {
        break missingId;
      }

      id = R.id.readBadgeProgressIndicator;
      LinearProgressIndicator readBadgeProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (readBadgeProgressIndicator == null) {
        break missingId;
      }

      id = R.id.readBadgeText;
      MaterialTextView readBadgeText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (readBadgeText == null) {
        break missingId;
      }

      return new CardReadBadgeBinding((LinearLayoutCompat) rootView, readBadge, readBadgeIcon,
          readBadgeProgressIndicator, readBadgeText);
    }
    // Only reached through a break, so id is the id of the missing view. For instance, a missing
    // readBadgeText yields a message ending in a name of the form package:id/readBadgeText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
