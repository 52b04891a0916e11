/*
 * Holds an EdgeEnvelope with a session id and gives the pair value semantics, so equality, hashing
 * and text all use both fields.
 */
package com.jalnovo.sdk.sockets

class QueueReadyMessage(
    envelope: EdgeEnvelope<*>,
    sessionId: String
) {
	val envelope: EdgeEnvelope<*> = envelope
	val sessionId: String = sessionId

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is QueueReadyMessage) return false

		if (envelope != other.envelope) return false
		if (sessionId != other.sessionId) return false

		return true
	}

	override fun hashCode(): Int {
		// Hash is 31 * envelope hash + session id hash, so messages equal by equals hash alike.
		var result = envelope.hashCode()
		result = 31 * result + sessionId.hashCode()
		return result
	}

	override fun toString(): String {
		return "QueueReadyMessage(envelope=$envelope, sessionId=$sessionId)"
	}
}
