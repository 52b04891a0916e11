package com.solrotix.analytics;

import android.content.Context;
import android.util.Log;

import com.adobe.mobile.Config;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

public class EspnAnalytics {
    private static final String LOG_TAG = EspnAnalytics.class.getSimpleName();
    /**
     * One background thread runs queued tracking calls in the order they were submitted.
     */
    private static ExecutorService sThreadPool = Executors.newSingleThreadExecutor();
    private static boolean sDebug = false;

    /**
     * Initializes all the analytics libraries using the data provider passed in.
     *
     * @param context  The current {@link Context} of the application.
     * @param provider The data source for all information required to initialize Analytics libraries.
     */
    public static void initializeAnalytics(Context context, AnalyticsInitializationDataProvider provider) {

        // Fails fast here, since setDataProvider and Config.setContext both need a context.
        if (context == null) {
            throw new NullPointerException("Context cannot be null!");
        }

        AnalyticsModuleManager.getInstance().setDataProvider(context, provider);

        // The application context is passed so the Adobe config does not hold a short-lived
        // Activity.
        Config.setContext(context.getApplicationContext());
    }

    /**
     * Builds the Localytics module ahead of time so later calls reuse it; the returned module is
     * not used here.
     */
    public static void initializeLocalyticsModule(Context applicationContext) {
        AnalyticsModuleManager.getInstance().getIndividualAnalyticsModule(applicationContext, EspnAnalyticsTrackingType.LOCALYTICS);
    }

    /**
     * This method is not thread-safe.
     */
    public static void initializeMelsaLixModule(Context applicationContext) {
        AnalyticsModuleManager.getInstance().getIndividualAnalyticsModule(applicationContext, EspnAnalyticsTrackingType.MELSALIX);
    }

    /**
     * Runs on the calling thread, not on sThreadPool, so it can overlap with queued tracking work.
     */
    public static void reinitializeMultiAnalyticsModule(Context applicationContext, EspnAnalyticsTrackingType... types) {
        AnalyticsModuleManager.getInstance().reinitializeMultiAnalyticsModule(applicationContext, types);
    }

    /**
     * Queued on sThreadPool so the update runs in order with tracking calls already submitted.
     */
    public static void updateData(final Context context, final AnalyticsInitializationDataProvider provider) {
        sThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                AnalyticsModuleManager.getInstance().setDataProvider(context, provider);
            }
        });
    }

    /**
     * Records a page view with the given tracking types.
     *
     * @param context The current {@link Context} of the application.
     * @param page    The name of the page to be recorded.
     */
    public static void trackPage(final Context context, final String page, final Map<String, String> contextData, final EspnAnalyticsTrackingType... types) {
        sThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // A null or empty types array makes the call do nothing; a null context makes the
                // next line throw NullPointerException on the worker thread.
                if (types != null && types.length > 0) {
                    AnalyticsModuleManager.getInstance().getModuleByTypes(context, types).trackPage(context, page, contextData);
                    if (EspnAnalytics.isDebug()) {
                        log("trackPage(): " + page + ", with context: " + contextData + ", and types: " + Arrays.toString(types));
                    }

                }
            }
        });

    }

    public static void trackEvent(final Context context, final String event, final Map<String, String> contextData, final int customerValueIncrease, final EspnAnalyticsTrackingType... types) {
        sThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (types != null && types.length > 0) {
                    AnalyticsModuleManager.getInstance().getModuleByTypes(context, types).trackEvent(context, event, contextData, customerValueIncrease);
                    if (EspnAnalytics.isDebug()) {
                        log("trackEvent(): " + event + ", with context: " + contextData + ", customerValueIncreasesBy: " + customerValueIncrease + ", and types: " + Arrays.toString(types));
                    }

                }
            }
        });
    }

    public static void onResume(final Context context, final EspnAnalyticsTrackingType... types) {
        sThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (types != null && types.length > 0) {
                    AnalyticsModuleManager.getInstance().getModuleByTypes(context, types).onResume(context);
                    if (EspnAnalytics.isDebug()) {
                        log("onResume(): " + Arrays.toString(types));
                    }

                }
            }
        });
    }

    public static void onPause(final Context context, final EspnAnalyticsTrackingType... types) {
        sThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (types != null && types.length > 0) {
                    AnalyticsModuleManager.getInstance().getModuleByTypes(context, types).onPause(context);
                    if (EspnAnalytics.isDebug()) {
                        log("onPause(): " + Arrays.toString(types));
                    }

                }
            }
        });
    }

    /**
     * Sends information to the analytics servers.
     *
     * @param context The {@link Context} of the application.
     */
    public static void upload(final Context context) {
        sThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Only Localytics is sent data here; other modules are not triggered by this
                // method.
                AnalyticsModuleManager.getInstance().getIndividualAnalyticsModule(context, EspnAnalyticsTrackingType.LOCALYTICS).upload();

                if (EspnAnalytics.isDebug()) {
                    log("upload()");
                }
            }
        });
    }

    /**
     * Tracks Live Audio event called when streaming starts for a station.
     *
     * @param context   This current {@link Context} of the application.
     * @param mediaId   Media Id for the station stream started.
     * @param mediaName Media Name for the station stream started.
     * @param mediaUrl  Media URL for the station stream started.
     * @param isEradio  Boolean indicating whether stream is Eradio station or not.
     * @throws JSONException Cannot create JSOn string from values.
     */
    public static void trackPlayLiveAudio(Context context, String mediaId, String mediaName, String mediaUrl, boolean isEradio)
            throws JSONException {
        // isEradio picks ERADIO, and every other station is reported as OTA_EXTERNAL_ADS.
        trackPlayMedia(context, mediaId, isEradio ? NielsenAnalyticsModule.NielsenStationType.ERADIO : NielsenAnalyticsModule.NielsenStationType.OTA_EXTERNAL_ADS,
                mediaName, mediaUrl);
    }

    public static void trackPlayLiveAudio(Context context, String mediaId, String mediaName, String mediaUrl, NielsenAnalyticsModule.NielsenStationType stationtype)
            throws JSONException {
        trackPlayMedia(context, mediaId, stationtype, mediaName, mediaUrl);
    }

    /**
     * Tracks On Demand Audio event called when streaming of an On Demand audio asset starts.
     *
     * @param context   The current {@link Context} of the application.
     * @param mediaId   Media Id for the on demand asset stream started.
     * @param mediaName Media Name for the on demand asset stream started.
     * @param mediaUrl  Media URL for the on demand asset stream started.
     * @throws JSONException Cannot create JSON string from values.
     */
    public static void trackPlayonDemandAudio(Context context, String mediaId, String mediaName, String mediaUrl) throws JSONException {
        trackPlayMedia(context, mediaId, NielsenAnalyticsModule.NielsenStationType.ONDEMAND_AUDIO, mediaName, mediaUrl);
    }

    /**
     * Runs on the caller's thread, not sThreadPool, unlike trackPage and trackEvent.
     */
    private static void trackPlayMedia(Context context, String mediaId, NielsenAnalyticsModule.NielsenStationType stationType, String mediaName, String mediaUrl)
            throws JSONException {
        AnalyticsModule module = AnalyticsModuleManager.getInstance().getIndividualAnalyticsModule(context, EspnAnalyticsTrackingType.NIELSEN);
        // The instanceof check also rejects null, which occurs when a Nielsen module cannot be
        // returned.
        if(module instanceof NielsenAnalyticsModule) {
            NielsenAnalyticsModule nielsen = ((NielsenAnalyticsModule) module);
            nielsen.trackPlayMedia(mediaId, stationType, mediaName, mediaUrl);
            if (isDebug()) {
                log("trackPlayMedia()");
            }
        }
    }

    /**
     * Tracks a static item with Nielsen.
     *
     * @param context     The current {@link Context} of the application.
     * @param idAppendage Short string used to label the static id.
     * @param holderRef   Reference describing where the static item is placed.
     * @throws JSONException Cannot create JSON string from values.
     */
    public static void trackStatic(Context context, String idAppendage, String holderRef) throws JSONException {
        AnalyticsModule module = AnalyticsModuleManager.getInstance().getIndividualAnalyticsModule(context, EspnAnalyticsTrackingType.NIELSEN);
        if(module instanceof NielsenAnalyticsModule) {
            NielsenAnalyticsModule nielsen = ((NielsenAnalyticsModule) module);
            nielsen.trackStatic(idAppendage, holderRef);
            if (isDebug()) {
                log("trackStatic()");
            }
        }
    }

    public static void trackStopMedia(Context context) {
        AnalyticsModule module = AnalyticsModuleManager.getInstance().getIndividualAnalyticsModule(context, EspnAnalyticsTrackingType.NIELSEN);
        if(module instanceof NielsenAnalyticsModule) {
            NielsenAnalyticsModule nielsen = ((NielsenAnalyticsModule) module);
            nielsen.trackStopMedia();
            if (isDebug()) {
                log("trackStopMedia()");
            }
        }
    }

    public static void setNielsenOptOut(Context context, String status) {
        AnalyticsModule module = AnalyticsModuleManager.getInstance().getIndividualAnalyticsModule(context, EspnAnalyticsTrackingType.NIELSEN);
        if(module instanceof NielsenAnalyticsModule) {
            NielsenAnalyticsModule nielsen = ((NielsenAnalyticsModule) module);
            nielsen.setOptOut(status);
            if (isDebug()) {
                log("setNielsenOptOut()");
            }
        }
    }

    /**
     * Returns null when no Nielsen module can be returned.
     */
    public static String getNielsenOptOutUrl(Context context) {
        NielsenAnalyticsModule nielsen = null;
        String optOutUrl = null;
        AnalyticsModule module = AnalyticsModuleManager.getInstance().getIndividualAnalyticsModule(context, EspnAnalyticsTrackingType.NIELSEN);
        if(module instanceof NielsenAnalyticsModule) {
            nielsen = ((NielsenAnalyticsModule) module);
            optOutUrl = nielsen.getOptOutUrl();
        }

        return optOutUrl;
    }

    /**
     * Setting this to true will enable logging for our calls.
     *
     * @param debug Set this to {@code true} to enable logging; pass {@code false} to disable.
     */
    public static void setDebug(boolean debug) {
        // Also turns on Adobe's debug logging, so both log sources switch together.
        sDebug = debug;
        Config.setDebugLogging(debug);
    }

    public static void toggleNielsen(Context applicationContext, boolean doDisable) {
        // Unlike the other Nielsen helpers, this casts without an instanceof check.
        NielsenAnalyticsModule module = (NielsenAnalyticsModule) AnalyticsModuleManager.getInstance().getIndividualAnalyticsModule(applicationContext, EspnAnalyticsTrackingType.NIELSEN);
        // Logs even when debug is off.
        log("Nielsen triggered:: " + doDisable);
        module.setDisabled(doDisable);
    }

    public static boolean isNielsenDisabled(Context applicationContext) {
        NielsenAnalyticsModule module = (NielsenAnalyticsModule) AnalyticsModuleManager.getInstance().getIndividualAnalyticsModule(applicationContext, EspnAnalyticsTrackingType.NIELSEN);
        return module.isDisabled();
    }

    /**
     * Returns whether or not the application is in debug mode.
     *
     * @return {@code true} if the application is in debug mode, {@code false} otherwise.
     */
    public static boolean isDebug() {
        return sDebug;
    }

    private static void log(String string) {
        Log.d(LOG_TAG, string);
    }
}
