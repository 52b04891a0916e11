/*
 * Binds the views of the commerce_carousel_event_view layout: a ConstraintLayout root, also
 * exposed as carouselEventContent, holding an event image, date, subtitle and title. inflate
 * builds the tree and passes it to bind. bind resolves every child by id and builds a binding only
 * if all four are found.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtetec.libCommerce.R;

public final class CommerceCarouselEventViewBinding implements ViewBinding {
  public final ConstraintLayout carouselEventContent;
  public final ImageView eventBodyImage;
  public final TextView eventDate;
  public final TextView subTitle;
  public final TextView title;
  public final ConstraintLayout rootView;

  public CommerceCarouselEventViewBinding(
      ConstraintLayout rootView,
      ConstraintLayout carouselEventContent,
      ImageView eventBodyImage,
      TextView eventDate,
      TextView subTitle,
      TextView title) {
    this.rootView = rootView;
    this.carouselEventContent = carouselEventContent;
    this.eventBodyImage = eventBodyImage;
    this.eventDate = eventDate;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  public static CommerceCarouselEventViewBinding bind(View rootView) {
    // The root is cast before any lookup, so a root that is not a ConstraintLayout throws a
    // ClassCastException instead of the missing-view message.
    ConstraintLayout carouselEventContent = (ConstraintLayout)rootView;
    int id = R.id.eventBodyImage;
    ImageView eventBodyImage = rootView.findViewById(id);
    if (eventBodyImage != null) {
      id = R.id.eventDate;
      TextView eventDate = rootView.findViewById(id);
      if (eventDate != null) {
        id = R.id.subTitle;
        TextView subTitle = rootView.findViewById(id);
        if (subTitle != null) {
          id = R.id.title;
          TextView title = rootView.findViewById(id);
          if (title != null) {
            return new CommerceCarouselEventViewBinding((ConstraintLayout)rootView, carouselEventContent, eventBodyImage, eventDate, subTitle, title);
          }
        }
      }
    }

    // id still holds the last id tried, which is the first one not found. For example, a missing
    // eventDate stops the chain there, and its resource name goes into the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static CommerceCarouselEventViewBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, (ViewGroup)null, false);
  }

  public static CommerceCarouselEventViewBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the explicit addView
    // below.
    View root = layoutInflater.inflate(R.layout.commerce_carousel_event_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }
}
