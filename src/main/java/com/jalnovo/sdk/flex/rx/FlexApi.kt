package com.jalnovo.sdk.flex.rx

import com.jalnovo.sdk.flex.ExecutionResponse
import com.jalnovo.sdk.flex.FlexOptions
import com.jalnovo.sdk.plugin.PluginApi
import io.reactivex.Single

/**
 * The FlexApi is the API that provides access to the SDK Flex module.
 */
internal interface FlexApi : PluginApi {

    /**
     * Execute a request as a single
     *
     * @param flexOptions to build the operation [FlexOptions]
     * @return Single for the response executed
     */
    fun execute(flexOptions: FlexOptions): Single<ExecutionResponse>
}
