// Stand-in for com.google.android.gms.cast.framework.CastOptions (Google Play services Cast framework, not served):
// the options an OptionsProvider returns; here it keeps the receiver application id that the options are built for,
// and the further options of the full constructor that the minified build calls (q, r, s: its default option sets).
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CastOptions {
    public static final Object q = new Object();
    public static final Object r = new Object();
    public static final Object s = new Object();

    private final String receiverApplicationId;
    private final List<String> supportedNamespaces;
    private final boolean stopReceiverApplicationWhenEndingSession;
    private final LaunchOptions launchOptions;
    private final boolean resumeSavedSession;
    private final CastMediaOptions castMediaOptions;
    private final boolean enableReconnectionService;
    private final double volumeDeltaBeforeIceCreamSandwich;

    /**
     * This builds options from an application id with fixed defaults. The Cast SDK's CastOptions
     * has no such public constructor and is made through CastOptions.Builder.
     */
    public CastOptions(String receiverApplicationId) {
        this(receiverApplicationId, new ArrayList<>(), false, new LaunchOptions(), true, null, true, 0.05,
                false, false, false, new ArrayList<>(), true, false, q, r);
    }

    public CastOptions(String receiverApplicationId, List<String> supportedNamespaces,
            boolean stopReceiverApplicationWhenEndingSession, LaunchOptions launchOptions, boolean resumeSavedSession,
            CastMediaOptions castMediaOptions, boolean enableReconnectionService,
            double volumeDeltaBeforeIceCreamSandwich, boolean enableIpv6Support, boolean outputSwitcherEnabled,
            boolean remoteToLocalEnabled, List<String> routeFeatures, boolean sessionTransferEnabled,
            boolean zeroconfEnabled, Object defaultOptionsA, Object defaultOptionsB) {
        // Only the first eight arguments are kept. The IPv6, output switcher, remote-to-local,
        // route features, session transfer and zeroconf settings are dropped here, as are the two
        // default option objects, unlike the Cast SDK's CastOptions.
        this.receiverApplicationId = receiverApplicationId;
        this.supportedNamespaces = supportedNamespaces == null
                ? Collections.emptyList() : new ArrayList<>(supportedNamespaces);
        this.stopReceiverApplicationWhenEndingSession = stopReceiverApplicationWhenEndingSession;
        this.launchOptions = launchOptions == null ? new LaunchOptions() : launchOptions;
        this.resumeSavedSession = resumeSavedSession;
        this.castMediaOptions = castMediaOptions;
        this.enableReconnectionService = enableReconnectionService;
        this.volumeDeltaBeforeIceCreamSandwich = volumeDeltaBeforeIceCreamSandwich;
    }

    public List<String> getSupportedNamespaces() {
        return Collections.unmodifiableList(supportedNamespaces);
    }

    public boolean getStopReceiverApplicationWhenEndingSession() {
        return stopReceiverApplicationWhenEndingSession;
    }

    public LaunchOptions getLaunchOptions() {
        return launchOptions;
    }

    public boolean getResumeSavedSession() {
        return resumeSavedSession;
    }

    public CastMediaOptions getCastMediaOptions() {
        return castMediaOptions;
    }

    public boolean getEnableReconnectionService() {
        return enableReconnectionService;
    }

    public double getVolumeDeltaBeforeIceCreamSandwich() {
        return volumeDeltaBeforeIceCreamSandwich;
    }

    public String getReceiverApplicationId() {
        return receiverApplicationId;
    }
}
