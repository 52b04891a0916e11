/*
 * Holds one immutable set of Comscore and Nielsen measurement settings; only the Comscore platform
 * and the Nielsen DTVR subbrand may be null.
 */
package com.solrotix.watchespn.sdk

data class ConfigData(
    // Comscore
    val comscoreEnabled: Boolean,
    val comscoreAppName: String,
    val comscoreId: String,
    val comscorePlatform: String?,

    // Nielsen
    val nielsenAppId: String,
    val ePlusAppId: String,
    val nielsenDtvrEnabled: Boolean,
    val nielsenDtvrSubbrand: String?,
    val nielsenVcIdClips: String,
    val nielsenVcId: String,
    val nielsenClientId: String,
    val nielsenConfigEnabled: Boolean,
    val nielsenConfigSfCode: String
)
