/*
 * Receives a parsed stream status, or a failure with or without a response code.
 */
package com.solrotix.watchespn.sdk;

interface StreamStatusCallback {

    void onStreamStatus(final StreamStatusResponse streamStatusResponse);

    void onFailure(final int responseCode);

    void onFailure();
}
