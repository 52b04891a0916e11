package com.solrotix.auth.adobe.sdk

import com.adobe.adobepass.accessenabler.api.IAccessEnablerDelegate
import com.adobe.adobepass.accessenabler.api.callback.model.AdvancedStatus
import com.adobe.adobepass.accessenabler.models.Event
import com.adobe.adobepass.accessenabler.models.MetadataKey
import com.adobe.adobepass.accessenabler.models.MetadataStatus
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.solrotix.auth.adobe.core.AccessEnablerResponse.AuthenticationStatus
import com.solrotix.auth.adobe.core.AccessEnablerResponse.DisplayProviderDialog
import com.solrotix.auth.adobe.core.AccessEnablerResponse.NavigateToUrl
import com.solrotix.auth.adobe.core.AccessEnablerResponse.PreauthorizedResources
import com.solrotix.auth.adobe.core.AccessEnablerResponse.RequestorComplete
import com.solrotix.auth.adobe.core.AccessEnablerResponse.SelectedProvider
import com.solrotix.auth.adobe.core.AccessEnablerResponse.SendTrackingData
import com.solrotix.auth.adobe.core.AccessEnablerResponse.SetMetadataStatus
import com.solrotix.auth.adobe.core.AccessEnablerResponse.Status2
import com.solrotix.auth.adobe.core.AccessEnablerResponse.Token2
import com.solrotix.auth.adobe.core.acessenabler.AccessEnablerDelegate
import com.solrotix.logging.makeLogTag
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Turns each SDK callback into an AccessEnablerResponse and hands it to launchResponse, which
 * comes from AccessEnablerDelegate, together with a log text.
 */
class EspnAccessEnablerDelegate(
    val authFlow: MutableSharedFlow<Any>,
    val coroutineScope: CoroutineScope,
) : AccessEnablerDelegate(authFlow, coroutineScope), IAccessEnablerDelegate {

    override fun setRequestorComplete(status: Int) {
        val text = "setRequestorComplete$status"
        makeLogTag()
        launchResponse(RequestorComplete(status), text)
    }

    /**
     * Only the count of mvpds goes in the log text; the full list goes into the response.
     */
    override fun displayProviderDialog(mvpds: ArrayList<Mvpd>) {
        val msg = "displayProviderDialog(${mvpds.size} mvpds)"
        makeLogTag()
        launchResponse(DisplayProviderDialog(mvpds), msg)
    }

    /**
     * A successful token leaves errorCode and errorDescription null, which tells it apart from the
     * failure case below.
     */
    override fun setToken(token: String, resourceId: String) {
        val msg = "setToken($token, $resourceId)"
        makeLogTag()
        launchResponse(Token2(
            token = token,
            requestorId = resourceId,
            errorCode = null,
            errorDescription = null,
        ), msg)
    }

    override fun setMetadataStatus(key: MetadataKey, result: MetadataStatus) {
        val msg = "setMetadataStatus(${key.key}, $result)"
        makeLogTag()
        launchResponse(SetMetadataStatus(key, result), msg)
    }

    /**
     * A failure is sent as Token2 too, with an empty token and the error fields filled, so
     * consumers tell success from failure by checking those fields.
     */
    override fun tokenRequestFailed(resourceId: String, errorCode: String, errorDescription: String) {
        val msg = "tokenRequestFailed($resourceId, $errorCode, $errorDescription)"
        makeLogTag()
        launchResponse(Token2(
            token = "",
            requestorId = resourceId,
            errorCode = errorCode,
            errorDescription = errorDescription,
        ), msg)
    }

    override fun setAuthenticationStatus(registrationCode: Int, errorCode: String) {
        val msg = "setAuthenticationStatus($registrationCode, $errorCode)"
        makeLogTag()
        launchResponse(AuthenticationStatus(registrationCode, errorCode), msg)
    }

    override fun navigateToUrl(url: String) {
        val msg = "navigateToUrl($url)"
        makeLogTag()
        launchResponse(NavigateToUrl(url), msg)
    }

    /**
     * The event type becomes the response name, and the log text joins data with "|".
     */
    override fun sendTrackingData(event: Event, data: ArrayList<String>) {
        val text = "sendTrackingData(${data.joinToString("|")}, ${event.type})"
        makeLogTag()
        launchResponse(SendTrackingData(name = event.type, parameters = data), text)
    }

    override fun preauthorizedResources(resources: ArrayList<String>) {
        val text = "preauthorizedResources(${resources.joinToString(", ")})"
        makeLogTag()
        launchResponse(PreauthorizedResources(resources), text)
    }

    /**
     * advancedStatus may be null; every Status2 field is then null rather than throwing.
     */
    override fun status(advancedStatus: AdvancedStatus?) {
        val msg = "status(${advancedStatus?.message})"
        makeLogTag()
        launchResponse(Status2(
            number = advancedStatus?.id,
            detail = advancedStatus?.message,
            resource = advancedStatus?.resource,
            severity = advancedStatus?.level,
        ), msg)
    }

    /**
     * A null provider still sends a response, with a null id and displayName, and the log text
     * reads "selectedProvider(null)".
     */
    override fun selectedProvider(selectedProvider: Mvpd?) {
        val msg = selectedProvider?.let { "selectedProvider(${it.id})" } ?: "selectedProvider(null)"
        makeLogTag()
        launchResponse(SelectedProvider(selectedProvider?.id, selectedProvider?.displayName), msg)
    }
}
