/*
 * Snapshot of auth data. Every field has a default, so AdobeAuthorizationState() gives an
 * unauthenticated state with TVE_NOT_AUTHORIZED. The collectors above change it only through copy,
 * which keeps the fields they do not name.
 */
package com.solrotix.auth.adobe.core

import com.solrotix.watchespn.sdk.auth.AffiliateData

data class AdobeAuthorizationState(
    val isAuthenticated: Boolean = false,
    val authorizationState: AuthorizationState = AuthorizationState.TVE_NOT_AUTHORIZED,
    val token: String? = null,
    val errorToken: String? = null,
    val tokenType: String? = null,
    val resource: String? = null,
    val registrationCode: String? = null,
    val upstreamUserId: String? = null,
    val selectedProvider: String? = null,
    val isHomeAuthenticated: Boolean = false,
    val authTokenTLL: String? = null,
    val packageId: String? = null,
    val affiliateData: AffiliateData? = null,
    val preAuthNetworks: List<String> = emptyList(),
    val isp: String? = null,
    val ispHref: String? = null
)
