package com.jalnovo.sdk.internal.configuration

/**
 * Marks the extras of a service client definition; each client defines its own.
 */
interface ClientExtras
