package com.evtetec.dxc.simid

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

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
    }

}
