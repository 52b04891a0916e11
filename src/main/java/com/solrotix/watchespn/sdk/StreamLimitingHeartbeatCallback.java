/*
 * Single-method callback that signals completion, with no result and no separate failure path.
 */
package com.solrotix.watchespn.sdk;

public interface StreamLimitingHeartbeatCallback {
    void onComplete();
}
