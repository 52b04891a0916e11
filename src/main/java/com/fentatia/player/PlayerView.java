/*
 * Exposes the widgets of a player screen as typed getters so playback code can drive them:
 * transport buttons, time labels, several seek and progress controls, two subtitle renderers,
 * trick-play images, ad layouts, and lists of views grouped for shared handling.
 */
package com.fentatia.player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.media3.ui.SubtitleView;

import com.fentatia.player.subtitle.SubtitleWebView;
import com.jalvivik.seekbar.ProgressControl;
import com.jalvivik.seekbar.SeekBarControl;
import com.jalvivik.seekbar.SeekBarView;

import java.util.List;

public interface PlayerView {
   View getCloseButton();

   View getPlayPauseButton();

   View getRewindButton();

   View getFastForwardButton();

   View getJumpBackwardsButton();

   View getJumpForwardButton();

   View getWatchFromStartButton();

   View getGoToLiveButton();

   View getLoadingView();

   View getShutterView();

   TextView getTitleTextView();

   TextView getTimeElapsedTextView();

   TextView getRemainingTimeTextView();

   /**
    * Deprecated, unlike the other getters here.
    */
   @Deprecated
   TextView getTotalTimeTextView();

   ImageView getTrickPlayBackwardRateIndicator();

   ProgressControl getProgressBarView();

   /**
    * This is the platform SeekBar. The ProgressControl, SeekBarView and SeekBarControl getters are
    * separate, so each control type has its own accessor.
    */
   SeekBar getTimeSeekBar();

   TextView getSeekStartTimeTextView();

   ProgressBar getTimeProgressBar();

   View getVideoView();

   /**
    * Media3 subtitle renderer; webSubtitleView below supplies the SubtitleWebView alternative.
    */
   SubtitleView subtitleView();

   SubtitleWebView webSubtitleView();

   View getClosedCaptioningButton();

   View getFullScreenButton();

   View getLiveIndicatorView();

   ViewGroup getRootViewGroup();

   ImageView getTrickPlayImageView();

   ImageView getTrickPlayForwardRateIndicator();

   SeekBarView getDisneySeekBar();

   SeekBarControl getSeekBarView();

   /**
    * These return lists of views rather than single widgets, for code that treats a whole group
    * together.
    */
   List<View> getFollowProgressBarViews();

   List<View> getFollowSecondaryProgressBarViews();

   List<View> getControlViews();

   View getTrickPlayViewGroup();

   ViewGroup getAdInfoLayout();

   TextView getAdRemainingTimeTextView();

   TextView getAdLearnMoreTextView();

   TextView getDebugTextView();

   ViewGroup getAdsParentLayout();
}
