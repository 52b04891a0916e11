/*
 * Answers consent questions by reading the OneTrust SDK state the manager shares, and can bring
 * that SDK up on demand. Category status comes straight from the SDK. Country code and framework
 * type prefer data parsed from the start response and fall back to the SDK's domain info. Raw
 * values are mapped onto the library's enums. updateConsent asks for initialization before the
 * start and skips each step already done.
 */
package com.solrotix.dataprivacy.onetrust

import android.content.Context
import com.solrotix.dataprivacy.enums.ConsentFramework
import com.solrotix.dataprivacy.enums.ConsentStatus
import com.solrotix.dataprivacy.enums.PrivacyRegulation
import com.solrotix.dataprivacy.model.ComplianceServiceConfiguration
import com.solrotix.dataprivacy.model.ProfileSyncConfiguration
import com.solrotix.dataprivacy.preference.PreferenceStore

class ConsentStatusReader internal constructor(
    val preferences: PreferenceStore,
    val manager: OneTrustConsentManager,
    val consentStore: ConsentState,
    val transitionLogger: ConsentTransitionLogger,
) {
    /**
     * The regulation the consent store holds now.
     */
    val consentStatus: PrivacyRegulation
        get() = consentStore.consentStatus

    fun getConsentStatus(categoryId: String): ConsentStatus {
        // A null SDK, or a value matching neither given nor not-given, yields
        // CONSENT_NOT_COLLECTED.
        val consentStatus: Int? = manager.sdkState.sdk?.getConsentStatusForGroupId(categoryId)
        return when (consentStatus) {
            ConsentStatus.CONSENT_GIVEN.value -> ConsentStatus.CONSENT_GIVEN
            ConsentStatus.CONSENT_NOT_GIVEN.value -> ConsentStatus.CONSENT_NOT_GIVEN
            else -> ConsentStatus.CONSENT_NOT_COLLECTED
        }
    }

    /**
     * The country parsed from the start response wins. Domain info is read only when it holds a
     * countryCode key, since getString throws on a missing key.
     */
    fun getCountryCode(): String? = manager.sdkState.cmpResponseData.countryCode
        ?: manager.sdkState.sdk?.domainInfo?.takeIf { it.has("countryCode") }?.getString("countryCode")

    fun getCmpType(): ConsentFramework? {
        // The template type is uppercased and matched against each framework's type; an unknown or
        // absent template yields null.
        var framework: ConsentFramework? = manager.sdkState.cmpResponseData.templateType?.uppercase()?.let { ruleType ->
            when (ruleType) {
                ConsentFramework.IAB2.type -> ConsentFramework.IAB2
                ConsentFramework.IAB2V2.type -> ConsentFramework.IAB2V2
                ConsentFramework.CCPA.type -> ConsentFramework.CCPA
                ConsentFramework.CPRA.type -> ConsentFramework.CPRA
                else -> null
            }
        }

        // Falls back to ruleDetails.type in the domain info. optString returns an empty string for
        // a missing key, which matches no framework and keeps null.
        if (framework == null) {
            framework = manager.sdkState.sdk?.domainInfo?.let {
                it.optJSONObject("ruleDetails")?.let { ruleDetails ->
                    ruleDetails.optString("type")?.uppercase()?.let { ruleType ->
                        when (ruleType) {
                            ConsentFramework.IAB2.type -> ConsentFramework.IAB2
                            ConsentFramework.IAB2V2.type -> ConsentFramework.IAB2V2
                            ConsentFramework.CCPA.type -> ConsentFramework.CCPA
                            ConsentFramework.CPRA.type -> ConsentFramework.CPRA
                            else -> null
                        }
                    }
                }
            }
        }

        return framework
    }

    fun updateConsent(
        context: Context,
        complianceConfiguration: ComplianceServiceConfiguration,
        profile: ProfileSyncConfiguration?,
        callback: SdkCallback?,
    ) {
        val sdkState: OneTrustSdkController = manager.sdkState
        // Initialization is requested before the start. The caller's callback goes only to
        // initialize, while the start reports to the manager's consentCallback.
        if (!sdkState.initialized.get()) {
            manager.initialize(context, callback)
        }
        // Starting is skipped once started. startSdk reports its outcome later through the
        // callback, so this method does not wait for it.
        if (!sdkState.started.get()) {
            sdkState.startSdk(
                complianceConfiguration = complianceConfiguration,
                params = manager.buildSdkParams(profile, complianceConfiguration.countryCode),
                callback = manager.consentCallback,
            )
        }
    }
}
