/*
 * Bundles app identifiers, of which the delegate sends appId and sfCode to the Nielsen SDK.
 */
package com.evtetec.nielsen

data class NielsenInitializeDataProvider(
    val appId: String,
    val sfCode: String,
    val appName: String,
    val versionName: String
)
