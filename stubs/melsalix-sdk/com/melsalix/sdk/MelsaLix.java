// Stand-in for the MelsaLix analytics SDK's entry point com.melsalix.sdk.MelsaLix (not served): hands on to the SDK
// instance j.f.a.e (one per process, in e.q), which writes its hits to the log; nothing is posted, and the listener
// is told so.
package com.melsalix.sdk;

import android.content.Context;

import com.melsalix.sdk.listeners.DataPostedListener;

import java.util.Map;

import j.f.a.e;

public class MelsaLix {

    private final e sdk;
    private final DataPostedListener listener;

    private MelsaLix(e sdk, DataPostedListener listener) {
        this.sdk = sdk;
        this.listener = listener;
    }

    /** The process-wide SDK instance, created on first use and given the settings of each later call. */
    public static MelsaLix getInstance(String visitorId, Context context, boolean devMode, boolean httpsEnabled,
                                       String siteId, String versionName, DataPostedListener listener,
                                       String serverUrl, boolean async) {
        e sdk = e.q;
        if (sdk == null) {
            sdk = new e(visitorId, context, devMode, httpsEnabled, siteId, versionName, serverUrl, null, async);
            e.q = sdk;
        } else {
            sdk.b = visitorId;
            sdk.a_5 = devMode;
            sdk.d = httpsEnabled;
            sdk.e = siteId;
            sdk.f_3 = versionName;
            sdk.j_3 = serverUrl;
            sdk.l = async;
        }
        return new MelsaLix(sdk, listener);
    }

    /** Runs the SDK's resume work off the main thread. */
    public void resume() {
        new j.f.a.n.d(sdk.c, new j.f.a.d(sdk)).execute();
    }

    /** Tracks one hit with the given parameters. */
    public void putAll(Map<String, String> params) {
        sdk.f(params);
        if (listener != null) {
            listener.onDataPosted(false, "hit logged, not posted: " + params.keySet());
        }
    }
}
