/*
 * Maps one value through one of four functions chosen by caseIndex. It holds no owner, so every
 * case depends only on p1.
 */
package com.fentatia.player.delegates

import com.evtetec.mediaplayer.playlist.view.MediaPlaylistView
import com.evtetec.mediaplayer.playlist.view.pinwheel.MediaPlaylistEvent
import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.pinwheel.mapComponentLayout
import com.evtetec.prism.card.ComponentLayout
import com.solrotix.fantasy.activity.browser.view.BrowserIntent
import kotlin.jvm.functions.Function1

class ConfigMapFunction(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> AdQoEDelegate.logError(p1 as Throwable?)
            1 -> MediaPlaylistView.mapPlaylistEvent(p1 as MediaPlaylistEvent)
            2 -> mapComponentLayout(p1 as ComponentLayout?)
            else -> {
                // Any index other than 0, 1 or 2 expects a ConfigurationChanged and rebuilds it as
                // a BrowserIntent that carries the same configuration object.
                val changed = p1 as ConfigurationChanged
                BrowserIntent.ConfigurationChanged(changed.configuration)
            }
        }
    }
}
