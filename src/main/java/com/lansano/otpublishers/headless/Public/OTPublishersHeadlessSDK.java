package com.lansano.otpublishers.headless.Public;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lansano.otpublishers.headless.Internal.Event.EventDispatcher;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.DataModel.OTRenameProfileParams;
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;
import com.lansano.otpublishers.headless.cmp.OTCmpUtils;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.PreferenceCenterFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * The consent SDK's entry point. It reads and writes the consent that the SDK keeps in its default user
 * store (".OT_CMP_DEFAULT_USER": the group consent map, the banner flag, the stored response and vendor
 * lists, the last consent date).
 * <p>
 * Stand-in for the SDK's start: startSDK downloads the domain's data from the storage location that the
 * app's settings name (the local server in this build); every reader answers from what the store holds
 * (-1, false or null where the SDK collected nothing); of the SDK's screens its preference center is shown.
 */
public class OTPublishersHeadlessSDK {
    private static final String TAG = "OTPublishersHeadlessSDK";
    private static final String DEFAULT_USER_STORE = "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER";
    // Tags under which the SDK's banner and preference center stand in the activity.
    private static final String[] UI_TAGS = {"OT_BANNER", "OT_PC"};
    private static final String STORED_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Purpose consent changed in this session and not yet saved, by group id.
    private final Map<String, Integer> localPurposeConsent = new HashMap<>();
    private final Map<String, Integer> localLegitInterest = new HashMap<>();
    private final Map<String, Integer> localSdkConsent = new HashMap<>();
    // Vendor consent and legitimate interest changed in this session and not yet saved, by vendor list kind and vendor id.
    private final Map<String, Map<String, Integer>> localVendorConsent = new HashMap<>();
    private final Map<String, Map<String, Integer>> localVendorLegitInterest = new HashMap<>();
    private OTEventListener eventListener;
    // Hands the events of the SDK's screens to the listener, also to one added after a screen is shown.
    private final EventDispatcher uiEventDispatcher = new EventDispatcher();

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context.getApplicationContext();
    }

    private SharedPreferences store() {
        return context.getSharedPreferences(DEFAULT_USER_STORE, Context.MODE_PRIVATE);
    }

    private static JSONObject parse(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            OTLogger.h(TAG, "Stored consent data is not valid JSON: " + e.getMessage());
            return null;
        }
    }

    private JSONObject consentStatusMap() {
        return storedMap("OT_CMP_CONSENT_STATUS_MAP");
    }

    private JSONObject storedMap(String key) {
        JSONObject map = parse(store().getString(key, ""));
        return map == null ? new JSONObject() : map;
    }

    private void answer(final OTCallback callback, final boolean success, final OTResponse response) {
        if (callback == null) {
            return;
        }
        // The SDK answers after its work, on the main thread.
        mainHandler.post(() -> {
            if (success) {
                callback.onSuccess(response);
            } else {
                callback.onFailure(response);
            }
        });
    }

    /**
     * Starts the SDK for the given domain: downloads the domain's data (its app configuration, banner and
     * preference-center texts, purposes and vendors) from the storage location, stores it as the last
     * response with the banner flag that its app configuration gives and, while no consent is saved, the
     * group consent that it gives (storageKeys.OT_GroupConsents), and answers with it. Without a
     * storage location, or when the download fails, the start answers failure.
     */
    public void startSDK(String storageLocation, String domainIdentifier, String languageCode, OTSdkParams params, OTCallback callback) {
        if (storageLocation == null || storageLocation.isEmpty()) {
            OTLogger.c(Log.ERROR, TAG, "Cannot download the consent data of " + domainIdentifier + ": no storage location.");
            answer(callback, false, new OTResponse("OT_ERROR", HttpURLConnection.HTTP_UNAVAILABLE,
                    "The consent data of " + domainIdentifier + " could not be downloaded: no consent server is reachable.", ""));
            return;
        }
        String url = storageLocation + "/" + domainIdentifier + ".json?language=" + languageCode;
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    int code = connection.getResponseCode();
                    String body = code == HttpURLConnection.HTTP_OK ? read(connection.getInputStream()) : "";
                    JSONObject data = parse(body);
                    if (data == null) {
                        answer(callback, false, new OTResponse("OT_ERROR", code,
                                "The consent data of " + domainIdentifier + " could not be downloaded from " + url + ".", ""));
                        return;
                    }
                    JSONObject appConfig = data.optJSONObject("appConfig");
                    JSONObject storageKeys = data.optJSONObject("storageKeys");
                    JSONObject groupConsents = storageKeys == null ? null : storageKeys.optJSONObject("OT_GroupConsents");
                    SharedPreferences.Editor editor = store().edit()
                            .putString("OT_CMP_CONSENT_API_RESPONSE_DATA", body)
                            .putString("OTT_BLOBLOCATION", storageLocation)
                            .putBoolean("OT_CMP_SHOW_BANNER", appConfig != null && appConfig.optBoolean("showBanner"));
                    if (groupConsents != null && consentStatusMap().length() == 0) {
                        editor.putString("OT_CMP_CONSENT_STATUS_MAP", groupConsents.toString());
                    }
                    editor.apply();
                    answer(callback, true, new OTResponse("OT_SUCCESS", code,
                            "The consent data of " + domainIdentifier + " was downloaded.", body));
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                OTLogger.c(Log.ERROR, TAG, "Cannot download the consent data of " + domainIdentifier + ": " + e.getMessage());
                answer(callback, false, new OTResponse("OT_ERROR", HttpURLConnection.HTTP_UNAVAILABLE,
                        "The consent data of " + domainIdentifier + " could not be downloaded: " + e.getMessage(), ""));
            }
        }, TAG).start();
    }

    private static String read(InputStream in) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            StringBuilder text = new StringBuilder();
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                text.append(line).append('\n');
            }
            return text.toString();
        }
    }

    /**
     * The preference center's data in the form the SDK list reads: "Groups", the stored purpose groups
     * ("OT_CMP_PC_GROUPS"), else the purposes of the stored response's purpose tree; null when neither is stored.
     */
    public JSONObject getLegacyPreferenceCenterData() {
        String stored = store().getString("OT_CMP_PC_GROUPS", "");
        JSONArray groups = null;
        try {
            if (stored != null && !stored.isEmpty()) {
                groups = new JSONArray(stored);
            } else {
                JSONObject response = parse(store().getString("OT_CMP_CONSENT_API_RESPONSE_DATA", ""));
                JSONObject pcUIData = response == null ? null : response.optJSONObject("pcUIData");
                JSONObject purposeTree = pcUIData == null ? null : pcUIData.optJSONObject("purposeTree");
                groups = purposeTree == null ? null : purposeTree.optJSONArray("purposes");
            }
            return groups == null ? null : new JSONObject().put("Groups", groups);
        } catch (JSONException e) {
            OTLogger.h(TAG, "Stored preference center groups are not valid JSON: " + e.getMessage());
            return null;
        }
    }

    /**
     * Whether the banner is due, as the last start's response stored it; false when nothing was stored.
     */
    public boolean shouldShowBanner() {
        return store().getBoolean("OT_CMP_SHOW_BANNER", false);
    }

    /**
     * The domain's app configuration (country, region, template ...) from the last stored response; null
     * when none was stored.
     */
    public JSONObject getDomainInfo() {
        JSONObject response = parse(store().getString("OT_CMP_CONSENT_API_RESPONSE_DATA", ""));
        return response == null ? null : response.optJSONObject("appConfig");
    }

    /**
     * The saved consent of a group: 1 given, 0 not given, -1 when the SDK holds no consent for it.
     */
    public int getConsentStatusForGroupId(String groupId) {
        return consentStatusMap().optInt(groupId, -1);
    }

    /**
     * The group's consent as the user set it in this session, else as saved (-1 when none).
     */
    public int getPurposeConsentLocal(String groupId) {
        Integer local = localPurposeConsent.get(groupId);
        return local != null ? local : getConsentStatusForGroupId(groupId);
    }

    /**
     * Records a consent change of a group; saveConsent stores it.
     */
    public void updatePurposeConsent(String groupId, boolean consented) {
        localPurposeConsent.put(groupId, consented ? 1 : 0);
    }

    /**
     * The group's legitimate-interest status as the user set it in this session, else as saved (-1 when none).
     */
    public int getPurposeLegitInterestLocal(String groupId) {
        Integer local = localLegitInterest.get(groupId);
        return local != null ? local : storedMap("OT_CMP_LI_STATUS_MAP").optInt(groupId, -1);
    }

    /**
     * Records a legitimate-interest change of a group; saveConsent stores it.
     */
    public void updatePurposeLegitInterest(String groupId, boolean allowed) {
        localLegitInterest.put(groupId, allowed ? 1 : 0);
    }

    /**
     * Drops the changes of this session that were not saved.
     */
    public void resetUpdatedConsent() {
        localPurposeConsent.clear();
        localLegitInterest.clear();
        localSdkConsent.clear();
        localVendorConsent.clear();
        localVendorLegitInterest.clear();
    }

    /**
     * The id of the active consent profile (empty while none is set).
     */
    public String getCurrentActiveProfile() {
        return store().getString("OT_ACTIVE_PROFILE_ID", "");
    }

    /**
     * Records a consent change of an SDK; saveConsent stores it.
     */
    public void updateSDKConsentStatus(String sdkId, boolean consented) {
        localSdkConsent.put(sdkId, consented ? 1 : 0);
    }

    /**
     * Records a consent change of a vendor of a vendor list ("iab", "google" or "general"); saveConsent stores it.
     */
    public void updateVendorConsent(String vendorListMode, String vendorId, boolean consented) {
        localVendorConsent.computeIfAbsent(vendorListMode, mode -> new HashMap<>()).put(vendorId, consented ? 1 : 0);
    }

    /**
     * Records a legitimate-interest change of a vendor of a vendor list; saveConsent stores it.
     */
    public void updateVendorLegitInterest(String vendorListMode, String vendorId, boolean allowed) {
        localVendorLegitInterest.computeIfAbsent(vendorListMode, mode -> new HashMap<>()).put(vendorId, allowed ? 1 : 0);
    }

    /**
     * An SDK's consent as the user set it in this session, else as saved (-1 when none).
     */
    public int getConsentStatusForSDKId(String sdkId) {
        Integer local = localSdkConsent.get(sdkId);
        return local != null ? local : storedMap("OT_CMP_SDK_IDS").optInt(sdkId, -1);
    }

    /**
     * Stores the consent changed in this session (purposes, legitimate interests, SDKs) with the time of the
     * consent, and announces the change to the app (the "OTConsentUpdated" broadcast), except after the
     * interactions that give no consent.
     */
    public void saveConsent(String interactionType) {
        JSONObject consentMap = consentStatusMap();
        JSONObject legitInterestMap = storedMap("OT_CMP_LI_STATUS_MAP");
        JSONObject sdkMap = storedMap("OT_CMP_SDK_IDS");
        try {
            for (Map.Entry<String, Integer> entry : localPurposeConsent.entrySet()) {
                consentMap.put(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, Integer> entry : localLegitInterest.entrySet()) {
                legitInterestMap.put(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, Integer> entry : localSdkConsent.entrySet()) {
                sdkMap.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            OTLogger.h(TAG, "Could not save consent: " + e.getMessage());
            return;
        }
        SharedPreferences.Editor editor = store().edit();
        if (!saveVendorChanges(editor)) {
            return;
        }
        localPurposeConsent.clear();
        localLegitInterest.clear();
        localSdkConsent.clear();
        SimpleDateFormat format = new SimpleDateFormat(STORED_DATE_FORMAT, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        editor
                .putString("OT_CMP_CONSENT_STATUS_MAP", consentMap.toString())
                .putString("OT_CMP_LI_STATUS_MAP", legitInterestMap.toString())
                .putString("OT_CMP_SDK_IDS", sdkMap.toString())
                .putString("OT_CMP_LAST_CONSENTED_DATE", format.format(new Date()))
                .apply();
        if ("Banner - Back".equalsIgnoreCase(interactionType) || "Preference Center - Close".equalsIgnoreCase(interactionType)
                || "UC Preference Center - Confirm".equalsIgnoreCase(interactionType)) {
            OTLogger.c(Log.DEBUG, "OTConsentChanges", "Not sending OTConsentUpdated broadcast. Interaction type = " + interactionType);
            return;
        }
        OTLogger.c(Log.INFO, "OTConsentChanges", "Sending OTConsentUpdated action broadcast. Interaction type = " + interactionType);
        Intent consentUpdated = new Intent("OTConsentUpdated");
        consentUpdated.setPackage(context.getPackageName());
        context.sendBroadcast(consentUpdated);
    }

    /**
     * The script that hands the saved consent to a web page ("var OTExternalConsent = {...}": the groups
     * as "id:status" pairs and the consent date); null when no consent is saved.
     */
    public String getOTConsentJSForWebView() {
        JSONObject consentMap = consentStatusMap();
        if (consentMap.length() == 0) {
            return null;
        }
        StringBuilder groups = new StringBuilder();
        Iterator<String> ids = consentMap.keys();
        while (ids.hasNext()) {
            String id = ids.next();
            if (groups.length() > 0) {
                groups.append(',');
            }
            groups.append(id).append(':').append(consentMap.optInt(id, -1));
        }
        JSONObject external = new JSONObject();
        try {
            external.put("groups", groups.toString());
            String consentedDate = store().getString("OT_CMP_LAST_CONSENTED_DATE", "");
            if (consentedDate != null && !consentedDate.isEmpty()) {
                // Stored as UTC ISO text; the page reads it as "EEE, dd MMM yyyy, HH:mm:ss GMT".
                SimpleDateFormat stored = new SimpleDateFormat(STORED_DATE_FORMAT, Locale.ENGLISH);
                stored.setTimeZone(TimeZone.getTimeZone("UTC"));
                SimpleDateFormat page = new SimpleDateFormat("EEE, dd MMM yyyy, HH:mm:ss", Locale.US);
                page.setTimeZone(TimeZone.getTimeZone("GMT"));
                Date date = stored.parse(consentedDate);
                if (date != null) {
                    external.put("consentedDate", page.format(date) + " GMT");
                }
            }
        } catch (JSONException | ParseException e) {
            OTLogger.h(TAG, "Could not build the consent script: " + e.getMessage());
            return null;
        }
        return "var OTExternalConsent = " + external;
    }

    /**
     * A vendor's details from the stored vendor list of its kind ("iab", "google" or "general"); null when
     * the list or the vendor is not there.
     */
    public JSONObject getVendorDetails(String vendorListMode, String vendorId) {
        JSONObject vendors = getVendorListUI(vendorListMode);
        return vendors == null ? null : vendors.optJSONObject(vendorId);
    }

    /**
     * Writes the vendor changes of this session into the stored vendor lists, under the keys the lists are
     * read with (a general vendor's consent as "toggleStatus"); false when a list can't be written.
     */
    private boolean saveVendorChanges(SharedPreferences.Editor editor) {
        Set<String> modes = new HashSet<>(localVendorConsent.keySet());
        modes.addAll(localVendorLegitInterest.keySet());
        String consentKey = OTCmpUtils.useDefaultUserPrefs ? "consentStatus" : "consent";
        for (String mode : modes) {
            JSONObject vendors = getVendorListUI(mode);
            if (vendors == null) {
                continue;
            }
            try {
                writeVendorStatus(vendors, localVendorConsent.get(mode), "general".equalsIgnoreCase(mode) ? "toggleStatus" : consentKey);
                writeVendorStatus(vendors, localVendorLegitInterest.get(mode), "legIntStatus");
            } catch (JSONException e) {
                OTLogger.h(TAG, "Could not save vendor consent: " + e.getMessage());
                return false;
            }
            editor.putString(vendorListKey(mode), vendors.toString());
        }
        localVendorConsent.clear();
        localVendorLegitInterest.clear();
        return true;
    }

    private static void writeVendorStatus(JSONObject vendors, Map<String, Integer> changes, String key) throws JSONException {
        if (changes == null) {
            return;
        }
        for (Map.Entry<String, Integer> entry : changes.entrySet()) {
            JSONObject vendor = vendors.optJSONObject(entry.getKey());
            if (vendor != null) {
                vendor.put(key, entry.getValue());
            }
        }
    }

    private static String vendorListKey(String vendorListMode) {
        if ("google".equalsIgnoreCase(vendorListMode)) {
            return "OT_CMP_ACTIVE_GOOGLE_VL";
        } else if ("general".equalsIgnoreCase(vendorListMode)) {
            return "OT_CMP_ACTIVE_GENERAL_VL";
        }
        return "OT_CMP_ACTIVE_VL";
    }

    /**
     * The stored vendor list of a kind ("iab", "google" or "general"), vendor id to vendor, as the vendor
     * list screens show it; null when none is stored.
     */
    public JSONObject getVendorListUI(String vendorListMode) {
        return parse(store().getString(vendorListKey(vendorListMode), ""));
    }

    /**
     * Renames the active consent profile: only with multi-profile consent on (the domain's data turns it
     * on) and when the old id is the active profile.
     */
    public void renameProfile(OTRenameProfileParams params, OTCallback callback) {
        SharedPreferences store = store();
        if (!store.getBoolean("OT_MULTI_PROFILE_CONSENT_ENABLED", false)) {
            answer(callback, false, new OTResponse("OT_ERROR", HttpURLConnection.HTTP_BAD_REQUEST,
                    "Multi-profile consent is not enabled: no profile to rename.", ""));
            return;
        }
        String activeProfileId = store.getString("OT_ACTIVE_PROFILE_ID", "");
        if (params == null || params.getOldProfileID() == null || !params.getOldProfileID().equals(activeProfileId)
                || params.getNewProfileID() == null || params.getNewProfileID().isEmpty()) {
            answer(callback, false, new OTResponse("OT_ERROR", HttpURLConnection.HTTP_NOT_FOUND,
                    "Profile to rename not found.", ""));
            return;
        }
        store.edit().putString("OT_ACTIVE_PROFILE_ID", params.getNewProfileID()).apply();
        answer(callback, true, new OTResponse("OT_SUCCESS", HttpURLConnection.HTTP_OK,
                "Profile renamed to " + params.getNewProfileID() + ".", ""));
    }

    /**
     * Shows the preference center (uiType 1) in the activity, under the tag "OT_PC", unless it stands there
     * already; its events go to the listener, also to one added later. The banner (0) is not part of this build,
     * so for it only a log line is written.
     */
    public void setupUI(AppCompatActivity activity, int uiType) {
        if (uiType != 1) {
            OTLogger.h(TAG, "Cannot show the consent banner in " + activity.getClass().getSimpleName()
                    + ": the SDK's banner is not in this build.");
            return;
        }
        // Screens are shown on the main thread, whichever thread asks.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> setupUI(activity, uiType));
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.isStateSaved() || fragmentManager.findFragmentByTag("OT_PC") != null) {
            return;
        }
        PreferenceCenterFragment preferenceCenter = new PreferenceCenterFragment();
        preferenceCenter.setSdk(this);
        preferenceCenter.setEventHelper(uiEventDispatcher);
        // Shown at once, so that a second request finds it under its tag.
        preferenceCenter.showNow(fragmentManager, "OT_PC");
        if (eventListener != null) {
            eventListener.onShowPreferenceCenter();
        }
    }

    public void showPreferenceCenterUI(AppCompatActivity activity) {
        setupUI(activity, 1);
    }

    /**
     * Adds the listener that receives the UI events of the SDK's screens in the activity.
     */
    public void addEventListener(AppCompatActivity activity, OTEventListener listener) {
        this.eventListener = listener;
        uiEventDispatcher.setListener(listener);
    }

    /**
     * Removes the SDK's banner and preference center from the activity, and tells the listener once one
     * was removed.
     */
    public void dismissUI(AppCompatActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        boolean removed = false;
        for (String tag : UI_TAGS) {
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                removed = true;
            }
        }
        if (removed && eventListener != null) {
            eventListener.allSDKViewsDismissed("Dismissed by the app");
        }
    }
}
