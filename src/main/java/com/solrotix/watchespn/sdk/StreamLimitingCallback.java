/*
 * Receives stream-limit outcomes: a stream start, a log out or kick out with a message, and error
 * outcomes that each come with or without a response code.
 */
package com.solrotix.watchespn.sdk;

interface StreamLimitingCallback {

    void onStreamStart();

    void onLogOut(final String message);

    void onKickOut(final String message);

    void onError(final String errorMessage, final int responseCode);

    void onErrorLimitNotReached(final int responseCode);

    void onErrorDegraded(final int responseCode);

    void onError(final String errorMessage);

    void onErrorLimitNotReached();

    void onErrorDegraded();
}
