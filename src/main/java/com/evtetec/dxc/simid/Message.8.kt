package com.evtetec.dxc.simid

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface Message {  
    /**
     * Base interface for the messages sent by the player.
     */
    sealed interface PlayerMessage : Message {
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

}
