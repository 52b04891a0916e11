/*
 * Sets up device identity for the process. setupDevice builds the shared user-agent string, takes
 * a device id from the Fire TV helper or from a stored or hashed Android ID, and publishes encoded
 * device details into the global options. The id and user agent live in static fields, so
 * getDeviceId on the singleton returns null until setupDevice has run.
 */
package com.adobe.adobepass.accessenabler.services.individualization;

import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import com.adobe.adobepass.accessenabler.api.AccessEnabler;
import com.adobe.adobepass.accessenabler.api.AccessEnablerContext;
import com.adobe.adobepass.accessenabler.api.utils.amazon.DeviceDataAFTV;
import com.adobe.adobepass.accessenabler.services.network.HttpUserAgent;
import com.adobe.adobepass.accessenabler.utils.Utils;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class IndividualizationService {
    private final static String LOG_TAG = IndividualizationService.class.getName();
    private static IndividualizationService instance = null;
    private static String _deviceId;
    /**
     * Public and static so request headers can read it directly; it stays null until setupDevice
     * runs.
     */
    public static String USER_AGENT;

    /**
     * Collects build properties as JSON, Base64-encodes it without line breaks, then URL-encodes
     * the result so it fits in a query parameter; a JSON error is only logged, which leaves a
     * partial object.
     */
    private static String encodeDeviceInformation() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("model", Build.MODEL);
            jsonObject.put("vendor", Build.BRAND);
            jsonObject.put("version", Build.DEVICE);
            jsonObject.put("manufacturer", Build.MANUFACTURER);
            jsonObject.put("osName", "Android");
            jsonObject.put("osVersion", Build.VERSION.RELEASE);
        } catch (JSONException ex) {
            LogInstrumentation.e(LOG_TAG, ex.getMessage());
        }
        return URLEncoder.encode(Base64.encodeToString(JSONObjectInstrumentation.toString(jsonObject).getBytes(), Base64.NO_WRAP));
    }

    public static synchronized IndividualizationService getInstance() {
        if(instance == null) {
            instance = new IndividualizationService();
        }
        return instance;
    }

    public static void setupDevice() {
        USER_AGENT = new HttpUserAgent(AccessEnabler.getContext()).getDefaultUserAgent();
        if (AccessEnablerContext.isAmazonSSOCompanionAppAvailable == true) {
            LogInstrumentation.d(LOG_TAG, "Running on a Fire TV device!");
            USER_AGENT += " AdobePassNativeFireTV/3.7.3";
            DeviceDataAFTV.DeviceDataCallback deviceDataCallback = new DeviceDataAFTV.DeviceDataCallback() {
                @Override
                public void updateDeviceID(String deviceId) {
                    _deviceId = deviceId;
                }
            };
            // The callback overwrites the id whenever the helper invokes it, so the value assigned
            // here may later be replaced.
            _deviceId = DeviceDataAFTV.getInstance().getDeviceID(deviceDataCallback);
        } else {
            LogInstrumentation.d(LOG_TAG, "Running on an Android device!");
            USER_AGENT += " AdobePassNativeClient/3.7.3";
            // Storage is loaded first so that an id persisted by an earlier launch is found and
            // reused.
            AccessEnablerContext.getAccessEnablerStorageManager().readFromStorage();
            _deviceId = AccessEnablerContext.getAccessEnablerStorageManager().getDeviceId();
            // On first use, hash ANDROID_ID with SHA-256 and persist it, keeping later launches on
            // the same id.
            if(_deviceId == null) {
                _deviceId = Utils.hash(Settings.Secure.getString(AccessEnabler.getContext().getContentResolver(), Settings.Secure.ANDROID_ID), "sha-256");
                AccessEnablerContext.getAccessEnablerStorageManager().setDeviceId(_deviceId);
            }
            // Last resort when hashing yields null, so this branch never leaves the id null.
            if (_deviceId == null) {
                _deviceId = "default_deviceId";
            }
        }
        // Runs on both device paths, after the id is chosen.
        AccessEnablerContext.getGlobalOptions().put("device_info", IndividualizationService.encodeDeviceInformation());
    }

    public String getDeviceId() {
        return _deviceId;
    }
}
