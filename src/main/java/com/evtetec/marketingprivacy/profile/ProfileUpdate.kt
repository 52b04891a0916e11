package com.evtetec.marketingprivacy.profile

import com.solrotix.dataprivacy.model.ProfileSyncConfiguration

/**
 * Each profile update contains a new [ProfileSyncConfiguration].
 *
 * If the update is after login, [isAfterLogin] is true
 */
data class ProfileUpdate(
    val profile: ProfileSyncConfiguration,
    val isAfterLogin: Boolean,
)
