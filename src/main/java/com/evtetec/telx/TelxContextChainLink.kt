package com.evtetec.telx

/**
 * Individual link in a [TelxContextChain].
 *
 * @property value Context object.
 * @property previous Next [TelxContextChainLink] after the current link is observed.
 */
data class TelxContextChainLink(val value: Any, val previous: TelxContextChainLink? = null)
