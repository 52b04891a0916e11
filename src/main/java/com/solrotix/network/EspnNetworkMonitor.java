package com.solrotix.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionQuality;
import com.facebook.network.connectionclass.ExponentialGeometricAverage;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * Tracks bandwidth quality through the Facebook connection-class library and keeps up to five past
 * session averages in shared preferences.
 */
public class EspnNetworkMonitor {

    private static final String TAG = "EspnNetworkMonitor";
    /**
     * The preference file is named after this class's canonical name, so renaming or moving the
     * class loses saved data.
     */
    public static final String SHARED_PREFERENCES_NAME = EspnNetworkMonitor.class.getCanonicalName();
    private static final String SHARED_PREFERENCES_BANDWIDTH_SAMPLES_KEY =
            "previous_connection_quality";

    private static final String SHARED_PREFERENCES_BANDWIDTH_OVERRIDE = "bandwidth_override_key";

    private static EspnNetworkMonitor mEspnNetworkMonitor = null;

    private String mCurrentQuality;

    /**
     * Image quality requested from the combiner when images have to be degraded.
     */
    public static final int COMBINER_QUALITY_POOR = 40;
    /**
     * Image quality requested from the combiner on tablets when images have to be degraded.
     */
    private static final int COMBINER_QUALITY_POOR_TABLET = 80;

    /** device type names which we expect to be sending to the server */
    public static final String DEVICE_TYPE_MOBILE = "mobile";
    public static final String DEVICE_TYPE_FEATURE_PHONE = "featurephone";

    private static final int MAX_PREVIOUS_QUALITIES = 5;

    /*
     * Private Constructor
     */
    private EspnNetworkMonitor(){
        // Stays UNKNOWN until updateCurrentQuality runs.
        mCurrentQuality = ConnectionQuality.UNKNOWN.name();
    }

    /**
     * Enforces Singleton pattern
     */
    public static synchronized EspnNetworkMonitor getInstance(){

        if(mEspnNetworkMonitor == null){
            mEspnNetworkMonitor = new EspnNetworkMonitor();
        }

        return mEspnNetworkMonitor;
    }

    /**
     * @return a value from ConnectionQuality corresponding to the current bandwidth capacity of the device.
     */
    public String getCurrentQuality() {
        // Reads the live value each call; mCurrentQuality is updated only through
        // updateCurrentQuality.
        return ConnectionClassManager.getInstance().getCurrentBandwidthQuality().name();
    }

    /**
     * Merges the saved session averages, weighting each one by its sample count, into a single
     * quality name.
     */
    public String getPreviousQuality(Context context){
        String previousQualitySaved = null;

        if(context != null){
            SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
            Set<String> previousQualities = sharedPreferences.getStringSet(SHARED_PREFERENCES_BANDWIDTH_SAMPLES_KEY, null);

            if((previousQualities != null) && (previousQualities.size() > 0)){
                double avg = 0.0d;
                int count = 0;
                Moshi moshi = new Moshi.Builder().build();
                JsonAdapter<ExponentialGeometricAverage> monitorAdapter = moshi.adapter(ExponentialGeometricAverage.class);
                try {
                    for(Iterator<String> savedQualitiesIterator = previousQualities.iterator(); savedQualitiesIterator.hasNext();){
                        String oldEGA = savedQualitiesIterator.next();
                        ExponentialGeometricAverage oldQuality = monitorAdapter.fromJson(oldEGA);
                        // Example: averages 100 over 2 samples and 400 over 1 sample give
                        // (200+400)/3 = 200.
                        count += oldQuality.getCount();
                        avg += (oldQuality.getAverage() * oldQuality.getCount());
                    }
                    // If every saved count is 0 this divides 0.0 by 0, which is NaN, and passes
                    // that to the mapper.
                    previousQualitySaved = ConnectionClassManager.getInstance().mapBandwidthQuality(avg/count).name();
                } catch (IOException e) {
                    Log.e(TAG, e.getMessage());
                }
            }
        }
        // With no context, no saved data or a parse error, the result is UNKNOWN.
        if(previousQualitySaved == null){
            previousQualitySaved = ConnectionQuality.UNKNOWN.name();
        }

        return previousQualitySaved;
    }

    /**
     * @return the poor combiner image quality unless the current connection is excellent, otherwise -1
     */
    public int getCombinerImageQuality() {
        // Refreshes the current quality first so the result matches the connection right now.
        updateCurrentQuality();
        return !ConnectionQuality.EXCELLENT.name().equals(mCurrentQuality) ? COMBINER_QUALITY_POOR : -1;
    }

    /**
     * Simple convenience function to return the proper deviceType value expected
     * by the edge servers.
     *
     * @param maxQuality the maximum bandwidth Quality which we will allow to continue
     * @return Basically "mobile" and "featurephone"
     */
    public String getDeviceTypeForWebView(Context context, int maxQuality) {
        if (isDowngradedExperienceRequired(context, maxQuality)) {
            return DEVICE_TYPE_FEATURE_PHONE;
        } else {
            return DEVICE_TYPE_MOBILE;
        }
    }

    /**
     * True when the effective quality is known and at or below maxAllowedQuality, on the 0 to 3
     * scale from getCurrentQualityAsInt.
     */
    public boolean isDowngradedExperienceRequired(Context context, int maxAllowedQuality) {
        boolean response = false;
        if (maxAllowedQuality < 0) { // negative values never require a downgrade
            return response;
        }
        updateCurrentQuality();

        String overriddenQuality = getOverrideSetting(context);

        // If a developer has selected an override quality we use it...otherwise we use the current quality
        String effectiveQuality = TextUtils.isEmpty(overriddenQuality) ? mCurrentQuality : overriddenQuality;

        int currentValue = getCurrentQualityAsInt(effectiveQuality);

        // UNKNOWN maps to -1, so an unknown quality never forces a downgrade.
        response = (currentValue > -1) && (maxAllowedQuality >= currentValue);

        return response;
    }

    /**
     * Returns an Integer version of the provided ConnectionQuality
     * @param qualityStr
     * @return a numeric value of the provided ConnectionQuality
     */
    public static int getCurrentQualityAsInt(String qualityStr) {
        int returnVal = -1; // We don't know what quality we are at so we fallback
        if (TextUtils.isEmpty(qualityStr)
                || qualityStr.equalsIgnoreCase(ConnectionQuality.UNKNOWN.name())) {
            return returnVal;

        } else if (qualityStr.equalsIgnoreCase(ConnectionQuality.POOR.name())) {
            returnVal = 0;
        } else if (qualityStr.equalsIgnoreCase(ConnectionQuality.MODERATE.name())) {
            returnVal = 1;
        } else if (qualityStr.equalsIgnoreCase(ConnectionQuality.GOOD.name())) {
            returnVal = 2;
        } else { // We will treat everything higher than GOOD as an increment of 1
            returnVal = 3;
        }
        return returnVal;
    }

    private void updateCurrentQuality() {
        mCurrentQuality = getCurrentQuality();
    }

    /**
     * Stores the current session's average, replacing any entry with the same session start time,
     * and keeps at most five.
     */
    public void saveCurrentQuality(Context context){

        if(context != null){
            SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
            Set<String> previousQualities = sharedPreferences.getStringSet(SHARED_PREFERENCES_BANDWIDTH_SAMPLES_KEY, null);
            ExponentialGeometricAverage currentQuality = ConnectionClassManager.getInstance().getDownloadBandwidth();
            // The TreeSet keeps entries in string order, so the oldest entry has to be found by
            // its start time.
            Set<String> latestQualities = new TreeSet<>();
            Moshi moshi = new Moshi.Builder().build();
            JsonAdapter<ExponentialGeometricAverage> monitorAdapter = moshi.adapter(ExponentialGeometricAverage.class);
            if((previousQualities != null) && (previousQualities.size() > 0)){
                try {
                    long lastSessionStartTime = currentQuality.getSesstionStartTime();
                    ExponentialGeometricAverage monitorToDiscard = null;
                    for(Iterator<String> savedQualitiesIterator = previousQualities.iterator(); savedQualitiesIterator.hasNext();){
                        String oldEGA = savedQualitiesIterator.next();
                        ExponentialGeometricAverage oldQuality = monitorAdapter.fromJson(oldEGA);
                        // The current session's older snapshot is skipped so that only its newest
                        // value is kept.
                        if(oldQuality.getSesstionStartTime() != lastSessionStartTime){
                            latestQualities.add(oldEGA);
                            if((monitorToDiscard == null) || (oldQuality.getSesstionStartTime() < monitorToDiscard.getSesstionStartTime())){
                                monitorToDiscard =  oldQuality;
                            }
                        }
                    }
                    // With five older sessions already saved, the oldest is dropped before the new
                    // one is added, leaving five.
                    if(latestQualities.size() == MAX_PREVIOUS_QUALITIES){
                        String monitorAsJsonString = monitorAdapter.toJson(monitorToDiscard);
                        // Removal works only if re-serialising gives exactly the stored string.
                        latestQualities.remove(monitorAsJsonString);
                    }
                } catch (IOException e) {
                    Log.e(TAG, e.getMessage());
                }
            }
            String currentQualityAsJsonString = monitorAdapter.toJson(currentQuality);
            latestQualities.add(currentQualityAsJsonString);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putStringSet(SHARED_PREFERENCES_BANDWIDTH_SAMPLES_KEY, latestQualities);
            editor.apply();
        }
    }

    /**
     * This should persist a ConnectionQuality as a string based on the latest selected "overrideSetting"
     * within a developer settings screen. This will override the networking layers own determination of network quality
     * so be careful with this
     */
    public void overrideSetting(Context context, String bandwidthQuality) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SHARED_PREFERENCES_BANDWIDTH_OVERRIDE, bandwidthQuality);
        editor.apply();
    }

    /**
     * For getting current override quality
     * @return current currently set override quality. If not set will return null.
     */
    public String getOverrideSetting(Context context) {
        if (context == null) {
            return null;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        String order = sharedPreferences.getString(SHARED_PREFERENCES_BANDWIDTH_OVERRIDE, null);
        return order;
    }

    /**
     * The query parameter for the  EspnCombiner url
     * @param isTablet
     * @return desired value for the query parameter image-quality if we have to degrade images
     */
    public int getCombinerImageQuality(boolean isTablet) {
        return isTablet ? COMBINER_QUALITY_POOR_TABLET : COMBINER_QUALITY_POOR;
    }

}
