/*
 * Links the injected nodes into one chain in a fixed order and returns its head.
 */
package com.jalnovo.sdk.internal.sockets.processors

import javax.inject.Inject

internal class ChainComposer @Inject constructor(
        private val noOpNode: NoOpNode,
        private val refreshNode: TokenRefreshNode,
        private val releaseLicense: ReleaseLicensesNode,
        val emitterDispatchNode: EmitterDispatchNode,
        private val exchangeNode: ExchangeRefreshTokenNode,
        private val ageNode: AgeVerificationNode) {

    fun compose(): Chain {
        // Each setNext returns the node it was given, so this builds refresh, release licenses,
        // emitter dispatch, exchange, age verification, then the no-op node last.
        refreshNode.setNext(releaseLicense)
                .setNext(emitterDispatchNode)
                .setNext(exchangeNode)
                .setNext(ageNode)
                .setNext(noOpNode)
        return refreshNode
    }
}
