/*
 * Immutable app-wide values, including the consent preference and numeric build; as a data class,
 * instances compare by value.
 */
package com.evtetec.dtci.cuento.telx.media

import com.evtetec.model.core.ConsentStatusPreference

data class MediaApplicationContext(
    val ccpaConsent: ConsentStatusPreference,
    val platform: String,
    val brandName: String,
    val swid: String,
    val appName: String,
    val appBuild: Int,
    val language: String,
    val appVersion: String
)
