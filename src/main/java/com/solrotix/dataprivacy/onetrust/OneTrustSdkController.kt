/*
 * Owns the single OneTrust SDK instance of the process, the flags for initialization and start,
 * and the CMP data parsed from the start response. createSdk builds the SDK once and marks it
 * initialized. startSdk lets only one start run at a time and parses the response into
 * cmpResponseData before notifying the caller. Other code checks the flags and reads
 * cmpResponseData, which is volatile so a value written on the callback thread is seen on other
 * threads.
 */
package com.solrotix.dataprivacy.onetrust

import android.content.Context
import com.solrotix.dataprivacy.model.ComplianceServiceConfiguration
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

internal class OneTrustSdkController(
    var sdk: OTPublishersHeadlessSDK? = null,
    val initialized: AtomicBoolean = AtomicBoolean(false),
    val starting: AtomicBoolean = AtomicBoolean(false),
    val started: AtomicBoolean = AtomicBoolean(false),
    @Volatile var cmpResponseData: CmpResponseData = CmpResponseData(null, null, null, null),
) {
    /**
     * Creates the SDK on the application context the first time, and marks the controller initialized.
     */
    fun createSdk(context: Context) {
        synchronized(this@OneTrustSdkController) {
            // Repeated calls keep the first SDK; the lock stops two threads from both creating
            // one.
            if (sdk == null) {
                sdk = OTPublishersHeadlessSDK(context.applicationContext)
            }
            initialized.set(true)
        }
    }

    /**
     * Starts the OneTrust SDK and stores the CMP data parsed from its response.
     */
    fun startSdk(
        complianceConfiguration: ComplianceServiceConfiguration,
        params: OTSdkParams?,
        callback: SdkCallback?,
    ) {
        // If already started, notify success and return
        if (started.get()) {
            callback?.onSuccess()
            return
        }

        // Attempt to begin the start process
        if (!starting.compareAndSet(false, true)) {
            // A caller arriving while a start is in progress returns without any callback.
            return
        }

        synchronized(this@OneTrustSdkController) {
            sdk?.startSDK(
                complianceConfiguration.domainUrl,
                complianceConfiguration.domainId,
                complianceConfiguration.languageCode,
                params,
                object : OTCallback {
                    override fun onFailure(error: OTResponse) {
                        // Clearing both flags lets a later startSdk call try again.
                        starting.set(false)
                        started.set(false)
                        callback?.onFailure(Throwable(error.responseMessage))
                    }

                    override fun onSuccess(response: OTResponse) {
                        starting.set(false)
                        // started is set before parsing, so a startSdk call made during parsing
                        // already gets immediate success.
                        started.set(true)

                        // Missing keys give empty strings from optString, which become null here;
                        // a null response body also gives all-null data.
                        val parsed = try {
                            val json = response.responseData?.let { JSONObject(it) }
                            val appConfig = json?.optJSONObject("appConfig")
                            val templateType = appConfig?.optString("templateType").takeIf { !it.isNullOrEmpty() }
                            val countryCode = appConfig?.optString("countryCode").takeIf { !it.isNullOrEmpty() }
                            val regionCode = appConfig?.optString("regionCode").takeIf { !it.isNullOrEmpty() }

                            val general = json?.optJSONObject("bannerUIData")?.optJSONObject("general")
                            val cookieText = general?.optString("cookieSettingButtonText").takeIf { !it.isNullOrEmpty() }

                            CmpResponseData(templateType, countryCode, regionCode, cookieText)
                        } catch (_: JSONException) {
                            // Malformed JSON does not fail the start; it only leaves every field
                            // null.
                            CmpResponseData(null, null, null, null)
                        }

                        // Assigned before the callback so the callback's onSuccess sees the new
                        // data.
                        cmpResponseData = parsed
                        callback?.onSuccess()
                    }
                },
            )
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: OneTrustSdkController? = null

        /**
         * The one controller of the process, so every manager shares the SDK and its flags.
         */
        fun getInstance(): OneTrustSdkController =
            INSTANCE ?: synchronized(this) {
                // Double-checked: the second null check inside the lock stops two threads from
                // each creating a controller.
                INSTANCE ?: OneTrustSdkController().also { INSTANCE = it }
            }
    }
}
