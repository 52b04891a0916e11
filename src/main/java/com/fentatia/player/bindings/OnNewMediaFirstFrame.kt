/*
 * Calls Bindings.onNewMediaFirstFrame with no argument and ignores the Boolean? it receives,
 * including null.
 */
package com.fentatia.player.bindings

internal class OnNewMediaFirstFrame(private val bindings: Bindings) : (Boolean?) -> Unit {

    override fun invoke(value: Boolean?) {
        bindings.onNewMediaFirstFrame()
    }
}
