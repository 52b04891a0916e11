/*
 * Immutable follow and permission state for a creator. Both states start as Unknown, and each
 * with-method returns a copy with one state replaced.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.permission.Permission

data class CreatorPersonalization(
        override val followState: Personalization.State<Boolean> = Personalization.State.Unknown(),
        override val permissionState: Personalization.State<Permission> = Personalization.State.Unknown()
) : PersonalizationFollow, PersonalizationPermission {

    override fun withFollowState(value: Personalization.State<Boolean>): CreatorPersonalization {
        return copy(followState = value)
    }

    /**
     * The result is typed as the permission interface, so a caller must cast it back to reach the
     * follow state.
     */
    override fun withPermissionState(value: Personalization.State<Permission>): PersonalizationPermission {
        return copy(permissionState = value)
    }
}
