/*
 * Holds a DrmInfoProvider only through a weak reference, so the delegate does not keep it alive.
 * drmInfo returns DrmInfo.None when nothing is attached or the provider has been collected, and
 * releaseProvider releases the provider, then forgets it.
 */
package com.evtetec.mediaplayer.player.btmp

import com.solrotix.dss.player.drm.DrmInfo
import com.solrotix.dss.player.drm.DrmInfoProvider
import java.lang.ref.WeakReference

class DssDrmInfoDelegate {
    private var drmProviderRef: WeakReference<DrmInfoProvider>? = null

    fun attachProvider(drmInfoProvider: DrmInfoProvider) {
        drmProviderRef = WeakReference<DrmInfoProvider>(drmInfoProvider)
    }

    fun drmInfo(): DrmInfo {
        return drmProviderRef?.get()?.drmInfo() ?: DrmInfo.None()
    }

    fun releaseProvider() {
        drmProviderRef?.get()?.release()
        drmProviderRef = null
    }
}
