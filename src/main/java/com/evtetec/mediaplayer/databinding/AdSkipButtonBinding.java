/*
 * Binds the ad_skip_button layout, whose ConstraintLayout root is itself the skip button and
 * contains an icon and two text views. inflate creates the tree and passes its root to bind. bind
 * checks the icon, text and timer ids in that order and throws a NullPointerException naming the
 * first missing one. AdControlsBottomBinding calls bind on a view it finds by id, so the same
 * checks run when this layout is nested there.
 */
package com.evtetec.mediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtetec.mediaplayer.R;
import com.evtetec.ui.widgets.iconfont.EspnIconView;

public final class AdSkipButtonBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout adSkipButton;

  public final EspnIconView adSkipButtonIcon;

  public final TextView adSkipButtonText;

  public final TextView adSkipButtonTimer;

  private AdSkipButtonBinding(ConstraintLayout rootView,
      ConstraintLayout adSkipButton, EspnIconView adSkipButtonIcon,
      TextView adSkipButtonText, TextView adSkipButtonTimer) {
    this.rootView = rootView;
    this.adSkipButton = adSkipButton;
    this.adSkipButtonIcon = adSkipButtonIcon;
    this.adSkipButtonText = adSkipButtonText;
    this.adSkipButtonTimer = adSkipButtonTimer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdSkipButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdSkipButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_skip_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdSkipButtonBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root doubles as the adSkipButton field, so adSkipButton and getRoot return the same
      // object; if the root is not a ConstraintLayout, this cast throws ClassCastException before
      // any id is looked up.
      ConstraintLayout adSkipButton = (ConstraintLayout) rootView;

      id = R.id.ad_skip_button_icon;
      EspnIconView adSkipButtonIcon = (EspnIconView) ViewBindings.findChildViewById(rootView, id);
      if (adSkipButtonIcon == null) {
        break missingId;
      }

      id = R.id.ad_skip_button_text;
      TextView adSkipButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adSkipButtonText == null) {
        break missingId;
      }

      id = R.id.ad_skip_button_timer;
      TextView adSkipButtonTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adSkipButtonTimer == null) {
        break missingId;
      }

      return new AdSkipButtonBinding((ConstraintLayout) rootView, adSkipButton, adSkipButtonIcon,
          adSkipButtonText, adSkipButtonTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
