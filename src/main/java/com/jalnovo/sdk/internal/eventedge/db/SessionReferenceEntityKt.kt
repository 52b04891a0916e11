/*
 * Maps between the stored SessionReferenceEntity and SessionReference. The session id exists only
 * on the entity, so each direction takes it as a parameter.
 */
@file:JvmName("SessionReferenceEntityKt")

package com.jalnovo.sdk.internal.eventedge.db

import com.jalnovo.sdk.internal.sockets.SessionReference

/**
 * The stored isFresh column is not read here. The fourth argument is true only when this row's
 * sessionId equals currentSessionId. For example, rows "a" and "b" with current id "b" map to
 * false and true.
 */
internal fun SessionReferenceEntity.toSessionReference(currentSessionId: String): SessionReference =
    SessionReference(
        fedContext,
        token,
        unackedMessageCount,
        sessionId == currentSessionId,
    )

/**
 * Copies the reference's own isFresh value into the row stored under the given sessionId.
 */
internal fun SessionReference.toSessionReferenceEntity(sessionId: String): SessionReferenceEntity =
    SessionReferenceEntity(
        sessionId = sessionId,
        fedContext = fedContext,
        token = token,
        unackedMessageCount = unackedMessageCount,
        isFresh = isFresh,
    )
