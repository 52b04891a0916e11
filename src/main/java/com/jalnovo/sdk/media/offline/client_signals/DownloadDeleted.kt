/*
 * Carries a download-deleted signal: the session and timing fields from DownloadEvent plus a
 * required DeleteReason. It passes its urn constant and a schema link to MessageData, and
 * DownloadDeletedJsonAdapter reads and writes its JSON.
 */
package com.jalnovo.sdk.media.offline.client_signals

import androidx.annotation.Keep
import com.jalnovo.sdk.events.messages.MessageData
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DownloadDeleted(
    override val monotonicTimestamp: Long,
    override val actionInfoBlock: String,
    override val activitySessionId: String?,
    override val downloadSessionId: String?,
    val deleteReason: DeleteReason,
) :
    MessageData(
        DownloadDeleted.urn,
        "https://schema-registry.example/client-signals/downloads/v2"
    ), DownloadEvent {
    companion object {
        const val urn = "urn:dss:event:cs:downloads:v2:download-deleted"
    }
}
