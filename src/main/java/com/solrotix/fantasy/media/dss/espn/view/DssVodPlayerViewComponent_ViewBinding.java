/*
 * Binds the views of a DSS VOD player component. The constructor looks up each id inside the given
 * source view and stores the result in a field of the target, and unbind later nulls those same
 * fields and drops the target. The ids come from several R classes, so each lookup resolves
 * against the resource package named on its line. Lookups through findRequiredView or
 * findRequiredViewAsType throw if the id is absent or the view has the wrong type. Lookups through
 * findOptionalViewAsType and plain findViewById leave the field null instead.
 */
package com.solrotix.fantasy.media.dss.espn.view;

import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotix.fantasy.lm.R;
import com.solrotix.fantasy.media.dss.espn.BugView;
import com.solrotix.widgets.GlideCombinerImageView;

public final class DssVodPlayerViewComponent_ViewBinding implements Unbinder {
  /**
   * Holds the component whose fields get filled. Unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private DssVodPlayerViewComponent target;

  @UiThread
  public DssVodPlayerViewComponent_ViewBinding(DssVodPlayerViewComponent target, View source) {
    this.target = target;

    // This lookup is required, so if the id is missing from source ButterKnife throws with the
    // quoted field name in its message. Construction then stops before any later field is set.
    target.videoContainerParent = Utils.findRequiredView(source, R.id.videoContainerParent, "field 'videoContainerParent'");
    // This is plain findViewById, so a layout without this id leaves surfaceContainer null and
    // callers must check for it. The same holds for every other findViewById line here.
    target.surfaceContainer = source.findViewById(com.solrotix.fantasy.lm.football.R.id.surface_container);
    target.progressBar = Utils.findRequiredViewAsType(source, com.solrotix.vod.R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.vidView = Utils.findRequiredView(source, com.solrotix.fantasy.lm.football.R.id.videoView, "field 'vidView'");
    target.rootView = Utils.findRequiredView(source, R.id.xDssVideoCoordinatorView, "field 'rootView'");
    target.videoContainer = Utils.findRequiredView(source, com.solrotix.fantasy.lm.football.R.id.videoContainer, "field 'videoContainer'");
    target.controlsView = source.findViewById(R.id.controlsView);
    target.shareBtnPortrait = Utils.findRequiredView(source, R.id.shareButtonPortrait, "field 'shareBtnPortrait'");
    // This lookup is optional, so a missing id gives null. A view that is present but is not a
    // FrameLayout still throws.
    target.playerControlsOverlayContainer = Utils.findOptionalViewAsType(source, R.id.playerControlsOverlayContainer, "field 'playerControlsOverlayContainer'", FrameLayout.class);
    target.castControllerContainer = Utils.findRequiredViewAsType(source, R.id.cast_controller_container, "field 'castControllerContainer'", FrameLayout.class);
    target.streamPicker = source.findViewById(com.solrotix.vod.R.id.streamPicker);
    target.bottomBar = source.findViewById(R.id.bottomBar);
    target.playButtonContainer = source.findViewById(com.solrotix.fantasy.lm.football.R.id.play_button_container);
    target.playPauseContainer = source.findViewById(R.id.playPauseContainer);
    target.bugView = Utils.findOptionalViewAsType(source, com.solrotix.fantasy.lm.football.R.id.bugView, "field 'bugView'", BugView.class);
    target.errorLayout = Utils.findRequiredView(source, com.solrotix.vod.R.id.player_error_container, "field 'errorLayout'");
    target.errorLayoutText = Utils.findRequiredViewAsType(source, com.solrotix.vod.R.id.error_text, "field 'errorLayoutText'", TextView.class);
    target.titleContainerPortrait = source.findViewById(R.id.videoTitleContainerPortrait);
    target.titleTextViewPortrait = Utils.findOptionalViewAsType(source, R.id.videoTitleTextViewPortrait, "field 'titleTextViewPortrait'", TextView.class);
    target.titleTextViewLandscape = Utils.findOptionalViewAsType(source, R.id.videoTitleTextViewLandscape, "field 'titleTextViewLandscape'", TextView.class);
    target.travelSeekBarContainerLandscape = Utils.findOptionalViewAsType(source, R.id.TravelSeekBarContainerLandscape, "field 'travelSeekBarContainerLandscape'", FrameLayout.class);
    target.travelSeekBarContainerPortrait = Utils.findOptionalViewAsType(source, R.id.coordinatorTravelSeekBarContainerPortrait, "field 'travelSeekBarContainerPortrait'", FrameLayout.class);
    // TravelSeekBar, MultiJumpTooltip, MultiJumpView and UpNextLayout resolve from this package
    // without imports.
    target.seekBar = Utils.findOptionalViewAsType(source, R.id.seekBar, "field 'seekBar'", TravelSeekBar.class);
    target.thumbnailImageView = Utils.findRequiredViewAsType(source, com.solrotix.fantasy.lm.football.R.id.image_view, "field 'thumbnailImageView'", ImageView.class);
    target.multiJumpTooltip = Utils.findOptionalViewAsType(source, R.id.multiJumpTooltip, "field 'multiJumpTooltip'", MultiJumpTooltip.class);
    target.multiJumpView = Utils.findOptionalViewAsType(source, R.id.multiJumpView, "field 'multiJumpView'", MultiJumpView.class);
    target.upNextLayout = Utils.findOptionalViewAsType(source, R.id.upNextLayout, "field 'upNextLayout'", UpNextLayout.class);
    target.messageOverlayContainer = Utils.findOptionalViewAsType(source, R.id.messageOverlayContainer, "field 'messageOverlayContainer'", FrameLayout.class);
    target.centerBar = Utils.findOptionalViewAsType(source, R.id.centerBar, "field 'centerBar'", ViewGroup.class);
    target.logoImageView = Utils.findOptionalViewAsType(source, R.id.mvpdLogo, "field 'logoImageView'", GlideCombinerImageView.class);
    target.currentTime = source.findViewById(R.id.currentTime);
    target.liveIndicator = source.findViewById(com.solrotix.vod.R.id.live_indicator);
  }

  /**
   * Clears every field set in the constructor so the target no longer holds the views. Fields left
   * null by optional lookups are just set to null again.
   */
  @Override
  public void unbind() {
    DssVodPlayerViewComponent target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops referencing the component, even though the
    // local copy is still used below.
    this.target = null;

    target.videoContainerParent = null;
    target.surfaceContainer = null;
    target.progressBar = null;
    target.vidView = null;
    target.rootView = null;
    target.videoContainer = null;
    target.controlsView = null;
    target.shareBtnPortrait = null;
    target.playerControlsOverlayContainer = null;
    target.castControllerContainer = null;
    target.streamPicker = null;
    target.bottomBar = null;
    target.playButtonContainer = null;
    target.playPauseContainer = null;
    target.bugView = null;
    target.errorLayout = null;
    target.errorLayoutText = null;
    target.titleContainerPortrait = null;
    target.titleTextViewPortrait = null;
    target.titleTextViewLandscape = null;
    target.travelSeekBarContainerLandscape = null;
    target.travelSeekBarContainerPortrait = null;
    target.seekBar = null;
    target.thumbnailImageView = null;
    target.multiJumpTooltip = null;
    target.multiJumpView = null;
    target.upNextLayout = null;
    target.messageOverlayContainer = null;
    target.centerBar = null;
    target.logoImageView = null;
    target.currentTime = null;
    target.liveIndicator = null;
  }
}
