package com.jalnovo.sdk.account

import androidx.annotation.Keep

/**
 * A User Profile
 * @property profileId The given profile id
 * @property profileName The given profile name*/
@Keep
interface UserProfile {
    /**
     * Implementations must supply a non-null id and name.
     */
    val profileId: String
    val profileName: String
}
