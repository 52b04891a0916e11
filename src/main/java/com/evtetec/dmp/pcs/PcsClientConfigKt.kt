/*
 * Builds a PcsClientConfig from a partner preset and converts epoch-millisecond timestamps into
 * calendar years.
 */
@file:JvmName("PcsClientConfigKt")

package com.evtetec.dmp.pcs

import java.util.Calendar

/** Returns [PcsClientConfig] with extra device info */
fun PcsClientConfig.PartnerDefaults.asPcsClientConfig(): PcsClientConfig {
    return PcsClientConfig(this)
}

internal fun Long.toYear(): Int {
    // The calendar uses the default time zone, so timestamps near New Year may map to either year.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    return calendar.get(Calendar.YEAR)
}
