/*
 * Holds per-profile settings that Moshi reads and writes as JSON; only age and isDefault are
 * required.
 */
package com.evtetec.umpsdk.ump

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileContext(
    val age: Int,
    val isDefault: Boolean,

    val profileId: String? = null,
    val isAdult: Boolean? = null,
    val profileKidsModeEnabled: Boolean? = null,
    val appLanguage: String? = null
)
