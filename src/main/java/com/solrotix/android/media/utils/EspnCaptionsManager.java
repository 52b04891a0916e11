package com.solrotix.android.media.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.accessibility.CaptioningManager;

import com.solrotix.android.media.R;
import com.solrotix.android.media.chromecast.ChromeCastCC;
import com.solrotix.android.media.chromecast.EspnVideoCastManager;
import com.solrotix.utilities.CrashlyticsHelper;
import com.solrotix.utilities.LogHelper;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Usage : EspnCaptionsManager.getInstance().init(context) has to be called once in the life cycle of the application<br>
 * 1. This class tracks the state of whether captions are enabled in the Accessibility settings and stores it in shared preferences <br>
 * 2. This class also notifies the Chromecast about the change in captions state in the Captions custom namespace <br>
 * 3. This can also be used to get the JSONObject for Chromecast captions namespace to be used in loadMedia for Chromecast. <br>
 * 4. This also provides the State of captions in terms of boolean isEnabled <br>
 */
public class EspnCaptionsManager extends CaptioningManager.CaptioningChangeListener {

    private static final String TAG = EspnCaptionsManager.class.getSimpleName();

    // Singleton instance
    private static EspnCaptionsManager espnCaptionsManager = null;
    private boolean isEnabled;
    /**
     * Only the application context is kept, behind a weak reference, so holding the singleton
     * never pins an Activity.
     */
    private WeakReference<Context> context = null;

    /**
     * Returns an instance of {@link EspnCaptionsManager}.
     */
    public static synchronized EspnCaptionsManager getInstance() {
        if (espnCaptionsManager == null) {
            espnCaptionsManager = new EspnCaptionsManager();
        }
        return espnCaptionsManager;
    }

    /**
     * Private Constructor
     */
    private EspnCaptionsManager() {
    }

    /**
     * To get the application context and register it on captioning changes
     * should be called at least once before using it.
     *
     * @param context  Context
     */
    public void init(Context context) {
        // Calling init more than once registers this listener again with the CaptioningManager.
        this.context = new WeakReference<Context>(context.getApplicationContext());
        if (this.context.get() != null) {
            CaptioningManager captioningManager = (CaptioningManager) this.context.get().getSystemService(context.CAPTIONING_SERVICE);
            if (captioningManager != null) {
                captioningManager.addCaptioningChangeListener(this);
            }
        }
    }

    /**
     * To check of captions are enabled or not
     *
     * @return boolean - to indicate whether captions are enabled or disabled
     */
    public boolean isEnabled() {
        if (context != null && context.get() != null) {
            CaptioningManager captioningManager = (CaptioningManager) context.get().getSystemService(Context.CAPTIONING_SERVICE);
            if (captioningManager != null) {
                // Refreshes the cached flag as a side effect, which toggleCaptions reads without
                // querying the system.
                isEnabled = captioningManager.isEnabled();
                return isEnabled;
            }
        }
        return false;
    }

    /**
     * To get ChromecastCC JSON as String
     * @param isEnabled
     * @return chromecastCCMessage
     */
    public String getChromecastCaptionMessage(boolean isEnabled) {
        ChromeCastCC cc = new ChromeCastCC(isEnabled);
        Gson gson = new Gson();
        String chromecastCCMessage = gson.toJson(cc);
        return chromecastCCMessage;
    }

    /**
     * To get current captions state as JSON to be attached to {@link com.google.android.gms.cast.framework.media.RemoteMediaClient#load(MediaLoadRequestData)}
     *
     * @param isEnabled boolean - to indicate whether captions are enabled or disabled
     * @return JSONObject - to be attached to the LoadMedia call
     */
    public JSONObject getCaptionMessageAsJSON(boolean isEnabled) {
        JSONObject chromecastCCJSON;
        try {
            chromecastCCJSON = new JSONObject(getChromecastCaptionMessage(isEnabled));
        } catch (JSONException e) {
            CrashlyticsHelper.logAndReportException(e);
            return null;
        }

        return chromecastCCJSON;
    }

    /**
     * Method to get captionState as a JSONObject
     * @return JSONObject - captionJSON
     */
    public JSONObject getCaptionMessageAsJSON() {
       // Refreshes the cached flag from the system setting before building the message.
       isEnabled();
       return getCaptionMessageAsJSON(isEnabled);
    }

    /**
     * To toggle CC
     */
    public void toggleCaptions() {

        String chromecastCCJSON = getChromecastCaptionMessage(isEnabled);
        if (TextUtils.isEmpty(chromecastCCJSON)) return;

        EspnVideoCastManager espnVideoCastManager = EspnVideoCastManager.getEspnVideoCastManager();
        // Messages are sent only while a cast session exists. context.get() may be null if init
        // was never called or the context was collected.
        if (espnVideoCastManager.isCasting() && espnVideoCastManager.getCastSession() != null) {
            espnVideoCastManager.getCastSession().sendMessage(context.get().getString(R.string.receiver_name_space), chromecastCCJSON);
            LogHelper.d(TAG, "toggleCaptions sent to CC:" + chromecastCCJSON);
        }
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        super.onEnabledChanged(enabled);
        this.isEnabled = enabled;
        saveToSharedPreferences();
    }

    // Save the captions state into preferences when it has changed.
    private void saveToSharedPreferences() {
        if (context != null && context.get() != null) {
            SharedPreferences watchEspnSharedPreferences = context.get().getSharedPreferences("captions_preference_name", Context.MODE_PRIVATE);
            boolean isExist = watchEspnSharedPreferences.getBoolean(context.get().getString(R.string.captions_global_switch_key), false);
            // Writes only when the stored value differs, so repeated callbacks with the same state
            // do not touch storage.
            if (isExist != isEnabled) {
                SharedPreferences.Editor editor = watchEspnSharedPreferences.edit();
                editor.putBoolean(context.get().getString(R.string.captions_global_switch_key), isEnabled);// save new value
                // commit() writes synchronously on the calling thread and reports its result.
                editor.commit();
            }
        }
    }
}
