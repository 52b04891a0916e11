/*
 * Describes a paused download as message data, adding a pause reason to the common timestamp,
 * action info block and session id fields. It also extends the URN with that reason.
 */
package com.jalnovo.sdk.media.offline.client_signals

import androidx.annotation.Keep
import com.jalnovo.sdk.events.messages.MessageData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DownloadPaused(
    override val monotonicTimestamp: Long,
    override val actionInfoBlock: String,
    override val activitySessionId: String?,
    override val downloadSessionId: String?,
    val pauseReason: PauseReason
) : MessageData(
    urn,
    "https://git.example/schema-registry/schema-registry-client-signals/tree/series/1.X.X/smithy/dss/cs/event/downloads/v2"
), DownloadEvent {
    /**
     * Appends "#" and the pause reason's name to the URN; for a reason named FOO this gives
     * "urn:dss:event:cs:downloads:v2:download-paused#FOO".
     */
    override val urnInternal get() = "${this.urn}#${pauseReason.name}"

    internal companion object {
        const val urn = "urn:dss:event:cs:downloads:v2:download-paused"
    }
}
