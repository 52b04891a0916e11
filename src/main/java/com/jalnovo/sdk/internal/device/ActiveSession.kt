package com.jalnovo.sdk.internal.device

import com.jalnovo.sdk.internal.token.TinySession

/**
 * The activeSession selection of the device token mutations. They ask for the session id alone,
 * as the ID-token exchange does, so it is the same [TinySession] with its adapter.
 */
internal typealias ActiveSession = TinySession
