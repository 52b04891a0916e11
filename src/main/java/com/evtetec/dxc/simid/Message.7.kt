package com.evtetec.dxc.simid

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed lets kotlinx.serialization find every subclass when decoding.
 */
sealed interface Message {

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
    }
}
