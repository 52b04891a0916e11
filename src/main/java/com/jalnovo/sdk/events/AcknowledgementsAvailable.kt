package com.jalnovo.sdk.events

import com.jalnovo.sdk.events.messages.controlFrames.ReceivedAcknowledgement

/**
 * An object representing a batch of acknowledgements where a transmitted message has been received by the receiver.
 *
 * @param acknowledgements A list of previous message acknowledgements available to the client.
 */
data class AcknowledgementsAvailable(
        val acknowledgements: List<ReceivedAcknowledgement>
)
