/*
 * Starts the headless consent SDK lazily through a CacheableInitializer and publishes the consent
 * status for each category through a BehaviorRelay. Startup can wait for a reactive country code.
 * The SDK callback then finishes the startup Completable and pushes either the stored statuses or
 * consentStatusError into the relay. The consent streams and the settings-view calls chain on
 * initialize() first, so they touch the SDK only after startup has succeeded. Confirming choices
 * in the preference center re-reads every category into the relay, and US privacy values come from
 * shared preferences.
 */
package com.evtetec.libmarketingprivacy

import android.app.Activity
import android.content.SharedPreferences
import androidx.preference.b_2
import com.evtetec.core.CacheableInitializer
import com.evtetec.courier.Courier
import com.evtetec.extension.rx.andThenCompletable
import com.evtetec.extension.rx.safeOnComplete
import com.evtetec.extension.rx.safeOnError
import com.evtetec.libmarketingprivacy.data.ConsentStatus
import com.evtetec.libmarketingprivacy.data.OneTrustConfiguration
import com.evtetec.libmarketingprivacy.data.consentStatusError
import com.evtetec.model.core.ConsentStatusPreference
import com.evtetec.telx.event.ErrorEvent
import com.jakewharton.rxrelay2.BehaviorRelay
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.DataModel.OTUXParams
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTEventListener
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import javax.inject.Provider

class MarketingPrivacyService(
    private val configuration: OneTrustConfiguration,
    courierProvider: Provider<Courier>
) {

    private val sharedPreferences: SharedPreferences = b_2.a(configuration.application)
    private val sdkInstance: OTPublishersHeadlessSDK = OTPublishersHeadlessSDK(configuration.application)

    /**
     * Starts empty, so subscribers get nothing until the SDK callback pushes a status; after that,
     * each new subscriber gets the latest status replayed.
     */
    private val consentStatusRelay: BehaviorRelay<ConsentStatus> = BehaviorRelay.create()

    /**
     * With a reactiveCountryCode, the SDK starts with the code it emits; without one, it starts
     * with no country. retry(1) starts the SDK a second time before a failure reaches the courier.
     */
    private val cacheableInitializer: CacheableInitializer = CacheableInitializer(
        false,
        initializationFunction = {
            (configuration.reactiveCountryCode?.flatMapCompletable {
                startSdk(it)
            } ?: startSdk(null))
                .retry(1)
                .doOnError { courierProvider.get().send(ErrorEvent("Failed to initialize OneTrust SDK", it)) }
        }
    )

    /**
     * A null countryCode leaves the country unset on the builder; the UX theme is always the same.
     */
    private fun buildOtSdkParams(countryCode: String?=null): OTSdkParams {
        val sdkParamsBuilder = OTSdkParams.SdkParamsBuilder.newInstance()
        val uxParams = OTUXParams.OTUXParamsBuilder.newInstance()
            .setOTSDKTheme("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR")
            .build()
        countryCode?.let(sdkParamsBuilder::setOTCountryCode)
        return sdkParamsBuilder.setOTUXParams(uxParams).build()
    }

    /**
     * Connects the SDK's asynchronous startup result to the Completable built in startSdk.
     */
    private fun callbackInitializer(emitter: CompletableEmitter) = object : OTCallback {
        override fun onSuccess(result: OTResponse) {
            emitter.safeOnComplete()
            consentStatusRelay.accept(consentStatusPreferences())
        }

        override fun onFailure(result: OTResponse) {
            // The message joins the SDK's response message and code, e.g. "msg - Error code: 3".
            emitter.safeOnError(Throwable("${result.responseMessage} - Error code: ${result.responseCode}"))
            consentStatusRelay.accept(consentStatusError)
        }
    }

    /**
     * Reads the consent stored on the device for the category's id and maps the number with
     * parseConsentStatusPreference.
     */
    private fun consentStatus(category: Category) =
        parseConsentStatusPreference(sdkInstance.getPurposeConsentLocal(category.id))
    private fun consentStatusFunctional() = consentStatus(Category.FUNCTIONAL)
    private fun consentStatusPerformance() = consentStatus(Category.PERFORMANCE)
    /**
     * The arguments are positional, so their order must match the ConsentStatus constructor.
     */
    private fun consentStatusPreferences(): ConsentStatus = ConsentStatus(
        consentStatusStrictlyNecessary(),
        consentStatusPerformance(),
        consentStatusFunctional(),
        consentStatusTargeting(),
        consentStatusSocialMedia(),
        consentStatusSaleOfPersonalData(),
        retrieveConsentJsCode()
    )

    private fun consentStatusSaleOfPersonalData() = consentStatus(Category.SALE_OF_PERSONAL_DATA)

    private fun consentStatusSocialMedia() = consentStatus(Category.SOCIAL_MEDIA)

    private fun consentStatusStrictlyNecessary() = consentStatus(Category.STRICTLY_NECESSARY)

    private fun consentStatusTargeting() = consentStatus(Category.TARGETING)

    // Maps the SDK's purpose consent value (-1, 0, 1) to a preference
    private fun parseConsentStatusPreference(status: Int): ConsentStatusPreference = when (status) {
        -1 -> ConsentStatusPreference.SDK_NOT_INITIALIZED
        0 -> ConsentStatusPreference.OPT_OUT
        1 -> ConsentStatusPreference.OPT_IN
        else -> ConsentStatusPreference.ERROR
    }

    /**
     * Each id is passed to getPurposeConsentLocal, so changing an id changes which purpose is
     * read.
     */
    enum class Category(val id: String) {
        STRICTLY_NECESSARY("C0001"),
        PERFORMANCE("C0002"),
        FUNCTIONAL("C0003"),
        TARGETING("C0004"),
        SOCIAL_MEDIA("C0005"),
        SALE_OF_PERSONAL_DATA("SPD_BG")
    }

    /**
     * Confirming choices pushes a fresh status, which onConsentChanges reports; once every SDK
     * view is dismissed, the hosting activity finishes.
     */
    private fun privacySettingsListener(activity: MarketingPrivacyActivity): OTEventListener = object : AbstractOTEventListener() {
        override fun onPreferenceCenterConfirmChoices() =
            consentStatusRelay.accept(consentStatusPreferences())

        override fun allSDKViewsDismissed(interactionType: String?) = activity.finish()
    }

    /**
     * Returns null when the SDK's script is null or blank, e.g. "  "; otherwise it adds the
     * "javascript:" prefix for a WebView.
     */
    private fun retrieveConsentJsCode(): String? =
        ("javascript:${sdkInstance.otConsentJSForWebView}").takeIf { sdkInstance.otConsentJSForWebView?.isNotBlank() == true }

    /**
     * Completable.create defers startSDK until subscription, so each subscription, retries
     * included, calls startSDK again.
     */
    private fun startSdk(countryCode: String?): Completable = Completable.create { emitter ->
        sdkInstance.startSDK(
            configuration.storageLocation, configuration.guid, configuration.language,
            buildOtSdkParams(countryCode), callbackInitializer(emitter)
        )
    }

    /**
     * hide() stops callers from casting the stream back to the relay; the stream never completes
     * by itself.
     */
    fun consentStatus(): Observable<ConsentStatus> =
        cacheableInitializer.initialize().andThen(consentStatusRelay).hide()

    /**
     * Emits the latest status once as a Single, or the startup error if initialization fails.
     */
    fun currentConsentStatus() =
        consentStatus().take(1).firstOrError()

    internal fun dismissSettingsView(activity: MarketingPrivacyActivity): Completable =
        cacheableInitializer.initialize().andThenCompletable {
            sdkInstance.dismissUI(activity)
        }

    internal fun loadSettingsView(activity: MarketingPrivacyActivity): Completable =
        cacheableInitializer.initialize().andThenCompletable {
            sdkInstance.showPreferenceCenterUI(activity)
            // The listener is attached right after the preference center is shown.
            sdkInstance.addEventListener(activity, privacySettingsListener(activity))
        }

    fun marketingPrivacyInitialized(): Completable =
        cacheableInitializer.initialize()

    /**
     * skip(1) drops the status replayed on subscription, so only later changes are reported; error
     * statuses are dropped and values become Unit.
     */
    fun onConsentChanges(): Observable<Unit> = cacheableInitializer.initialize()
        .andThen(consentStatusRelay.skip(1).filter { it != consentStatusError }.map {}).hide()

    /**
     * Returns "0" only on an exact match with the opt-in constant; any other value, including "",
     * gives "1".
     */
    fun rdp(): String = if (iabUsPrivacyString() == US_PRIVACY_PERSONAL_DATA_OPT_IN) "0" else "1"

    fun showMarketingPrivacySettings(activity: Activity) {
        activity.startActivity(createMarketingPrivacyActivityIntent(activity))
    }

    /**
     * Returns "0" only on an exact match with the opt-out constant; anything else gives "1".
     */
    fun usSellPersonalData(): String = if (iabUsPrivacyString() == US_PRIVACY_PERSONAL_DATA_OPT_OUT) "0" else "1"
    /**
     * A missing key gives "".
     */
    fun iabUsPrivacyString(): String = sharedPreferences.getString(IAB_US_PRIVACY_STRING_KEY, "") ?: ""
}
