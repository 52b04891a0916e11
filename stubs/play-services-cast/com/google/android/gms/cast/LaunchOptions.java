// Stand-in for com.google.android.gms.cast.LaunchOptions (Google Play services Cast, not served): how the receiver
// application is launched.
package com.google.android.gms.cast;

public class LaunchOptions {
    private final boolean relaunchIfRunning;

    public LaunchOptions() {
        this(false);
    }

    public LaunchOptions(boolean relaunchIfRunning) {
        this.relaunchIfRunning = relaunchIfRunning;
    }

    public boolean getRelaunchIfRunning() {
        return relaunchIfRunning;
    }
}
