/*
 * Maps one value by kind: 0 asks whether a Throwable is recoverable, 1 checks a list for elements,
 * and any other kind wraps a URL string as an ImageResource.
 */
package com.fentatia.player.exo.delegates.recovery

import com.evtetec.mediaplayer.gateway.MediaGatewayActivity
import com.solrotix.model.common.ImageResource
import com.solrotix.model.common.UrlText

class ResultMapperFunction(
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> DecoderRecoveryDelegate.isRecoverable(value as Throwable)
            1 -> MediaGatewayActivity.isNotEmpty(value as List<*>)
            else -> ImageResource(UrlText(value as String))
        }
}
