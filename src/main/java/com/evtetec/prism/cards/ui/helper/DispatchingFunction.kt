/*
 * Single-argument function that routes its input by kind. Kind 0 passes a MetadataTag to
 * mapMetadataTag. Kind 1 checks DrmInitData scheme data with
 * TemporaryDrmSession.isWidevineSchemeData. Any other kind wraps a camera event's imageUri in a
 * Maybe of SelectorIntent.ImageFromCamera. An input that does not match its kind throws
 * ClassCastException.
 */
package com.evtetec.prism.cards.ui.helper

import androidx.media3.common.DrmInitData
import com.evtetec.model.core.MetadataTag
import com.jalnovo.sdk.internal.media.offline.TemporaryDrmSession
import com.solrotix.image.selector.router.SelectImageFromCamera
import com.solrotix.image.selector.view.SelectorIntent
import io.reactivex.Maybe

/**
 * Single-argument function whose behaviour is selected by [kind].
 */
class DispatchingFunction(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> { return mapMetadataTag(p1 as MetadataTag) }
            1 -> { return TemporaryDrmSession.isWidevineSchemeData(p1 as DrmInitData.SchemeData) }
            else -> {
                val event: SelectImageFromCamera = p1 as SelectImageFromCamera
                return Maybe.just(SelectorIntent.ImageFromCamera(event.imageUri))
            }
        }
    }
}
