/*
 * Bundles three unrelated mappings behind one Function1, chosen by kind. Kind 0 reads a view's
 * horizontal gravity, and kind 1 turns a feed Item into an authenticated or unauthenticated media
 * source. Any other kind tests whether a Char is 'T' in either case. Each branch casts its input,
 * so callers must pass the type that the kind expects.
 */
package com.evtetec.prism.cards.ui

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.LinearLayoutCompat

import com.evtetec.mediaplayer.data.toMediaData
import com.evtetec.player.data.AuthenticatedMediaSource
import com.evtetec.player.data.UnauthenticatedMediaSource
import com.solrotix.model.componentfeed.Item

class MediaSourceMapper(private val kind: Int) : Function1<Any?, Any?> {

    @SuppressLint("RtlHardcoded")
    private fun extractHorizontalGravity(layoutParams: ViewGroup.LayoutParams?, default: Int): Int {
        return when (layoutParams) {
            is FrameLayout.LayoutParams -> layoutParams.gravity
            is LinearLayoutCompat.LayoutParams -> layoutParams.gravity
            else -> default
        }.takeIf { it != Gravity.NO_GRAVITY } ?: default
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val view = p1 as View
                // Masking keeps only the horizontal bits, so Gravity.BOTTOM | Gravity.RIGHT yields
                // RIGHT, and a view without a gravity falls back to LEFT.
                extractHorizontalGravity(view.layoutParams, Gravity.LEFT)
                    .and(Gravity.HORIZONTAL_GRAVITY_MASK)
            }
            1 -> {
                val videoObject = p1 as Item
                val video = videoObject.video
                val url = video?.contentURLs?.firstOrNull()
                // An Item with a video and at least one content URL gets an authenticated source
                // built from the first URL, with an empty id when the video id is null. Otherwise
                // a videoId yields an unauthenticated source, and without one the result is null.
                when {
                    video != null && url != null -> {
                        AuthenticatedMediaSource(
                            video.id?.toString() ?: "",
                            url,
                        )
                    }
                    else -> videoObject.videoId?.let {
                        UnauthenticatedMediaSource(it, video?.toMediaData())
                    }
                }
            }
            else -> {
                val charValue = p1 as Char
                charValue == 'T' || charValue == 't'
            }
        }
    }
}
