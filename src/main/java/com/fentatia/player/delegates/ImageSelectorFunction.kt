/*
 * Dispatches one argument to one of three handlers selected by caseIndex. In the last case, a
 * Boolean decides whether the image selector loads gallery images or reports the gallery as
 * opened.
 */
package com.fentatia.player.delegates

import com.fentatia.player.error.BTMPException
import com.jalnovo.sdk.internal.sockets.DefaultSocketManager
import com.solrotix.image.selector.viewmodel.ImageSelectorResult
import com.solrotix.image.selector.viewmodel.ImageSelectorResultFactory
import io.reactivex.Observable
import kotlin.jvm.functions.Function1

class ImageSelectorFunction(@JvmField val owner: Any?, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> QoEDelegate.onPlaybackException(owner as QoEDelegate, p1 as BTMPException)
            1 -> DefaultSocketManager.handleMessageMap(owner as DefaultSocketManager, p1 as Map<*, *>)
            else -> {
                val factory = owner as ImageSelectorResultFactory
                val result = p1 as Boolean
                // True delegates to loadGalleryImages(true). False wraps
                // ImageSelectorResult.GalleryOpened and starts no gallery load.
                if (result) {
                    factory.loadGalleryImages(true)
                } else {
                    Observable.r(ImageSelectorResult.GalleryOpened)
                }
            }
        }
    }
}
