/*
 * Wraps a map from ConfigurationHostName to String and exposes it as that map through delegation,
 * with a builder that fills the three entries.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HostParams(val map: Map<ConfigurationHostName, String>) :
    Map<ConfigurationHostName, String> by map {

    internal class HostParamsBuilder() {
        lateinit var dev : String
        lateinit var staging: String
        lateinit var release: String

        constructor(init: HostParamsBuilder.() -> Unit) : this() {
            init()
        }

        /**
         * Throws if any of dev, staging or release was never assigned.
         */
        fun build() = HostParams(mapOf(
                ConfigurationHostName.DEV to dev,
                ConfigurationHostName.STAGING to staging,
                ConfigurationHostName.RELEASE to release))
    }
}
