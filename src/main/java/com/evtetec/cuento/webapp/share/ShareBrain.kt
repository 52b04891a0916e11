/*
 * Forwards share-sheet requests parsed by ShareCallbacks straight to the host's
 * WebAppShareHandler.
 */
package com.evtetec.cuento.webapp.share

import com.evtetec.cuento.webapp.share.model.ShareResponse
import com.evtetec.webapp.core.engine.brains.WebAppBrain

class ShareBrain(private val shareHandler: WebAppShareHandler) : WebAppBrain() {

    fun openShareSheet(shareResponse: ShareResponse) = shareHandler.openShareSheet(shareResponse)
}
