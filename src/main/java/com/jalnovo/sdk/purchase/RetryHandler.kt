package com.jalnovo.sdk.purchase

public interface RetryHandler {

    /**
     * Declared var, so every implementation must allow this map to be reassigned.
     */
    public var tokenMap: Map<String, String>

    public suspend fun run(): PurchaseActivationResult
}
