/*
 * Callback receiving one flag that tells whether configuration succeeded.
 */
package com.solrotix.watchespn.sdk;

public interface AuthConfigureCallback {
    void onConfigureResult(boolean isConfigured);
}
