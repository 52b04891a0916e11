package com.evtetec.dxc.simid

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This class represents a sealed class that contains the different resolve values
 * that the client should support.
 */
@Serializable
sealed class ResolveValue {

    /**
     * This class represents the response to a getMediaState event
     */
    @SerialName("SIMID:ResolveValue:GetMediaStateResolveValue")
    @Serializable
    data class GetMediaStateResolveValue(
        /**
         * The current time
         */
        val currentTime: ULong,
        /**
         * The duration
         */
        val duration: ULong,
        /**
         * The ended state
         */
        val ended: Boolean,
        /**
         * The paused state
         */
        val paused: Boolean,
        /**
         * The fullscreen state
         */
        val fullscreen: Boolean
    ) : ResolveValue()
}
