/*
 * Ignores its Unit argument and calls Bindings.onEndAnalyticsSession with no arguments.
 */
package com.fentatia.player.bindings

internal class OnEndAnalyticsSession(private val bindings: Bindings) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        bindings.onEndAnalyticsSession()
    }
}
