/*
 * Plays a video and, when the activity is destroyed, reports viewing results to the app's main web
 * view as a JavaScript "videoDismissed" event. onCreate keeps the request JSON passed in by
 * FantasyLMVideoPlayer and creates a VideoTrackingSummaryImpl; the playback, buffering, scrub and
 * orientation callbacks feed that summary's timers, counters and flags. onDestroy reads the raw
 * percentage, content duration and duration watched back from the summary, adds them to an object
 * parsed from the request JSON as percentViewed, duration and currentTime, and injects an
 * AppWrap.publish call. The summary is shared by every callback for the activity's whole life.
 */
package com.solrotix.fantasy.video;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;

import com.solrotix.fantasy.ESPNFantasyApplication;
import com.solrotix.fantasy.analytics.summary.VideoTrackingSummaryImpl;
import com.solrotix.analytics.data.NameValuePair;
import com.solrotix.fantasy.util.JavaScriptUtil;
import com.solrotix.fantasy.util.NavigationUtil;
import com.solrotix.fantasy.view.MainWebView;
import com.solrotix.video.EspnVideoPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class FantasyLMVideoPlayerActivity extends EspnVideoPlayerActivity {
    final String TAG = "FantasyLMVideoPlayerAct";
    
	/* --------------------------------------------------------------------- */
    // String Identifiers for extras passed via. Intent
    /* --------------------------------------------------------------------- */

	static final String EXTRA_VIDEO_REQUEST_DATA = "extraVideoRequestData";
    
	/* --------------------------------------------------------------------- */
    // Members
    /* --------------------------------------------------------------------- */

	// for analytics
	VideoTrackingSummaryImpl mVideoTrackingSummary;
	
	// JSON data that was retrieved from the JS layer
	String mVideoRequestData;
	
	/* --------------------------------------------------------------------- */
    // Constructors
    /* --------------------------------------------------------------------- */
	
	public FantasyLMVideoPlayerActivity() {
		super();
	}

	/* --------------------------------------------------------------------- */
    // Lifecycle / Abstract Base Methods
    /* --------------------------------------------------------------------- */

	@Override
	public void onCreate(Bundle icicle) {
		// Analytics summary
		mVideoTrackingSummary = new VideoTrackingSummaryImpl(TAG);

		// Get request data from JS layer
		CharSequence cs = getIntent().getCharSequenceExtra(EXTRA_VIDEO_REQUEST_DATA);
		// A missing extra leaves mVideoRequestData null, which later stops onDestroy from posting
		// anything.
		if (cs != null) {
			mVideoRequestData = cs.toString();
		}

		// Both fields are set before super.onCreate, so they are in place before the base class's
		// own creation code runs.
		super.onCreate(icicle);
	}
	
	@Override
	public void onStart() {
		super.onStart();		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override 
	protected void onDestroy() {
		super.onDestroy();
				
		// retrieve video analytics from map
		NameValuePair nvPctCompled = mVideoTrackingSummary.getPair( 
				"Percentage Completed Raw");
		NameValuePair nvDuration = mVideoTrackingSummary.getPair( 
				"Content Duration Raw");
		NameValuePair nvDurationWatched = mVideoTrackingSummary.getPair( 
				"Duration Watched");
				
		// Without a percentage pair the whole report is skipped, even if duration values exist.
		if (nvPctCompled != null) {
			// log it
			Log.d(TAG, "posting results: pctViewed = " + nvPctCompled.getValue());
			
			MainWebView mainWebView = ESPNFantasyApplication.getMainWebview();
			// build the JS callback
			try {
				if (mainWebView != null && mVideoRequestData != null){
					// Without request data from the JS layer there is no event to build,
					// so nothing is posted.
					JSONObject videoDismissedEvent = new JSONObject(mVideoRequestData);
					if (videoDismissedEvent != null) {
						// percentViewed
						int pctCompleted = nvPctCompled != null && nvPctCompled.getValue() != null ? 
								Integer.valueOf(nvPctCompled.getValue()) : 0;
						videoDismissedEvent.put("percentViewed", new Integer(pctCompleted));
						// duration
						long duration = nvDuration != null && nvDuration.getValue() != null ? 
								Long.valueOf(nvDuration.getValue()) : 0;
						videoDismissedEvent.put("duration", new Long(duration));
						// currentTime
						long currentTime = nvDurationWatched != null 
								&& nvDurationWatched.getValue() != null ?
								Long.valueOf(nvDurationWatched.getValue()) : 0;
						videoDismissedEvent.put("currentTime", new Long(currentTime));
		
						// call JS callback
						String js = "AppWrap.publish(\"videoDismissed\"," 
						          + videoDismissedEvent.toString() + ")";
						Log.d(TAG, js);
						JavaScriptUtil.injectJavaScript(js, mainWebView);
					}
				}
			} catch (JSONException jsonEx) {
				// proceed, just can't send tracking
				return;
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onPlaybackPaused(boolean autoPause, int currentPosMS) {
		super.onPlaybackPaused(autoPause, currentPosMS);
		
		// The watched timer stops on every pause, automatic or not, while only user pauses add to
		// the pause count.
		mVideoTrackingSummary.stopTimeWatchedTimer();
		
		if (!autoPause) { // if the user pressed pause
			mVideoTrackingSummary.incrementVideoPauseCount();
		}
	}

	@Override
	protected void onPlaybackStarted(int currentPositionMS) {
		super.onPlaybackStarted(currentPositionMS);
		
		// Pairs with the stop in onPlaybackPaused, so watched time is timed between a start and
		// the next pause.
		mVideoTrackingSummary.startTimeWatchedTimer();
	}

	@Override
	protected void onPlaybackCompleted(int currentPositionMS) {
		super.onPlaybackCompleted(currentPositionMS);
		mVideoTrackingSummary.setVideoCompletedFlag();
	}

	@Override
	protected void onVideoLoaded(int length) {
		super.onVideoLoaded(length);
		mVideoTrackingSummary.setVideoLengthSeconds(length);
	}

	@Override
	protected void onBufferingStarted(int currentPositionMS) {
		super.onBufferingStarted(currentPositionMS);
		
		// Started here and stopped in onBufferingCompleted, bracketing each buffering period.
		mVideoTrackingSummary.startBuffingTimer();
	}

	@Override
	protected void onBufferingCompleted() {
		super.onBufferingCompleted();
		
		mVideoTrackingSummary.stopBufferingTimer();
	}
	
	@Override
	protected void onOrientationChanged() {
		super.onOrientationChanged();
		mVideoTrackingSummary.setOrientationChangedFlag();
	}

	@Override
	protected void onScrubbed(int currentPositionMS) {
		super.onScrubbed(currentPositionMS);

		// Each scrub adds one to the scrub count, however far the position moved.
		mVideoTrackingSummary.incrementVideoScrubCount();
	}

	@Override
	public void finish() {
		super.finish();
		NavigationUtil.finishWithAnimation(this);
	}

}
