package com.jalnovo.sdk.flex

import com.jalnovo.sdk.plugin.PluginApi

/**
 * Plugin API for executing Flex requests.
 */
interface FlexApi : PluginApi {
    /**
     * Failures are returned inside the Result rather than thrown.
     */
    suspend fun execute(flexOptions: FlexOptions): Result<ExecutionResponse>
}

internal const val EXECUTE = "urn:fentatia:dust:bamsdk:api:flex:execute"
