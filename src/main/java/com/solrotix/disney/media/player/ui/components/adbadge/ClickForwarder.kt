/*
 * Wraps a callback as a function object that calls it on each invoke.
 */
package com.solrotix.disney.media.player.ui.components.adbadge

import kotlin.Unit

class ClickForwarder(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
