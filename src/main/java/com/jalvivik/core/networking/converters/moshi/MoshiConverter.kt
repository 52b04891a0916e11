package com.jalvivik.core.networking.converters.moshi

/**
 * The Moshi converter; its class stands in MoshiConverter2.kt.
 */
typealias MoshiConverter = MoshiConverter2
