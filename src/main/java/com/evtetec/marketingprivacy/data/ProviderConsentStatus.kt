/*
 * Carries two booleans: whether consent was granted, and the inUsaRegulation flag.
 */
package com.evtetec.marketingprivacy.data

data class ProviderConsentStatus(val consentGranted: Boolean, val inUsaRegulation: Boolean)
