package com.evtetec.entitlement

/**
 * A user entitlement identified by its [name].
 */
open class Entitlement(val name: String) {

    /**
     * Whether this [Entitlement] may be used.
     *
     * Defaults to `true`; returning `false` from [valid] makes the entitlement
     * not valid for use.
     * */
    open fun valid(): Boolean = true

}
