/*
 * Implements DataPrivacyManager on top of a OneTrust-backed ConsentStatusReader, answering consent
 * questions according to the current PrivacyRegulation. Settings.build creates the manager on the
 * companion's shared DataPrivacyStore, and construction builds the reader. If enabled,
 * construction then starts a consent update with ComplianceCallback. initialize and
 * initializeAfterLogin reset the stored state to Idle before registering a listener and starting
 * work, so registerListener only replays fresh results. Per-provider decisions are cached as
 * MutableStateFlow values in providerConsents; updateProviders rebuilds that map, and
 * notifyProviderChanges recomputes it and tells listeners about changes.
 */
package com.solrotix.dataprivacy

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.core.motion.utils.v
import com.solrotix.dataprivacy.DataPrivacyStore.InitializationState
import com.solrotix.dataprivacy.model.ComplianceServiceConfiguration
import com.solrotix.dataprivacy.model.DataPrivacyConfiguration
import com.solrotix.dataprivacy.model.DataPrivacyProvider
import com.solrotix.dataprivacy.model.ProfileSyncConfiguration
import com.solrotix.dataprivacy.enums.ConsentStatus
import com.solrotix.dataprivacy.enums.PrivacyRegulation
import com.solrotix.dataprivacy.onetrust.ConsentStatusReader
import com.solrotix.dataprivacy.onetrust.ConsentTransitionLogger
import com.solrotix.dataprivacy.onetrust.OneTrustConsentManager
import com.solrotix.dataprivacy.onetrust.PreferencesService
import com.solrotix.dataprivacy.preference.PreferenceStore
import com.solrotix.framework.insights.signpostmanager.SignpostManager
import com.solrotix.framework.insights.signpostmanager.logWithDefaults
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

/**
 * Apart from state, the constructor arguments are used only while the instance is built. enabled
 * decides whether a consent update starts right away.
 */
class DataPrivacyManagerImpl(
    context: Context,
    privacyConfig: DataPrivacyConfiguration,
    complianceConfiguration: ComplianceServiceConfiguration,
    oneTrustConfig: PreferencesService,
    scope: CoroutineScope,
    signpostRecorder: ConsentTransitionLogger,
    internal val state: DataPrivacyStore,
    enabled: Boolean
) : DataPrivacyManager {

    /**
     * Every lateinit field must be assigned before it is read, or Kotlin throws
     * UninitializedPropertyAccessException. Only enabled has a default.
     */
    class Settings {
        lateinit var context: Context
        lateinit var privacyConfig: DataPrivacyConfiguration
        lateinit var complianceConfiguration: ComplianceServiceConfiguration
        /**
         * Passed to the constructor as oneTrustConfig, which is used only to build the
         * OneTrustConsentManager.
         */
        lateinit var oneTrustApi: PreferencesService
        lateinit var scope: CoroutineScope
        /**
         * build wraps this SignpostManager in a ConsentTransitionLogger before passing it on.
         */
        lateinit var signpostRecorder: SignpostManager
        /**
         * With the default false, the built manager skips the consent update in its init block
         * until initialize is called.
         */
        var enabled = false

        /**
         * Builds the manager on the companion's shared store.
         */
        fun build(): DataPrivacyManager = DataPrivacyManagerImpl(
            context,
            privacyConfig,
            complianceConfiguration,
            oneTrustApi,
            scope,
            ConsentTransitionLogger(signpostRecorder),
            sharedState,
            enabled
        )
    }

    companion object {
        internal val TAG = DataPrivacyManagerImpl::class.simpleName
        /**
         * Every manager made through Settings.build shares this one store, so its listeners and
         * initialization state outlive any single instance.
         */
        val sharedState = DataPrivacyStore()

        /**
         * Appends consent_mode as an encoded query parameter and keeps any existing query. For
         * example, "/page?a=1" with "gdpr" becomes "/page?a=1&consent_mode=gdpr".
         */
        @JvmStatic
        fun buildConsentUrl(url: String, consentMode: String) = Uri.parse(url)
            .buildUpon()
            .appendQueryParameter("consent_mode", consentMode)
            .toString()
    }

    /**
     * Listeners are deduplicated by equality. The current state is still replayed on every call,
     * so registering the same listener twice delivers the stored result twice.
     */
    fun registerListener(listener: DataPrivacyListener) {
        if (!state.listeners.contains(listener)) {
            state.listeners.add(listener)
        }
        // While Idle, nothing is replayed, and the listener waits in state.listeners.
        when (val current = state.state) {
            is InitializationState.InitializationFailed -> {
                listener.onDataPrivacyInitializationFailed(current.throwable)
            }
            is InitializationState.Succeeded -> {
                listener.onDataPrivacyInitializationSuccess()
            }
            is InitializationState.Idle -> {}
        }
    }

    /**
     * Both OneTrustConsentManager and the reader get the same ConsentTransitionLogger. Properties
     * and the init block run in source order, so oneTrust and callback must stay declared above
     * init, which uses both.
     */
    internal val oneTrust: com.solrotix.dataprivacy.onetrust.ConsentStatusReader =
        ConsentStatusReader(
            preferences = PreferenceStore(context),
            manager = OneTrustConsentManager(oneTrustConfig, scope, signpostRecorder),
            consentStore = com.solrotix.dataprivacy.onetrust.ConsentState(),
            transitionLogger = signpostRecorder
        )
    /**
     * Receives this while construction is still running. It is the callback or failure listener
     * for all three consent calls in this class.
     */
    private val callback = ComplianceCallback(this)

    val optOutFallbackValues = privacyConfig.optOutFallbackValues

    /**
     * Starts empty. Entries exist only after updateProviders.
     */
    private val providerConsents =
        emptyList<DataPrivacyProvider>().associateWith { MutableStateFlow(false) }.toMutableMap()

    /**
     * Runs only when enabled is true, and passes no ProfileSyncConfiguration. To sync a profile,
     * call initialize afterwards.
     */
    init {
        if (enabled) {
            oneTrust.updateConsent(context, complianceConfiguration, null, callback)
        }
    }

    /**
     * Unlike initialize, this neither resets the manager's configuration nor calls updateConsent.
     * It hands the login-time configuration straight to the manager.
     */
    override fun initializeAfterLogin(
        context: Context,
        complianceConfiguration: ComplianceServiceConfiguration,
        profileSyncConfiguration: ProfileSyncConfiguration?,
        listener: DataPrivacyListener?
    ) {
        state.state = InitializationState.Idle
        listener?.let { registerListener(it) }
        oneTrust.manager.initializeAfterLogin(
            context = context,
            initializationFailureListener = callback,
            profileSyncConfiguration = profileSyncConfiguration,
            complianceConfiguration = complianceConfiguration
        )
    }

    /**
     * Returns a script prefixed with "javascript:" so it can be loaded as a URL. The result is
     * null under OFF, or when the OneTrust SDK instance is null.
     */
    override fun consentJsCode(): String? {
        val regType = oneTrust.consentStatus
        val jsCode = when (regType) {
            PrivacyRegulation.OPT_OUT -> buildString {
                // Only consentedDate changes between calls. Every other field in the OPT_OUT
                // object is a constant.
                val cal = Calendar.getInstance().time
                // Locale.US keeps the day and month names in English on any device. The pattern
                // has no zone field, so " GMT" is appended by hand after formatting in the GMT
                // zone.
                val sdf = SimpleDateFormat("EEE, dd MMM yyyy, HH:mm:ss", Locale.US)
                sdf.timeZone = TimeZone.getTimeZone("GMT")
                val formattedDate = "${sdf.format(cal)} GMT"
                val metaMap = JSONObject()
                metaMap.put(
                    "groups",
                    "BG741:1,C0001:1,C0004:0,C0002:0,C0003:0,C0005:0"
                )
                metaMap.put("USPrivacy", "1---")
                metaMap.put("consentedDate", formattedDate)
                metaMap.put("addtlString", "1~")
                metaMap.put(
                    "tcString",
                    "CQX2MeAQX2MeAAcABBENB8FgAAAAAEPgAChQAAAXMABMNCogjLIgRCJQMIIEACgrCACgQBAAAkDRAQAmDApyBgAusJkAIAUAAwQAgABBgACAAASABCIAKACAQAAQCBQABgAQBAQAMDAAGACxEAgABAdAxTAggECwASMyqDTAlAASCAlsqEEgGBBXCEIs8AggREwUAAAIABQEAADwWAhJICViQQBcQTQAAEAAAUQIECKRswBBQGaLQXgyfRkaYBg-YJklMgyAJgjIyTYhN-Ew8chRCghyA2KWYAAA.YAAACHwAAAAA"
                )
                // Produces "var OTExternalConsent = {...}", and the "javascript:" prefix is added
                // on return.
                append(String.format("var OTExternalConsent = %s", metaMap.toString()))
            }
            PrivacyRegulation.GDPR,
            PrivacyRegulation.CCPA,
            PrivacyRegulation.CPRA -> {
                // Delegates to the SDK's own web view script, so the result follows whatever the
                // SDK currently holds.
                val sdk = oneTrust.manager.sdkState.sdk
                sdk?.getOTConsentJSForWebView()
            }
            PrivacyRegulation.OFF -> null
        }
        return jsCode?.let { "javascript:$it" }
    }

    /**
     * Unlike the init block, this resets the manager first and forwards profileSyncConfiguration
     * to updateConsent.
     */
    override fun initialize(
        context: Context,
        complianceConfiguration: ComplianceServiceConfiguration,
        profileSyncConfiguration: ProfileSyncConfiguration?,
        listener: DataPrivacyListener?
    ) {
        Log.d(TAG, "reinitializeComplianceService called")

        // Clear the OneTrust SDK configuration and state before initializing again.
        oneTrust.manager.resetForConfigChange()

        // As in initializeAfterLogin, this clears the old result before the listener is registered,
        // so nothing stale is replayed.
        state.state = InitializationState.Idle
        listener?.let { registerListener(it) }
        oneTrust.updateConsent(context, complianceConfiguration, profileSyncConfiguration, callback)
    }

    /**
     * Returns false when the SDK instance is null. The decision is logged on every call as the
     * string "true" or "false".
     */
    override fun shouldShowBanner(): Boolean {
        // Ask OT *directly* whether it wants to show the banner/CMP.
        val shouldShow = oneTrust.manager.sdkState.sdk?.shouldShowBanner() ?: false
        // Report the decision through the signpost manager
        oneTrust.manager.eventSink.signpostManager.logWithDefaults(
            "OneTrustBannerDecision",
            mutableMapOf<String, Any>("shouldShow" to shouldShow.toString())
        )
        return shouldShow
    }

    /**
     * Passes 1 to showConsentUi, where showBanner passes 0. It then also calls the SDK's
     * preference center directly, but only if the SDK instance exists.
     */
    override fun showPrivacySettings(activity: AppCompatActivity) {
        val manager = oneTrust.manager
        manager.showConsentUi(activity, 1)
        manager.sdkState.sdk?.showPreferenceCenterUI(activity)
    }

    override fun showBanner(activity: AppCompatActivity) {
        oneTrust.manager.showConsentUi(activity, 0)
    }

    /**
     * requireNotNull runs before the regulation is checked, so a missing SharedPreferences throws
     * IllegalArgumentException even under OFF or OPT_OUT. IABTCF_AddtlConsent is an IAB TCF key.
     * It is returned as stored, or null if it is absent.
     */
    override fun additionalConsent(): String? {
        val regType = oneTrust.consentStatus
        val prefs = requireNotNull(oneTrust.preferences.preferences) {
            "SharedPreferences not initialized"
        }
        val consentStr = prefs.getString("IABTCF_AddtlConsent", null)
        return when (regType) {
            PrivacyRegulation.GDPR,
            PrivacyRegulation.CCPA,
            PrivacyRegulation.CPRA -> consentStr
            // OPT_OUT ignores stored preferences and returns a fixed value, the same one used as
            // addtlString in consentJsCode.
            PrivacyRegulation.OPT_OUT -> "1~"
            PrivacyRegulation.OFF -> null
        }
    }

    /**
     * consentStatus holds a PrivacyRegulation, not a ConsentStatus.
     */
    override fun currentRegulation() = oneTrust.consentStatus

    /**
     * Follows the same pattern as additionalConsent but reads the IAB TCF key IABTCF_TCString,
     * with the same precondition on SharedPreferences.
     */
    override fun tcString(): String? {
        val regType = oneTrust.consentStatus
        val prefs = requireNotNull(oneTrust.preferences.preferences) {
            "SharedPreferences not initialized"
        }
        val consentStr = prefs.getString("IABTCF_TCString", null)
        return when (regType) {
            PrivacyRegulation.GDPR,
            PrivacyRegulation.CCPA,
            PrivacyRegulation.CPRA -> consentStr
            // A fixed string that matches the tcString embedded by consentJsCode for OPT_OUT.
            PrivacyRegulation.OPT_OUT -> "CQX2MeAQX2MeAAcABBENB8FgAAAAAEPgAChQAAAXMABMNCogjLIgRCJQMIIEACgrCACgQBAAAkDRAQAmDApyBgAusJkAIAUAAwQAgABBgACAAASABCIAKACAQAAQCBQABgAQBAQAMDAAGACxEAgABAdAxTAggECwASMyqDTAlAASCAlsqEEgGBBXCEIs8AggREwUAAAIABQEAADwWAhJICViQQBcQTQAAEAAAUQIECKRswBBQGaLQXgyfRkaYBg-YJklMgyAJgjIyTYhN-Ew8chRCghyA2KWYAAA.YAAACHwAAAAA"
            PrivacyRegulation.OFF -> null
        }
    }

    /**
     * Any occurrence of "consent_mode" in the string counts as already present, even in the path
     * itself. OPT_OUT and OFF return the path unchanged. Under GDPR, "/home" becomes
     * "/home?consent_mode=" followed by the lowercased GDPR value.
     */
    override fun appendConsentMode(path: String): String {
        if (path.isEmpty()) return path
        if (path.contains("consent_mode")) return path
        return when (oneTrust.consentStatus) {
            PrivacyRegulation.GDPR -> buildConsentUrl(path, PrivacyRegulation.GDPR.value.lowercase())
            PrivacyRegulation.CCPA -> buildConsentUrl(path, PrivacyRegulation.CCPA.value.lowercase())
            PrivacyRegulation.CPRA -> buildConsentUrl(path, PrivacyRegulation.CPRA.value.lowercase())
            else -> path
        }
    }

    override fun updateProviders(providersList: List<DataPrivacyProvider>) {

        // The map is fully replaced, so providers left out of the new list are dropped. A
        // duplicate provider in the list overwrites the earlier entry.
        synchronized(providerConsents) {
            providerConsents.clear()
            providersList.forEach { provider ->
                providerConsents[provider] = MutableStateFlow(computeProviderConsent(provider))
            }
        }
        // Each entry is computed again here. A listener fires only if a result differs from the
        // value stored moments earlier.
        notifyProviderChanges()
    }

    /**
     * OPT_OUT grants only category "C0001", OFF grants every id, and the other regulations require
     * exactly CONSENT_GIVEN.
     */
    override fun consentStatusForCategory(id: String): Boolean {
        val regType = oneTrust.consentStatus
        val status = oneTrust.getConsentStatus(id)
        return when (regType) {
            PrivacyRegulation.GDPR,
            PrivacyRegulation.CCPA,
            PrivacyRegulation.CPRA -> status == ConsentStatus.CONSENT_GIVEN
            PrivacyRegulation.OPT_OUT -> id == "C0001"
            PrivacyRegulation.OFF -> true
        }
    }

    /**
     * Providers not registered through updateProviders are computed on each call and are never
     * cached.
     */
    override fun isProviderConsented(provider: DataPrivacyProvider): Boolean {
        return providerConsents[provider]?.value ?: computeProviderConsent(provider)
    }

    /**
     * Recompute allowance for a single provider.
     *
     * Order of evaluation:
     * 1. OFF/OPT_OUT shortcuts.
     * 2. Purpose consent (`provider.purposes`) — all must be granted.
     * 3. Provider group consent (`provider.categoryId`).
     * 4. Vendor consent (`provider.vendor`).
     *
     * A missing purpose list or group ID is treated as *true* (no requirement).
     */
    private fun computeProviderConsent(providerToEvaluate: DataPrivacyProvider): Boolean {
        val manager = oneTrust.manager
        val regType = oneTrust.consentStatus

        return when (regType) {
            PrivacyRegulation.OFF -> true
            // Under OPT_OUT only providers in group "C0001" are allowed. A null categoryId is not
            // allowed here, unlike in matchesConsentStatus.
            PrivacyRegulation.OPT_OUT -> providerToEvaluate.categoryId == "C0001"
            // CCPA and CPRA check only the provider's category. Purposes and vendor are ignored.
            PrivacyRegulation.CCPA,
            PrivacyRegulation.CPRA -> providerToEvaluate.matchesConsentStatus(ConsentStatus.CONSENT_GIVEN)
            PrivacyRegulation.GDPR -> {
                // A null purposes list counts as allowed through "?: true". An empty list is also
                // allowed, because all() of nothing is true.
                val allCatsGiven = providerToEvaluate.purposes?.all { catId ->
                    when (
                        manager.sdkState.sdk?.getConsentStatusForGroupId(catId)
                    ) {
                        // A null SDK instance, or any value other than the two known ones, maps to
                        // CONSENT_NOT_COLLECTED.
                        ConsentStatus.CONSENT_GIVEN.value ->
                            ConsentStatus.CONSENT_GIVEN
                        ConsentStatus.CONSENT_NOT_GIVEN.value ->
                            ConsentStatus.CONSENT_NOT_GIVEN
                        else -> ConsentStatus.CONSENT_NOT_COLLECTED
                    }.let {
                        // A purpose that is not collected passes when the provider's own category
                        // is given or null. For example, with purposes A given and B not collected
                        // and a null categoryId, all() is true.
                        it == ConsentStatus.CONSENT_GIVEN ||
                                (it == ConsentStatus.CONSENT_NOT_COLLECTED &&
                                        providerToEvaluate.matchesConsentStatus(ConsentStatus.CONSENT_GIVEN))
                    }
                } ?: true

                // Any purpose with CONSENT_NOT_GIVEN, or a not-collected purpose whose category is
                // not given, ends the check here.
                if (!allCatsGiven) return false
                if (!providerToEvaluate.matchesConsentStatus(ConsentStatus.CONSENT_GIVEN)) return false

                // A null vendor adds no requirement, so the result is true.
                providerToEvaluate.vendor?.let { vendor ->
                    val vendorConsent = manager.sdkState.sdk?.getVendorDetails(
                        vendor.type.value,
                        vendor.id
                    )?.let {
                        // Handle fact there exists two "keys" in the JSONObject...
                        // consentStatus and toggleStatus.
                        v.f("consentStatus", it) ?: v.f("toggleStatus", it)
                    }?.toIntOrNull()?.let {
                        // The vendor value is parsed with toIntOrNull. Text that is not a number,
                        // a missing value or a null SDK instance all become CONSENT_NOT_COLLECTED.
                        when (it) {
                            ConsentStatus.CONSENT_GIVEN.value ->
                                ConsentStatus.CONSENT_GIVEN
                            ConsentStatus.CONSENT_NOT_GIVEN.value ->
                                ConsentStatus.CONSENT_NOT_GIVEN
                            else -> ConsentStatus.CONSENT_NOT_COLLECTED
                        }
                    } ?: ConsentStatus.CONSENT_NOT_COLLECTED
                    // The category check above has already passed, so a not-collected vendor is
                    // allowed here. Only CONSENT_NOT_GIVEN blocks the provider.
                    vendorConsent == ConsentStatus.CONSENT_GIVEN ||
                            (vendorConsent == ConsentStatus.CONSENT_NOT_COLLECTED &&
                                    providerToEvaluate.matchesConsentStatus(ConsentStatus.CONSENT_GIVEN))
                } ?: true
            }
        }
    }

    /**
     * A provider without a categoryId matches any target status.
     */
    private fun DataPrivacyProvider.matchesConsentStatus(target: ConsentStatus) =
        categoryId == null || oneTrust.getConsentStatus(categoryId!!) == target

    /** Recompute all cached decisions and notify listeners on change. */
    internal fun notifyProviderChanges() {
        // Listeners run while the lock is held.
        synchronized(providerConsents) {
            providerConsents.forEach { (provider, flow) ->
                val newValue = computeProviderConsent(provider)
                // Listeners run before flow.value is assigned, so isProviderConsented still
                // returns the old value during the callback. Read newValue from the argument
                // instead.
                if (newValue != flow.value) {
                    state.listeners.forEach {
                        it.onProviderConsentUpdated(provider, newValue)
                    }
                }
                // The assignment is unconditional. Because MutableStateFlow ignores a value equal
                // to the current one, collectors see only real changes.
                flow.value = newValue
            }
        }
    }
}
