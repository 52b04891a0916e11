package com.evtetec.dmp.sgai.nettype

/**
 * The [NetTypeProvider] Interface [netType] property makes the best guess to
 * preserve and provide the current network connection type.
 *
 * @see NetTypeProviderImpl
 * @see NetType
 */
interface NetTypeProvider {
    /**
     * Read fresh on every access; a missing network-state permission yields Unknown rather than an
     * exception.
     */
    val netType: NetType
}
