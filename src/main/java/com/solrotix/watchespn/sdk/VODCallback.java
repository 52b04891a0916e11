/*
 * Reports a VOD lookup result: onSuccess with the VOD, or a bare onFailure.
 */
package com.solrotix.watchespn.sdk;

public interface VODCallback {
    void onSuccess(VOD vod);
    void onFailure();
}
