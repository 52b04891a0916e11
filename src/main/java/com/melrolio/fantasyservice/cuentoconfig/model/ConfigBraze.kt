/*
 * Parcelable, JSON-mapped holder of one flag, enabled, which defaults to true.
 */
package com.melrolio.fantasyservice.cuentoconfig.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ConfigBraze(
    val enabled: Boolean = true
) : Parcelable
