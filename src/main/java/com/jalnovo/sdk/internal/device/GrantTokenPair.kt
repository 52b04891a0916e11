/*
 * Pairs a grant with an optional access context and compares pairs on both. hashCode is 31 times
 * the grant hash plus the token hash, or plus 0 when the token is null.
 */
package com.jalnovo.sdk.internal.device

import com.jalnovo.sdk.token.AccessContext
import com.jalnovo.sdk.token.Grant

class GrantTokenPair(private val grant: Grant, val token: AccessContext?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GrantTokenPair) return false

        if (grant != other.grant) return false
        if (token != other.token) return false

        return true
    }

    override fun hashCode() = 31 * grant.hashCode() + (token?.hashCode() ?: 0)

    override fun toString() = "GrantTokenPair(grant=$grant, token=$token)"
}
