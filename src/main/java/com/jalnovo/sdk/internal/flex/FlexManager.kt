package com.jalnovo.sdk.internal.flex

import com.jalnovo.sdk.flex.ExecutionResponse
import com.jalnovo.sdk.flex.FlexOptions
import com.jalnovo.sdk.internal.service.ServiceTransaction

/**
 * Manages the execution of logic requests through a flex service.
 */
internal interface FlexManager {
    /**
     * Executes a Flex logic request using the specified service transaction and Flex options.
     *
     * @param transaction The service transaction
     * @param flexOptions The options for executing the flex logic request
     * @return An `ExecutionResponse` containing the result of the logic request execution
     */
    suspend fun execute(
        transaction: ServiceTransaction,
        flexOptions: FlexOptions,
    ): ExecutionResponse
}
