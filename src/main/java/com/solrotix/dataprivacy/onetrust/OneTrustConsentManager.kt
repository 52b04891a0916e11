/*
 * Wraps the headless consent SDK held in the shared OneTrustSdkController. initialize stores the
 * callback, creates the SDK and registers a receiver for "OTConsentUpdated" broadcasts, which are
 * logged and then forwarded to the callback. restart builds SDK params from the profile sync and
 * compliance configuration, clears the started state and starts the SDK with consentCallback.
 * Profile checks, renaming and the login continuation run as coroutines. resetForConfigChange and
 * renameProfile both lock on sdkState, so their updates do not interleave.
 */
package com.solrotix.dataprivacy.onetrust

import android.content.Context
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.solrotix.dataprivacy.model.ComplianceServiceConfiguration
import com.solrotix.dataprivacy.model.ProfileSyncConfiguration
import com.solrotix.framework.insights.signpostmanager.logWithDefaults
import com.solrotix.insights.core.recorder.LogLevel
import com.newrelic.agent.android.instrumentation.Instrumented
import com.lansano.otpublishers.headless.Public.DataModel.OTProfileSyncParams
import com.lansano.otpublishers.headless.Public.DataModel.OTRenameProfileParams
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import retrofit2.Response

@Instrumented
class OneTrustConsentManager(
    internal val dataSource: PreferencesService,
    private val scope: CoroutineScope,
    internal val eventSink: ConsentTransitionLogger
) {
    /**
     * Replaced on every initialize call; when null, consent broadcasts are only logged.
     */
    internal var callback: SdkCallback? = null

    /**
     * Shared controller instance from getInstance, also used here as the lock object for state
     * resets and SDK calls.
     */
    internal val sdkState = OneTrustSdkController.getInstance()
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Runs on each "OTConsentUpdated" broadcast: the event is logged before the callback runs, so
     * the log entry is written even when no callback is set.
     */
    private val consentReceiver = ConsentUpdateReceiver {
        eventSink.signpostManager.logWithDefaults("OneTrustPreferencesUpdated", level = LogLevel.INFO)
        callback?.onReady()
    }

    /**
     * Handed to startSdk on each restart and constructed with this manager.
     */
    internal val consentCallback = ManagerSdkCallback(this)

    /**
     * Throws IllegalArgumentException if createSdk leaves sdk null; the receiver is registered
     * only after the SDK exists, so a failed create never registers it.
     */
    fun initialize(context: Context, callback: SdkCallback?): OTPublishersHeadlessSDK {
        this.callback = callback
        sdkState.createSdk(context)
        val sdk = sdkState.sdk ?: throw IllegalArgumentException("SDK must be initialized")

        // Registered on the application context rather than the passed one, and only on the first
        // successful call.
        consentReceiver.register(context.applicationContext)
        return sdk
    }

    // Registers the consent update receiver only once.
    private fun ConsentUpdateReceiver.register(context: Context) {
        // registered stays true after the first call, so repeated initialize calls skip
        // registration.
        if (registered) return
        ContextCompat.registerReceiver(
            context,
            this,
            IntentFilter("OTConsentUpdated"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        this.context = context
        registered = true
    }

    fun restart(
        complianceServiceConfiguration: ComplianceServiceConfiguration,
        profileSyncConfiguration: ProfileSyncConfiguration?
    ) {
        val sdkParams = buildSdkParams(
            profileSyncConfiguration,
            complianceServiceConfiguration.countryCode
        )

        // Params are built first, then the flags and response data are cleared just before
        // startSdk, so the new start begins from a reset state.
        resetForConfigChange()

        sdkState.startSdk(complianceServiceConfiguration, sdkParams, consentCallback)
    }

    /**
     * Clears the started flags and response data together under the lock, so no reader sees a
     * reset flag with stale consent data before the SDK starts again.
     */
    fun resetForConfigChange() {
        synchronized(sdkState) {
            sdkState.starting.set(false)
            sdkState.started.set(false)
            // An all-null CmpResponseData stands for no consent response yet.
            sdkState.cmpResponseData = CmpResponseData(null, null, null, null)
        }
    }

    /**
     * Runs the login continuation on the manager's scope: initialize, rename the profile when
     * needed, then start consent sync; failures go to the callback.
     */
    fun initializeAfterLogin(
        context: Context,
        initializationFailureListener: SdkCallback?,
        profileSyncConfiguration: ProfileSyncConfiguration?,
        complianceConfiguration: ComplianceServiceConfiguration
    ) {
        // Returns at once; the continuation runs on the injected scope and is cancelled along with
        // that scope.
        scope.launch {
            initializeAfterLoginContinuation(
                manager = this@OneTrustConsentManager,
                context = context,
                callback = initializationFailureListener,
                profile = profileSyncConfiguration,
                complianceConfiguration = complianceConfiguration,
                domainId = complianceConfiguration.domainId
            )
        }
    }

    /**
     * Example: a profile with an empty auth token still gets its identifier, its identifier type
     * and shouldCreateProfile("true"), but no sync flag or auth token; a null profile with a null
     * countryCode yields default params.
     */
    internal fun buildSdkParams(
        profileSyncConfiguration: ProfileSyncConfiguration?,
        countryCode: String?
    ): OTSdkParams {
        val paramsBuilder = OTSdkParams.SdkParamsBuilder.newInstance()

        profileSyncConfiguration?.let {
            val authToken = it.syncProfileAuthToken
            val paramsSyncProfileBuilder: OTProfileSyncParams.OTProfileSyncParamsBuilder =
                OTProfileSyncParams.OTProfileSyncParamsBuilder.newInstance()
            if (authToken.isNotEmpty()) {
                paramsSyncProfileBuilder.setSyncProfile("true")
                paramsSyncProfileBuilder.setSyncProfileAuth(authToken)
            }

            paramsSyncProfileBuilder.setIdentifier(it.identifier)
            paramsSyncProfileBuilder.setIdentifierType(it.identifierType)
            val otProfileSyncParams: OTProfileSyncParams = paramsSyncProfileBuilder.build()

            paramsBuilder.setProfileSyncParams(otProfileSyncParams)
            paramsBuilder.shouldCreateProfile("true")
        }

        countryCode?.let {
            paramsBuilder.setOTCountryCode(countryCode)
        }

        return paramsBuilder.build()
    }

    /**
     * Maps 200 to true and 404 to false; any other code, or a null response, throws a Throwable
     * such as "Unexpected HTTP response code: null".
     */
    suspend fun isProfileSynced(
        complianceServiceConfiguration: ComplianceServiceConfiguration,
        oneTrustProfileSyncConfiguration: ProfileSyncConfiguration,
    ): Boolean {
        // The network request runs on Dispatchers.IO, and the caller resumes on its own
        // dispatcher.
        val response: Response<*>? = withContext(ioDispatcher) {
            profileExistsRequest(
                manager = this@OneTrustConsentManager,
                profile = oneTrustProfileSyncConfiguration,
                complianceConfiguration = complianceServiceConfiguration
            )
        }
        return when (response?.code()) {
            HttpURLConnection.HTTP_OK -> true
            HttpURLConnection.HTTP_NOT_FOUND -> false
            else -> throw Throwable("Unexpected HTTP response code: ${response?.code()}")
        }
    }

    /**
     * Suspends until SdkCompletionCallback resumes the continuation; the rename and saveConsent
     * are issued back to back under the sdkState lock, so a config reset cannot run between them.
     */
    suspend fun renameProfile(
        oldProfileId: String,
        oneTrustProfileSyncConfiguration: ProfileSyncConfiguration
    ) = suspendCancellableCoroutine<Unit> { continuation ->
        val paramsBuilder = OTRenameProfileParams.OTRenameProfileParamsBuilder.newInstance()
        paramsBuilder.setOldProfileID(oldProfileId)
        paramsBuilder.setIdentifierType(oneTrustProfileSyncConfiguration.identifierType)
        paramsBuilder.setNewProfileID(oneTrustProfileSyncConfiguration.identifier)
        val params = paramsBuilder.build()
        val cancelled = AtomicBoolean(false)
        val paramsCallback = SdkCompletionCallback(cancelled, continuation, continuation)
        synchronized(sdkState) {
            sdkState.sdk?.renameProfile(params, paramsCallback)
            sdkState.sdk?.saveConsent("Preference Center - Confirm")
        }
    }

    /**
     * Does nothing if the SDK has not been created; uiType is passed to setupUI unchanged.
     */
    fun showConsentUi(activity: AppCompatActivity, uiType: Int) {
        sdkState.sdk?.setupUI(activity, uiType)
    }

    companion object {
        private val TAG = OneTrustConsentManager::class.simpleName
    }
}
