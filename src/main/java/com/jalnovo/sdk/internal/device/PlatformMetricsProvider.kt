/*
 * Marker interface with no members, so implementing it adds no obligations.
 */
package com.jalnovo.sdk.internal.device

internal interface PlatformMetricsProvider
