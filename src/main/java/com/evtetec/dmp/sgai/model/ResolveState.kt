package com.evtetec.dmp.sgai.model

/**
 * Resolution moves from DEFAULT to RESOLVING to RESOLVED; the helpers check one state each.
 */
internal enum class ResolveState {
    DEFAULT,
    RESOLVING,
    RESOLVED;

    val isResolved: Boolean
        get() = this == RESOLVED

    val isResolving: Boolean
        get() = this == RESOLVING

}
