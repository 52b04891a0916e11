/*
 * Extends the Nielsen AppSdk only to remember the appId given at construction. initData and the
 * notifier pass unchanged to the superclass, and appId is not added to them.
 */
package com.solrotix.watchespn.sdk;

import android.content.Context;

import com.nielsen.app.sdk.AppSdk;
import com.nielsen.app.sdk.IAppNotifier;

import org.json.JSONObject;

class NielsenAppSdk extends AppSdk {
    protected final String appId;
    public NielsenAppSdk(Context context, final String appId, JSONObject initData, IAppNotifier notifier) {
        super(context, initData, notifier);
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
