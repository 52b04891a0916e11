/*
 * Carries a download-completed signal: the session and timing fields from DownloadEvent plus the
 * list of network connection types. Its urn constant and a schema link go to the MessageData
 * constructor, and DownloadCompletedJsonAdapter handles its JSON.
 */
package com.jalnovo.sdk.media.offline.client_signals

import androidx.annotation.Keep
import com.jalnovo.sdk.events.messages.MessageData
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DownloadCompleted(
    override val monotonicTimestamp: Long,
    override val actionInfoBlock: String,
    override val activitySessionId: String?,
    override val downloadSessionId: String?,
    val networkConnectionType: List<String>,
) :
    MessageData(
        DownloadCompleted.urn,
        "https://schema-registry.example/client-signals/downloads/v2"
    ), DownloadEvent {
    companion object {
        const val urn = "urn:dss:event:cs:downloads:v2:download-completed"
    }
}
