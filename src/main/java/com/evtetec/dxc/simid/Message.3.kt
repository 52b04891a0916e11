package com.evtetec.dxc.simid

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed interface Message {

    // Messages sent by the creative; each carries a creative id, a message id, a timestamp and its arguments.
    @Serializable
    sealed interface CreativeMessage : Message {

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

    }

}
