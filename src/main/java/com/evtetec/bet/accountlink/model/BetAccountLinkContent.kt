package com.evtetec.bet.accountlink.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * BetAccountLinkContent data
 * @param url: The url used for the bet account linking flow.
 * @param isBetLinked Determine if a bet account is currently linked.
 * @param appLogoResLight The logo shown in light mode
 * @param appLogoResDark The logo shown in dark mode
 * @param navigationTitle The navigation title of the screen (can be null)
 * @param heading The heading text of the screen (can be null)
 * @param description The description text shown on the screen (can be null)
 * @param buttonText The text shown in the button of the screen (can be null)
 */
@Parcelize
data class BetAccountLinkContent(
    val url: String,
    val isBetLinked: Boolean,
    val navigationTitle: String? = null,
    @DrawableRes val appLogoResLight: Int,
    @DrawableRes val appLogoResDark: Int,
    val heading: String? = null,
    val description: String? = null,
    val buttonText: String? = null
) : Parcelable
