package com.jalnovo.sdk.internal.service

/**
 * A result together with the transaction it was obtained in.
 */
data class TransactionResult<out T>(
    val transaction: ServiceTransaction,
    val result: T
)
