package com.solrotix.android.media.model;

/**
 * EventBus indicating that the watch SDK has initialized
 */
public class EBWatchSDKInitialized {
}
