/*
 * Success delivers IP address and country code strings; failure carries nothing.
 */
package com.solrotix.watchespn.sdk;

public interface IpAuthCallback {
    void onSuccess(String ipAddress, String countryCode);

    void onFailure();
}
