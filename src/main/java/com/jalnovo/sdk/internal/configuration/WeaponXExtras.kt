/*
 * Holds sdkExperimentationDisabled, which defaults to true when JSON omits it.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeaponXExtras(
    val sdkExperimentationDisabled: Boolean = true
) : ServiceExtras
