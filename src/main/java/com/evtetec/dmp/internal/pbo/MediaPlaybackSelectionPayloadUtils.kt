/*
 * Turns AuthorizationData into the values a playback request needs: an authorization category, an
 * endpoint type and an optional TveAuth. The five MVPD sources (Adobe, Comcast, Cox, Gatekeeper
 * and OneId) are the ones classed as TveMvpd. They are also the only sources that toTveTokenType
 * maps to a non-null type, so toTveAuth builds an object just for them. The JvmName annotation
 * sets the class name that Java callers see.
 */
@file:JvmName("MediaPlaybackSelectionPayloadKt")

package com.evtetec.dmp.internal.pbo

import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.AuthorizationDataTokenType
import com.evtetec.dmp.AuthorizationType
import com.jalnovo.sdk.media.TveTokenType

/**
 * The when has no else branch, so adding a new AuthorizationDataTokenType constant stops
 * compilation until it is mapped here.
 */
internal fun AuthorizationData.toAuthorizationType(): AuthorizationType =
    when (source) {
        AuthorizationDataTokenType.Adobe,
        AuthorizationDataTokenType.Comcast,
        AuthorizationDataTokenType.Cox,
        AuthorizationDataTokenType.Gatekeeper,
        AuthorizationDataTokenType.OneId -> {
            AuthorizationType.TveMvpd
        }

        AuthorizationDataTokenType.Direct -> AuthorizationType.Direct

        AuthorizationDataTokenType.None -> AuthorizationType.TveOpen
    }

internal fun AuthorizationData.toEndpointType(): DtcTveEndpointType =
    when {
        // The checks run in order. A non-TVE source gives Dtc whatever hasAdobePassV2 is. TVE with
        // hasAdobePassV2 gives DtcTve, and any other TVE source gives Tve.
        isTve.not() -> DtcTveEndpointType.Dtc

        hasAdobePassV2 -> DtcTveEndpointType.DtcTve

        else -> DtcTveEndpointType.Tve
    }

/**
 * Only provide an MVPD auth object.
 */
internal fun AuthorizationData.toTveAuth(): TveAuth? =
    source.toTveTokenType()?.let { type ->
        TveAuth(
            mvpdCode = type,
            token = value.orEmpty(),
            resource = resource,
            displayName = mvpd,
            rawToken = accessToken,
            deviceId = deviceIdentifier,
            name = deviceInfo,
            ecid = adobeEcid,
        )
    }

internal fun AuthorizationDataTokenType.toTveTokenType(): TveTokenType? =
    when (this) {
        AuthorizationDataTokenType.Adobe -> TveTokenType.ADOBE
        AuthorizationDataTokenType.Comcast -> TveTokenType.COMCAST
        AuthorizationDataTokenType.Cox -> TveTokenType.COX
        AuthorizationDataTokenType.Gatekeeper -> TveTokenType.GATEKEEPER
        AuthorizationDataTokenType.OneId -> TveTokenType.ONEID
        // These two sources return null, which makes toTveAuth return no TveAuth.
        AuthorizationDataTokenType.Direct,
        AuthorizationDataTokenType.None -> null
    }
