package com.solrotix.watchespn.sdk;

import android.app.Application;

import com.evtetec.dtss.unid.Util;

/**
 * The device's network as the playback sessions report it to analytics.
 */
public class NetworkUtils {

    private final Application application;

    public NetworkUtils(Application application) {
        this.application = application;
    }

    /**
     * The active network's type name (lowercased, with a note when it is only connecting or not connected), or
     * "none" when there is no active network.
     */
    public String getConnectionType() {
        return Util.getNetworkConnectionType(application);
    }
}
