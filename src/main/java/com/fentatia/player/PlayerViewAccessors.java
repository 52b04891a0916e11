/*
 * Static lookups that pull player widgets out of a PlayerView. Subtitle views come from the view's
 * video view when it implements SubtitleViewProvider. Progress and seek lookups prefer the view's
 * own seek bar and otherwise wrap the plain Android ProgressBar or SeekBar in an adapter, so
 * callers get one control interface whichever widget the layout holds. The seek adapter is cached
 * on the SeekBar's tag, so repeated lookups share one instance.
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
import com.jalvivik.seekbar.adapters.ProgressBarAdapter;
import com.jalvivik.seekbar.adapters.SeekBarAdapter;

import java.util.List;

public final class PlayerViewAccessors {
   public static ProgressBar findProgressBar(PlayerView view) {
      return null;
   }

   public static SeekBar findSeekBar(PlayerView view) {
      return null;
   }

   public static TextView findCurrentTimeText(PlayerView view) {
      return null;
   }

   @Deprecated
   public static TextView findDurationText(PlayerView view) {
      return null;
   }

   public static ImageView findPlayButton(PlayerView view) {
      return null;
   }

   public static ImageView findRewindButton(PlayerView view) {
      return null;
   }

   public static ImageView findForwardButton(PlayerView view) {
      return null;
   }

   public static View findBottomBar(PlayerView view) {
      return null;
   }

   public static View findTopBar(PlayerView view) {
      return null;
   }

   public static View findLoadingView(PlayerView view) {
      return null;
   }

   public static SubtitleView findSubtitleView(PlayerView view) {
      // A video view that does not implement SubtitleViewProvider, including a null one since
      // instanceof is false for null, yields null rather than an error.
      View videoView = view.getVideoView();
      return videoView instanceof SubtitleViewProvider ? ((SubtitleViewProvider)videoView).subtitleView() : null;
   }

   public static SubtitleWebView findWebSubtitleView(PlayerView view) {
      // Same rule as findSubtitleView, but asks the provider for its web subtitle view.
      View videoView = view.getVideoView();
      return videoView instanceof SubtitleViewProvider ? ((SubtitleViewProvider)videoView).webSubtitleView() : null;
   }

   public static ViewGroup findOverlayContainer(PlayerView view) {
      return null;
   }

   public static TextView findTitleText(PlayerView view) {
      return null;
   }

   public static TextView findSubtitleText(PlayerView view) {
      return null;
   }

   public static ViewGroup findControlsContainer(PlayerView view) {
      return null;
   }

   public static View findCenterControls(PlayerView view) {
      return null;
   }

   public static View findLockView(PlayerView view) {
      return null;
   }

   public static List findTrackList(PlayerView view) {
      return null;
   }

   public static TextView findAdText(PlayerView view) {
      return null;
   }

   public static SeekBarView findDisneySeekBarView(PlayerView view) {
      return null;
   }

   public static View findThumbnailView(PlayerView view) {
      return null;
   }

   public static List findChapterList(PlayerView view) {
      return null;
   }

   public static List findMarkerList(PlayerView view) {
      return null;
   }

   public static View findBackButton(PlayerView view) {
      return null;
   }

   public static View findNextButton(PlayerView view) {
      return null;
   }

   public static View findPreviousButton(PlayerView view) {
      return null;
   }

   public static View findSkipButton(PlayerView view) {
      return null;
   }

   public static View findCastButton(PlayerView view) {
      return null;
   }

   public static View findAudioButton(PlayerView view) {
      return null;
   }

   public static View findSubtitleButton(PlayerView view) {
      return null;
   }

   public static ProgressControl findSeekBarAdapter(PlayerView view) {
      // A SeekBarControl is already a ProgressControl, so the seek bar view is returned as is;
      // only the plain ProgressBar needs wrapping.
      SeekBarControl seekBarView = view.getSeekBarView();
      if (seekBarView != null) {
         return seekBarView;
      } else {
         ProgressBar timeProgressBar = view.getTimeProgressBar();
         // A new ProgressBarAdapter is built on every call here, unlike the cached seek adapter
         // below, and null comes back when the view holds neither widget.
         return timeProgressBar != null ? new ProgressBarAdapter(timeProgressBar) : null;
      }
   }

   public static TextView findErrorText(PlayerView view) {
      return null;
   }

   public static View findRetryButton(PlayerView view) {
      return null;
   }

   public static SeekBarControl findSeekBarController(PlayerView view) {
      // The dedicated seek bar view takes priority; the plain SeekBar is consulted only when it is
      // null.
      SeekBarView disneySeekBar = view.getDisneySeekBar();
      if (disneySeekBar != null) {
         return disneySeekBar;
      } else {
         SeekBar timeSeekBar = view.getTimeSeekBar();
         if (timeSeekBar != null) {
            // The adapter is cached on the seek bar's tag so it is created only once
            int seekBarAdapterTagId = R.id.tag_seek_bar_adapter;
            Object obj = timeSeekBar.getTag(seekBarAdapterTagId);
            // Reusing the tagged adapter means every caller gets the same instance; a tag of any
            // other type is not reused and is overwritten below.
            if (obj instanceof SeekBarAdapter) {
               return (SeekBarControl)obj;
            }

            SeekBarAdapter adapter = new SeekBarAdapter(timeSeekBar);
            timeSeekBar.setTag(seekBarAdapterTagId, adapter);
            return adapter;
         }

         // Null when the view has neither seek widget.
         return null;
      }
   }

   public static TextView findStatusText(PlayerView view) {
      return null;
   }

   public static View findVolumeView(PlayerView view) {
      return null;
   }

   public static TextView findLiveText(PlayerView view) {
      return null;
   }
}
