package com.evtetec.dxc.simid

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

private val parser by lazy {
    Json {
        // Unknown fields in incoming messages are skipped rather than failing the decode.
        ignoreUnknownKeys = true
        // Null properties are left out of encoded output instead of written as null.
        explicitNulls = false
    }
}

internal fun String.decodeJsonObject(): JsonObject =
    parser.decodeFromString<JsonObject>(this)

internal fun Message.encode(): String =
    parser.encodeToString(this)

/**
 * Root class: the SIMID messages.
 *
 * @property creativeId              the creative's identifier
 * @property messageId               the message's number
 * @property timestamp               the message's timestamp
 */
@Serializable
sealed interface Message {
    val creativeId: String
    val messageId: ULong
    val timestamp: ULong

    /**
     * Utils
     */
    companion object {
        /**
         * Decodes a message from its string format.
         *
         * @param messageString The string containing the message to parse.
         */
        fun decode(messageString: String): Message {
            // The sealed serializer picks the concrete message class by matching the type name in
            // the input against each subclass's @SerialName, such as "SIMID:Creative:fatalError".
            // A name with no matching subclass, a missing field or malformed text makes decoding
            // fail with an exception, never a null result. A new message type needs its own
            // @SerialName subclass to be decodable.
            return parser.decodeFromString(Message.serializer(), messageString)
        }
    }

    /**
     * Messages sent by SIMID creative.
     */
    sealed interface CreativeMessage : Message {
        /**
         * The message sent by a creative when a fatal error occurs.
         *
         * @property creativeId          the creative's identifier
         * @property messageId           the message's number
         * @property timestamp           the message's timestamp
         * @property args                the message's data
         */
        @Serializable
        @SerialName("SIMID:Creative:fatalError")
        data class FatalErrorCreativeMessage(
            override val creativeId: String,
            override val messageId: ULong,
            override val timestamp: ULong,
            val args: MessageArgs.ErrorArgs,
        ) : CreativeMessage

        /**
         * The message sent by a creative to request the state of the media.
         *
         * @property creativeId          the creative's identifier
         * @property messageId           the message's number
         * @property timestamp           the message's timestamp
         */
        @Serializable
        @SerialName("SIMID:Creative:getMediaState")
        data class GetMediaStateCreativeMessage(
            override val creativeId: String,
            override val messageId: ULong,
            override val timestamp: ULong,
        ) : CreativeMessage
    

        /**
         * The SerialName string is the polymorphic type discriminator; incoming messages are
         * matched to this class only when their type equals it exactly.
         */
        @Serializable
        @SerialName("SIMID:Creative:log")
        data class LogCreativeMessage(
            override val creativeId: String,
            override val messageId: ULong,
            override val timestamp: ULong,
            val args: MessageArgs.LogArgs
        ) : CreativeMessage

        /**
         * As with the log message, renaming this string stops matching reportTracking messages.
         */
        @Serializable
        @SerialName("SIMID:Creative:reportTracking")
        data class ReportTrackingCreativeMessage(
            override val creativeId: String,
            override val messageId: ULong,
            override val timestamp: ULong,
            val args: MessageArgs.ReportTrackingArgs
        ) : CreativeMessage

    

        /**
         * SIMID:Creative:requestPause
         * Request that the AdSession be paused
         * @property creativeId identifier for the creative instance
         * @property messageId message identifier
         * @property timestamp the creation time of the message
         */
        @Serializable
        @SerialName("SIMID:Creative:requestPause")
        data class RequestPauseCreativeMessage(
            override val creativeId: String,
            override val messageId: ULong,
            override val timestamp: ULong
        ) : CreativeMessage

        /**
         * SIMID:Creative:requestPlay
         * Request that the AdSession be played
         * @property creativeId identifier for the creative instance
         * @property messageId message identifier
         * @property timestamp the creation time of the message
         */
        @Serializable
        @SerialName("SIMID:Creative:requestPlay")
        data class RequestPlayCreativeMessage(
            override val creativeId: String,
            override val messageId: ULong,
            override val timestamp: ULong
        ) : CreativeMessage

        /**
         * SIMID:Creative:requestStop
         * Request that the AdSession be stopped.
         * @property creativeId identifier for the creative instance
         * @property messageId message identifier
         * @property timestamp the creation time of the message
         */
        @Serializable
        @SerialName("SIMID:Creative:requestStop")
        data class RequestStopCreativeMessage(
            override val creativeId: String,
            override val messageId: ULong,
            override val timestamp: ULong
        ) : CreativeMessage
    

        /**
         * The SerialName string is the type discriminator in serialized messages, so changing it
         * stops matching messages from decoding.
         */
        @Serializable
        @SerialName("SIMID:Creative:requestVideoAsset")
        data class RequestVideoAssetCreativeMessage(
            override val creativeId: String,
            override val messageId: ULong,
            override val timestamp: ULong,
            val args: MessageArgs.RequestVideoAssetArgs
        ): CreativeMessage
    
    }

    sealed interface MediaMessage: Message {
        @Serializable
        @SerialName("SIMID:Media:pause")
        data class PauseMediaMessage(
            override val creativeId: String,
            override val messageId: ULong,
            override val timestamp: ULong
        ): MediaMessage

        @Serializable
        @SerialName("SIMID:Media:play")
        data class PlayMediaMessage(
            override val creativeId: String,
            override val messageId: ULong,
            override val timestamp: ULong
        ): MediaMessage
    

        /** Message sent when media has begun playing. */
        @Serializable
        @SerialName("SIMID:Media:playing")
        data class PlayingMediaMessage(
            override val creativeId: String,
            override val messageId: ULong,
            override val timestamp: ULong
        ) : MediaMessage

        /** Message sent when media has stalled. */
        @Serializable
        @SerialName("SIMID:Media:stalled")
        data class StalledMediaMessage(
            override val creativeId: String,
            override val messageId: ULong,
            override val timestamp: ULong
        ) : MediaMessage

        /** Message sent when media has updated playback position. */
        @Serializable
        @SerialName("SIMID:Media:timeUpdate")
        data class TimeUpdateMediaMessage(
            override val creativeId: String,
            override val messageId: ULong,
            override val timestamp: ULong,
            val args: MessageArgs.TimeUpdateArgs
        ) : MediaMessage
    
    }

    sealed interface PlayerMessage : Message {
        /**
         * SerialName sets the polymorphic type discriminator on the wire, so renaming the class
         * leaves encoded messages unchanged.
         */
        @Serializable
        @SerialName("SIMID:Player:adStopped")
        data class AdStoppedPlayerMessage(
            override val creativeId: String,
            override val messageId: ULong,
            override val timestamp: ULong,
            val args: MessageArgs.AdStoppedArgs,
        ) : PlayerMessage

        @Serializable
        @SerialName("SIMID:Player:fatalError")
        data class FatalErrorPlayerMessage(
            override val creativeId: String,
            override val messageId: ULong,
            override val timestamp: ULong,
            val args: MessageArgs.ErrorArgs,
        ) : PlayerMessage
    

        /**
         * The "SIMID:Player:init" message.
         */
        @Serializable
        @SerialName("SIMID:Player:init")
        data class InitializePlayerMessage(
            override val creativeId: String,
            override val messageId: ULong,
            override val timestamp: ULong,
            val args: MessageArgs.InitializeArgs
        ) : PlayerMessage

        /**
         * The "SIMID:Player:startCreative" message.
         */
        @Serializable
        @SerialName("SIMID:Player:startCreative")
        data class StartCreativePlayerMessage(
            override val creativeId: String,
            override val messageId: ULong,
            override val timestamp: ULong
        ) : PlayerMessage
    
    }

    sealed interface ResponseMessage : Message {
        /**
         * SerialName sets the polymorphic type discriminator, so the wire name stays "Reject" even
         * if this class is renamed.
         */
        @Serializable
        @SerialName("Reject")
        data class RejectMessage(
            override val creativeId: String,
            override val messageId: ULong,
            override val timestamp: ULong,
            val args: MessageArgs.RejectArgs
        ) : ResponseMessage

        @Serializable
        @SerialName("Resolve")
        data class ResolveMessage(
            override val creativeId: String,
            override val messageId: ULong,
            override val timestamp: ULong,
            val args: MessageArgs.ResolveArgs
        ) : ResponseMessage
    
    }
}
