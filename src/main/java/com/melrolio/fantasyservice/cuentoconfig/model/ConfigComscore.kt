/*
 * Parcelable, JSON-mapped settings: an enabled flag defaulting to false and three optional
 * strings, appName, id and platform, defaulting to null.
 */
package com.melrolio.fantasyservice.cuentoconfig.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ConfigComscore(
    val enabled: Boolean = false,
    val appName: String? = null,
    val id: String? = null,
    val platform: String? = null
) : Parcelable
