package com.jalnovo.sdk.internal.configuration

/**
 * Marks the extras of a service configuration; each service defines its own.
 */
interface ServiceExtras
