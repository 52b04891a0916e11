/*
 * Tests whether a BTMPException contains a media3 DrmSessionException, using its containsError
 * check.
 */
package com.fentatia.player.exo.error

import androidx.media3.exoplayer.drm.DrmSession

import com.fentatia.player.error.BTMPException

fun isDrmSessionException(ex: BTMPException): Boolean {
    return ex.containsError(DrmSession.DrmSessionException::class.java)
}
