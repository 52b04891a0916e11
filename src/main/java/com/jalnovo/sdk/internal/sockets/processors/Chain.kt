/*
 * Base of a singly linked chain whose setNext returns its argument.
 */
package com.jalnovo.sdk.internal.sockets.processors

abstract class Chain {
    private var next: Chain? = null
    fun setNext(node: Chain): Chain {
        next = node
        return node
    }
}
