/*
 * Describes a download failure as message data: it carries a timestamp, an action info block,
 * optional activity and download session ids, the network connection types and the failure reason,
 * and passes its URN and schema location to MessageData.
 */
package com.jalnovo.sdk.media.offline.client_signals

import androidx.annotation.Keep
import com.jalnovo.sdk.events.messages.MessageData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DownloadFailed(
    override val monotonicTimestamp: Long,
    override val actionInfoBlock: String,
    override val activitySessionId: String?,
    override val downloadSessionId: String?,
    val networkConnectionType: List<String>,
    val failReason: String
) : MessageData(
    urn,
    "https://git.example/schema-registry/schema-registry-client-signals/tree/series/1.X.X/smithy/dss/cs/event/downloads/v2"
), DownloadEvent {
    /**
     * The URN sits in a companion constant because a superclass constructor argument cannot read
     * instance members.
     */
    internal companion object {
        const val urn = "urn:dss:event:cs:downloads:v2:download-failed"
    }
}
