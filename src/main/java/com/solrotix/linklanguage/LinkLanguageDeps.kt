/*
 * Holds the Courier used for error reports and one Moshi instance that adds reflection-based
 * Kotlin adapters for bridge messages.
 */
package com.solrotix.linklanguage

import com.evtetec.courier.Courier
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class LinkLanguageDeps(
    val courier: Courier,
) {
    val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
}
