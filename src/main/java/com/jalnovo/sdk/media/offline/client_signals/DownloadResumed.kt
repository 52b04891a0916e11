/*
 * Carries a download-resumed event: a timestamp, an action string, optional activity and download
 * session ids, and a required ResumeReason. These are passed to MessageData with this type's urn
 * and a fixed schema string, and the type is tagged as DownloadEvent.
 */
package com.jalnovo.sdk.media.offline.client_signals

import androidx.annotation.Keep
import com.jalnovo.sdk.events.messages.MessageData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class DownloadResumed(
	override val monotonicTimestamp: Long,
	override val actionInfoBlock: String,
	override val activitySessionId: String?,
	override val downloadSessionId: String?,
	public val resumeReason: ResumeReason,
) : MessageData(
	urn,
	"https://schemas.example/schema-registry/schema-registry-client-signals/tree/series/1.X.X/smithy/dss/cs/event/downloads/v2",
), DownloadEvent {
	public companion object {
		public const val urn: String = "urn:dss:event:cs:downloads:v2:download-resumed"
	}
}
