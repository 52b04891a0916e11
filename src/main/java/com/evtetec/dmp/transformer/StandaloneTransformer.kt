/*
 * Passes the media parameters through without any request, only marking the partner as Standalone
 * and parsing an existing pbo if there is one.
 */
package com.evtetec.dmp.transformer

import com.evtetec.dmp.Partner
import com.evtetec.dmp.internal.sdk.toMediaPayload

internal class StandaloneTransformer : Transformer {
    override suspend fun transform(params: TransformationParams): Transformation {
        val mediaParams = params.mediaParameters
        val playbackParams = mediaParams.playbackParameters
        val pbo = playbackParams.pbo
        // With no pbo, the payload is null.
        val payload = pbo?.toMediaPayload()
        val updatedParams = mediaParams.copy(
            playbackParameters = playbackParams.copy(partner = Partner.Standalone)
        )
        // The position, bookmarks included, is returned as given, and no authorization type is
        // set.
        return Transformation(updatedParams, params.positionType, null, payload)
    }
}
