package com.solrotix.watchespn.sdk;

/**
 * Why a playback session failed, as the sessions hand it to their main-thread handler: a message and, where
 * one is known, its cause.
 */
public final class SessionFailureWrapper {

    private final String message;
    private final String cause;

    public SessionFailureWrapper(String message, String cause) {
        this.message = message;
        this.cause = cause;
    }

    public String getMessage() {
        return message;
    }

    public String getCause() {
        return cause;
    }
}
