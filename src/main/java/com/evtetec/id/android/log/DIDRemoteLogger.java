/*
 * Collects analytics events, adds shared client and device fields to each, and sends them one at a
 * time over HTTPS from a background thread. Callers get the singleton through getInstance, which
 * the invocation-count aspect wraps before the lazy creation body runs. logTheEvent hands each
 * event to a single-thread executor that stores it in a circular request queue and starts or wakes
 * the sender thread. The sender peeks the oldest payload, posts it through the logger strategy,
 * and paces itself with sleeps. mLock guards mThread and mInternetIsReachable and is also the
 * monitor the sender waits on, while the Reachability receiver updates reachability and restarts
 * the sender when the network returns. terminate clears the singleton, unregisters the receiver
 * and interrupts the sender.
 */
package com.evtetec.id.android.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import androidx.annotation.VisibleForTesting;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.DIDWebUtils;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class DIDRemoteLogger implements DIDEventParams {

    private static final String REMOTE_LOGGING_THREAD_NAME = "RemoteLoggingThread";

    private static final String TAG = DIDRemoteLogger.class.getSimpleName();
    /**
     * Serves three roles: it guards singleton creation, it guards mThread and
     * mInternetIsReachable, and it is the monitor that the sender waits on and producers notify.
     */
    private static final Object mLock = new Object();
    private static final boolean INSIGHTS_DIRECT_LOGGING = false;
    private static final String APP_ID = "APP_ID_PLACEHOLDER";
    /**
     * 2000 ms pause after a payload is accepted, before the next send.
     */
    private static final long DELAY_AFTER_SUCCESSFUL_LOG_ATTEMPT = TimeUnit.SECONDS.toMillis(2);
    /**
     * 60000 ms; used both as the idle wait for new data and as the pause after a failed send.
     */
    private static final long TIME_TO_WAIT_AFTER_FAILURE = TimeUnit.MINUTES.toMillis(1);

    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Built lazily by getInstance_aroundBody0; terminate sets it to null so the next getInstance
     * builds a fresh logger.
     */
    private static DIDRemoteLogger sInstance;

    private ConnectivityManager connectivityManager;
    private DIDCircularLoggingRequestQueue requestQueue;
    private DIDLoggerStrategy loggerStrategy;

    /**
     * One worker thread, so queue additions run one after another in submission order.
     */
    private ExecutorService serialExecutor = Executors.newFixedThreadPool(1);

    private final Reachability mReachability = new Reachability();
    /**
     * Set false on a ConnectException and recomputed on every connectivity broadcast; the sender
     * reads it under mLock before each send.
     */
    private boolean mInternetIsReachable;

    /**
     * Filled once in the constructor and merged into every event by logTheEvent.
     */
    private final Map<String, Object> baseParameters = new HashMap<>();
    /**
     * The running sender, or null; the sender clears it on exit so the next event or broadcast
     * starts a new one.
     */
    private Thread mThread;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DIDRemoteLogger.java", DIDRemoteLogger.class);
        // The modifier string "9" is public (1) plus static (8), matching getInstance.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getInstance", "com.evtetec.id.android.log.DIDRemoteLogger",
                        "android.content.Context", "context", "", "com.evtetec.id.android.log.DIDRemoteLogger"), 108);
    }

    // The call is routed through DIDInvocationCountAspect, which then runs getInstance_aroundBody0.
    @DIDInternalElement
    public static DIDRemoteLogger getInstance(Context context) {
        try {
            // Static method, so there is no this or target object, only the context argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null, context);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] closureState = {context, joinPoint};
            return (DIDRemoteLogger) aspect.weaveJoinPoint(new DIDRemoteLogger$AjcClosure1(closureState)
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect or body threw, checked exceptions included, without
            // wrapping it.
            throw DIDRemoteLogger.<RuntimeException>sneakyThrow(throwable);
        }
    }

    /**
     * Double-checked creation under mLock; the application context is stored so the logger does
     * not keep an Activity alive.
     */
    static final DIDRemoteLogger getInstance_aroundBody0(Context context, JoinPoint joinPoint) {
        if (sInstance == null) {
            synchronized (mLock) {
                if (sInstance == null) {
                    sInstance = new DIDRemoteLogger(context.getApplicationContext());
                }
            }
        }

        return sInstance;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged.
        throw (T) thrown;
    }

    @VisibleForTesting
    DIDRemoteLogger(Context context) {
        String env = DIDSessionConfig.getEnv();
        if (env != null) {
            env.toUpperCase(Locale.US);
        }

        // Base parameters must exist before any event can be merged.
        initBaseParams();
        String hostUrl = "events.collector.example";
        loggerStrategy = DIDLoggerStrategyFactory.getLoggerStrategy(hostUrl);

        requestQueue = new DIDCircularLoggingRequestQueue(context, "log_go_logging_event");
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Registers for connectivity broadcasts, then reads the current state once so sends can
        // start before the first broadcast arrives.
        mReachability.register(context, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        mInternetIsReachable = mReachability.isConnected();
    }

    private void initBaseParams() {
        String env = DIDSessionConfig.getEnv();
        if (env != null) {
            // "stg" in any case becomes "STAGE" and other values are upper-cased, so client "abc"
            // with env "prod" gives "abc-PROD"; a null env stays null and formats as "abc-null".
            if ("stg".equalsIgnoreCase(env)) {
                env = "STAGE";
            } else {
                env = env.toUpperCase(Locale.US);
            }
        }

        String formattedClientId = String.format("%s-%s", DIDSessionConfig.getClientId(), env);
        baseParameters.put("client_id", formattedClientId);
        baseParameters.put("make_model", parseMakeAndModel());
        baseParameters.put("os", "Android " + Build.VERSION.RELEASE);
        baseParameters.put("sdk_version", "Android " + DIDWebUtils.getVersion());
        baseParameters.put("appid", APP_ID);
    }

    private String parseMakeAndModel() {
        String make = parseMake();
        String model = parseModel();
        // Make "M" and model "X1" give "M X1".
        return make + " " + model;
    }

    private String parseMake() {
        return Build.MANUFACTURER;
    }

    private String parseModel() {
        return Build.MODEL;
    }

    /**
     * Mutates the caller's map in place; base keys overwrite event keys of the same name except
     * appid.
     */
    void logTheEvent(Map<String, Object> eventData) {
        if (eventData == null) {
            DIDLogger.e(TAG, "null eventData");
            return;
        }

        for (String key : baseParameters.keySet()) {
            // An event that already carries appid keeps its own value; otherwise APP_ID is filled
            // in.
            if (key.equals("appid") && eventData.containsKey(key)) {
                continue;
            }

            eventData.put(key, baseParameters.get(key));
        }

        addEventToQueue(eventData);
    }

    /**
     * Ends the sender by interrupt: it returns at its interrupted check or leaves a wait or sleep
     * through InterruptedException.
     */
    void terminate(Context context) {
        sInstance = null;
        mReachability.unregister(context);

        synchronized (mLock) {
            if (mThread != null) {
                mThread.interrupt();
            }
        }
    }

    @VisibleForTesting
    void addEventToQueue(final Map<String, Object> eventData) {
        // The caller returns at once; JSON conversion, storage and the wake-up happen on the
        // executor thread.
        serialExecutor.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject data = new JSONObject(eventData);
                requestQueue.add(data);
                synchronized (mLock) {
                    // When ConnectivityManager reports no connection the event only stays queued;
                    // a later Reachability broadcast starts the sender.
                    if (DIDWebUtils.isConnected(connectivityManager)) {
                        if (mThread == null) {
                            mThread = new DIDLoggerThread();
                            mThread.start();
                        }
                        // Wakes a sender blocked in mLock.wait; a sender that is sleeping misses
                        // it and finds the data on its next pass.
                        mLock.notify();
                    }
                }
            }
        });
    }

    private class DIDLoggerThread extends Thread {
        private DIDLoggerThread() {
            super(REMOTE_LOGGING_THREAD_NAME);
        }

        @Override
        public void run() {
            boolean isSuccessful;

            try {
                while (true) {
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }

                    JSONObject payload;
                    isSuccessful = false;

                    synchronized (mLock) {
                        // With no reachability or an empty queue it waits up to 60 s; if still
                        // nothing to do, the thread returns and the finally block clears mThread.
                        if (!mInternetIsReachable || requestQueue.size() == 0) {
                            mLock.wait(TIME_TO_WAIT_AFTER_FAILURE);
                            if (!mInternetIsReachable || requestQueue.size() == 0) {
                                return;
                            }
                        }
                        // Peek leaves the payload in the queue, so a failed send retries the same
                        // payload.
                        payload = requestQueue.peek();
                    }

                    HttpsURLConnection httpsUrlConnection = null;

                    try {
                        // A null or empty payload is reported to the queue and the loop retries
                        // immediately, without sleeping.
                        if (payload == null || payload.length() == 0) {
                            requestQueue.loggingAttemptUnexpectedFailure();
                            continue;
                        }

                        // The strategy supplies URL, HTTP method and optional body for the
                        // payload.
                        LogRequest logRequest = loggerStrategy.createLogRequest(payload);
                        URL url = new URL(logRequest.url);
                        // A URL whose connection is not HTTPS throws ClassCastException here,
                        // which the outer catch logs before the thread ends.
                        httpsUrlConnection = (HttpsURLConnection)url.openConnection();
                        httpsUrlConnection.setRequestMethod(logRequest.method);
                        boolean hasOutput = logRequest.hasOutput();
                        byte[] outputInBytes = new byte[0];

                        if (hasOutput) {
                            String output = logRequest.body;
                            // Fixed-length mode needs the UTF-8 byte count, not the character
                            // count; "é" is one character but two bytes.
                            outputInBytes = output.getBytes(Charset.forName("UTF-8"));
                            httpsUrlConnection.setDoOutput(true);
                            // Use the streaming mode so that it won't store sent data in memory
                            // to optimize the performance
                            httpsUrlConnection.setFixedLengthStreamingMode(outputInBytes.length);
                        }

                        httpsUrlConnection.connect();

                        if (hasOutput) {
                            DataOutputStream outputStream = null;
                            try {
                                outputStream = new DataOutputStream(httpsUrlConnection.getOutputStream());
                                outputStream.write(outputInBytes);
                            } finally {
                                if (outputStream != null)
                                    outputStream.close();
                            }
                        }

                        // Only 200 counts as success; any other status, 204 included, leaves the
                        // payload queued for a retry after 60 s.
                        int status = httpsUrlConnection.getResponseCode();
                        if (status == HttpURLConnection.HTTP_OK) {
                            isSuccessful = true;
                            requestQueue.loggingAttemptSuccessful();
                        } else {
                            DIDLogger.w(TAG, "Unable to send log event. status=" + status + " [" + httpsUrlConnection.getResponseMessage() + "]");
                        }

                    } catch (ConnectException ce) {
                        // Marks the network unreachable, so after the failure sleep the sender
                        // waits for a broadcast and exits if none restores reachability within 60
                        // s.
                        synchronized (mLock) {
                            mInternetIsReachable = false;
                        }
                        DIDLogger.logException(TAG, ce);
                    } catch (MalformedURLException mue) {
                        // Reported to the queue like an empty payload; other IOExceptions below
                        // leave the payload to be retried.
                        requestQueue.loggingAttemptUnexpectedFailure();
                        DIDLogger.wtf(TAG, "Error parsing URL for log request", mue);
                    } catch (IOException e) {
                        DIDLogger.e(TAG, "Error sending log event", e);
                    } finally {
                        if (httpsUrlConnection != null) {
                            httpsUrlConnection.disconnect();
                        }
                    }

                    if (isSuccessful) {
                        Thread.sleep(DELAY_AFTER_SUCCESSFUL_LOG_ATTEMPT);
                    } else {
                        Thread.sleep(TIME_TO_WAIT_AFTER_FAILURE);
                    }
                }
            } catch (InterruptedException ignored) {
                // Restores the interrupt flag that terminate set, which the exception had cleared.
                Thread.currentThread().interrupt();
            } catch (Exception e) {
                DIDLogger.logException(TAG, e);
            } finally {
                // Clearing mThread under mLock lets addEventToQueue or onReceive start a new
                // sender.
                synchronized (mLock) {
                    mThread = null;
                }
            }
        }
    }

    private class Reachability extends BroadcastReceiver {
        /**
         * Keeps register and unregister from acting twice.
         */
        public boolean isRegistered = false;

        public void register(Context context, IntentFilter intentFilter ) {
            if(!isRegistered) {
                isRegistered = true;
                context.registerReceiver(this, intentFilter);
            }
        }

        public void unregister(Context context) {
            if(isRegistered) {
                try {
                    context.unregisterReceiver(this);
                } catch (IllegalArgumentException e) {
                    // Thrown when the receiver is not registered with this context; the flag is
                    // cleared anyway.
                    DIDLogger.wtf(TAG, "Failed to unregister reachability broadcast receiver.", e);
                }

                isRegistered = false;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            synchronized (mLock) {
                // Each connectivity broadcast recomputes reachability, and pending data starts or
                // wakes the sender.
                mInternetIsReachable = isConnected();

                if (mInternetIsReachable && requestQueue.size() > 0) {
                    if (mThread == null) {
                        mThread = new DIDLoggerThread();
                        mThread.start();
                    }
                    mLock.notify();
                }
            }
        }

        public boolean isConnected() {
            if (connectivityManager == null) {
                return false;
            }

            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // False when there is no active network or it is not connected.
            return (networkInfo != null && networkInfo.isConnected());
        }
    }
}
