/*
 * Lists the ingestion outcomes a status can take, with unknown marked as the EnumFallback.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.internal.networking.converters.annotations.EnumFallback

enum class IngestionStatus {
    @EnumFallback
    unknown, success, partial, inconclusive, fail, notReceived
}
