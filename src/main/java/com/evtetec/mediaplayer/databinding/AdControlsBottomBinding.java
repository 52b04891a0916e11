/*
 * Binds the ad_controls_bottom layout into a caller-supplied parent and exposes its ad views, one
 * of them optional, plus a nested skip-button binding. inflate rejects a null parent, attaches the
 * layout to it and binds against the parent. bind checks the required ids in order and throws a
 * NullPointerException naming the first missing one, while the optional end-time view may stay
 * null.
 */
package com.evtetec.mediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.evtetec.mediaplayer.R;
import com.evtetec.ui.widgets.BugView;

public final class AdControlsBottomBinding implements ViewBinding {
  private final View rootView;

  public final BugView adBugView;

  // Optional view; may be null.
  public final TextView adLandscapeSeekBarEndTime;

  public final TextView adLearnMore;

  public final AdSkipButtonBinding adSkipButton;

  private AdControlsBottomBinding(View rootView, BugView adBugView,
      TextView adLandscapeSeekBarEndTime, TextView adLearnMore,
      AdSkipButtonBinding adSkipButton) {
    this.rootView = rootView;
    this.adBugView = adBugView;
    this.adLandscapeSeekBarEndTime = adLandscapeSeekBarEndTime;
    this.adLearnMore = adLearnMore;
    this.adSkipButton = adSkipButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static AdControlsBottomBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ad_controls_bottom, parent);
    // The binding is built from parent, so the views are found as descendants of parent, not of a
    // separate inflated root.
    return bind(parent);
  }

  public static AdControlsBottomBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adBugView;
      BugView adBugView = (BugView) ViewBindings.findChildViewById(rootView, id);
      if (adBugView == null) {
        break missingId;
      }

      // id is not updated and no null check follows, so a missing end-time view leaves the field
      // null instead of failing; id still holds the adBugView id at this point.
      TextView adLandscapeSeekBarEndTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.adLandscapeSeekBarEndTime);

      id = R.id.adLearnMore;
      TextView adLearnMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adLearnMore == null) {
        break missingId;
      }

      id = R.id.ad_skip_button;
      View adSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (adSkipButton == null) {
        break missingId;
      }
      // The nested bind runs before the constructor, so a missing view inside the skip button
      // throws from AdSkipButtonBinding.bind, not from this method's own error path.
      AdSkipButtonBinding binding_adSkipButton = AdSkipButtonBinding.bind(adSkipButton);

      return new AdControlsBottomBinding(rootView, adBugView, adLandscapeSeekBarEndTime, adLearnMore,
          binding_adSkipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
