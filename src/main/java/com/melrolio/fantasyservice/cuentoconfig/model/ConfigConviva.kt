/*
 * Parcelable, JSON-mapped holder of one optional customerKey string, which is null unless
 * supplied.
 */
package com.melrolio.fantasyservice.cuentoconfig.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ConfigConviva(
    val customerKey: String? = null
) : Parcelable
