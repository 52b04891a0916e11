/*
 * Forwards the retry map unchanged to receiver.onCDNAttempt.
 */
package com.fentatia.player.bindings

internal class OnCdnAttempt(private val receiver: Bindings) : (Map<String, *>) -> Unit {
    override fun invoke(retry: Map<String, *>) {
        receiver.onCDNAttempt(retry)
    }
}
