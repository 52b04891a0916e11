/*
 * Three-step resolve progress, with checks for the two non-default states.
 */
package com.evtetec.dmp.sgai.model

internal enum class ResolveState {
    DEFAULT,
    RESOLVING,
    RESOLVED;

    fun isResolved(): Boolean = this == RESOLVED

    fun isResolving(): Boolean = this == RESOLVING

}
