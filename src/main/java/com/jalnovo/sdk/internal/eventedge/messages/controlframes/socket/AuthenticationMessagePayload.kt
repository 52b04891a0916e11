/*
 * Member-less marker type implemented by both AuthenticationMessage and
 * SessionAuthenticationMessage.
 */
package com.jalnovo.sdk.internal.eventedge.messages.controlframes.socket

interface AuthenticationMessagePayload {
}
