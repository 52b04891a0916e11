package com.solrotix.dataprivacy.onetrust

import com.solrotix.framework.insights.signpostmanager.logWithDefaults
import com.solrotix.insights.core.recorder.LogLevel

/**
 * Logs the start outcome, then forwards it to the manager's callback.
 */
internal class ManagerSdkCallback(
    private val manager: OneTrustSDKManager,
) : SdkCallback {

    override fun onSuccess() {
        val responseData = manager.sdkState.cmpResponseData
        manager.eventSink.signpostManager.logWithDefaults(
            event = "OneTrustStartSDKSuccess",
            identifiers = linkedMapOf<String, String>().apply {
                // Records only whether the button text exists, never its value.
                this["hasButtonText"] = (responseData.cookieSettingButtonText != null).toString()
                this.putIfNotNull("templateType", responseData.templateType)
                this.putIfNotNull("countryCode", responseData.countryCode)
                this.putIfNotNull("regionCode", responseData.regionCode)
            },
            level = LogLevel.INFO
        )
        manager.callback?.onSuccess()
    }

    override fun onFailure(throwable: Throwable) {
        // A null message is logged as an empty string so the key is always present.
        manager.eventSink.signpostManager.log(
            event = "OneTrustStartSDKFailure",
            identifiers = linkedMapOf(
                "errorMessage" to (throwable.message ?: "")
            ),
            level = LogLevel.ERROR
        )
        manager.callback?.onFailure(throwable)
    }

    /**
     * Readiness is intentionally ignored here.
     */
    override fun onReady() {
    }
}
