/*
 * Acts as one function object whose behaviour is picked by kind. Kind 0 builds a
 * WebViewComponentBinder for the view passed in, with first as its privacy configuration and
 * second as its optional link-language handler. Any other kind reports a midroll ad start on the
 * NielsenVideoTracker held in first, using the break event in second and the dependencies passed
 * in. First and second are cast on every call, so they must match the chosen kind or the call
 * throws ClassCastException.
 */
package com.evtetec.prism.cards.ui

import android.view.View

import com.evtetec.prism.cards.ui.privacy.PrivacyConfiguration
import com.evtetec.prism.cards.ui.webview.LinkLanguageCallbackHandler
import com.solrotix.analytics.event.video.VodVideoEvent
import com.solrotix.analytics.tracker.nielsen.video.NielsenVideoTracker
import com.solrotix.analytics.tracker.nielsen.video.configuration.midrollMetadata
import com.solrotix.analytics.tracker.nielsen.video.events.trackAdStart
import com.solrotix.analytics.tracker.nielsen.video.events.updateTrackingType
import com.solrotix.analytics.tracker.nielsen.video.util.FullDependencies
import com.solrotix.logging.logD

class DispatchingFunction(
    private val kind: Int,
    private val first: Any,
    private val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Kind 0 returns the new binder, and any other kind returns Unit after the tracker calls.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val privacyConfiguration = first as PrivacyConfiguration
                val linkLanguageCallbackHandler = second as LinkLanguageCallbackHandler?
                val view = p1 as View
                WebViewComponentBinder(view, privacyConfiguration, null, linkLanguageCallbackHandler)
            }
            else -> {
                val thisRef = first as NielsenVideoTracker
                val metadata = (second as VodVideoEvent.BreakStart).metadata

                val dependencies = p1 as FullDependencies
                // The tracking type is set on the tracker before trackAdStart, which is given the
                // same type.
                thisRef.updateTrackingType(dependencies.nielsenTrackingType)
                // Adds the break length under "length" to the dependency metadata, replacing any
                // "length" key already there; for example, a length of 30 is stored as the string
                // "30".
                val customMetadata = dependencies.metadata + mapOf("length" to metadata.length.toString())
                thisRef.logD()
                thisRef.trackAdStart(
                    false,
                    false,
                    dependencies.nielsenTrackingType,
                    dependencies.channelInfo,
                    customMetadata,
                    midrollMetadata,
                    dependencies.playbackPublisher,
                )
                Unit
            }
        }
    }
}
