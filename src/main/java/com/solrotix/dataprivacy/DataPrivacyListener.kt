package com.solrotix.dataprivacy

import com.solrotix.dataprivacy.model.DataPrivacyProvider

/**
 * [DataPrivacyListener] receives data privacy state updates.
 */
interface DataPrivacyListener {

    /**
     * Called when data privacy initialization has completed successfully.
     * Tracked by [DataPrivacyStore.InitializationState.Succeeded].
     */
    fun onDataPrivacyInitializationSuccess()

    /**
     * Called when initializing data privacy fails. Tracked by [DataPrivacyStore.InitializationState.InitializationFailed].
     */
    fun onDataPrivacyInitializationFailed(throwable: Throwable)

    /**
     * Called when preferences were updated through data privacy.
     */
    fun onDataPrivacyPreferencesUpdated()

    /**
     * Called when the consent for a provider was updated.
     */
    fun onProviderConsentUpdated(provider: DataPrivacyProvider, status: Boolean)
}
