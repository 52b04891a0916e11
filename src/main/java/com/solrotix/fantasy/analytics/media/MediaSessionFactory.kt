/*
 * Builds a MediaSession for a MediaData off the main thread and reports the outcome to a
 * MediaSessionListener. getMediaSession packs the data and listener into a MediaSessionRequest and
 * runs an AsyncTask. The background step retries the MediaSession constructor, asking the caller's
 * InitializeWatchSdkListener to initialize the Watch SDK after each failure. It then waits a
 * bounded time for the session's started flag and wraps the outcome in a MediaSessionResult.
 * onPostExecute hands that result to the listener as a generated session or as a failure message.
 */
package com.solrotix.fantasy.analytics.media

import android.annotation.SuppressLint
import android.os.AsyncTask
import com.solrotix.android.media.listener.InitializeWatchSdkListener
import com.solrotix.android.media.player.driver.watch.WatchEspnManager
import com.solrotix.fantasy.media.dss.espn.MediaData
import com.solrotix.fantasy.media.dss.espn.PlayerDataProvider
import com.solrotix.network.Localization
import com.solrotix.utilities.LogHelper

/**
 * Poll interval in milliseconds, used for every sleep in the background step.
 */
private const val DEFAULT_SLEEP = 50
/**
 * Millisecond budget for each wait loop, counted in DEFAULT_SLEEP steps: 2000 / 50 gives at most
 * 40 construction attempts, then up to 40 start checks.
 */
private const val MAX_SLEEP = 2000
private const val TAG = "MediaSessionFactory"

/**
 * The object registers itself as the WatchSDKInitListener whenever it asks for SDK initialization.
 */
object MediaSessionFactory : WatchEspnManager.WatchSDKInitListener {

    interface MediaSessionListener {
        fun onMediaSessionGenerated(mediaSession: MediaSession)
        fun onMediaSessionFailure(errorMessage: String)
    }

    @SuppressLint("StaticFieldLeak")
    fun getMediaSession(
        mediaData: MediaData,
        mediaSessionListener: MediaSessionListener?,
        localization: Localization?,
        currentAppSection: String?,
        heartbeatCustomData: Map<String, String>?,
        placement: String?,
        playLocation: String?,
        startType: String?,
        watchSDKListener: InitializeWatchSdkListener?,
        playerDataProvider: PlayerDataProvider?
    ) {
        val request = MediaSessionRequest()
        request.mediaData = mediaData
        request.mediaSessionListener = mediaSessionListener

        // doInBackground runs on a worker thread and onPostExecute on the main thread, so the
        // blocking sleeps below stay off the UI.
        object : AsyncTask<MediaSessionRequest?, Void?, MediaSessionResult>() {
            override fun doInBackground(vararg params: MediaSessionRequest?): MediaSessionResult? {

                val request = params.getOrNull(0)
                var mediaSessionResult: MediaSessionResult? = null

                // A request without MediaData skips session creation and takes the failure branch
                // below.
                if (params.isNotEmpty() && request!!.mediaData != null) {
                    val data = request!!.mediaData
                    val listener = request.mediaSessionListener
                    var errorMessage = ""
                    var session: MediaSession? = null

                    val maxSleep = MAX_SLEEP
                    val sleepTime = DEFAULT_SLEEP
                    var sleepCounter = 0

                    LogHelper.d(TAG, "getMediaSession(): verifying WatchSDK initialization state. media: " + data?.mediaMetaData?.title)

                    // Retry until a session is created, asking for Watch SDK initialization after each failure.
                    while (sleepCounter < maxSleep && session == null) {
                        try {
                            // The constructor throws while the Watch SDK is not ready. The catch
                            // keeps the exception's message, asks for initialization and sleeps
                            // before the next try.
                            session = MediaSession(data, localization, true, heartbeatCustomData, playLocation, startType, playerDataProvider)
                            LogHelper.d(TAG, "getMediaSession(): session created. media: " + session.mediaData?.mediaMetaData?.title)
                        } catch (ex: Exception) {
                            errorMessage = ex.message ?: ""
                            watchSDKListener?.let {
                                it.initializeWatchSdk(this@MediaSessionFactory)
                            }
                            try {
                                Thread.sleep(sleepTime.toLong())
                            } catch (e2: InterruptedException) {
                                // An interrupt ends the retries. The session stays null and is
                                // reported as a failure with the last error message.
                                break
                            }
                        }
                        sleepCounter += sleepTime
                    }

                    // The counter is reset so the start wait gets its own 2000 ms budget, separate
                    // from the construction loop's budget.
                    sleepCounter = 0
                    if (session != null) {
                        LogHelper.d(TAG, "getMediaSession(): waiting for session start. media:" + data?.mediaMetaData?.title)
                        while (sleepCounter < maxSleep && session != null) {
                            val started = session!!.started
                            // A null flag is treated like a started session, so the wait ends.
                            // Otherwise the flag is polled every 50 ms until it is true or the
                            // budget runs out. The session is returned either way.
                            if (started == null || started.get()) {
                                break
                            }
                            try {
                                Thread.sleep(sleepTime.toLong())
                                sleepCounter += sleepTime
                            } catch (e2: InterruptedException) {
                                break
                            }
                        }
                        // One more 50 ms pause after the start wait before the result is built.
                        try {
                            Thread.sleep(sleepTime.toLong())
                        } catch (e2: InterruptedException) {
                        }
                    }
                    // errorMessage holds the message of the last failed construction attempt. It
                    // is empty if construction never failed or the exception had no message.
                    mediaSessionResult = MediaSessionResult(listener, session, errorMessage)
                } else {
                    val errorMsg = "Invalid MediaData object passed."
                    LogHelper.w(TAG, "getMediaSession(): invalid MediaData object passed.  session generation is disregarded.")
                    mediaSessionListener?.onMediaSessionFailure(errorMsg)
                }

                return mediaSessionResult
            }

            override fun onPostExecute(mediaSessionResult: MediaSessionResult) {
                if (mediaSessionResult.listener != null) {
                    // A null session means every attempt failed or was interrupted, so the stored
                    // error message goes to onMediaSessionFailure.
                    if (mediaSessionResult.mediaSession == null) {
                        mediaSessionResult.listener.onMediaSessionFailure(mediaSessionResult.errorMessage)
                    } else {
                        mediaSessionResult.listener.onMediaSessionGenerated(mediaSessionResult.mediaSession)
                    }
                } else {
                    val failureMessage = "invalid MediaSessionListener passed."
                    LogHelper.w(TAG, "getMediaSession(): $failureMessage  session generation callback is disregarded.")
                }
            }
        }.execute(request)
    }

    /**
     * Returns true when the Watch SDK manager reports the SDK as unavailable. Any exception from
     * getInstance leaves the result false.
     */
    private fun initializeWatchSdk(): Boolean {
        var isInitializationRequired = false
        try {
            val manager = WatchEspnManager.getInstance()
            isInitializationRequired = !manager.isSdkAvailable
        } catch (ignored: Exception) {
        }
        return isInitializationRequired
    }

    /**
     * Returns no SWID to the Watch SDK during initialization.
     */
    override fun getSwid(): String? {
        return null
    }

    override fun getEdition(): String? {
        return null
    }

    /**
     * Completion is not tracked here. The retry loop simply tries construction again on its own
     * timer.
     */
    override fun onInitializationComplete(isSuccess: Boolean) {

    }

    /**
     * Mutable holder passed to execute, so the background step reads its inputs from params.
     */
    internal class MediaSessionRequest {
        internal var mediaData: MediaData? = null
        internal var mediaSessionListener: MediaSessionListener? = null
    }

    /**
     * Carries the listener, the session and the error text from the worker thread to
     * onPostExecute.
     */
    private class MediaSessionResult(internal val listener: MediaSessionListener?, internal val mediaSession: MediaSession?, internal val errorMessage: String)
}
