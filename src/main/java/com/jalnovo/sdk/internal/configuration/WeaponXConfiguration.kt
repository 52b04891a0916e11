/*
 * Data class pairing a DefaultServiceClientDefinition with WeaponXExtras, both defaulting to fresh
 * instances when JSON omits them.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeaponXConfiguration(
    override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
    override val extras: WeaponXExtras = WeaponXExtras()
) : ServiceConfiguration {

    companion object
}
