package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Tells the app about saved consent changes: one broadcast, limited to the app's own package, per changed
 * group or SDK, with the id as its action and the new status (1 given, 0 not given) as OT_CONSENT_STATUS.
 */
public final class ConsentChangeHandler {
    private final Context context;

    public ConsentChangeHandler(Context context) {
        this.context = context;
    }

    public void handleGroupConsentChanges(JSONObject changedGroups) {
        announce(changedGroups, "group");
    }

    public void handleSdkConsentChanges(JSONObject changedSdks) {
        announce(changedSdks, "SDK");
    }

    private void announce(JSONObject changes, String kind) {
        Iterator<String> ids = changes.keys();
        while (ids.hasNext()) {
            String id = ids.next();
            int status = changes.optInt(id, -1);
            OTLogger.c(Log.DEBUG, "OTConsentChanges", "Sending consent change of " + kind + " " + id + ": " + status);
            Intent changed = new Intent(id);
            changed.putExtra("OT_CONSENT_STATUS", status);
            changed.setPackage(context.getApplicationContext().getPackageName());
            context.sendBroadcast(changed);
        }
    }
}
