/*
 * Bundles the inputs a Transformer needs into one immutable value; both overrides default to null,
 * so callers set them only when overriding.
 */
package com.evtetec.dmp.transformer

import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PositionType
import com.jalnovo.sdk.media.MediaQuality
import com.jalnovo.sdk.media.PixelDimensions

internal data class TransformationParams(
    val mediaParameters: PlaybackSession.MediaParameters,
    val authorizationData: AuthorizationData,
    val positionType: PositionType,
    val overrideMaxResolution: PixelDimensions? = null,
    val overrideMediaQuality: MediaQuality? = null
)
