package com.solrotix.adsdk;

/**
 * What a host screen hears about the ad it shows: loaded or failed, expanded, collapsed, dismissed.
 */
public interface AdClientCallbacks {
    void onAdLoaded();

    void onAdLoadFail();

    void onAdExpanded();

    void onAdCollapsed();

    void onAdDismissed();
}
