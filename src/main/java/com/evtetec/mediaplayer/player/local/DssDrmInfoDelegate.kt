/*
 * Holds a DrmInfoProvider only through a WeakReference. drmInfo falls back to DrmInfo.None when no
 * provider is attached or it has been collected, and releaseProvider releases the provider and
 * then clears the reference.
 */
package com.evtetec.mediaplayer.player.local

import com.solrotix.dss.player.drm.DrmInfo
import com.solrotix.dss.player.drm.DrmInfoProvider
import java.lang.ref.WeakReference

internal class DssDrmInfoDelegate {

    private var drmProviderRef: WeakReference<DrmInfoProvider>? = null

    fun attachProvider(drmInfoProvider: DrmInfoProvider) {
        drmProviderRef = WeakReference(drmInfoProvider)
    }

    fun drmInfo(): DrmInfo {
        return drmProviderRef?.get()?.drmInfo() ?: DrmInfo.None()
    }

    fun releaseProvider() {
        drmProviderRef?.get()?.release()
        drmProviderRef = null
    }
}
