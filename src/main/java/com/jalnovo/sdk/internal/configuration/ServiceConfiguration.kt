package com.jalnovo.sdk.internal.configuration

/**
 * The configuration of one service: the client that calls it and the extras that tune the SDK's
 * use of it.
 */
interface ServiceConfiguration {
    val client: ServiceClientDefinition
    val extras: ServiceExtras
}
