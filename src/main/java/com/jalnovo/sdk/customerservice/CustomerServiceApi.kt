package com.jalnovo.sdk.customerservice

import com.jalnovo.sdk.plugin.PluginApi

/**
 * The customer service plugin's API.
 */
interface CustomerServiceApi : PluginApi {

    /**
     * A new support code from the customer service, for the user to quote when asking for help.
     */
    suspend fun createSupportCode(): Result<String>
}

internal const val CREATE_SUPPORT_CODE = "urn:fentatia:dust:bamsdk:api:customerService:createSupportCode"
