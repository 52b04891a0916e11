/*
 * Marker interface for download reporters; it declares no members.
 */
package com.jalnovo.sdk.internal.media.offline.client_signals

internal interface DownloadReporter
