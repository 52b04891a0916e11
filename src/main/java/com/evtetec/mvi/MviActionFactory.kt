package com.evtetec.mvi

/**
 * Maps one intent to exactly one action.
 */
interface MviActionFactory<I: MviIntent, A: MviAction> {
    fun create(intent: I): A
}
