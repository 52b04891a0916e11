/*
 * Brings the SDK up after login: it initializes the SDK, renames the profile from the domain id
 * when it is not yet synced, then restarts with the new profile.
 */
package com.solrotix.dataprivacy.onetrust

import android.content.Context
import com.solrotix.dataprivacy.model.ComplianceServiceConfiguration
import com.solrotix.dataprivacy.model.ProfileSyncConfiguration

/**
 * Initializes the SDK, renames the profile when necessary, and starts consent sync.
 */
internal suspend fun initializeAfterLoginContinuation(
    manager: OneTrustConsentManager,
    context: Context,
    callback: SdkCallback?,
    profile: ProfileSyncConfiguration?,
    complianceConfiguration: ComplianceServiceConfiguration,
    domainId: String,
) {
    try {
        manager.initialize(context, callback)

        // Renaming is skipped when there is no profile or when the profile is already synced.
        if (profile != null &&
            !manager.isProfileSynced(complianceConfiguration, profile)
        ) {
            manager.renameProfile(
                oldProfileId = domainId,
                oneTrustProfileSyncConfiguration = profile,
            )
        }

        manager.restart(
            complianceServiceConfiguration = complianceConfiguration,
            profileSyncConfiguration = profile,
        )
    } catch (throwable: Throwable) {
        // Any throwable from these steps goes to the manager's callback instead of propagating.
        manager.callback?.onFailure(throwable)
    }
}
