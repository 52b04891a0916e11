/*
 * Asks the player adapter whether the exception's cause is a CDN failure; without a cause the
 * answer is false.
 */
package com.fentatia.player.exo.error

import com.fentatia.player.error.BTMPException
import com.jalnovo.sdk.media.adapters.PlayerAdapter

fun isCdnFailure(exception: BTMPException, playerAdapter: PlayerAdapter): Boolean {
    return exception.cause?.let { playerAdapter.isCdnFailure(it) } ?: false
}
