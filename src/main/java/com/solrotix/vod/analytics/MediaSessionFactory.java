/*
 * Builds MediaSession objects off the main thread and reports each result through a
 * MediaSessionListener. getMediaSession starts an AsyncTask. Its background step keeps
 * constructing the session for up to 2 s, asking the watch SDK listener to initialize whenever
 * construction throws. It then waits up to another 2 s for the session's started flag.
 * onPostExecute, on the main thread, calls the listener with the session or with the last error
 * message. A single shared instance is used, and it passes itself as the SDK init listener.
 */
package com.solrotix.vod.analytics;

import android.os.AsyncTask;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrotix.android.media.listener.InitializeWatchSdkListener;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.player.driver.watch.WatchEspnManager;
import com.solrotix.network.Localization;
import com.solrotix.utilities.LogHelper;

import java.util.Map;

/**
 * This class handles creation of MediaSession objects
 * based on a MediaData object
 */
public class MediaSessionFactory implements WatchEspnManager.WatchSDKInitListener {

    /**
     * One of the two methods is called per request that has valid data: generated on success,
     * failure with an error text otherwise.
     */
    public interface MediaSessionListener {
        void onMediaSessionGenerated(MediaSession session);
        void onMediaSessionFailure(String error);
    }

    private static final String TAG = "MediaSessionFactory";

    /**
     * Both values are milliseconds: each wait loop has a 2000 ms budget in 50 ms steps, so at most
     * 40 iterations.
     */
    private static final int MAX_SLEEP = 2000;
    private static final int DEFAULT_SLEEP = 50;
    private static final MediaSessionFactory INSTANCE = new MediaSessionFactory();


    public static MediaSessionFactory getInstance() {
        return INSTANCE;
    }

    private MediaSessionFactory(){
        //singleton
    }

    /**
     * Only the media data and listener travel in the request object. The remaining arguments are
     * captured by the anonymous task.
     */
    public void getMediaSession(final MediaData mediaData, final MediaSessionListener mediaSessionListener, final Localization localization,
                                final String appSection, final Map<String, String> heartbeatCustomData, final String placement,
                                final String playLocation, final String startType, final InitializeWatchSdkListener watchSDKListener) {

        final MediaSessionRequest request = new MediaSessionRequest();
        request.mediaData = mediaData;
        request.mediaSessionListener = mediaSessionListener;

        new AsyncTask<MediaSessionRequest, Void, MediaSessionResult>() {
            @Override
            protected MediaSessionResult doInBackground(MediaSessionRequest... params) {

                // Missing or null data reports failure directly from the background thread and
                // returns null, which onPostExecute then ignores.
                if (params.length != 0 && params[0].mediaData != null) {
                    MediaSession session = null;
                    MediaData mediaDataLocal = params[0].mediaData;
                    MediaSessionListener listenerLocal = params[0].mediaSessionListener;
                    String errorMessage = "";

                    LogHelper.d(TAG, "getMediaSession(): verifying WatchSDK initialization state. media: " + mediaDataLocal.title);
                    int sleepCount = 0;

                    // A constructor exception is treated as "SDK not ready". The loop asks for
                    // initialization, sleeps 50 ms and tries again until the 2000 ms budget is
                    // spent. An interrupt ends the loop with no session.
                    while (sleepCount < MAX_SLEEP && session == null){
                        try {
                            session = new MediaSession(mediaDataLocal, localization, true, heartbeatCustomData, playLocation, startType);
                            LogHelper.d(TAG, "getMediaSession(): session created. media: " + session.getMediaData().title);
                            break;
                        } catch (Exception e) {
                            // Keeps the message of the most recent exception. This text is what
                            // the listener gets when no session is built.
                            errorMessage = e.getMessage();
                            watchSDKListener.initializeWatchSdk(INSTANCE);
                            try{
                                Thread.sleep(DEFAULT_SLEEP);
                            } catch(InterruptedException ie){
                                break;
                            }
                            sleepCount += DEFAULT_SLEEP;
                        }
                    }

                    if(session != null && mediaDataLocal != null) {
                        LogHelper.d(TAG, "getMediaSession(): waiting for session start. media:" + mediaDataLocal.title);
                        sleepCount = 0;

                        //wait until session starts
                        while (sleepCount < MAX_SLEEP && !session.started.get()) {
                            try {
                                Thread.sleep(DEFAULT_SLEEP);
                            } catch (InterruptedException e) {
                                break;
                            }
                            sleepCount += DEFAULT_SLEEP;
                        }

                        //brief extra pause after the session has started
                        try{
                            Thread.sleep(DEFAULT_SLEEP);
                        } catch(InterruptedException ie){ }
                    }

                    // A null session is passed on as well, so onPostExecute reports failure with
                    // errorMessage.
                    return new MediaSessionResult(listenerLocal, session, errorMessage);
                } else {
                    LogHelper.w(TAG, "getMediaSession(): invalid MediaData object passed.  session generation is disregarded.");
                    if (mediaSessionListener != null) {
                        mediaSessionListener.onMediaSessionFailure("Invalid MediaData object passed.");
                    }
                }

                return null;
            }

            @Override
            protected void onPostExecute(MediaSessionResult result) {
                //failure was already reported in the background step
                if (result == null) {
                    return;
                }
                MediaSessionListener listener = result.getListener();
                MediaSession mediaSession = result.getMediaSession();
                String errorMessage = result.getErrorMessage();

                // Without a listener the result is only logged, and the session, if any, is not
                // handed to anyone.
                if (listener != null) {
                    if (mediaSession == null) {
                        listener.onMediaSessionFailure(errorMessage);
                    } else {
                        listener.onMediaSessionGenerated(mediaSession);
                    }
                } else {
                    LogHelper.w(TAG, "getMediaSession(): invalid MediaSessionListener passed.  session generation callback is disregarded.");
                }
            }
        }.execute(request);
    }

    private boolean initializeWatchSdk() {
        boolean sdkAvailable;
        try {
            sdkAvailable = WatchEspnManager.getInstance().isSdkAvailable();
        } catch (Exception e) {
            return false;
        }

        return !sdkAvailable;
    }

    /**
     * These callbacks are reached because this instance is passed to initializeWatchSdk. They take
     * no action and supply no values.
     */
    @Override
    public void onInitializationComplete(boolean isSuccessful) {
        //stub
    }

    @Override
    public String getSwid() {
        return null;
    }

    @Override
    public String getEdition() {
        return null;
    }

    /**
     * Carries the inputs into the background step.
     */
    private class MediaSessionRequest {

        MediaData mediaData;
        MediaSessionListener mediaSessionListener;

        private MediaSessionRequest() {
        }
    }

    /**
     * Carries the outcome from the background step to onPostExecute: the listener, the session or
     * null, and the error text.
     */
    private class MediaSessionResult {
        private MediaSessionListener listener;
        private MediaSession mediaSession;
        private String errorMessage;

        private MediaSessionResult(@Nullable MediaSessionListener listener, @Nullable MediaSession mediaSession, @NonNull String errorMessage){
            this.listener = listener;
            this.mediaSession = mediaSession;
            this.errorMessage = errorMessage;
        }

        @Nullable
        MediaSessionListener getListener() {
            return listener;
        }

        @Nullable
        MediaSession getMediaSession(){
            return mediaSession;
        }

        @Nullable
        String getErrorMessage(){
            return errorMessage;
        }
    }
}
