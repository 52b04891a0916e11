package com.evtetec.dxc.simid

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The request creative messages (pause, play, stop), each with a creative id, a message id
// and a timestamp.
sealed interface Message {

    sealed interface CreativeMessage : Message {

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
            override val creativeId: CreativeId,
            override val messageId: MessageId,
            override val timestamp: Timestamp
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
            override val creativeId: CreativeId,
            override val messageId: MessageId,
            override val timestamp: Timestamp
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
            override val creativeId: CreativeId,
            override val messageId: MessageId,
            override val timestamp: Timestamp
        ) : CreativeMessage
    }
}
