package com.solrotix.watchespn.sdk;

/**
 * Single-method factory that returns an AdobeTracker built from two String arguments.
 */
public interface AdobeHeartbeatTrackerProvider {
   AdobeTracker provideAdobeTracker(String first, String second);
}
