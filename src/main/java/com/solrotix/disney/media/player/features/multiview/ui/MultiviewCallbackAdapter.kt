package com.solrotix.disney.media.player.features.multiview.ui

import com.solrotix.fantasy.activity.browser.view.BrowserView
import com.solrotix.mvi.MviIntent

class MultiviewCallbackAdapter(
    @JvmField val delegate: Any,
    @JvmField val selector: Int,
) : Function1<Any?, Unit> {
    // Selector 0 forwards the intent; any other selector updates the browser view with the inverted flag.
    override fun invoke(p1: Any?) {
        when (this.selector) {
            0 -> (delegate as Function1<MviIntent, Unit>).invoke(p1 as MviIntent)
            else -> (delegate as BrowserView).update(!(p1 as Boolean))
        }
    }
}
