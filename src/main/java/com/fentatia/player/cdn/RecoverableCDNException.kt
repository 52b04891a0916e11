/*
 * Wraps a playback error and names the failed CDN in the message; a null name prints as "null".
 */
package com.fentatia.player.cdn

import com.fentatia.player.error.BTMPException

class RecoverableCDNException(cause : BTMPException, cdnName : String?) :
    Exception("${cause.formattedMessage} cause: CDN Failed $cdnName", cause)
