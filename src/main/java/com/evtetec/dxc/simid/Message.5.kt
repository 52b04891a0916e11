package com.evtetec.dxc.simid

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed interface Message {
    val creativeId: String
    val messageId: ULong
    val timestamp: ULong

    sealed interface CreativeMessage: Message {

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
    }
}
