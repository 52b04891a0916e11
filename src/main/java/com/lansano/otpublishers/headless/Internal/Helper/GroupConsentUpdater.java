/*
 * Merges a caller's group consent statuses into the status map saved in the CMP default user's
 * preference file, then writes the whole map back. Only entries valued 0 or 1 are merged, so other
 * values leave the stored entry as it was. The announce flag decides whether a broadcast follows
 * the write. Failing JSON ends the call before anything is written.
 */
package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.lansano.otpublishers.headless.Internal.CmpUtils;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceSource;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Applies a stored consent status (group id to 1 given / 0 not given) to the purpose groups that the SDK's saved
 * consent holds (OT_CMP_CONSENT_STATUS_MAP); with announce set, the app is told of the change (the
 * "OTConsentUpdated" broadcast).
 */
public final class GroupConsentUpdater {
    private final Context context;

    public GroupConsentUpdater(Context context) {
        this.context = context;
    }

    public void updateGroups(JSONObject consentStatus, boolean announce) {
        SharedPreferences preferences = new PreferenceSource(context, ".OT_CMP_DEFAULT_USER").getPreferences();
        // A null parse result, from nothing stored or unreadable text, is replaced below by an
        // empty map, so the merge always has a target.
        JSONObject consentMap = CmpUtils.parseJsonObject(preferences.getString("OT_CMP_CONSENT_STATUS_MAP", ""));
        if (consentMap == null) {
            consentMap = new JSONObject();
        }
        try {
            Iterator<String> groupIds = consentStatus.keys();
            while (groupIds.hasNext()) {
                String groupId = groupIds.next();
                // optInt falls back to -1 for a missing or non-numeric value, which the range
                // check then skips; for example {"C0002":1,"C0003":"x"} sets C0002 to 1 and leaves
                // C0003 unchanged.
                int status = consentStatus.optInt(groupId, -1);
                if (status == 0 || status == 1) {
                    consentMap.put(groupId, status);
                }
            }
        } catch (JSONException e) {
            // Returning here discards the entries already merged in memory, so a failure writes
            // nothing and sends no broadcast.
            ErrorLogger.logException("Error on updating group consent. Error = ", e, 6, "GroupConsentUpdater");
            return;
        }
        // The merged map replaces the stored string whole; apply queues the write without waiting
        // for the disk.
        preferences.edit().putString("OT_CMP_CONSENT_STATUS_MAP", consentMap.toString()).apply();
        OTLogger.log(Log.DEBUG, "GroupConsentUpdater", "Group consent updated: " + consentMap);
        if (announce) {
            Intent consentUpdated = new Intent("OTConsentUpdated");
            // Naming the package keeps the broadcast inside the app's own package.
            consentUpdated.setPackage(context.getPackageName());
            context.sendBroadcast(consentUpdated);
        }
    }
}
