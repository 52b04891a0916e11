package com.solrotix.android.media.listener;

import com.solrotix.android.media.player.driver.watch.WatchEspnManager;

/**
 * Listener used to initialize the Watch Sdk
 */
public interface InitializeWatchSdkListener {
    void initializeWatchSdk(WatchEspnManager.WatchSDKInitListener watchSdkInitListener);
}
