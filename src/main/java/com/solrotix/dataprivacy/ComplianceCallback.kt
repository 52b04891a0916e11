/*
 * Handles the three outcomes reported by the compliance SDK through SdkCallback by updating the
 * manager's consent store, logging the transition and notifying providers and listeners. Both
 * initialization outcomes read the CMP type and country code, store the country as profileId,
 * derive a PrivacyRegulation and then set the shared DataPrivacyStore state before any listener
 * runs. Success and failure differ only in the fallback used when no CMP type is reported. onReady
 * does not touch consent or initialization state.
 */
package com.solrotix.dataprivacy

import com.solrotix.dataprivacy.enums.ConsentFramework
import com.solrotix.dataprivacy.enums.PrivacyRegulation
import com.solrotix.dataprivacy.onetrust.ConsentState
import com.solrotix.dataprivacy.onetrust.SdkCallback
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

@Instrumented
class ComplianceCallback(
    private val manager: DataPrivacyManagerImpl
) : SdkCallback {
    override fun onSuccess() {
        LogInstrumentation.d(DataPrivacyManagerImpl.TAG, "Compliance Service initialized successfully.")

        with(manager) {
            val cmpType = oneTrust.getCmpType()
            val countryCode = oneTrust.getCountryCode()

            oneTrust.consentStore.apply {
                profileId = countryCode

                // IAB2 and IAB2V2 both map to GDPR, and a null CMP type yields null so that the
                // assignment below chooses a fallback.
                val consentPrivacyRegulation = when (cmpType) {
                    ConsentFramework.IAB2, ConsentFramework.IAB2V2 -> PrivacyRegulation.GDPR
                    ConsentFramework.CCPA -> PrivacyRegulation.CCPA
                    ConsentFramework.CPRA -> PrivacyRegulation.CPRA
                    null -> null
                }

                // On success a missing CMP type always gives OFF, whatever the country code is.
                consentStatus = consentPrivacyRegulation ?: PrivacyRegulation.OFF

                LogInstrumentation.w(
                    ConsentState.TAG,
                    "currentState: $consentStatus"
                )
            }

            // The status name is read back from the store after the apply block, so the log
            // records the value that was just assigned.
            oneTrust.transitionLogger.logStateTransition(
                "success",
                cmpType?.name,
                countryCode,
                oneTrust.consentStore.consentStatus.name
            )

            // Provider changes are pushed before the state changes, and the state is set to
            // Succeeded before the loop, so a listener that reads state.state sees the final
            // value.
            notifyProviderChanges()

            state.state = DataPrivacyStore.InitializationState.Succeeded
            for (listener in state.listeners) {
                listener.onDataPrivacyInitializationSuccess()
            }
        }
    }

    override fun onFailure(e: Throwable) {
        LogInstrumentation.d(DataPrivacyManagerImpl.TAG, "Compliance Service initialization failed: ${e.message}.")

        with(manager) {
            val cmpType = oneTrust.getCmpType()
            val countryCode = oneTrust.getCountryCode()

            oneTrust.consentStore.apply {
                profileId = countryCode

                val consentPrivacyRegulation = when (cmpType) {
                    ConsentFramework.IAB2, ConsentFramework.IAB2V2 -> PrivacyRegulation.GDPR
                    ConsentFramework.CCPA -> PrivacyRegulation.CCPA
                    ConsentFramework.CPRA -> PrivacyRegulation.CPRA
                    null -> null
                }

                // With no CMP type, failure falls back by country: a profileId of "US" gives CCPA,
                // and any other value, including null, gives OPT_OUT.
                consentStatus = consentPrivacyRegulation ?: when (this.profileId) {
                    "US" -> PrivacyRegulation.CCPA  // fallback for US
                    else -> PrivacyRegulation.OPT_OUT  // fallback for non-US
                }

                LogInstrumentation.w(
                    ConsentState.TAG,
                    "currentState: $consentStatus"
                )
            }

            oneTrust.transitionLogger.logStateTransition(
                "failure",
                cmpType?.name,
                countryCode,
                oneTrust.consentStore.consentStatus.name
            )

            notifyProviderChanges()

            // The throwable is kept in InitializationFailed so that later readers of the state can
            // inspect it, and the same instance is passed to every listener.
            state.state = DataPrivacyStore.InitializationState.InitializationFailed(e)
            for (listener in state.listeners) {
                listener.onDataPrivacyInitializationFailed(e)
            }
        }
    }

    /**
     * This only re-notifies providers and reports a preference update to listeners; consent status
     * and initialization state keep their current values.
     */
    override fun onReady() {
        LogInstrumentation.d(DataPrivacyManagerImpl.TAG, "Compliance Service: onPreferencesUpdated.")
        manager.apply {
            notifyProviderChanges()
            for (listener in state.listeners) {
                listener.onDataPrivacyPreferencesUpdated()
            }
        }
    }
}
