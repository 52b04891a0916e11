package com.evtetec.marketingprivacy

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.core.CacheableInitializer
import com.evtetec.courier.Courier
import com.evtetec.extension.rx.andThenCompletable
import com.evtetec.extension.rx.safeOnComplete
import com.evtetec.extension.rx.safeOnError
import com.evtetec.log.DevLog
import com.evtetec.marketingprivacy.data.ConsentStatus
import com.evtetec.marketingprivacy.data.DataPrivacyConfig
import com.evtetec.marketingprivacy.data.MarketingPrivacyProvider
import com.evtetec.marketingprivacy.data.ProviderConsentStatus
import com.evtetec.marketingprivacy.data.ProviderConsentStatusGroup
import com.evtetec.marketingprivacy.data.Vendor
import com.evtetec.marketingprivacy.data.consentStatusError
import com.evtetec.marketingprivacy.profile.ProfileUpdate
import com.evtetec.marketingprivacy.profile.ProfileUpdateProviderDs
import com.evtetec.marketingprivacy.service.DataPrivacyConfigService
import com.evtetec.telx.event.ErrorEvent
import com.solrotix.dataprivacy.DataPrivacyManager
import com.solrotix.dataprivacy.DataPrivacyListener
import com.solrotix.dataprivacy.enums.ConsentSource
import com.solrotix.dataprivacy.enums.PrivacyRegulation
import com.solrotix.dataprivacy.model.ComplianceServiceConfiguration
import com.solrotix.dataprivacy.model.DataPrivacyProvider
import com.solrotix.dataprivacy.model.ProfileSyncConfiguration
import com.solrotix.dataprivacy.model.Vendor2
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlin.Pair

/**
 * Service exposing marketing privacy consent state backed by the [DataPrivacyManager]
 */
class MarketingPrivacyService(
    private val dataPrivacyManager: DataPrivacyManager,
    private val profileUpdateProviderDs: ProfileUpdateProviderDs,
    private val complianceServiceConfiguration: ComplianceServiceConfiguration,
    private val dataPrivacyConfigService: DataPrivacyConfigService,
    private val context: Context,
    private val courier: Courier,
    private val countryCodeProvider: CountryCodeProvider,
    private val consentOverride: ConsentOverride,
    private val ioScheduler: Scheduler = Schedulers.io()
) {
    /**
     * Service categories as defined by Consent Management Platform (CMP)
     * @param id internal unique identifier used for obtaining consent status
     */
    enum class Category(val id: String) {
        TARGETING("C0004")
    }

    /**
     * BehaviorRelay replays the latest status to new subscribers, so consentStatus() always gets
     * the current value first, while onConsentChanges() skips it with skip(1).
     */
    private val consentStatusRelay = BehaviorRelay.create<ConsentStatus>()
    /**
     * PublishRelay holds no value, so subscribers see only provider changes made after they
     * subscribe. providerConsentChanges() merges in a snapshot to cover the current state.
     */
    private val providerStatusRelay = PublishRelay.create<Pair<String, Boolean>>()

    private var initializationEmitter: CompletableEmitter? = null
    private var bannerEmitter: CompletableEmitter? = null
    /**
     * Stays empty until the country lookup succeeds. An empty or non "US" value makes inUsaByIp()
     * false, so initialization uses an empty ProfileSyncConfiguration and no profile update
     * subscription is made.
     */
    private var countryCodeCached: String = ""
    private var isConsentOverrideActive = false
    private var privacyProviders: Map<String, List<DataPrivacyProvider>> = mapOf()
    private var cacheableInitializer: CacheableInitializer = CacheableInitializer(false) { createCacheableInitializerCompletable() }
    private val compositeDisposable = CompositeDisposable()

    private val privacyManagerListener = object : DataPrivacyListener {
        override fun onDataPrivacyInitializationFailed(throwable: Throwable) {
            courier.send(ErrorEvent("Failed to initialize DataPrivacyManager", throwable))
            consentStatusRelay.accept(consentStatusError)
            // safeOnError is used because the emitter may already have been disposed by its
            // subscriber; clearing it afterwards keeps a later callback from signalling the same
            // Completable twice.
            initializationEmitter?.safeOnError(throwable)
            initializationEmitter = null
        }

        override fun onDataPrivacyInitializationSuccess() {
            consentStatusRelay.accept(consentStatusPreferences())
            // Completes whichever initialization is pending, either the first one or one created
            // by reinitializeWithProfile, and then clears it so later callbacks cannot complete it
            // again.
            initializationEmitter?.safeOnComplete()
            initializationEmitter = null
        }

        override fun onDataPrivacyPreferencesUpdated() {
            consentStatusRelay.accept(consentStatusPreferences())
            // A preferences update is taken as the end of banner interaction, so a Completable
            // from onConsentBannerDismissed completes here. Only the most recently created one is
            // held, and an earlier pending one is replaced and never completes.
            bannerEmitter?.safeOnComplete()
            bannerEmitter = null
        }

        override fun onProviderConsentUpdated(provider: DataPrivacyProvider, newConsentStatus: Boolean) {
            providerStatusRelay.accept(Pair(provider.identifier, newConsentStatus))
        }
    }

    init {
        // Starts initialization eagerly on the io scheduler. Callers share this result through
        // initialized() unless reinitializeWithProfile replaces the initializer.
        cacheableInitializer
            .initialize()
            .subscribeOn(ioScheduler)
            .subscribe(
                { /* no-op */ },
                { reportInitializationError(it) }
            ).let {
                compositeDisposable.add(it)
            }
    }

    /**
     * All three sources must succeed, except the country code, which falls back to empty. The
     * country code and providers are stored as side effects before the profile init runs, because
     * both are read inside createProfileInitCompletable and onInitializationComplete.
     */
    private fun createCacheableInitializerCompletable() =
        Single.zip(
            dataPrivacyConfigService
                .config()
                .doOnSuccess { privacyProviders = providersByRegulation(it) },
            profileUpdateProviderDs.profileUpdateEvents().firstOrError(),
            // a failed country code lookup falls back to an empty country code
            countryCodeProvider.countryCode()
                .doOnSuccess { countryCodeCached = it }
                .onErrorReturnItem(""),
            Function3 { _: DataPrivacyConfig, profileUpdate: ProfileUpdate, _: String -> profileUpdate }
        )
            .flatMapCompletable { createProfileInitCompletable(it) }
            .doOnComplete { onInitializationComplete() }
            .andThen(
                // check for any override and update state
                consentOverride.isActive()
                    .doOnSuccess { isConsentOverrideActive = it }
                    .ignoreElement()
                    .onErrorComplete()
            )
            .doOnError { reportDataPrivacyInitError(it) }

    private fun createProfileInitCompletable(profileUpdate: ProfileUpdate) =
        Completable.create {
            // The emitter is completed or failed by privacyManagerListener once DataPrivacyManager
            // reports the outcome, so initialization finishes only after the manager calls back,
            // not when initialize() returns.
            initializationEmitter = it
            reinitializeComplianceService(
                if (inUsaByIp()) profileUpdate.profile else ProfileSyncConfiguration()
            )
        }

    private fun onInitializationComplete() {
        // Providers are pushed for the regulation the manager reports after initialization, so the
        // regulation identifier must match the upper-cased keys built in providersByRegulation, or
        // an empty list is sent.
        val consentStatus: List<DataPrivacyProvider> = currentProviders(dataPrivacyManager.currentRegulation())
        dataPrivacyManager.updateProviders(consentStatus)

        if (inUsaByIp()) {
            subscribeToProfileUpdates()
        }
    }

    private fun reportInitializationError(e: Throwable) =
        courier.send(ErrorEvent("Failed to initialize MarketingPrivacyService", e))

    private fun reportDataPrivacyInitError(e: Throwable) =
        courier.send(ErrorEvent("Failed to initialize data-privacy", e))

    private fun reportProfileUpdateError(e: Throwable) =
        courier.send(ErrorEvent("Failed to reinitialize privacy on profile update", e))

    private fun reportSettingsError(e: Throwable) =
        courier.send(ErrorEvent("Failed to show marketing privacy settings", e))

    private fun checkCountryCodeOverride(config: ComplianceServiceConfiguration): ComplianceServiceConfiguration {
        // Keeps every field of the injected configuration except the country code, which is
        // replaced by the looked-up value, or by an empty string if the lookup failed.
        return ComplianceServiceConfiguration(
            config.domainUrl,
            config.domainId,
            config.languageCode,
            countryCodeCached,
            config.tenantId
        )
    }

    /**
     * Builds a [ConsentStatus] from [DataPrivacyManager.consentJsCode]
     * @return A [ConsentStatus] object
     */
    private fun consentStatusPreferences(): ConsentStatus =
        ConsentStatus(retrieveConsentJsCode())

    /**
     * Lookup is by exact key. providersByRegulation upper-cases the keys, so regulation.value must
     * be upper case to match. A regulation with no entry yields an empty list.
     */
    private fun currentProviders(regulation: PrivacyRegulation): List<DataPrivacyProvider> =
        privacyProviders[regulation.value] ?: emptyList()

    /**
     * Determines whether the current user's location is in the USA (based on IP address)
     */
    private fun inUsaByIp(): Boolean =
        countryCodeCached.equals("US", ignoreCase = true)

    private fun inUsaRegulation(regulation: PrivacyRegulation): Boolean =
        regulation == PrivacyRegulation.CPRA || regulation == PrivacyRegulation.CCPA

    private fun providerConsentRaw(
        provider: MarketingPrivacyProvider,
        inUsaRegulation: Boolean
    ): Boolean {
        // While an override is active every provider reads as not consented, whatever the manager
        // reports.
        if (isConsentOverrideActive) {
            return false
        } else {
            // A provider missing from the current regulation's list defaults to consented under
            // CPRA or CCPA and to not consented under any other regulation.
            return currentProviders(dataPrivacyManager.currentRegulation())
                .firstOrNull { it.identifier.equals(provider.identifier, ignoreCase = true) }
                ?.let { dataPrivacyManager.isProviderConsented(it) }
                ?: inUsaRegulation
        }
    }

    /**
     * Maps the [DataPrivacyConfig] retrieved from our config service into [DataPrivacyProvider]
     * grouped by regulation type
     */
    private fun providersByRegulation(config: DataPrivacyConfig): Map<String, List<DataPrivacyProvider>> =
        config.regulations.map { regulation ->
            regulation.identifier.uppercase() to regulation.providers.map { provider ->
                DataPrivacyProvider(
                    provider.identifier,
                    provider.purposes,
                    provider.categoryId,
                    provider.vendor?.toVendor()
                )
            }
        }.toMap()

    /**
     * Communicates with the CMP to retrieve the latest consent preferences
     * @param profileSyncConfiguration The current profile, to be used if we're logged in
     */
    private fun reinitializeComplianceService(profileSyncConfiguration: ProfileSyncConfiguration) =
        dataPrivacyManager.initialize(
            context,
            checkCountryCodeOverride(complianceServiceConfiguration),
            profileSyncConfiguration,
            privacyManagerListener
        )

    /**
     * Communicates with the CMP to retrieve the latest consent preferences after a login event
     * @param profileSyncConfiguration The current profile, to be used if we're logged in
     */
    private fun reinitializeComplianceServiceAfterLogin(profileSyncConfiguration: ProfileSyncConfiguration) =
        dataPrivacyManager.initializeAfterLogin(
            context,
            checkCountryCodeOverride(complianceServiceConfiguration),
            profileSyncConfiguration,
            privacyManagerListener
        )

    /**
     * Later profile events are handled by this method instead of the initial zip; login events use
     * initializeAfterLogin, and the profile is passed through without the USA check.
     */
    private fun reinitializeWithProfile(profileUpdate: ProfileUpdate) {
        // create a new cacheable initializer and store it. This is to 'reset' the initialize state
        cacheableInitializer = CacheableInitializer(false) { Completable.create { initializationEmitter = it } }
        if (profileUpdate.isAfterLogin) {
            reinitializeComplianceServiceAfterLogin(profileUpdate.profile)
        } else {
            reinitializeComplianceService(profileUpdate.profile)
        }
    }

    /**
     * Retrieves JavaScript to be provided to web views in order to sync consent
     * @return consentJs String
     */
    private fun retrieveConsentJsCode(): String? =
        dataPrivacyManager.consentJsCode()?.takeIf { it.isNotBlank() }

    /**
     * Called only when the IP country is "US", so profile changes re-sync consent only for those
     * users.
     */
    private fun subscribeToProfileUpdates() {
        profileUpdateProviderDs
            .profileUpdateEvents()
            // the first profile update was already applied during initialization
            .skip(1)
            .observeOn(ioScheduler)
            .subscribe(
                { profileUpdate -> reinitializeWithProfile(profileUpdate) },
                { reportProfileUpdateError(it) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Converts a [Vendor] to a [Vendor2], falling back to [ConsentSource.GENERAL]
     * when the vendor type is not a known [ConsentSource]
     */
    private fun Vendor.toVendor(): Vendor2 {
        // Vendor types are matched case-insensitively to ConsentSource names. For example,
        // "general" maps to GENERAL, and an unknown type also falls back to GENERAL rather than
        // dropping the vendor.
        return try {
            Vendor2(id, ConsentSource.valueOf(type.uppercase()))
        } catch (e: IllegalArgumentException) {
            DevLog.warn("Invalid vendor type: ${type}, skipping vendor - $e")
            Vendor2(id, ConsentSource.GENERAL)
        }
    }

    //region Public interface

    /**
     * Retrieves the additional consent string
     * @return additionalConsent String
     */
    fun additionalConsent(): String? = dataPrivacyManager.additionalConsent()

    /**
     * Appends the URL with consent mode information needed for GA and/or GTM
     * @param url String representing a URL to be appended
     * @return URL string with consent mode information added
     */
    fun appendConsentMode(url: String): String =
        dataPrivacyManager.appendConsentMode(url)

    /**
     * Monitor changes in consent related to the Marketing Privacy SDK
     * @return ConsentStatus Observable that emits both preferences as well as consentJs for web views in one object
     */
    fun consentStatus(): Observable<ConsentStatus> =
        initialized().andThen(consentStatusRelay).hide()

    /**
     * Retrieves a single emission of privacy consent upon each invocation.
     * @return The latest consent status as a [Single]
     */
    fun currentConsentStatus(): Single<ConsentStatus> =
        consentStatus().take(1).firstOrError()

    /**
     * Fetch the consent JS code to be injected into a WebView.
     */
    fun fetchConsentJsCode(): Maybe<String> =
        currentConsentStatus()
            .flatMapMaybe { status ->
                status.consentJsForWebView?.takeIf { it.isNotBlank() }
                    ?.let { Maybe.just(it) } ?: Maybe.empty()
            }

    /**
     * Retrieves consent status for a given category
     * @param categoryId String for a CMP-defined category. Holds the consent status
     * @return consentStatus Boolean
     */
    fun getConsentStatusForCategoryId(categoryId: String): Boolean {
        // An active override forces false for every category, and in that case the manager is not
        // queried.
        return !isConsentOverrideActive && dataPrivacyManager.consentStatusForCategory(categoryId)
    }

    /**
     * [Marketing Privacy] Initiates SDK
     */
    fun initialized(): Completable =
        cacheableInitializer.initialize()

    /**
     * The returned Completable completes only on the next preferences update from the manager and
     * never errors. Subscribing again replaces any earlier pending emitter.
     */
    fun onConsentBannerDismissed(): Completable =
        Completable.create { bannerEmitter = it }

    fun onConsentChanges(): Observable<Unit> =
        initialized().andThen(
            consentStatusRelay
                // skip the current status, only emit changes
                .skip(1)
                .filter { it != consentStatusError }
                .map { /* no-op, we just want to emit consent changes */ }
        )
            .hide()

    /**
     * Provides the `ProviderConsentStatus` for a specific provider.
     * @param provider `MarketingPrivacyProvider` that represents a vendor, purpose, or service, as relevant within our third party SDK integrations
     * @return `Single` that emits a `ProviderConsentStatus` object that holds both the consent status itself, as well
     * as a boolean flag that indicates whether the current regulation is a USA one
     */
    fun providerConsent(provider: MarketingPrivacyProvider): Single<ProviderConsentStatus> =
        initialized().andThen(
            Single.fromCallable {
                // The regulation is read when the Single runs, after initialization, so it
                // reflects the manager's state at that moment.
                val inUsaRegulation = inUsaRegulation(dataPrivacyManager.currentRegulation())
                ProviderConsentStatus(
                    providerConsentRaw(provider, inUsaRegulation),
                    inUsaRegulation
                )
            }
        )

    /**
     * We emit a boolean as soon as the service is initialized and any time consent changes.
     * @param provider `MarketingPrivacyProvider` that represents a vendor, purpose, or service, as relevant within our third party SDK integrations
     * @return `Observable` that emits a `ProviderConsentStatus` object that holds both the consent status itself, as well
     * as a boolean flag that indicates whether the current regulation is a USA one
     */
    fun providerConsentChanges(provider: MarketingPrivacyProvider): Observable<ProviderConsentStatus> {
        // The first element is the post-initialization snapshot; later elements come from relay
        // updates for this provider identifier, matched case-sensitively here. The mapping step
        // re-applies the override, and distinctUntilChanged drops repeats.
        return Observable.merge(
            providerConsent(provider).map { it.consentGranted }.toObservable(),
            providerStatusRelay
                .filter { (identifier, _) -> identifier == provider.identifier }
                .map { (_, consentGranted) -> consentGranted }
        )
            .map { consentGranted ->
                val inUsaRegulation = inUsaRegulation(dataPrivacyManager.currentRegulation())
                // The override is read per emission, so a change in isConsentOverrideActive shows
                // up only on the next relay or snapshot value.
                ProviderConsentStatus(consentGranted && !isConsentOverrideActive, inUsaRegulation)
            }
            .distinctUntilChanged()
    }

    /**
     * Recomputes all providers on every consent status emission, skipping error statuses. Because
     * the relay replays its latest value, the first group is emitted right after initialization.
     */
    fun providerConsentChangesGroup(providers: Set<MarketingPrivacyProvider>): Observable<ProviderConsentStatusGroup> =
        initialized().andThen(
            consentStatusRelay
                .filter { it != consentStatusError }
                .map {
                    val inUsaRegulation = inUsaRegulation(dataPrivacyManager.currentRegulation())
                    ProviderConsentStatusGroup(
                        providers.associateWith { provider ->
                            providerConsentRaw(provider, inUsaRegulation)
                        },
                        inUsaRegulation
                    )
                }
        )

    /**
     * Determines whether a user in the EU needs to see an initial consent banner
     * @return isEUAndBannerRequired Boolean
     */
    fun shouldShowConsentBanner(): Single<Boolean> =
        initialized().andThen(
            Single.fromCallable {
                // Runs after initialization so the manager has loaded its regulation and banner
                // state. An initialization failure propagates as an error here, unlike
                // showConsentBanner, which swallows it.
                dataPrivacyManager.shouldShowBanner()
            }
        )

    /**
     * Shows the CMP consent banner only if it has not been shown before
     * @param activity Activity to show the Banner
     */
    fun showConsentBanner(activity: AppCompatActivity): Completable =
        initialized()
            .doOnComplete { dataPrivacyManager.showBanner(activity) }
            .onErrorComplete()

    /**
     * Shows Marketing Privacy settings screen
     * @param activity Activity to show the Settings screen
     */
    fun showMarketingPrivacySettings(activity: AppCompatActivity): Completable =
        initialized()
            .andThenCompletable { dataPrivacyManager.showPrivacySettings(activity) }
            .doOnError { reportSettingsError(it) }
            .onErrorComplete()

    /**
     * Retrieves the Transparency and Consent framework string
     * @return tcString
     */
    fun tcString(): String? = dataPrivacyManager.tcString()
    //endregion

    companion object {
        /**
         * Applies a mapper whose result is a [ProviderConsentStatus], as the Rx adapters hand it
         * their value.
         */
        @JvmStatic
        fun invokeToProviderConsentStatus(mapper: (Any) -> Any, value: Any): ProviderConsentStatus =
            mapper(value) as ProviderConsentStatus

        /**
         * True when the (identifier, consent) pair from the provider relay belongs to [provider]
         * (the same case-sensitive match that [providerConsentChanges] filters with).
         */
        @JvmStatic
        fun matchesProviderIdentifier(provider: MarketingPrivacyProvider, update: Pair<*, *>): Boolean =
            update.first == provider.identifier
    }
}
