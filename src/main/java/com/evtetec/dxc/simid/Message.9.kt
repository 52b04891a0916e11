package com.evtetec.dxc.simid

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed interface Message {
    val creativeId: String
    /**
     * Unsigned, so message ids and timestamps can never be negative.
     */
    val messageId: ULong

    val timestamp: ULong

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
