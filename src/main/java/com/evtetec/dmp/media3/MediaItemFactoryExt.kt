/*
 * Reports whether a payload, possibly null, wraps an offline SDK media item; null gives false.
 */
@file:JvmName("MediaItemFactoryKt")

package com.evtetec.dmp.media3

import com.jalnovo.sdk.internal.media.offline.OfflineMediaItem

internal fun MediaItemPayload?.isOffline(): Boolean = this?.sdkMediaItem is OfflineMediaItem
