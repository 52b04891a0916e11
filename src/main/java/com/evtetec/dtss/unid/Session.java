package com.evtetec.dtss.unid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.evtetec.dtss.unid.UnauthenticatedId.VConsentState;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * {@link com.evtetec.dtss.unid.Session} is the main entry point to the UNID service.<br>
 * Initialize a new instance via {@link com.evtetec.dtss.unid.Session#init(android.content.Context, String)} and then
 * use instance {@link #setSwid(String)} API method to update and send latest information to the UNID
 * service
 */

public class Session {
    public static final transient String TAG = "Ctlr";
    public static final long WAIT_TIME_INCREMENT_ms = 10000L;

    public final UnauthenticatedId unauthenticatedId;
    public Listener listener;
    public Reason unidReason;
    public final UnidClient unidClient;

    public Session(Context ctx, String clientID, String swid,
                    Listener unauthenticatedIDListener, VConsentState vconsent, String onelinkHost) {
        if (unauthenticatedIDListener != null) {
            listener = unauthenticatedIDListener;
        }
        // The clientID argument receives the value passed to init as aaid. The UNID and ANDROID_ID
        // start as null; the client thread fills in ANDROID_ID and may restore the UNID from
        // preferences.
        unauthenticatedId = new UnauthenticatedId(ctx, clientID, null, swid, null, vconsent);
        WeakReference<Context> weakCtx = new WeakReference<Context>(ctx);
        unidClient = new UnidClient(weakCtx, onelinkHost);
        // Constructing a Session starts the first submission straight away, without waiting for
        // setSwid or setVConsent. Callers that know both values should pass them to init so they
        // go out in this first pass.
        unidClient.resetSubmission(false);
    }

    /**
     * Initialize and call the UNID service without specifying subscriber swid or vconsent info.
     * Will call the service in a background thread.
     *
     * @param ctx
     * @param aaid
     * @throws PermissionMissingException
     */
    public static Session init(Context ctx, String aaid) throws PermissionMissingException {
        return init(ctx, aaid, null, null, null);
    }

    /**
     * Initialize and call the UNID service with provided subscriber swid, without specifying vconsent info.
     * Will call the service in a background thread.
     *
     * @param ctx
     * @param swid
     * @throws PermissionMissingException
     */
    public static Session init(Context ctx, String aaid, String swid) throws PermissionMissingException {
        return init(ctx, aaid, swid, null, null);
    }

    /**
     * Initialize and call the UNID service with provided subscriber swid and listener, with vconsent UNKNOWN.
     * Will call the service in a background thread.
     *
     * @param ctx
     * @param swid
     * @throws PermissionMissingException
     */
    public static Session init(Context ctx, String aaid, String swid, Listener listener, String onelinkHost) throws PermissionMissingException {
        return init(ctx, aaid, swid, listener, VConsentState.UNKNOWN, onelinkHost);
    }

    /**
     * Use this method when the swid and vconsent are known. This method is preferred over
     * {@link #setSwid(String)} and {@link #setVConsent(com.evtetec.dtss.unid.UnauthenticatedId.VConsentState)}
     * because it allows the data to be sent in one singular pass.
     *
     * @param ctx
     * @param aaid
     * @param swid
     * @param vconsent
     * @param unauthenticatedIDListener called when service has been called
     * @throws PermissionMissingException whenever the client lacks the ACCESS_NETWORK_STATE or INTERNET permission
     */
    public static synchronized Session init(Context ctx, String aaid, String swid,
                                            Listener unauthenticatedIDListener, VConsentState vconsent, String onelinkHost)
            throws PermissionMissingException {
        if (ctx == null) {
            throw new NullPointerException("Android context cannot be null");
        }

        final String permissionNetworkState = "android.permission.ACCESS_NETWORK_STATE";
        final String permissionInternet = "android.permission.INTERNET";
        if (!Util.hasPermission(ctx, permissionNetworkState)
                || !Util.hasPermission(ctx, permissionInternet)) {
            Log.e(TAG, "UNID requires Android permissions: "
                    + "ACCESS_NETWORK_STATE and INTERNET");
            throw new PermissionMissingException(
                    "UNID requires Android permissions: ACCESS_NETWORK_STATE and INTERNET");
        }
        Log.v(TAG, "Valid permissions: ACCESS_NETWORK_STATE and INTERNET");

        // A missing Google Play Services install only logs a warning. The Session is still created
        // and submitted.
        if (!Util.isGooglePlayAvailable(ctx)) {
            Log.w(TAG, "Google Play Services are not installed on the device, UNID will not send AAID");
        }

        return new Session(ctx, aaid, swid, unauthenticatedIDListener, vconsent, onelinkHost);
    }

    /**
     * Force the UNID Service to be contacted with current cached data after {@link Session} has been instantiated.
     *
     * This ignores the saved shared preferences (eg. success retry duration).
     */
    public void forceSendToWebService() {
        // If a submission thread is already running, resetSubmission returns and a non-forced
        // submission is started after that thread ends.
        unidClient.resetSubmission(true);
    }

    /**
     * Return the ANDROID_ID.
     *
     * The returned future blocks until the ANDROID_ID has been read.
     *
     * @return ANDROID_ID
     */
    public Future<String> getAndroidId() {
        // Each call starts a new thread. get() on the returned future blocks until the client's
        // ANDROID_ID latch has been released.
        FutureTask<String> task = new FutureTask<String>(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return unidClient.getAndroidId();
            }
        });
        new Thread(task).start();

        return task;
    }

    /**
     * Return UNID {@link Reason}.
     *
     *  The returned future blocks until the reason has been determined.
     *
     * @return {@link Reason#NEW} or {@link Reason#RETURN}
     */
    public Future<Reason> getReason() {
        // The reason becomes readable at the same point as ANDROID_ID: NEW unless a stored UNID
        // was found in preferences.
        FutureTask<Reason> task = new FutureTask<Reason>(new Callable<Reason>() {
            @Override
            public Reason call() throws Exception {
                return unidClient.getReason();
            }
        });
        new Thread(task).start();

        return task;
    }

    /**
     * Return UNID {@link String}.
     *
     *  The returned future blocks until the UNID has been returned.
     *
     * @return {@link String}
     */
    public Future<String> getUnid() {
        // The UNID latch is released only once. Once it is open, later calls return the current
        // value immediately, even while a newer submission is still running.
        FutureTask<String> task = new FutureTask<String>(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return unidClient.getUnid();
            }
        });
        new Thread(task).start();

        return task;
    }

    /**
     * Register a listener that is notified after a call to the UNID service occurs.
     *
     * @param unauthenticatedIDListener
     */
    public void setListener(Listener unauthenticatedIDListener) {
        // A null listener is ignored, so a registered listener can be replaced but never cleared
        // through this method.
        if (unauthenticatedIDListener == null) {
            return;
        }
        synchronized (this) {
            this.listener = unauthenticatedIDListener;
        }
    }

    /**
     * Set the Swid and resubmit to the web service.
     * @param swid to update to when webservice is called
     */
    public void setSwid(String swid) {
        // The identity is updated under the Session lock. The resubmission is triggered after the
        // lock is released, so the client thread never waits on it here.
        synchronized (this) {
            Log.v(TAG, "New SWID [" + swid + "] for UNID [" + unauthenticatedId.getUnid() + "]");
            unauthenticatedId.setSwid(swid);
        }

        // If a submission is already running, another one starts after it ends, so this change
        // is sent even if the running submission already read the identity.
        unidClient.resetSubmission(false);
    }

    /**
     * Set the VConsent<br>
     * this method should be called when there is a state change or it's determined to have
     * no previous state
     * @param vconsent state to update to when web service is called
     */
    public void setVConsent(final VConsentState vconsent) {
        synchronized (this) {
            Log.v(TAG, "New VConsent [" + vconsent.name() + "] state for UNID ["
                    + unauthenticatedId.getUnid() + "]");
            unauthenticatedId.setVConsent(vconsent);
        }
        // Same rule as setSwid: if a submission thread is running, the change is sent after it
        // ends.
        unidClient.resetSubmission(false);
    }

    /**
     * Runs one submission per thread. It reads ANDROID_ID and the stored preferences, decides
     * whether the service must be called, retries with growing waits, and then releases the
     * latches and notifies the listener.
     */
    public class UnidClient implements Runnable {
        public static final String TAG = "UnidClient";

        public final UnauthenticatedIdPrefs unidPrefs;
        public final WeakReference<Context> ctx;
        /**
         * Both latches start at one and are never reset. They gate only the first completed run;
         * later runs do not block readers again.
         */
        public final CountDownLatch aaidAndroidIdLatch;
        public final CountDownLatch unidLatch;
        public final AtomicBoolean isForceSend;
        public final AtomicBoolean isThreadRunning;
        private final AtomicBoolean isResubmitPending = new AtomicBoolean(false);
        public HttpClient httpClient;
        public final String environment;

        /**
         * This constructor can only be called in {@link Session}
         *
         * @param ctx
         * @param environment
         */
        private UnidClient(WeakReference<Context> ctx, String environment) {
            Log.v(TAG, "Creating UnidClient...");
            if (ctx == null) {
                throw new NullPointerException("UnidClient Android Context cannot or should not be null");
            }

            this.ctx = ctx;
            aaidAndroidIdLatch = new CountDownLatch(1);
            unidLatch = new CountDownLatch(1);
            unidPrefs = new UnauthenticatedIdPrefs(this.ctx.get());
            isForceSend = new AtomicBoolean(false);
            isThreadRunning = new AtomicBoolean(false);
            this.environment = environment;

            // Wipe the prefs if they were written with another version
            unidPrefs.clearIfMismatch(Double.toString(1.9));
            httpClient = new HttpClient();
        }

        /**
         * Start a new submission thread unless one is already running.
         *
         * @param isForce when set to true will ignore the saved shared preferences
         */
        private void resetSubmission(final boolean isForce) {
            Log.v(TAG, "Client requesting force send to UNID API");

            // isThreadRunning is claimed here before the thread starts, so only one caller can
            // start a thread. A request made while a thread runs is sent after that run ends.
            isResubmitPending.set(true);
            if (!isThreadRunning.compareAndSet(false, true)) {
                Log.d(TAG, "UnidClient HTTP thread is already running");
                return;
            }
            isResubmitPending.set(false);

            Log.d(TAG, "Force reset/submission to UNID API? " + isForce);
            // Set before the thread starts, so run() sees it. run() clears it again once a call to
            // the service has been attempted.
            isForceSend.set(isForce);
            new Thread(this).start();
        }

        private void endRun() {
            isThreadRunning.set(false);
            if (isResubmitPending.getAndSet(false)) {
                resetSubmission(false);
            }
        }

        /**
         * Waits until the ANDROID_ID has been read and returns it.
         */
        public String getAndroidId() throws InterruptedException {
            aaidAndroidIdLatch.await();
            return unauthenticatedId.getAndroidId();
        }

        /**
         * This method is return the determined {@link Reason}.<br>
         *
         * @return {@link Reason#NEW} and {@link Reason#RETURN}
         * @throws InterruptedException
         */
        public Reason getReason() throws InterruptedException {
            aaidAndroidIdLatch.await();
            return unidReason;
        }

        /**
         * Waits until the UNID has been determined and returns it.
         */
        public String getUnid() throws InterruptedException {
            unidLatch.await();
            return unauthenticatedId.getUnid();
        }

        @SuppressLint("HardwareIds")
        @Override
        public void run() {
            Log.d(TAG, "UnidClient thread started");

            if (ctx != null && ctx.get() != null) {
                boolean isCallUnid = true;

                /**
                 * Refresh android id each time the thread runs
                 */
                unidReason = Reason.NEW;
                String aid = Settings.Secure.getString(ctx.get().getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                Log.i(TAG, "Current ANDROID_ID " + aid);
                unauthenticatedId.setAndroidId(aid);
                // Cleared before the comparison with the stored identity. isExpiredTtl is not part
                // of equals, so this flag alone never causes a resend.
                unauthenticatedId.setIsExpiredTtl(false);

                boolean isPrefsReadSuccess = unidPrefs.readPrefs();
                UnauthenticatedId lastUnauthenticatedId = null;
                if (isPrefsReadSuccess) {
                    // Get the former ClientID, SWID and other data from SharedPreferences to determine change
                    lastUnauthenticatedId = UnauthenticatedId.fromJson(unidPrefs.getJsonPayload());

                    if (lastUnauthenticatedId.getUnid() != null) {
                        // Fetch last UNID in case UNID WS is not available for this call
                        unidReason = Reason.RETURN;
                        unauthenticatedId.setUnid(lastUnauthenticatedId.getUnid());
                    }
                }

                // ANDROID_ID acquisition is complete
                aaidAndroidIdLatch.countDown();

                // Force send regardless of saved shared prefs
                if (isForceSend.get()) {
                    Log.d(TAG, "Force send requested will ignore UNID shared preferences");
                }
                else if (isPrefsReadSuccess) {
                    // Example: submitted at 1,000,000 ms with a success retry duration of
                    // 86,400,000 ms gives an expiration of 87,400,000 ms. The service is called
                    // only once the current time is past that.
                    final long dtFetch = unidPrefs.getSubmitted();
                    final long dtExpiration = dtFetch + unidPrefs.getSuccessRetryDurationMs();
                    isCallUnid = System.currentTimeMillis() > dtExpiration;

                    if (isCallUnid) {
                        Log.d(TAG, "Last successfully call to UNID API expired on " + new Date(dtExpiration));
                        unauthenticatedId.setIsExpiredTtl(true);
                    }
                    else {
                        // Expiration has not been met, nonetheless determine if UnknownID has a new identity
                        isCallUnid = !unauthenticatedId.equals(lastUnauthenticatedId);
                        if (isCallUnid) {
                            Log.d(TAG, "Last successful call to UNID API has not expired, but UnknownID is different from previous: "
                                    + isCallUnid);
                            Log.v(TAG, unauthenticatedId.toString());
                            Log.v(TAG, lastUnauthenticatedId.toString());
                            // Records which values changed from the stored identity, so the
                            // request carries the earlier state.
                            final PreviousUnauthenticatedId previousUnknownId
                                    = PreviousUnauthenticatedId.diffUnknown(unauthenticatedId, lastUnauthenticatedId);
                            unauthenticatedId.setPreviousUnknownId(previousUnknownId);
                            Log.v(TAG, "Previous UnknownID is " + previousUnknownId);
                        }
                    }
                }
                else {
                    Log.e(TAG, "Failed to read UNID shared preferences");
                }

                // The UNID latch must be released on this early exit too, or getUnid futures would
                // block forever.
                if (!isCallUnid) {
                    unidLatch.countDown();
                    Log.d(TAG, "No expiration or object change - will not called UNID WS API");
                    endRun();
                    return;
                }

                // After check for force send, cache freshness, and object changes. Perform the UNID WS call...
                Log.d(TAG, "UnidClient thread will call UNID WS API...");
                boolean isCallSuccessful = false;
                final StringBuilder errorBuilder = new StringBuilder();
                long callSleepMs = 0;
                // Example with a failed retry duration of 60,000 ms: the waits are 10, 20, 30, 40
                // and 50 s, then the loop stops when the total reaches 60,000. That is six
                // attempts and 150 s of sleeping.
                do {
                    // Try HTTP call to obtain new UNID
                    try {
                        UnidResult result = httpClient.execute(ctx.get(), unauthenticatedId, environment);
                        isCallSuccessful = result.isSuccessful;
                        // A non-null returned UNID is stored even when the result is not successful.
                        // A non-null value there also ends the retries through the check below.
                        if (isCallSuccessful || result.unid != null) {
                            unauthenticatedId.setUnid(result.unid);
                        }
                    }
                    catch (IOException e) {
                        Log.w(TAG, "Failed HTTP attempt to submit to UNID WS: " + e.getMessage());
                        errorBuilder.append(System.currentTimeMillis())
                                .append(" - Failed HTTP attempt to submit to UNID WS due to exception: ")
                                .append(e.getMessage());
                        isCallSuccessful = false;
                    }

                    if (!isCallSuccessful) {

                        // Any UNID already known, whether restored from preferences or just
                        // returned, stops the retries. The listener then receives the failure
                        // callback.
                        if (unauthenticatedId.getUnid() != null) {
                            // Use previous UNID if the WS call fails
                            break;
                        }
                        // Back off because service didn't return a UNID
                        callSleepMs += WAIT_TIME_INCREMENT_ms;
                        final long callRetryMs = unidPrefs.getFailedRetryDurationMs();
                        if (callSleepMs >= callRetryMs) {
                            // Completely exhausted time to sleep, abort trying to call service
                            Log.i(TAG, "Retry Backoff timeout reached for UNID WS calls");
                            errorBuilder.append(System.currentTimeMillis())
                                    .append(" - Retry Backoff timeout reached for UNID WS calls");
                            break;
                        }

                        // Sleep before re-calling service
                        Log.v(TAG, "Will sleep for " + callSleepMs + "ms and try again");
                        try {
                            Thread.sleep(callSleepMs);
                        }
                        catch (InterruptedException e) {
                            Log.w(TAG, "UNID WS Client retry sleep interrupted");
                        }
                    }

                } while (!isCallSuccessful);

                if (isCallSuccessful) {
                    Log.v(TAG, "Successfully submitted to UNID WS API");

                    // Snapshot of successful server response
                    unidPrefs.writePrefs(System.currentTimeMillis(), unauthenticatedId.toJson(),
                            Double.toString(1.9));

                    // Count down after the prefs are written
                    unidLatch.countDown();

                    if (listener != null) {
                        listener.webServiceCallSucceeded(unauthenticatedId);
                    }
                }
                else {
                    // Release the latch whether or not a listener is registered
                    unidLatch.countDown();
                    if (listener != null) {
                        Log.v(TAG, "Failed to call UNID WS API");
                        String errorMsg = errorBuilder.length() > 0 ? errorBuilder.toString() : "Failure Unknown";
                        listener.webServiceCallFailed(errorMsg);
                    }
                }

                // Both flags are cleared at the end of every run that reached the service. This
                // lets the next setSwid, setVConsent or force request start a thread.
                isForceSend.set(false);
                endRun();
            }
            else {
                Log.e(TAG, "UnidClient has null pointer for Android context " +
                        "**** THIS SHOULD NOT OCCUR - investigate further");
                isThreadRunning.set(false);
                aaidAndroidIdLatch.countDown();
                unidLatch.countDown();
            }
        }
    } // end of unidClient inner class
}
