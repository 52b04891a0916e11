/*
 * Reports audio playback and static page views to the Nielsen app SDK through two separate SDK
 * instances, one configured from the audio app ID and code and one from the static ones. setData
 * builds both configurations and creates each SDK only when it does not exist yet. trackPlayMedia
 * and trackStopMedia drive the audio instance, trackStatic feeds the static one, and clean ends
 * and closes both. While audio plays, a Handler reposts a runnable that reports the playhead every
 * two seconds until isPlaying is cleared. The generic AnalyticsModule callbacks do nothing here.
 */
package com.solrotix.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;

import com.nielsen.app.sdk.AppSdk;
import com.nielsen.app.sdk.IAppNotifier;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NielsenAnalyticsModule implements AnalyticsModule, AnalyticsInitializationDataConsumer {

    private AppSdk mNielsenSdk;
    private NielsenConfig mConfig;
    private String optOutUrl;
    /**
     * When true, the play, stop and static tracking methods skip their SDK calls. setOptOut and
     * getOptOutUrl ignore this flag.
     */
    private boolean isDisabled = false;

    private AppSdk nielsenStaticSdk;
    private NielsenConfig nielsenStaticConfig;
    private static final String NIELSEN_TAG = "NielsenAnalyticsModule";
    /**
     * Used as a millisecond delay for Handler.postDelayed, so the playhead is reported every 2000
     * ms.
     */
    private static final int PLAYBACK_SECONDS = 2000;

    /**
     * Shared by trackPlayMedia, trackStopMedia, clean and the playback runnable. The runnable
     * stops rescheduling itself once this is false.
     */
    private boolean isPlaying;
    private Handler playbackSecondsHandler;
    private static final String CHANNEL_JSON = "{\"channelName\":\"%s\"}";

    public NielsenAnalyticsModule(Context context) {
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    @Override
    public void setData(Context context, AnalyticsInitializationDataProvider dataProvider) {
        // appVersion stays empty if the package lookup fails, and that empty value goes into both
        // configs.
        String appName = context.getString(context.getApplicationInfo().labelRes);
        String appVersion = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(NIELSEN_TAG, "Package not found:" + context.getPackageName(), e);
        }

        mConfig = new NielsenConfig(dataProvider.getNielsenAudioAppId(), appName,
                appVersion, dataProvider.getNielsenAudioSFCode());

        nielsenStaticConfig = new NielsenConfig(dataProvider.getNielsenStaticAppId(), appName,
                appVersion, dataProvider.getNielsenStaticSFCode());

        // The configs are rebuilt on every call, but each SDK is created only when absent.
        // Provider changes to IDs or codes after the first call therefore do not reach an existing
        // SDK.
        if (mNielsenSdk == null) {
            mNielsenSdk = new AppSdk(context.getApplicationContext(), mConfig.getConfigJson(), notifier);
            isPlaying = false;
        }

        if(nielsenStaticSdk==null){
            nielsenStaticSdk = new AppSdk(context.getApplicationContext(), nielsenStaticConfig.getConfigJson(),notifier);
        }
    }

    /**
     * Stops the playhead loop before ending and closing both SDKs, so the runnable cannot report
     * to a closed instance.
     */
    void clean() {
        isPlaying = false;
        if (playbackSecondsHandler != null) {
            playbackSecondsHandler.removeCallbacks(playbackRunnable);
        }

        if (mNielsenSdk != null) {
            mNielsenSdk.end();
            mNielsenSdk.close();
        }

        if (nielsenStaticSdk != null) {
            nielsenStaticSdk.end();
            nielsenStaticSdk.close();
        }
    }

    @Override
    public void onResume(Context context) {
    }

    @Override
    public void onPause(Context context) {
    }

    @Override
    public void trackPage(Context context, String pageName, Map<String, String> contextData) {
    }

    @Override
    public void trackEvent(Context context, String eventName, Map<String, String> data, int eventSeriesMax) {
    }

    @Override
    public void upload() {
    }

    /**
     * Starts audio tracking in a fixed order: play with a channel name built from showTitle, then
     * load the metadata, then start a fresh Handler on the calling thread's Looper. That Handler
     * reports the playhead after two seconds and keeps rescheduling. Any earlier loop is cancelled
     * first so that only one runs. Throws JSONException if the formatted text does not parse as
     * JSON.
     */
    public void trackPlayMedia(String showTitle, NielsenStationType stationType, String provider, String assetId) throws JSONException {

        if (mNielsenSdk != null && !isDisabled) {
            isPlaying = true;

            NielsenAudioMetadata mMetadata = new NielsenAudioMetadata(showTitle, stationType, provider, assetId);


            mNielsenSdk.play(new JSONObject(String.format(CHANNEL_JSON, showTitle)));
            mNielsenSdk.loadMetadata(new JSONObject(mMetadata.getMetadataJson()));

            if (playbackSecondsHandler != null) {
                playbackSecondsHandler.removeCallbacks(playbackRunnable);
            }

            playbackSecondsHandler = new Handler();
            playbackSecondsHandler.postDelayed(playbackRunnable, PLAYBACK_SECONDS);
        }
    }

    public void trackStatic(String assetId,String section) throws JSONException {

        if (isNielsenStaticSdkEnabled()) {

            NielsenStaticMetadata mMetadata = new NielsenStaticMetadata(assetId, section);

            JSONObject m = new JSONObject(mMetadata.getMetadataJson());
            nielsenStaticSdk.loadMetadata(m);
        }
    }

    private boolean isNielsenStaticSdkEnabled(){
        return nielsenStaticSdk!=null && !isDisabled;
    }
    /**
     * Clears isPlaying and cancels the loop even when disabled, so the runnable stops either way.
     * Only the SDK stop call is gated.
     */
    public void trackStopMedia() {
        isPlaying = false;
        if (playbackSecondsHandler != null) {
            playbackSecondsHandler.removeCallbacks(playbackRunnable);
        }

        if (mNielsenSdk != null && !isDisabled) {
            mNielsenSdk.stop();
        }
    }

    public void setOptOut(String opt) {
        mNielsenSdk.userOptOut(opt);
    }

    /**
     * Returns the cached URL and asks the audio SDK only when nothing is cached. The notifier can
     * fill the same cache.
     */
    public String getOptOutUrl() {
        if (optOutUrl == null || optOutUrl.isEmpty()) {
            optOutUrl = mNielsenSdk.userOptOutURLString();
        }

        return optOutUrl;
    }

    private IAppNotifier notifier = new IAppNotifier() {

        /**
         * Receives SDK events with the time of the event, its code and a short description.
         *
         * @param timestamp The time of the event
         * @param code Code of the notification event
         * @param description Short comment about the event
         */
        @Override
        public void onAppSdkEvent(long timestamp, int code, String description) {
            if (EspnAnalytics.isDebug()) {
                Log.i(NIELSEN_TAG, "Timestamp(" + timestamp + ") Code(" + code + ") Description(" + description + ")");
            }

            // On event code 2001, the opt-out URL is fetched into the cache if the cache is still
            // empty and the audio SDK exists.
            if (code == 2001) {
                if ((optOutUrl == null || optOutUrl.isEmpty()) && mNielsenSdk != null) {
                    optOutUrl = mNielsenSdk.userOptOutURLString();
                }
            }
        }
    };

    /**
     * Each constant carries the number written into the stationType field of the audio metadata;
     * for example, ERADIO gives "3".
     */
    public enum NielsenStationType {

        CUSTOM(0),
        OTA_WITH_ADS(1),
        OTA_EXTERNAL_ADS(2),
        ERADIO(3),
        ONDEMAND_AUDIO(4);


        private final int stationType;

        private NielsenStationType(int stationType) {
            this.stationType = stationType;
        }
    }

    private Runnable playbackRunnable = new Runnable() {
        @Override
        public void run() {
            // The playhead is wall-clock time in whole seconds since the epoch, not an offset into
            // the media.
            long playheadPosition = System.currentTimeMillis() / 1000;
            if (isPlaying) {
                mNielsenSdk.setPlayheadPosition(playheadPosition);
                playbackSecondsHandler.postDelayed(this, PLAYBACK_SECONDS);
            }
        }
    };

    private static class NielsenConfig {
        private String appId;
        private String appName;
        private String appVersion;
        private String sfCode;

        private static final String DEBUG_JSON = "\"nol_sdkDebug\":\"DEBUG\"";
        /**
         * getConfigJson fills this in the order appName, appVersion, sfcode, appId. The debug
         * entry is included in every config.
         */
        private static final String CONFIG_JSON = "{" +
                "\"appName\" : \"%s\"," +
                "\"appVersion\" : \"%s\"," +
                "\"sfcode\" : \"%s\"," +
                "\"appId\" : \"%s\"," +
                "\"c3\" : \"st,c\"," +
                "\"at\" : \"launch\"," +
                "\"cr\" : \"L\"," +
                DEBUG_JSON +
                "}";

        public NielsenConfig(String appId, String appName, String appVersion, String sfCode) {
            this.appId = appId;
            this.appName = appName;
            this.appVersion = appVersion;
            this.sfCode = sfCode;
        }

        public String getConfigJson() {
            return String.format(CONFIG_JSON, appName, appVersion, sfCode, appId);
        }
    }

    private static class NielsenAudioMetadata {

        private NielsenStationType stationType;
        private String provider;
        private String assetId;
        private String dataSource;
        private String type;

        private static final String MEDIA_TYPE_RADIO = "radio";
        private static final String DATA_SOURCE_CMS = "cms";
        /**
         * The station type is formatted with %d from the enum's number but sits inside quotes, so
         * it is sent as a string.
         */
        private static final String METADATA_JSON = "{" +
                "\"dataSrc\":\"%s\"," +
                "\"type\"       : \"%s\", " +
                "\"assetid\"     : \"%s\", " +
                "\"stationType\" : \"%d\"," +
                "\"provider\"    : \"%s\"}";

        public NielsenAudioMetadata(String showTitle, NielsenStationType stationType,
                                    String provider, String assetName) {

            this.assetId = assetName;
            this.stationType = stationType;
            this.provider = provider;
            this.dataSource = DATA_SOURCE_CMS;
            this.type = MEDIA_TYPE_RADIO;
        }

        public String getMetadataJson() {
            return String.format(METADATA_JSON, dataSource, type, assetId, stationType.stationType, provider);
        }
    }

    private static class NielsenStaticMetadata {
        private String assetId;
        private String type;
        private String section;

        private static final String TYPE = "static";
        private static final String METADATA_JSON = "{" +
                "\"assetid\":\"%s\"," +
                "\"type\"       : \"%s\", " +
                "\"section\"    : \"%s\"}";

        /**
         * The type is fixed to static. getMetadataJson formats assetId, type and section in that
         * order.
         */
        public NielsenStaticMetadata(String assetId, String section) {

            this.assetId = assetId;
            this.section = section;
            this.type = TYPE;
        }

        public String getMetadataJson() {
            return String.format(METADATA_JSON, assetId, type, section);
        }

    }

}
