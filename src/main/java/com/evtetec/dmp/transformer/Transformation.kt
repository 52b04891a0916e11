/*
 * Result of a Transformer: updated media parameters, the position to start from, and an optional
 * authorization type and parsed payload. StandaloneTransformer always leaves the authorization
 * type null.
 */
package com.evtetec.dmp.transformer

import com.evtetec.dmp.AuthorizationType
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PositionType
import com.jalnovo.sdk.internal.media.MediaPayload

internal data class Transformation(
    val mediaParameters: PlaybackSession.MediaParameters,
    val positionType: PositionType,
    val authorizationType: AuthorizationType?,
    val payload: MediaPayload?
)
