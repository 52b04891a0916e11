/*
 * Gives every view accessor of PlayerView a default that reports the view as absent: single views
 * come back null and view lists come back empty. A concrete player view extends this class and
 * overrides just the accessors its own layout can answer. The class keeps no state, and each
 * default returns a fixed answer.
 */
package com.fentatia.player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.media3.ui.SubtitleView;

import com.fentatia.player.subtitle.SubtitleWebView;
import com.jalvivik.seekbar.ProgressControl;
import com.jalvivik.seekbar.SeekBarControl;
import com.jalvivik.seekbar.SeekBarView;

import java.util.Collections;
import java.util.List;

/**
 * A {@link PlayerView} that has none of the player's views until a subclass gives them: each lookup answers
 * null (the lists empty), so a player view overrides only the views its layout holds. It also names the
 * controls container and the full-screen toggle, which the older player views expose.
 */
public abstract class AbstractPlayerView implements PlayerView {

    @Override
    @Nullable
    public View getCloseButton() {
        // The close button defaults to null, as do the play-pause and seek buttons below, for
        // layouts without that control.
        return null;
    }

    @Override
    @Nullable
    public View getPlayPauseButton() {
        return null;
    }

    @Override
    @Nullable
    public View getRewindButton() {
        return null;
    }

    @Override
    @Nullable
    public View getFastForwardButton() {
        return null;
    }

    @Override
    @Nullable
    public View getJumpBackwardsButton() {
        return null;
    }

    @Override
    @Nullable
    public View getJumpForwardButton() {
        return null;
    }

    @Override
    @Nullable
    public View getWatchFromStartButton() {
        return null;
    }

    @Override
    @Nullable
    public View getGoToLiveButton() {
        return null;
    }

    @Override
    @Nullable
    public View getLoadingView() {
        // Loading and shutter views default to null as well; a subclass whose layout has them
        // returns them from its overrides.
        return null;
    }

    @Override
    @Nullable
    public View getShutterView() {
        return null;
    }

    @Override
    @Nullable
    public TextView getTitleTextView() {
        // The text views for title and times are null by default; a layout that shows only some of
        // them overrides only those.
        return null;
    }

    @Override
    @Nullable
    public TextView getTimeElapsedTextView() {
        return null;
    }

    @Override
    @Nullable
    public TextView getRemainingTimeTextView() {
        return null;
    }

    @Override
    @Nullable
    public TextView getTotalTimeTextView() {
        return null;
    }

    @Override
    @Nullable
    public ImageView getTrickPlayBackwardRateIndicator() {
        return null;
    }

    @Override
    @Nullable
    public ProgressControl getProgressBarView() {
        // ProgressControl, SeekBar and ProgressBar are distinct types with separate accessors, so
        // a subclass may fill one and leave the others null.
        return null;
    }

    @Override
    @Nullable
    public SeekBar getTimeSeekBar() {
        return null;
    }

    @Override
    @Nullable
    public TextView getSeekStartTimeTextView() {
        return null;
    }

    @Override
    @Nullable
    public ProgressBar getTimeProgressBar() {
        return null;
    }

    @Override
    @Nullable
    public View getVideoView() {
        // Even the video view defaults to null, so a subclass without one needs no override for
        // it.
        return null;
    }

    @Override
    @Nullable
    public SubtitleView subtitleView() {
        // Two subtitle outputs are offered, the media3 SubtitleView and SubtitleWebView; each is
        // null until a subclass returns one.
        return null;
    }

    @Override
    @Nullable
    public SubtitleWebView webSubtitleView() {
        return null;
    }

    @Override
    @Nullable
    public View getClosedCaptioningButton() {
        return null;
    }

    @Override
    @Nullable
    public View getFullScreenButton() {
        return null;
    }

    @Override
    @Nullable
    public View getLiveIndicatorView() {
        return null;
    }

    @Override
    @Nullable
    public ViewGroup getRootViewGroup() {
        return null;
    }

    @Override
    @Nullable
    public ImageView getTrickPlayImageView() {
        return null;
    }

    @Override
    @Nullable
    public ImageView getTrickPlayForwardRateIndicator() {
        return null;
    }

    @Override
    @Nullable
    public SeekBarView getDisneySeekBar() {
        return null;
    }

    @Override
    @Nullable
    public SeekBarControl getSeekBarView() {
        return null;
    }

    @Override
    public List<View> getFollowProgressBarViews() {
        // Collections.emptyList is immutable, so a caller that tries to add to this default gets
        // UnsupportedOperationException; a subclass with views here returns its own list.
        return Collections.emptyList();
    }

    @Override
    public List<View> getFollowSecondaryProgressBarViews() {
        return Collections.emptyList();
    }

    @Override
    public List<View> getControlViews() {
        return Collections.emptyList();
    }

    @Override
    @Nullable
    public View getTrickPlayViewGroup() {
        return null;
    }

    @Override
    @Nullable
    public ViewGroup getAdInfoLayout() {
        // Ad layout and ad text views default to null, for player views that have no ad overlay.
        return null;
    }

    @Override
    @Nullable
    public TextView getAdRemainingTimeTextView() {
        return null;
    }

    @Override
    @Nullable
    public TextView getAdLearnMoreTextView() {
        return null;
    }

    @Override
    @Nullable
    public TextView getDebugTextView() {
        return null;
    }

    @Override
    @Nullable
    public ViewGroup getAdsParentLayout() {
        return null;
    }

    /** The view holding the player controls, shown and hidden with them. */
    @Nullable
    public View getContainerControlView() {
        // Not part of PlayerView, as it has no @Override, so callers reach it only through an
        // AbstractPlayerView reference; it defaults to null.
        return null;
    }

    /** The button that switches between the inline and the full-screen player. */
    @Nullable
    public View getFullScreenToggle() {
        // Also outside PlayerView, unlike getFullScreenButton above; both default to null and a
        // subclass may override either or both.
        return null;
    }
}
