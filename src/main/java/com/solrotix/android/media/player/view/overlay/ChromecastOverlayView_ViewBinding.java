/*
 * ButterKnife binding for ChromecastOverlayView. It fills the overlay's annotated fields by id
 * from a source view and clears them all on unbind. The one-argument constructor uses the target
 * itself as the source.
 */
package com.solrotix.android.media.player.view.overlay;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotix.android.media.R;

public class ChromecastOverlayView_ViewBinding implements Unbinder {
  private ChromecastOverlayView target;

  @UiThread
  public ChromecastOverlayView_ViewBinding(ChromecastOverlayView target) {
    this(target, target);
  }

  @UiThread
  public ChromecastOverlayView_ViewBinding(ChromecastOverlayView target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing; the optional ones (castOverlay, progressBar,
    // liveIndicator) leave the field null instead, matching their @Nullable fields.
    target.textOnChromeCast = Utils.findRequiredViewAsType(source, R.id.tvOnChromeCast, "field 'textOnChromeCast'", TextView.class);
    target.castOverlay = Utils.findOptionalViewAsType(source, R.id.castControls, "field 'castOverlay'", FrameLayout.class);
    target.pauseButton = Utils.findRequiredViewAsType(source, R.id.pause, "field 'pauseButton'", ImageView.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.mediacontroller_progress, "field 'seekBar'", SeekBar.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'endTime'", TextView.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.time_current, "field 'currentTime'", TextView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButton'", ImageButton.class);
    target.liveIndicator = Utils.findOptionalViewAsType(source, R.id.live_indicator, "field 'liveIndicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChromecastOverlayView target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of quietly nulling
    // them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the view no longer holds references to the inflated children.
    target.textOnChromeCast = null;
    target.castOverlay = null;
    target.pauseButton = null;
    target.progressBar = null;
    target.seekBar = null;
    target.endTime = null;
    target.currentTime = null;
    target.shareButton = null;
    target.liveIndicator = null;
  }
}
