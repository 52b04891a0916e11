// Stand-in for Nielsen's App SDK (com.nielsen.app.sdk, not served): the measurement instance made from the app's
// configuration JSON. It keeps the configuration and the last metadata loaded; it measures and sends nothing.
package com.nielsen.app.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class AppSdk {

    private static final String TAG = "NielsenAppSdk";

    private final JSONObject configuration;
    private final IAppNotifier notifier;
    private JSONObject metadata;

    public AppSdk(Context context, JSONObject configuration, IAppNotifier notifier) {
        this.configuration = configuration;
        this.notifier = notifier;
        Log.d(TAG, "Created for " + context.getPackageName());
    }

    public void loadMetadata(JSONObject metadata) {
        this.metadata = metadata;
    }
}
