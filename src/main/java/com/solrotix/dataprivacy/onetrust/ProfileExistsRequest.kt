package com.solrotix.dataprivacy.onetrust

import com.solrotix.dataprivacy.model.ComplianceServiceConfiguration
import com.solrotix.dataprivacy.model.ProfileSyncConfiguration
import retrofit2.Response

/**
 * Requests the stored preferences for the given profile.
 * If no data source is available, the request is skipped and null is returned.
 */
internal suspend fun profileExistsRequest(
    manager: OneTrustConsentManager,
    profile: ProfileSyncConfiguration,
    complianceConfiguration: ComplianceServiceConfiguration,
): Response<Unit>? {
    // A null data source means the request is skipped and null returned, which callers must
    // handle.
    val dataSource: PreferencesService? = manager.dataSource
    if (dataSource == null) return null
    // The sync auth token is sent as the Authorization header unchanged.
    return dataSource.fetchPreferences(
        identifier = profile.identifier,
        tenantId = complianceConfiguration.tenantId,
        authorization = profile.syncProfileAuthToken,
        accept = "application/json"
    )
}
