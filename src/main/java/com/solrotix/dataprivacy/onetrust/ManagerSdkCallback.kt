/*
 * Logs each SDK start outcome to the signpost manager, then forwards it to the manager's own
 * callback.
 */
package com.solrotix.dataprivacy.onetrust

import com.solrotix.framework.insights.signpostmanager.logWithDefaults
import com.solrotix.insights.core.recorder.LogLevel

internal class ManagerSdkCallback(
    private val manager: OneTrustConsentManager,
) : SdkCallback {

    override fun onSuccess() {
        // startSdk stores the parsed response before calling onSuccess, so these are the values
        // from this start.
        val responseData = manager.sdkState.cmpResponseData
        manager.eventSink.signpostManager.logWithDefaults(
            "OneTrustStartSDKSuccess",
            linkedMapOf<String, Any>().apply {
                // Button text is logged only as presence, "true" or "false"; the other fields
                // appear only when non-null.
                this["hasButtonText"] = (responseData.cookieSettingButtonText != null).toString()
                this.putIfNotNull("templateType", responseData.templateType)
                this.putIfNotNull("countryCode", responseData.countryCode)
                this.putIfNotNull("regionCode", responseData.regionCode)
            },
            LogLevel.INFO
        )
        manager.callback?.onSuccess()
    }

    override fun onFailure(throwable: Throwable) {
        // A null error message is logged as an empty string.
        manager.eventSink.signpostManager.log(
            "OneTrustStartSDKFailure",
            linkedMapOf<String, Any>(
                "errorMessage" to (throwable.message ?: "")
            ),
            LogLevel.ERROR
        )
        manager.callback?.onFailure(throwable)
    }

    override fun onReady() {
    }
}
