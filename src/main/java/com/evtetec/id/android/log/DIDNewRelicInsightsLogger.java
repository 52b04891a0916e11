/*
 * Queues analytics events in a persistent circular queue and sends each one as the query
 * parameters of a GET to a remote logging endpoint from a single background thread. One instance,
 * created under a shared lock, registers a connectivity receiver, loads or creates a per-install
 * id, and fills base parameters describing the device and SDK. The public log methods merge the
 * caller's maps with these base values, the client id, the install id and the connection type,
 * then add a timestamp and enqueue. The lock guards the queue, the thread reference and the
 * reachability flag; enqueueing or a connectivity change starts the sender thread if none is
 * running and wakes it with notify.
 */
package com.evtetec.id.android.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.DIDWebUtils;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs SDK events to the remote logging service.
 * 
 */
@DIDInternalElement
public class DIDNewRelicInsightsLogger implements DIDEventParams {
    private static final String TAG = DIDNewRelicInsightsLogger.class.getSimpleName();

    private static final String DEFAULT_LOGGING_URL = "https://log.go.com/log";
    private static final String DISNEY_ID_STORAGE = "DisneyID";
    private static final String NEWRELIC_UUID_PARAM = "newrelic.uuid";
    private static final String APP_ID = "DTSS-DISNEYID-UI";

    /**
     * Pause after a send that got HTTP 200, before the next event is sent.
     */
    private static final long DELAY_AFTER_SUCCESSFUL_LOG_ATTEMPT = TimeUnit.MINUTES.toMillis(1);
    /**
     * Pause after a failed or non-200 send, and also the longest time the idle thread waits for
     * work before exiting.
     */
    private static final long TIME_TO_WAIT_AFTER_FAILURE = TimeUnit.MINUTES.toMillis(5);

    private static final Uri BASE_LOGGING_URI = Uri.parse(DEFAULT_LOGGING_URL);

    /**
     * Guards creation of sInstance, the queue, mThread and mInternetIsReachable; the sender thread
     * also waits on it.
     */
    private static final Object mLock = new Object();
    private static DIDNewRelicInsightsLogger sInstance;
    private DIDCircularLoggingRequestQueue requestQueue;
    private Context mContext;
    private Thread mThread;
    private boolean mInternetIsReachable;
    private final Reachability mReachability = new Reachability();
    private final Map<String, Object> baseParameters = new HashMap<String, Object>();
    /**
     * Per-install id kept in shared preferences and sent as mobile_install_id.
     */
    private String mUuid;

    @DIDInternalElement
    public static DIDNewRelicInsightsLogger getInstance(Context context) {
        // Double-checked creation; the context passed by the first caller is the one kept for the
        // life of the process.
        if (sInstance == null) {
            synchronized (mLock) {
                if (sInstance == null) {
                    sInstance = new DIDNewRelicInsightsLogger(context);
                }
            }
        }
        return sInstance;
    }

    private DIDNewRelicInsightsLogger(Context context) {
        this.mContext = context;
        init();
    }

    private void init() {
        initBaseParams();
        requestQueue = new DIDCircularLoggingRequestQueue(mContext.getApplicationContext(), "log_go_logging_event");
        // The receiver keeps mInternetIsReachable current and starts or wakes the sender when
        // events are waiting.
        mContext.registerReceiver(mReachability, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        final SharedPreferences prefs = mContext.getSharedPreferences(DISNEY_ID_STORAGE, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();

        mUuid = prefs.getString(NEWRELIC_UUID_PARAM, null);
        // First run on this install: generate an id, log an install event, then persist the id.
        if (mUuid == null) {
            mUuid = UUID.randomUUID().toString();
            editor.putString(NEWRELIC_UUID_PARAM, mUuid); // cache it before
                                                          // logging event.
            logInstallation();
            // apply writes asynchronously; mUuid is already set, so the install event logged above
            // still carries the id.
            editor.apply();
        }

        // Seeds the flag; the sender thread only sends while it is true.
        mInternetIsReachable = mReachability.isConnected();
    }

    private void initBaseParams() {
        baseParameters.put("make_model", parseMakeAndModel());
        baseParameters.put("os", "Android " + Build.VERSION.RELEASE);
        baseParameters.put("sdk_version", "Android " + DIDWebUtils.getVersion());
        baseParameters.put("appid", APP_ID);
    }

    private String parseMakeAndModel() {
        // goldfish is the hardware name reported by the standard Android emulator, so emulators
        // are labelled without make and model.
        return Build.HARDWARE.equals("goldfish") ? "Android Emulator" : parseMake() + " " + parseModel();
    }

    private String parseMake() {
        return android.os.Build.MANUFACTURER;
    }

    private String parseModel() {
        return Build.MODEL;
    }

    private void logInstallation() {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("action_name", "event:sdk:install");
        parameters.put("anon", Boolean.toString(true));
        parameters.put("success", Boolean.toString(true));
        parameters.put("process_time", -1);
        try {
            logDisneyEvent(parameters);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    @DIDInternalElement
    public void start(Map<String, Object> currentStateParam) {
        synchronized (mLock) {
            logStartup(currentStateParam);
        }
    }

    private void logStartup(Map<String, Object> currentStateParam) {
        HashMap<String, Object> parameters = new HashMap<String, Object>(currentStateParam);
        parameters.put("action_name", "event:sdk:startup");
        parameters.put("success", Boolean.toString(true));
        parameters.put("process_time", -1);
    }

    @DIDInternalElement
    public void logStandardEvent(String eventCode, Map<String, Object> stateParams) {
        Log.i(DIDLogger.tag(TAG), "LogStandardEvent :" + eventCode);
        Map<String, Object> params = new HashMap<String, Object>();
        params.putAll(stateParams);
        params.put("action_name", eventCode);
        try {
            logDisneyEvent(params);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    @DIDInternalElement
    public void logDispatchEvent(Map<String, Object> params, Map<String, Object> stateParams) {
        params.putAll(stateParams);
        try {
            logDisneyEvent(params);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    @DIDInternalElement
    public void logDispatchEvent(Map<String, Object> params, Map<String, Object> stateParams,
            Map<String, Object> overrides) {
        // Overrides go in last, so they win over stateParams, which win over params; base
        // parameters are added later still and win over all of them.
        params.putAll(stateParams);
        params.putAll(overrides);
        try {
            logDisneyEvent(params);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    private void logDisneyEvent(Map<String, Object> parameters) throws JSONException {
        try {
            // Base parameters go in after the caller's, so make_model, os, sdk_version and appid
            // always carry the base values.
            parameters.putAll(baseParameters);
            // A caller may supply its own direct_flow_version; otherwise native_call is used.
            if (!parameters.containsKey("direct_flow_version")) {
                parameters.put("direct_flow_version", "native_call");
            }
            JSONObject obj = new JSONObject(parameters);
            obj.put("client_id", DIDSessionConfig.getClientId() + "-" + DIDSessionConfig.getCoreServicesEnv());

            if (mUuid != null) {
                obj.put("mobile_install_id", mUuid); // uuid is generated on very first SDK use,
                                                     // and then stays the same until data is deleted.
            }

            obj.put("connection_type", DIDWebUtils.determineConnectionType(mContext));
            // Removed so it is never sent as a query parameter.
            if (obj.has("conversationIdTimeStamp")) {
                obj.remove("conversationIdTimeStamp");
            }
            logEvent(obj);
        } catch (Exception ex) {
            DIDLogger.logException(TAG, ex);
        }
    }

    private void logEvent(JSONObject eventData) throws IllegalArgumentException {
        // Keeps a timestamp the caller supplied; otherwise uses the current time in epoch
        // milliseconds.
        if (!eventData.has("timestamp")) {
            try {
                eventData.put("timestamp", new Date().getTime());
            } catch (JSONException e) {
                Log.e(DIDLogger.tag(TAG), "Error putting a timestamp in the event");
            }
        }
        synchronized (mLock) {
            requestQueue.add(eventData);
            // With no connection the event only waits in the queue; the connectivity receiver
            // starts the sender once the network returns.
            if (DIDWebUtils.isConnected(mContext)) {
                if (mThread == null) {
                    mThread = new DIDLoggerThread();
                    mThread.start();
                }
                // Wakes the sender if it is waiting on the lock; if it is busy sending, the notify
                // has no effect and the event is picked up on a later pass.
                mLock.notify();
            }
        }
    }

    @DIDInternalElement
    public void term() {
        synchronized (mLock) {
            if (mThread != null) {
                mThread.interrupt();
            }
        }
    }

    /**
     * Each top-level key becomes one query parameter holding its String.valueOf value; for example
     * a timestamp of 1000 is sent as timestamp=1000, and nested objects are sent as their JSON
     * text.
     */
    private String buildLoggingUrl(JSONObject jsonObject) {
        final Uri.Builder url = BASE_LOGGING_URI.buildUpon();

        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                url.appendQueryParameter(key, String.valueOf(jsonObject.get(key)));
            } catch (JSONException e) {
                Log.e(DIDLogger.tag(TAG), "error building query parameter, key :" + key);
            }
        }
        return url.toString();
    }

    private class DIDLoggerThread extends Thread {
        public DIDLoggerThread() {
            super("DisneyIDNewRelicInsightsLogger");
        }

        @Override
        public void run() {
            boolean success;
            JSONObject event;
            try {
                DefaultHttpClient httpClient = new DefaultHttpClient();
                while (!currentThread().isInterrupted()) {
                    success = false;
                    synchronized (mLock) {
                        // Waits up to five minutes for events or connectivity; if there are still
                        // none, the thread exits and is recreated by the next enqueue or
                        // connectivity change.
                        if (!mInternetIsReachable || requestQueue.size() == 0) {
                            mLock.wait(TIME_TO_WAIT_AFTER_FAILURE);
                            if (!mInternetIsReachable || requestQueue.size() == 0) {
                                break; // no internet or still no events after wake up, not much to do, let's break.
                            }
                        }
                        // The event is only peeked; the queue learns the outcome through
                        // loggingAttemptSuccessful or loggingAttemptUnexpectedFailure.
                        event = requestQueue.peek();
                    }
                    try {
                        // A missing or empty event is reported to the queue and skipped without
                        // the usual sleep.
                        if (event == null || event.length() == 0) {
                            requestQueue.loggingAttemptUnexpectedFailure();
                            continue;
                        }
                        HttpGet get = new HttpGet(buildLoggingUrl(event));
                        StringEntity se = new StringEntity(event.toString(), HTTP.UTF_8);
                        se.setContentEncoding(HTTP.UTF_8);
                        HttpResponse response = httpClient.execute(get);
                        StatusLine statusLine = response.getStatusLine();
                        // Only a 200 counts as success; any other status leaves the queue without
                        // a call and sleeps the failure delay.
                        if (statusLine.getStatusCode() == HttpURLConnection.HTTP_OK) {
                            requestQueue.loggingAttemptSuccessful();
                            success = true;
                        }
                    } catch (ConnectException e) {
                        // Marks the network as down so the next pass waits instead of retrying;
                        // the connectivity receiver sets it back.
                        synchronized (mLock) {
                            mInternetIsReachable = false;
                        }
                        DIDLogger.logException(TAG, e);
                    }
                    // Sleeps one minute after success and five after a failure, so at most one
                    // event a minute is sent.
                    Thread.sleep(success ? DELAY_AFTER_SUCCESSFUL_LOG_ATTEMPT : TIME_TO_WAIT_AFTER_FAILURE);
                }
            } catch (Exception e) {
                // Any other exception, including the InterruptedException that term causes, ends
                // the thread.
                DIDLogger.logException(TAG, e);
            } finally {
                synchronized (mLock) {
                    // Cleared so the next enqueue or connectivity change starts a fresh thread.
                    mThread = null;
                }
            }
        }
    }

    private class Reachability extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            synchronized (mLock) {
                // Runs on every connectivity broadcast; it returns early when there is no network
                // or no queued event.
                mInternetIsReachable = isConnected();
                if (!mInternetIsReachable || requestQueue.size() == 0) // no internet or no events, nothing to do
                {
                    return;
                }
                if (mThread == null) {
                    mThread = new DIDLoggerThread();
                    mThread.start();
                }
                mLock.notify();
            }
        }

        /**
         * True only when there is an active network and it reports connected.
         */
        public boolean isConnected() {
            final ConnectivityManager cm = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo ni = cm.getActiveNetworkInfo();
            return (ni != null && ni.isConnected());
        }
    }
}
