package com.solrotix.analytics.app.configurator

import com.solrotix.analytics.app.configurator.data.ConsentData
import com.solrotix.analytics.app.configurator.data.UserConsentData

/**
 *
 * This is a local data class to hold the consent and usage rights information
 * for the tracking libraries.
 *
 * @property hasAdobeConsent
 * @property hasComscoreConsent
 * @property hasConvivaConsent
 * @property hasNielsenConsent
 * @property isUnderGDPR
 * @property isUnderCCPA
 * @property isUnderCPRA
 * @property comscoreUCFR
 */
data class TrackerConfiguration(val hasAdobeConsent: Boolean = false,
                                val hasComscoreConsent: Boolean = false,
                                val hasConvivaConsent: Boolean = false,
                                val hasNielsenConsent: Boolean = false,
                                val isUnderGDPR: Boolean = false,
                                val isUnderCCPA: Boolean = false,
                                val isUnderCPRA: Boolean = false,
                                val comscoreUCFR: String? = null) {
    /**
     * Each update replaces all fields rather than merging, so a field left at its default in the
     * update resets the stored value. Any ConsentData that is not UserConsentData leaves the
     * configuration unchanged.
     */
    fun applyUpdate(updateConfiguration: ConsentData): TrackerConfiguration {
        return if (updateConfiguration is UserConsentData) {
            TrackerConfiguration(
                hasAdobeConsent = updateConfiguration.hasAdobeConsent,
                hasComscoreConsent = updateConfiguration.hasComscoreConsent,
                hasConvivaConsent = updateConfiguration.hasConvivaConsent,
                hasNielsenConsent = updateConfiguration.hasNielsenConsent,
                isUnderGDPR = updateConfiguration.isUnderGDPR,
                isUnderCCPA = updateConfiguration.isUnderCCPA,
                isUnderCPRA = updateConfiguration.isUnderCPRA,
                comscoreUCFR = updateConfiguration.comscoreUCFR
            )
        } else {
            // The same instance is returned, so listeners are still notified with an equal
            // configuration.
            this
        }
    }
}
