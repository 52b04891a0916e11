/*
 * Combines bookmark and permission states, each starting unknown, in one immutable value whose
 * setters return copies.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.permission.Permission

data class ReadingListPersonalization(
    override val bookmarkState: Personalization.State<Boolean> = Personalization.State.Unknown(),
    override val permissionState: Personalization.State<Permission> = Personalization.State.Unknown()
) : PersonalizationBookmark, PersonalizationPermission {

    override fun withPermissionState(value: Personalization.State<Permission>): PersonalizationPermission {
        return this.copy(permissionState = value)
    }

    /**
     * Returns the concrete type, unlike withPermissionState, so callers can chain further setters
     * without a cast.
     */
    override fun withBookmarkState(value: Personalization.State<Boolean>): ReadingListPersonalization {
        return this.copy(bookmarkState = value)
    }
}
