/*
 * Dispatches a one-argument call by kind: 0 selects from a media Format, 1 builds a default item
 * adapter from a ComponentLayout, and any other kind maps an app lifecycle event to a browser
 * intent.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.Format
import com.evtetec.mvi.relay.AppLifecycleEvent
import com.evtetec.pinwheel.defaultItemAdapter
import com.evtetec.prism.card.ComponentLayout
import com.solrotix.fantasy.activity.browser.view.BrowserIntent

class MappingFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> AudioOnlyTrackSelectorOptions.selectFormat(p1 as Format)
            1 -> defaultItemAdapter(p1 as ComponentLayout)
            else -> {
                // Foreground becomes ClearCache and Background becomes BackNavigation; if p1 is
                // not an AppLifecycleEvent, the cast throws ClassCastException.
                when (p1 as AppLifecycleEvent) {
                    is AppLifecycleEvent.Foreground -> BrowserIntent.ClearCache
                    is AppLifecycleEvent.Background -> BrowserIntent.BackNavigation
                }
            }
        }
    }
}
