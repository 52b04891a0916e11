/*
 * Parcelable display and call-to-action settings for an account-hold package; every field defaults
 * to an empty string or false, so partly filled data still builds and parcels.
 */
package com.solrotix.billing.accounthold

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountHoldPackageData(
    val type: String = "",
    val enabled: Boolean = false,
    val heroImageUrl: String = "",
    val logoImageUrl: String = "",
    val header: String = "",
    val subHeader: String = "",
    val ctaText: String = "",
    val ctaUrl: String = "",
    val ctaAction: String = "",
    val errorMessage: String = "",
): Parcelable
