package com.solrotix.watchespn.sdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.solrotix.watchespn.sdk.concurrencymonitor.ConcurrencyMonitorCallback;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Iterator;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

/**
 * This is a class that represents the class for stream limiting!
 *
 * <p>
 * For error limit, we check if number of error is larger than a set value.
 * The error counter is reset when **Stream Status** call is successful
 * For the kick out, it will look for the set amount of kicks and logout when reached.
 * This will reset if there is time of pause that is set and not kick out.
 *</p>
 */

class StreamLimiter {

    private final static String TAG = LogUtils.makeLogTag(StreamLimiter.class);

    /**
     * Persisted state lives in its own private preferences file so the kick out history and error
     * count survive process restarts.
     */
    private static final String SHARED_PREFS_STREAM_LIMITER = "shared_preferences_stream_limiter";
    private static final String KEY_KICK_OUT_HOLDER = "kick_out_holder";
    private static final String KEY_ERROR_COUNT = "error_count";

    private volatile StreamState mStreamState = StreamState.IDLE;

    private final Handler mStreamLimitHandler;
    private final SharedPreferences mSharedPreferences;
    private final JsonAdapter<KickOutHolder> mKickOutHolderAdapter;

    private final StreamLimitFetcher mStreamLimitFetcher;
    private final ConfigResponse.ConfigAdobeMaiTai mConfigAdobeMaiTai;

    private HeartbeatRunnable mStopHeartbeatRunnable;

    public StreamLimiter(Application application,
                         Moshi moshi,
                         StreamLimitFetcher streamLimitFetcher,
                         ConfigResponse.ConfigAdobeMaiTai configAdobeMaiTai) {
        mStreamLimitFetcher = streamLimitFetcher;
        mSharedPreferences = application.getSharedPreferences(SHARED_PREFS_STREAM_LIMITER, Context.MODE_PRIVATE);
        mKickOutHolderAdapter = moshi.adapter(KickOutHolder.class);
        mConfigAdobeMaiTai = configAdobeMaiTai;

        //Create the handler on the main looper
        mStreamLimitHandler = new Handler(Looper.getMainLooper());
        // An empty kick out holder is stored only when none exists yet, so earlier history carries
        // over from earlier instances.
        if (!mSharedPreferences.contains(KEY_KICK_OUT_HOLDER)) {
            mSharedPreferences.edit().putString(KEY_KICK_OUT_HOLDER, mKickOutHolderAdapter.toJson(new KickOutHolder())).apply();
        }
    }

    /**
     * Reads and writes go through these synchronized accessors because network callbacks may run
     * on other threads than the main looper.
     */
    private synchronized StreamState streamState() {
        return mStreamState;
    }

    /**
     * Swaps in the new state and returns the old one in a single step, which lets
     * startStreamLimiting claim STREAMING and detect a second start atomically.
     */
    private synchronized StreamState streamState(final StreamState streamState) {
        final StreamState retVal = mStreamState;
        mStreamState = streamState;
        return retVal;
    }

    public StreamLimitCheckRunnable buildStreamLimitCheckRunnable(final ProvidorResponse.Row.Providor.StreamLimiting providorStreamLimiting, final ConcurrencyMonitorCallback streamLimitingCallback, final String mvpd, final String userId, final String streamId) {
        return new StreamLimitCheckRunnable(this, mStreamLimitFetcher, providorStreamLimiting, mConfigAdobeMaiTai, streamLimitingCallback, mvpd, userId, streamId);
    }

    /**
     * This returns whether or not kick out count is met.
     * Only kick outs that happened within the configured kick out time are counted.
     * @param streamLimiting holds the information about what kick out timers are set to
     * @return if the user should be logged out
     */
    public boolean handleKickOut(final ProvidorResponse.Row.Providor.StreamLimiting streamLimiting) {
        LogUtils.LOGD(TAG, "Handle Kick Out");
        try {
            // If nothing is stored, the empty string fails to parse and the catch below returns
            // false, so no logout happens.
            final KickOutHolder kickOutHolder = mKickOutHolderAdapter.fromJson(mSharedPreferences.getString(KEY_KICK_OUT_HOLDER, ""));

            //Cleaning the kick out occurrences that is past given kick out time
            final long currentTime = System.currentTimeMillis();
            final Iterator<Long> it = kickOutHolder.kickOutOccurrences.iterator();
            while(it.hasNext()) {
                final long itTime = it.next();
                final long timeDiff = currentTime - itTime;
                final long secondsDiff = TimeUnit.MILLISECONDS.toSeconds(timeDiff);
                // Occurrences strictly older than kickOut.time seconds are dropped. For example,
                // with a time of 3600, a kick out 3601 seconds ago is removed and one 3600 seconds
                // ago is kept.
                if (secondsDiff > streamLimiting.kickOut.time) { //The timeDiff is older than the timer therefore can be removed
                    it.remove();
                }
            }

            //Adding the current kick out to occurrence list
            kickOutHolder.kickOutOccurrences.add(currentTime);

            //Calculating if there have been too many kick outs
            final boolean logOut = (kickOutHolder.kickOutOccurrences.size() >= streamLimiting.kickOut.limit && streamLimiting.kickOut.logout);

            //Checking if we should reset the kick outs
            if(logOut) kickOutHolder.kickOutOccurrences.clear();

            //Save the kick out holder
            mSharedPreferences.edit().putString(KEY_KICK_OUT_HOLDER, mKickOutHolderAdapter.toJson(kickOutHolder)).apply();

            return logOut;
        } catch (final Exception e) {
            // Any failure, including a missing kickOut section or bad JSON, is logged and treated
            // as "do not log out".
            LogUtils.LOGE(TAG, "Error Handling Kick Out", e);
        }
        return false;
    }

    /**
     * A handle error, will increment the error counter!
     * At the end returns either the error limit has been met or not.
     * @param configAdobeMaiTai holding the information of the amount of errors allowed
     * @return if the error limit has been reached
     */
    public boolean handleError(final ConfigResponse.ConfigAdobeMaiTai configAdobeMaiTai) {
        LogUtils.LOGD(TAG, "Handle Error");
        final int errorCount = mSharedPreferences.getInt(KEY_ERROR_COUNT, 0);
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        // The count is compared after adding this error. With errorLimit 3, the third consecutive
        // failure returns true and resets the counter to 0. An errorLimit of 0 or 1 trips on the
        // first error.
        if (errorCount + 1 >= configAdobeMaiTai.errorLimit) {
            editor.putInt(KEY_ERROR_COUNT, 0);
            editor.apply();
            return true;
        }

        editor.putInt(KEY_ERROR_COUNT, errorCount + 1);
        editor.apply();
        return false;
    }

    /**
     * This will reset the error count!
     */
    public void resetErrorCount() {
        mSharedPreferences.edit().putInt(KEY_ERROR_COUNT, 0).apply();
    }

    /**
     * This will schedule a heartbeat to run!
     *
     * @param providorStreamLimiting Has stream limiting object from the provider
     * @param heartbeatUrl           Heartbeat url to call
     */
    public void scheduleHeartbeat(final ProvidorResponse.Row.Providor.StreamLimiting providorStreamLimiting, final String heartbeatUrl) {
        LogUtils.LOGD(TAG, "Schedule Heartbeat");
        // Schedules nothing unless streaming, so a runnable still in flight after stop cannot
        // re-arm the loop.
        if (streamState() == StreamState.STREAMING) {
            LogUtils.LOGD(TAG, "Schedule Heartbeat: Scheduling: " + providorStreamLimiting.heartbeat.interval);
            // interval is in seconds, and Handler delays are in milliseconds. For example, 60
            // becomes 60000.
            mStreamLimitHandler.postDelayed(new HeartbeatRunnable(this, mStreamLimitFetcher, providorStreamLimiting, heartbeatUrl, true, null), TimeUnit.MILLISECONDS.convert(providorStreamLimiting.heartbeat.interval, TimeUnit.SECONDS));
        } else {
            LogUtils.LOGD(TAG, "Schedule Heartbeat: Not Scheduling Heartbeat Because In Idle State");
        }
    }

    /**
     * Used to schedule a stream limit check after specified timer amount is elapsed!
     *
     * @param streamLimitCheckRunnable the stream limit check
     * @param interval                 time in seconds from now till stream limit check happens
     */
    public void scheduleStreamLimitCheck(final StreamLimitCheckRunnable streamLimitCheckRunnable, final long interval) {
        LogUtils.LOGD(TAG, "Schedule Stream Limit Check");
        // Same STREAMING guard as scheduleHeartbeat. Checks that complete after stopStreamLimiting
        // are dropped here.
        if (streamState() == StreamState.STREAMING) {
            LogUtils.LOGD(TAG, "Schedule Stream Limit Check: Scheduling: " + interval);
            mStreamLimitHandler.postDelayed(streamLimitCheckRunnable, TimeUnit.MILLISECONDS.convert(interval, TimeUnit.SECONDS));
        } else {
            LogUtils.LOGD(TAG, "Schedule Stream Limit Check: Not Scheduling Heartbeat Because In Idle State");
        }
    }

    /**
     * Used to initially schedule a heartbeat!
     * @param providorStreamLimiting Stream Limiting from the provider
     * @param heartbeatUrl heartbeat url to ping
     * @param streamLimitCheckRunnable stream limit check object containing information to initiate new stream limit check
     */
    public void scheduleInitialHeartbeat(final ProvidorResponse.Row.Providor.StreamLimiting providorStreamLimiting, final String heartbeatUrl, final StreamLimitCheckRunnable streamLimitCheckRunnable) {
        LogUtils.LOGD(TAG, "Schedule Initial Heartbeat");
        if (streamState() == StreamState.STREAMING) {
            LogUtils.LOGD(TAG, "Schedule Initial Heartbeat: Scheduling: " + providorStreamLimiting.heartbeat.initialDelay);
            // The stream limit check is carried along and scheduled only after the first heartbeat
            // completes, so status checks begin after the session has reported in.
            mStreamLimitHandler.postDelayed(new HeartbeatRunnable(this, mStreamLimitFetcher, providorStreamLimiting, heartbeatUrl, true, streamLimitCheckRunnable), TimeUnit.MILLISECONDS.convert(providorStreamLimiting.heartbeat.initialDelay, TimeUnit.SECONDS));
        } else {
            LogUtils.LOGD(TAG, "Schedule Initial Heartbeat: Not Scheduling Heartbeat Because In Idle State");
        }
    }

    /**
     * This will schedule a stream limit check!
     *
     * @param streamLimiting       Stream Limiting from the provider
     * @param streamLimitingCallback is the callback for whenever there is a kickout or logout
     */
    public void scheduleStreamLimitCheck(final ProvidorResponse.Row.Providor.StreamLimiting streamLimiting, final ConcurrencyMonitorCallback streamLimitingCallback, final String mvpd, final String userId, final String streamId) {
        scheduleStreamLimitCheck(buildStreamLimitCheckRunnable(streamLimiting, streamLimitingCallback, mvpd, userId, streamId), streamLimiting.statusCheck.interval);
    }

    /**
     * This will start the stream limiting and check if it successfully started!
     * @param providorStreamLimiting The stream limiting included in the provider response
     * @param streamLimitingCallback is the callback for whenever there is a kickout or logout
     */
    public void startStreamLimiting(final ProvidorResponse.Row.Providor.StreamLimiting providorStreamLimiting, final String mvpd, final String userId, final ConcurrencyMonitorCallback streamLimitingCallback) {
        LogUtils.LOGD(TAG, "Starting Stream Limiting");
        // When the config is disabled, the state stays IDLE and every schedule call stays a no-op.
        if (!mConfigAdobeMaiTai.enabled) {
            LogUtils.LOGD(TAG, "Starting Stream Limiting: Disabled");
        } else if (streamState(StreamState.STREAMING) != StreamState.IDLE) {
            LogUtils.LOGE(TAG, "Tried to Start While Already Stream Limiting");
        } else {
            mStreamLimitFetcher.initializeSession(mvpd, userId, new SessionInitializationCallback() {
                @Override
                public void onSessionInitialize(final SessionInitiationResponse sessionInitiationResponse) {
                    LogUtils.LOGD(TAG, "Starting Stream Limiting: Session Initialized");
                    // Stop may have been called while the session request was pending. In that
                    // case the callback does nothing, so no heartbeats are scheduled.
                    if(streamState() == StreamState.IDLE) {
                        LogUtils.LOGW(TAG, "Starting Stream Limiting: Session Initialized: Stream Idle");
                    } else {

                        streamLimitingCallback.onStreamStart();
                        // An inactive heartbeat, with active set to false, is kept ready to post
                        // on stop. Without it the server would get no stop signal.
                        setStopHeartbeatRunnable(new HeartbeatRunnable(StreamLimiter.this, getStreamLimitFetcher(), providorStreamLimiting, sessionInitiationResponse.heartbeatUrl(), false, null));
                        scheduleInitialHeartbeat(providorStreamLimiting, sessionInitiationResponse.heartbeatUrl(), buildStreamLimitCheckRunnable(providorStreamLimiting, streamLimitingCallback, mvpd, userId, sessionInitiationResponse.streamId()));
                    }
                }

                @Override
                public void onFailure(int responseCode) {
                    LogUtils.LOGE(TAG, "Starting Stream Limiting: Session Initialize Failure: " + responseCode);
                    if (streamState() == StreamState.IDLE) {
                        LogUtils.LOGW(TAG, "Starting Stream Limiting: Session Initialize Failure: " + responseCode + ": Stream Idle");
                    } else {
                        streamLimitingCallback.onErrorLimitNotReached(responseCode);
                    }
                }

                @Override
                public void onFailure() {
                    LogUtils.LOGE(TAG, "Starting Stream Limiting: Session Initialize Failure");
                    if (streamState() == StreamState.IDLE) {
                        LogUtils.LOGW(TAG, "Starting Stream Limiting: Session Initialize Failure: Stream Idle");
                    } else {
                        streamLimitingCallback.onErrorLimitNotReached();
                    }
                }
            });
        }
    }

    StreamLimitFetcher getStreamLimitFetcher() {
        return mStreamLimitFetcher;
    }

    void setStopHeartbeatRunnable(final HeartbeatRunnable stopHeartbeatRunnable) {
        mStopHeartbeatRunnable = stopHeartbeatRunnable;
    }

    public void stopStreamLimiting() {
        LogUtils.LOGD(TAG, "Stop Stream Limiting");
        // The state is set before the queue is cleared, so a callback racing with stop sees IDLE
        // and does not reschedule.
        streamState(StreamState.IDLE);

        //Clean out all queued up runnables on the stream limit handler
        mStreamLimitHandler.removeCallbacksAndMessages(null);

        //Run the stop heartbeat because we have stopped the stream
        if (mStopHeartbeatRunnable != null) {
            // This is posted after the purge so the removal above cannot cancel it.
            mStreamLimitHandler.post(mStopHeartbeatRunnable);
        }
    }

    public enum StreamState {
        IDLE,
        STREAMING
    }

    /**
     * Sends one heartbeat. Active ones reschedule themselves, and an optional stream limit check
     * is started once the heartbeat completes.
     */
    public static class HeartbeatRunnable implements Runnable {

        private final StreamLimiter mStreamLimiter;
        private final StreamLimitFetcher mStreamLimitFetcher;
        private final ProvidorResponse.Row.Providor.StreamLimiting mProvidorStreamLimiting;
        private final String mHeartbeatUrl;
        private final boolean mActive;
        private final StreamLimitCheckRunnable streamLimitCheckRunnable;

        public HeartbeatRunnable(final StreamLimiter streamLimiter,
                                 final StreamLimitFetcher streamLimitFetcher,
                                 final ProvidorResponse.Row.Providor.StreamLimiting providorStreamLimiting,
                                 final String heartbeatUrl,
                                 final boolean active,
                                 final StreamLimitCheckRunnable streamLimitCheckRunnable) {
            mStreamLimiter = streamLimiter;
            mStreamLimitFetcher = streamLimitFetcher;
            mProvidorStreamLimiting = providorStreamLimiting;
            mHeartbeatUrl = heartbeatUrl;
            mActive = active;
            this.streamLimitCheckRunnable = streamLimitCheckRunnable;
        }

        @Override
        public void run() {
            LogUtils.LOGD(TAG, "Running Heartbeat");
            mStreamLimitFetcher.heartbeat(mHeartbeatUrl, mActive, () -> {
                LogUtils.LOGD(TAG, "Running Heartbeat: onComplete");
                if (streamLimitCheckRunnable != null) {
                    LogUtils.LOGD(TAG, "Running Heartbeat: onComplete: Scheduling Stream Limit Check");
                    // statusCheck.initialDelay is used only for this first check. Later checks use
                    // statusCheck.interval.
                    mStreamLimiter.scheduleStreamLimitCheck(streamLimitCheckRunnable, mProvidorStreamLimiting.statusCheck.initialDelay);
                }
            });

            // Rescheduling does not wait for the heartbeat to complete, so heartbeats keep their
            // spacing even when responses are slow.
            if (mActive) {
                mStreamLimiter.scheduleHeartbeat(mProvidorStreamLimiting, mHeartbeatUrl);
            }
        }
    }

    /**
     * One stream status check. Depending on the result it reschedules itself, kicks out, logs out
     * or reports an error.
     */
    public static class StreamLimitCheckRunnable implements Runnable {

        final StreamLimiter mStreamLimiter;
        final StreamLimitFetcher mStreamLimitFetcher;
        final ProvidorResponse.Row.Providor.StreamLimiting mProvidorStreamLimiting;
        final ConfigResponse.ConfigAdobeMaiTai mConfigAdobeMaiTai;
        final ConcurrencyMonitorCallback mStreamLimitingCallback;
        final String mMvpd;
        final String mUserId;
        final String mStreamId;

        public StreamLimitCheckRunnable(final StreamLimiter streamLimiter,
                                        final StreamLimitFetcher streamLimitFetcher,
                                        final ProvidorResponse.Row.Providor.StreamLimiting streamLimiting,
                                        final ConfigResponse.ConfigAdobeMaiTai configAdobeMaiTai,
                                        final ConcurrencyMonitorCallback streamLimitingCallback,
                                        final String mvpd,
                                        final String userId,
                                        final String streamId) {
            mStreamLimiter = streamLimiter;
            mStreamLimitFetcher = streamLimitFetcher;
            mProvidorStreamLimiting = streamLimiting;
            mConfigAdobeMaiTai = configAdobeMaiTai;
            mStreamLimitingCallback = streamLimitingCallback;
            mMvpd = mvpd;
            mUserId = userId;
            mStreamId = streamId;
        }

        @Override
        public void run() {
            LogUtils.LOGD(TAG, "Running Stream Limit Check");
            mStreamLimitFetcher.streamStatus(mMvpd, mUserId, new StreamStatusCallback() {
                @Override
                public void onStreamStatus(final StreamStatusResponse response) {
                    LogUtils.LOGD(TAG, "Stream Status Received");
                    // Any successful status response clears the consecutive error count, whatever
                    // the limit outcome.
                    mStreamLimiter.resetErrorCount();

                    if (withinStreamLimit(response.streams())) {
                        LogUtils.LOGD(TAG, "Stream Status Received: Within Limit");
                        mStreamLimiter.scheduleStreamLimitCheck(mProvidorStreamLimiting, mStreamLimitingCallback, mMvpd, mUserId, mStreamId);
                    } else {
                        LogUtils.LOGE(TAG, "Stream Status Received: Stream Limit Reached");
                        //Check whether there has been too many kickouts
                        if (mStreamLimiter.handleKickOut(mProvidorStreamLimiting)) {
                            LogUtils.LOGE(TAG, "Stream Status Received: Stream Limit Reached: Log Out");
                            mStreamLimitingCallback.onLogOut(mConfigAdobeMaiTai.loggedOutMessage);
                        } else {
                            LogUtils.LOGE(TAG, "Stream Status Received: Stream Limit Reached: Kick Out");
                            mStreamLimitingCallback.onKickOut(mConfigAdobeMaiTai.streamLimitReachedMessage);
                        }
                    }
                }

                @Override
                public void onFailure(final int responseCode) {
                    LogUtils.LOGE(TAG, "Stream Status Failure: " + responseCode);
                    if (mStreamLimiter.handleError(mConfigAdobeMaiTai)) {
                        LogUtils.LOGE(TAG, "Stream Status Failure: Error Limit Reached");
                        mStreamLimitingCallback.onError(mConfigAdobeMaiTai.errorLimitReachedMessage, responseCode);
                    } else {
                        LogUtils.LOGD(TAG, "Stream Status Failure: Error Limit Not Reached");
                        // On a failure under the limit the check is rescheduled before the
                        // callback is told, so polling continues.
                        mStreamLimiter.scheduleStreamLimitCheck(mProvidorStreamLimiting, mStreamLimitingCallback, mMvpd, mUserId, mStreamId);
                        mStreamLimitingCallback.onErrorLimitNotReached(responseCode);
                    }
                }

                @Override
                public void onFailure() {
                    LogUtils.LOGE(TAG, "Stream Status Failure");
                    if (mStreamLimiter.handleError(mConfigAdobeMaiTai)) {
                        LogUtils.LOGE(TAG, "Stream Status Failure: Error Limit Reached");
                        mStreamLimitingCallback.onError(mConfigAdobeMaiTai.errorLimitReachedMessage);
                    } else {
                        LogUtils.LOGD(TAG, "Stream Status Failure: Error Limit Not Reached");
                        mStreamLimiter.scheduleStreamLimitCheck(mProvidorStreamLimiting, mStreamLimitingCallback, mMvpd, mUserId, mStreamId);
                        mStreamLimitingCallback.onErrorLimitNotReached();
                    }
                }
            });
        }

        /**
         * Checks that we are within the stream limit!
         * Goes through the streams from latest (most recent) to most oldest.
         *
         * @param streams the streams ordered by start time
         * @return is within stream limit
         */
        public boolean withinStreamLimit(final TreeSet<StreamStatusResponse.Embedded.Stream> streams) {
            int count = 0;
            final Iterator<StreamStatusResponse.Embedded.Stream> iterator = streams.descendingIterator();
            while (iterator.hasNext()) {
                final StreamStatusResponse.Embedded.Stream stream = iterator.next();
                if (stream.lastEventAlive()) {
                    // The post-increment compares the count before this stream. With streamLimit 0
                    // the first live stream already fails.
                    if (count++ < mProvidorStreamLimiting.streamLimit) {
                        if (stream.sameStreamId(mStreamId)) return true;
                    } else {
                        return false;
                    }
                }
            }
            return false;
        }
    }
}
