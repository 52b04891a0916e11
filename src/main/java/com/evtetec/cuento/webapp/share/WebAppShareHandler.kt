/*
 * Host-side hook that ShareBrain calls to show a share sheet for a parsed ShareResponse.
 */
package com.evtetec.cuento.webapp.share

import com.evtetec.cuento.webapp.share.model.ShareResponse

interface WebAppShareHandler {
    fun openShareSheet(shareResponse: ShareResponse)
}
