/*
 * Builds the two socket authentication frames: a general one from current state, and a
 * session-specific one from a given session id and SessionReference.
 */
package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.internal.eventedge.messages.controlframes.socket.AuthenticationMessage
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.socket.SessionAuthenticationMessage

interface AuthenticationMessageComposer {

    fun getAuthenticationMessage(): AuthenticationMessage

    fun getSessionAuthenticationMessage(sessionId: String, sessionReference: SessionReference): SessionAuthenticationMessage
}
