/*
 * Declares one call that yields the current AuthDrmInfo, which may be null.
 */
package com.evtetec.mediaplayer.player

import com.evtetec.player.data.AuthDrmInfo

interface DrmInfoProvider {
    fun fetchDrmInfo(): AuthDrmInfo?
}
