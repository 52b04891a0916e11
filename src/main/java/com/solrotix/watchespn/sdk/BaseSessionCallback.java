/*
 * Receives a session's outcome: completion, or a failure carrying one or two strings.
 */
package com.solrotix.watchespn.sdk;

public interface BaseSessionCallback {
    void onSessionFailure(final String s);

    void onSessionFailure(final String s2, final String message);

    void sessionComplete();
}
