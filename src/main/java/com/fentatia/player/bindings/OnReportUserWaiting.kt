/*
 * Forwards true, false or null unchanged to Bindings.onReportUserWaiting.
 */
package com.fentatia.player.bindings

internal class OnReportUserWaiting(private val bindings: Bindings) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        bindings.onReportUserWaiting(p1)
    }
}
