/*
 * Plays a video through the base player activity and feeds its playback callbacks into a tracking
 * summary: timers for time watched and buffering, counts of pauses and scrubs, and flags for
 * completion and orientation changes. The request data from the launching intent is kept as a JSON
 * string. When the activity is destroyed and the summary holds a raw completion percentage, that
 * JSON gets a percentViewed field and is published to the main web view's page as a videoDismissed
 * event.
 */
package com.solrotix.fantasy.lm.video;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;

import com.solrotix.fantasy.lm.ESPNFantasyLMApplication;
import com.solrotix.fantasy.lm.analytics.summary.VideoTrackingSummaryImpl;
import com.solrotix.analytics.data.NameValuePair;
import com.solrotix.fantasy.lm.util.JavaScriptUtil;
import com.solrotix.fantasy.lm.util.NavigationUtil;
import com.solrotix.fantasy.lm.view.MainWebView;
import com.solrotix.video.EspnVideoPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class FantasyLMVideoPlayerActivity extends EspnVideoPlayerActivity {

    final String TAG = "FantasyLMVideoPlayerActivity";

    /**
     * Package-private so that the player factory stores the request data under the same key that
     * onCreate reads.
     */
    static final String EXTRA_VIDEO_REQUEST_DATA = "extraVideoRequestData";

    VideoTrackingSummaryImpl mVideoTrackingSummary;

    String mVideoRequestData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The summary and the request data are set before super.onCreate, so they exist before any
        // of the base activity's setup runs.
        mVideoTrackingSummary = new VideoTrackingSummaryImpl(TAG);

        Intent callingIntent = getIntent();

        // Read as a CharSequence, which also matches a String extra; without the extra the field
        // stays null and nothing is published on destroy.
        CharSequence vrdRaw = callingIntent.getCharSequenceExtra(EXTRA_VIDEO_REQUEST_DATA);
        if (vrdRaw != null)
            mVideoRequestData = vrdRaw.toString();

        super.onCreate(savedInstanceState);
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

        NameValuePair pctViewedNvp = mVideoTrackingSummary.getPair("Percentage Completed Raw");
        if (pctViewedNvp != null) {
            Log.d(TAG, "posting results: pctViewed = " + pctViewedNvp.getValue());
            MainWebView mainWebview = ESPNFantasyLMApplication.getMainWebview();
            if (mainWebview != null && mVideoRequestData != null) {
                try {
                    // A null mVideoRequestData is skipped above, so nothing is posted; JSON errors
                    // are ignored.
                    JSONObject jso = new JSONObject(mVideoRequestData);
                    if (jso != null) {
                        // Example: request data holding id 7 and a raw value of 40 produce a
                        // script that publishes videoDismissed with an object holding id 7 and
                        // percentViewed 40.
                        jso.put("percentViewed", new Integer(pctViewedNvp.getValue()));

                        StringBuilder sb = new StringBuilder();
                        sb.append("AppWrap.publish(");
                        sb.append("\"videoDismissed\",");
                        sb.append(jso.toString());
                        sb.append(")");

                        String js = sb.toString();
                        Log.d(TAG, js);
                        JavaScriptUtil.injectJavaScript(js, mainWebview);
                    }
                } catch (JSONException je) {
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected void onPlaybackPaused(boolean pausedAfterComplete, int startPosition) {
        super.onPlaybackPaused(pausedAfterComplete, startPosition);
        // Every pause stops the time-watched timer, but a pause that follows completion is not
        // counted as a user pause.
        mVideoTrackingSummary.stopTimeWatchedTimer();
        if (!pausedAfterComplete) {
            mVideoTrackingSummary.incrementVideoPauseCount();
        }
    }

    @Override
    protected void onPlaybackStarted(int startPosition) {
        super.onPlaybackStarted(startPosition);
        mVideoTrackingSummary.startTimeWatchedTimer();
    }

    @Override
    protected void onPlaybackCompleted(int startPosition) {
        super.onPlaybackCompleted(startPosition);
        mVideoTrackingSummary.setVideoCompletedFlag();
    }

    @Override
    protected void onVideoLoaded(int videoLength) {
        super.onVideoLoaded(videoLength);
        mVideoTrackingSummary.setVideoLengthSeconds(videoLength);
    }

    @Override
    protected void onBufferingStarted(int startPosition) {
        super.onBufferingStarted(startPosition);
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
    protected void onScrubbed(int seekTarget) {
        super.onScrubbed(seekTarget);
        mVideoTrackingSummary.incrementVideoScrubCount();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, so every path that ends the activity through finish also goes
        // through the shared navigation helper.
        NavigationUtil.finishWithAnimation(this);
    }
}
