package com.jalnovo.sdk.internal.configuration

/**
 * Contract for supplying the current time, in seconds.
 */
public interface CurrentTimeSource {
    /**
     * Returns the current time as whole seconds.
     */
    public fun seconds(): Long
}
