/*
 * Holds typed references to the component_pull_quote layout: a ConstraintLayout root with the
 * quote text, its attribution, an image, and an outline kept as a plain View. The inflate
 * overloads inflate the layout detached, add it to the parent only when asked, and then delegate
 * to bind. bind checks the four children in a fixed order and either returns a complete binding or
 * throws, naming the first ID that was not found.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.R;

public final class ComponentPullQuoteBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final TextView quote;

  public final TextView quoteAttribution;

  public final ImageView quoteImage;

  public final View quoteOutline;

  private ComponentPullQuoteBinding(ConstraintLayout rootView, TextView quote,
      TextView quoteAttribution, ImageView quoteImage, View quoteOutline) {
    this.rootView = rootView;
    this.quote = quote;
    this.quoteAttribution = quoteAttribution;
    this.quoteImage = quoteImage;
    this.quoteOutline = quoteOutline;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ComponentPullQuoteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ComponentPullQuoteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Because inflation never attaches, the returned root is the layout's own ConstraintLayout,
    // which bind then casts.
    View root = inflater.inflate(R.layout.component_pull_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComponentPullQuoteBinding bind(View rootView) {
    int id;
    // After a break, id still holds the ID being looked up. The order is quote, quoteAttribution,
    // quoteImage, quoteOutline, so the message names the first of these that is absent.
    missingId: {
      id = R.id.quote;
      TextView quote = ViewBindings.findChildViewById(rootView, id);
      if (quote == null) {
        break missingId;
      }

      id = R.id.quoteAttribution;
      TextView quoteAttribution = ViewBindings.findChildViewById(rootView, id);
      if (quoteAttribution == null) {
        break missingId;
      }

      id = R.id.quoteImage;
      ImageView quoteImage = ViewBindings.findChildViewById(rootView, id);
      if (quoteImage == null) {
        break missingId;
      }

      id = R.id.quoteOutline;
      View quoteOutline = ViewBindings.findChildViewById(rootView, id);
      if (quoteOutline == null) {
        break missingId;
      }

      // Construction happens only after every lookup succeeds; the cast requires the root to be a
      // ConstraintLayout.
      return new ComponentPullQuoteBinding((ConstraintLayout) rootView, quote, quoteAttribution,
          quoteImage, quoteOutline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
