package com.evtetec.dxc.simid

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every message type must supply these three fields as constructor properties so they are
 * serialized. The wire type name comes from each subtype's SerialName, so renaming a class leaves
 * the format unchanged, but editing a SerialName does not.
 */
sealed interface Message {
    val creativeId: String
    val messageId: MessageId
    val timestamp: MessageTimestamp

    /**
     * Messages that contain information about a media asset.
     */
    sealed interface MediaMessage : Message {
        /** Message sent when media has begun playing. */
        @Serializable
        @SerialName("SIMID:Media:playing")
        data class PlayingMediaMessage(
            override val creativeId: String,
            override val messageId: MessageId,
            override val timestamp: MessageTimestamp
        ) : MediaMessage

        /** Message sent when media has stalled. */
        @Serializable
        @SerialName("SIMID:Media:stalled")
        data class StalledMediaMessage(
            override val creativeId: String,
            override val messageId: MessageId,
            override val timestamp: MessageTimestamp
        ) : MediaMessage

        /** Message sent when media has updated playback position. */
        @Serializable
        @SerialName("SIMID:Media:timeUpdate")
        data class TimeUpdateMediaMessage(
            override val creativeId: String,
            override val messageId: MessageId,
            override val timestamp: MessageTimestamp,
            val args: MessageArgs.TimeUpdateArgs
        ) : MediaMessage
    }

}
