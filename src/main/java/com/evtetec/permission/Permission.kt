package com.evtetec.permission

import com.evtetec.entitlement.Entitlement

/**
 * We define two permissions for now.
 *
 * One is "Value" which means that we know whether or not the user is granted this permission.
 *
 * The other permission is "Unknown," which means that we don't currently have the data to
 * resolve the permission; it only carries the currently held entitlements.
 */
sealed class Permission {

    /**
     * A resolved permission, with its flags alongside the entitlements it was computed from.
     */
    data class Value(
            override val entitlements: Set<Entitlement>,
            val entitled: Boolean,
            val purchased: Boolean,
            val shareable: Boolean
    ) : Permission()

    /**
     * Used while the permission can't yet be resolved.
     */
    data class Unknown(override val entitlements: Set<Entitlement>) : Permission()

    /**
     * Both variants expose the entitlements, so callers can read them without checking which one
     * they have.
     */
    abstract val entitlements: Set<Entitlement>

}
