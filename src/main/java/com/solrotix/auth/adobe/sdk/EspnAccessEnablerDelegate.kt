/*
 * Implements the SDK's IAccessEnablerDelegate on top of AccessEnablerDelegate, which receives the
 * same shared flow and scope. Besides forwarding events, it keeps three pieces of state that
 * callbacks update. The authentication status is set in setAuthenticationStatus. The authorization
 * outcome is set by setToken and tokenRequestFailed. The selected provider id is set by
 * selectedProvider and read when a successful authentication status is recorded. getMetaData reads
 * SetMetadataStatus items back out of authFlow, the flow also handed to the base class.
 */
package com.solrotix.auth.adobe.sdk

import com.adobe.adobepass.accessenabler.api.IAccessEnablerDelegate
import com.adobe.adobepass.accessenabler.api.callback.model.AdvancedStatus
import com.adobe.adobepass.accessenabler.models.Event
import com.adobe.adobepass.accessenabler.models.MetadataKey
import com.adobe.adobepass.accessenabler.models.MetadataStatus
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.solrotix.auth.adobe.core.AdobeAuthEvent.AuthenticationStatus
import com.solrotix.auth.adobe.core.AdobeAuthEvent.DisplayProviderDialog
import com.solrotix.auth.adobe.core.AdobeAuthEvent.NavigateToUrl
import com.solrotix.auth.adobe.core.AdobeAuthEvent.PreauthorizedResources
import com.solrotix.auth.adobe.core.AdobeAuthEvent.RequestorComplete
import com.solrotix.auth.adobe.core.AdobeAuthEvent.SelectedProvider
import com.solrotix.auth.adobe.core.AdobeAuthEvent.SendTrackingData
import com.solrotix.auth.adobe.core.AdobeAuthEvent.SetMetadataStatus
import com.solrotix.auth.adobe.core.AdobeAuthEvent.Status
import com.solrotix.auth.adobe.core.AdobeAuthEvent.Token
import com.solrotix.auth.adobe.core.acessenabler.AccessEnablerDelegate
import com.solrotix.logging.makeLogTag
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import com.adobe.adobepass.accessenabler.api.AccessEnabler
import com.solrotix.auth.adobe.core.model.AdobeMetadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * Turns each SDK callback into an AdobeAuthEvent and hands it to launchResponse, which
 * comes from AccessEnablerDelegate, together with a log text.
 */
internal class EspnAccessEnablerDelegate(
    val authFlow: MutableSharedFlow<Any>,
    val coroutineScope: CoroutineScope,
) : AccessEnablerDelegate(authFlow, coroutineScope), IAccessEnablerDelegate {

    /** The last authentication status the SDK reported; null until it has reported one. */
    private var authenticationStatus: AdobeAuthenticationStatus? = null

    /** The answer to the last token request; null until the SDK has answered one. */
    private var authorizationStatus: AdobeAuthorizationStatus? = null

    /** The provider the SDK last named as selected. */
    private var selectedMvpdId: String? = null

    /**
     * Returns only the cached value and issues no SDK request, so it is null until
     * setAuthenticationStatus has run.
     */
    fun getAuthenticationStatus(): AdobeAuthenticationStatus? = authenticationStatus

    /**
     * Null until setToken or tokenRequestFailed has run. After that, it reflects whichever ran
     * last, whatever the resource.
     */
    fun getAuthorizationStatus(): AdobeAuthorizationStatus? = authorizationStatus

    /**
     * The metadata answers the SDK reports from now on, each read as GetMetadataProducer's mapper reads
     * it and tagged with [metadataKey].
     */
    fun getMetaData(metadataKey: String): Flow<AdobeMetadataForKeyState> =
        authFlow.filterIsInstance<SetMetadataStatus<*, *>>().map { status ->
            AdobeMetadataForKeyState(
                metadataKey,
                AdobeMetadata(
                    status.key?.key ?: 0,
                    status.key?.argumentsAsString ?: "",
                    "${status.result?.userMetadataResult}",
                    status.result?.simpleResult ?: "",
                    status.result?.isEncrypted ?: false,
                ),
            )
        }

    override fun setRequestorComplete(status: Int) {
        // The status is appended with no separator, so status 1 gives the text
        // setRequestorComplete1.
        val text = "setRequestorComplete$status"
        makeLogTag()
        launchResponse(RequestorComplete(status), text)
    }

    override fun displayProviderDialog(mvpds: ArrayList<Mvpd>) {
        // Only the provider count goes into the log text, so three providers give
        // displayProviderDialog(3 mvpds). The full list travels in the event.
        val msg = "displayProviderDialog(${mvpds.size} mvpds)"
        makeLogTag()
        launchResponse(DisplayProviderDialog(mvpds), msg)
    }

    override fun setToken(token: String, resourceId: String) {
        val msg = "setToken($token, $resourceId)"
        // The field is set before launchResponse, so code reacting to this Token event already
        // sees AUTHORIZED. One field covers every resource.
        authorizationStatus = AdobeAuthorizationStatus.AUTHORIZED
        makeLogTag()
        launchResponse(Token(
            token = token,
            resourceId = resourceId,
            errorCode = null,
            errorDescription = null,
        ), msg)
    }

    override fun setMetadataStatus(key: MetadataKey, result: MetadataStatus) {
        // Only the key's number goes into the log text. The whole key and result travel in the
        // event, which getMetaData later unpacks.
        val msg = "setMetadataStatus(${key.key}, $result)"
        makeLogTag()
        launchResponse(SetMetadataStatus(key, result), msg)
    }

    /**
     * A failure is sent as Token too, with an empty token and the error fields filled, so
     * consumers tell success from failure by checking those fields.
     */
    override fun tokenRequestFailed(resourceId: String, errorCode: String, errorDescription: String) {
        val msg = "tokenRequestFailed($resourceId, $errorCode, $errorDescription)"
        // DENIED replaces any earlier AUTHORIZED, even one recorded for a different resource.
        authorizationStatus = AdobeAuthorizationStatus.DENIED
        makeLogTag()
        launchResponse(Token(
            token = "",
            resourceId = resourceId,
            errorCode = errorCode,
            errorDescription = errorDescription,
        ), msg)
    }

    override fun setAuthenticationStatus(registrationCode: Int, errorCode: String) {
        val msg = "setAuthenticationStatus($registrationCode, $errorCode)"
        // Any code other than ACCESS_ENABLER_STATUS_SUCCESS counts as NotLoggedIn. LoggedIn takes
        // the provider id cached at this moment, so it is null if selectedProvider has not been
        // called yet. The event still carries the raw code and error text.
        authenticationStatus = if (registrationCode == AccessEnabler.ACCESS_ENABLER_STATUS_SUCCESS) {
            AdobeAuthenticationStatus.LoggedIn(selectedMvpdId)
        } else {
            AdobeAuthenticationStatus.NotLoggedIn
        }
        makeLogTag()
        launchResponse(AuthenticationStatus(registrationCode, errorCode), msg)
    }

    override fun navigateToUrl(url: String) {
        val msg = "navigateToUrl($url)"
        makeLogTag()
        // The URL is put into the event unchanged.
        launchResponse(NavigateToUrl(url), msg)
    }

    override fun sendTrackingData(event: Event, data: ArrayList<String>) {
        // Entries are joined with a pipe for the log, so data [a, b] is logged as a|b. The event
        // keeps the whole list and only the event's type.
        val text = "sendTrackingData(${data.joinToString("|")}, ${event.type})"
        makeLogTag()
        launchResponse(SendTrackingData(event = event.type, data = data), text)
    }

    override fun preauthorizedResources(resources: ArrayList<String>) {
        // Entries are separated by a comma and a space, and an empty list logs as
        // preauthorizedResources().
        val text = "preauthorizedResources(${resources.joinToString(", ")})"
        makeLogTag()
        launchResponse(PreauthorizedResources(resources), text)
    }

    /**
     * advancedStatus may be null; every Status field is then null rather than throwing.
     */
    override fun status(advancedStatus: AdvancedStatus?) {
        // With a null advancedStatus, the log text reads status(null).
        val msg = "status(${advancedStatus?.message})"
        makeLogTag()
        launchResponse(Status(
            id = advancedStatus?.id,
            message = advancedStatus?.message,
            resource = advancedStatus?.resource,
            level = advancedStatus?.level,
        ), msg)
    }

    override fun selectedProvider(selectedProvider: Mvpd?) {
        val msg = selectedProvider?.let { "selectedProvider(${it.id})" } ?: "selectedProvider(null)"
        // The id is overwritten even when the provider is null, which clears the id that a later
        // successful setAuthenticationStatus would store in LoggedIn.
        selectedMvpdId = selectedProvider?.id
        makeLogTag()
        launchResponse(SelectedProvider(selectedProvider?.id, selectedProvider?.displayName), msg)
    }
}
