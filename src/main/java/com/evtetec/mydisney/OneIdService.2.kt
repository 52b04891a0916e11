/*
 * Maps OneID SDK types onto the app's own models: a Guest becomes a OneIdGuest, a OneIDError
 * becomes a failed IdentityResult, a Locale becomes a OneID language tag and a OneID instance
 * becomes a OneIdSession. Each mapper is an independent extension function with no shared state;
 * the guest and error mappers put empty strings or lists where SDK values are missing.
 */
package com.evtetec.mydisney

import com.evtetec.id.android.Guest
import com.evtetec.id.android.Marketing
import com.evtetec.id.android.OneID
import com.evtetec.id.android.OneIDError
import com.evtetec.identity.core.FailureReason
import com.evtetec.identity.core.IdentityBasicProfile
import com.evtetec.identity.core.IdentityResult
import com.evtetec.log.DevLog
import java.util.Locale

/**
 * Matches what toDisneyIdGuest yields for a guest with no data: blank strings and no marketing
 * entries.
 */
internal fun emptyGuestObject(): OneIdGuest {
    return OneIdGuest(
        "", "", "", emptyList()
    )
}

internal fun Guest.toDisneyIdGuest(): OneIdGuest {
    return OneIdGuest(
        displayName = displayName?.displayName ?: "",
        email = profile?.email ?: "",
        countryCode = profile?.region ?: "",
        marketing = marketing?.map { it.toOneIdMarketing() } ?: emptyList()
    )
}

/**
 * A null receiver is accepted and logged; it, like any code other than INVALID_STATE or
 * USER_CANCELLED, yields UNKNOWN, and null also gives an empty message and no throwable.
 */
fun OneIDError?.toIdentityResult(): IdentityResult<IdentityBasicProfile> {
    DevLog.error("Failure to sign in: $this")
    val failureReason = when (this?.code) {
        "INVALID_STATE" -> FailureReason.INVALID_STATE

        "USER_CANCELLED" -> FailureReason.USER_CANCELLED

        else -> FailureReason.UNKNOWN
    }

    return IdentityResult.Failure(
        failureReason = failureReason,
        failureMessage = this?.message ?: "",
        throwable = this?.throwable
    )
}

fun Locale.toOneIdLanguagePreference(): String {
    return when (language) {
        // English becomes en-UK only when the country equals Locale.UK's (GB): en_GB gives en-UK,
        // while en_AU or a bare en gives en-US.
        LANGUAGE_ENGLISH -> { if (Locale.UK.country == country) ONEID_LANGUAGE_ENGLISH_UK else ONEID_LANGUAGE_ENGLISH_US }
        // Spanish maps to es-LA whatever the country, so es_ES also gives es-LA; unlisted
        // languages such as fr fall back to en-US.
        LANGUAGE_SPANISH -> ONEID_LANGUAGE_SPANISH_LATIN_AMERICAN
        LANGUAGE_NETHERLANDS -> ONEID_LANGUAGE_NETHERLANDS
        LANGUAGE_PORTUGUESE -> ONEID_LANGUAGE_PORTUGUESE_BRAZILIAN
        else -> ONEID_LANGUAGE_ENGLISH_US
    }
}

private fun Marketing.toOneIdMarketing(): OneIdMarketing {
    return OneIdMarketing(
        code,
        status,
        subscribed,
        textID
    )
}

internal fun OneID.toOneIdSession(): OneIdSession {

    // The guest is read once; if it is absent, s2Token is blank, so loggedIn is false, and
    // entitlements is null rather than empty, while swid still comes from getSWID().
    val guest = getGuest()
    return OneIdSession(
        swid = getSWID(),
        s2Token = guest?.s2 ?: "",
        entitlements = guest?.entitlements?.let { entitlements ->
            entitlements.map { entitlement ->
                OneIdEntitlement(
                    entitlement.productId.toString(), // Converting productId to String
                    entitlement.digitalAssetName,
                    entitlement.digitalAssetSourceName
                )
            }
        }
    )
}

const val ONE_ID_THROTTLE_TIME_IN_MILLIS = 1000L
private const val LANGUAGE_ENGLISH = "en"
private const val LANGUAGE_SPANISH = "es"
private const val LANGUAGE_NETHERLANDS = "nl"
private const val LANGUAGE_PORTUGUESE = "pt"
private const val ONEID_LANGUAGE_ENGLISH_US = "en-US"
private const val ONEID_LANGUAGE_ENGLISH_UK = "en-UK"
private const val ONEID_LANGUAGE_SPANISH_LATIN_AMERICAN = "es-LA"
private const val ONEID_LANGUAGE_NETHERLANDS = "nl-NL"
private const val ONEID_LANGUAGE_PORTUGUESE_BRAZILIAN = "pt-BR"
private const val ENVIRONMENT_QA = "QA"
private const val ENVIRONMENT_STAGING = "STAGING"
