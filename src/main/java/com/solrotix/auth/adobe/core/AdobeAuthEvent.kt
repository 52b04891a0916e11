/*
 * Auth events as data classes under one sealed interface. Because the interface is sealed, a when
 * over AdobeAuthEvent can cover every variant without an else branch.
 */
package com.solrotix.auth.adobe.core

import com.adobe.adobepass.accessenabler.models.MetadataKey
import com.adobe.adobepass.accessenabler.models.MetadataStatus

sealed interface AdobeAuthEvent {

    data class Token(
        val token: String,
        val resourceId: String,
        val errorCode: String?,
        val errorDescription: String?
    ) : AdobeAuthEvent

    /**
     * Both type bounds are nullable, so key and result may be null.
     */
    data class SetMetadataStatus<K : MetadataKey?, R : MetadataStatus?>(
        val key: K,
        val result: R
    ) : AdobeAuthEvent

    /**
     * Here and in the list-holding variants below, copy() and the constructors keep a reference to
     * the same ArrayList, so a later change to that list shows in every copy.
     */
    data class SendTrackingData(
        val event: Int,
        val data: ArrayList<String>
    ) : AdobeAuthEvent

    data class PreauthorizedResources(val resources: ArrayList<String>) : AdobeAuthEvent

    data class SelectedProvider(
        val mvpdId: String?,
        val mvpdName: String?
    ) : AdobeAuthEvent

    data class AuthenticationStatus(
        val status: Int,
        val errorCode: String
    ) : AdobeAuthEvent

    data class NavigateToUrl(
        val url: String
    ) : AdobeAuthEvent

    /**
     * M has no bound, so the list may hold any element type, including nulls.
     */
    data class DisplayProviderDialog<M>(
        val mvpds: ArrayList<M>
    ) : AdobeAuthEvent

    data class RequestorComplete(
        val status: Int
    ) : AdobeAuthEvent

    data class Status(
        val id: String?,
        val message: String?,
        val resource: String?,
        val level: String?
    ) : AdobeAuthEvent
}
