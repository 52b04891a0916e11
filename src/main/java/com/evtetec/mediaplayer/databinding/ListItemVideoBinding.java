/*
 * Binds one playlist row, the list_item_video layout with a CardView root, exposing its up-next
 * label, duration, thumbnail and title views. Inflation is always detached first, and the root is
 * added to the parent only when attachToParent is true, after which bind looks up each child by id
 * in a fixed order.
 */
package com.evtetec.mediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.mediaplayer.R;
import com.evtetec.ui.widgets.iconfont.EspnImageView;

public final class ListItemVideoBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView upNext;

  public final TextView videoDuration;

  public final EspnImageView videoThumbnail;

  public final TextView videoTitle;

  private ListItemVideoBinding(CardView rootView, TextView upNext,
      TextView videoDuration, EspnImageView videoThumbnail,
      TextView videoTitle) {
    this.rootView = rootView;
    this.upNext = upNext;
    this.videoDuration = videoDuration;
    this.videoThumbnail = videoThumbnail;
    this.videoTitle = videoTitle;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ListItemVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView separately means a null parent works only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.list_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemVideoBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Children are checked in the order upNext, videoDuration, videoThumbnail, videoTitle; for
    // example, a row missing both the duration and the title reports videoDuration.
    missingId: {
      id = R.id.upNext;
      TextView upNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (upNext == null) {
        break missingId;
      }

      id = R.id.videoDuration;
      TextView videoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.videoThumbnail;
      EspnImageView videoThumbnail = (EspnImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The CardView cast assumes the layout's root is a CardView, and any other root type throws
      // a ClassCastException here.
      return new ListItemVideoBinding((CardView) rootView, upNext, videoDuration, videoThumbnail,
          videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
