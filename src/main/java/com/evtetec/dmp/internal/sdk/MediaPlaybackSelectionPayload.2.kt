package com.evtetec.dmp.internal.sdk

import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.AuthorizationDataTokenType
import com.evtetec.dmp.AuthorizationType
import com.jalnovo.sdk.media.TveTokenType

/**
 * Every token source maps to an authorization type; the five provider sources share TveMvpd, while
 * Direct and None get their own types.
 */
internal fun AuthorizationData.toAuthorizationType(): AuthorizationType {
    return when (source) {
        AuthorizationDataTokenType.Adobe,
        AuthorizationDataTokenType.Comcast,
        AuthorizationDataTokenType.Cox,
        AuthorizationDataTokenType.Gatekeeper,
        AuthorizationDataTokenType.OneId,
        -> AuthorizationType.TveMvpd
        AuthorizationDataTokenType.Direct -> AuthorizationType.Direct
        AuthorizationDataTokenType.None -> AuthorizationType.TveOpen
    }
}

/**
 * Non-TVE data always takes the Dtc endpoint, whatever hasAdobePassV2 holds; only TVE data checks
 * the Adobe Pass V2 flag.
 */
internal fun AuthorizationData.toEndpointType(): DtcTveEndpointType {
    return if (!isTve) {
        DtcTveEndpointType.Dtc
    } else if (hasAdobePassV2) {
        DtcTveEndpointType.DtcTve
    } else {
        DtcTveEndpointType.Tve
    }
}

/**
 * Returns null for the Direct and None sources, which have no TVE token type; a null token value
 * is sent as an empty string.
 */
internal fun AuthorizationData.toTveAuth(): TveAuth? {
    val sourceToTveTokenType = source.toTveTokenType()
    return if (sourceToTveTokenType != null) {
        TveAuth(
            sourceToTveTokenType,
            value ?: "",
            resource,
            mvpd,
            accessToken,
            deviceIdentifier,
            deviceInfo,
            adobeEcid,
        )
    } else {
        null
    }
}

/**
 * Must stay in step with toAuthorizationType: exactly the sources mapped to TveMvpd there have a
 * token type here.
 */
internal fun AuthorizationDataTokenType.toTveTokenType(): TveTokenType? {
    return when (this) {
        AuthorizationDataTokenType.Adobe -> TveTokenType.ADOBE
        AuthorizationDataTokenType.Comcast -> TveTokenType.COMCAST
        AuthorizationDataTokenType.Cox -> TveTokenType.COX
        AuthorizationDataTokenType.Gatekeeper -> TveTokenType.GATEKEEPER
        AuthorizationDataTokenType.OneId -> TveTokenType.ONEID
        AuthorizationDataTokenType.Direct,
        AuthorizationDataTokenType.None,
        -> null
    }
}
