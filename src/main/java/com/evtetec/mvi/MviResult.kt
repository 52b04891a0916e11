package com.evtetec.mvi

/**
 * A thin wrapper around all possible ViewModel operation result possibilities
 *
 * Ex.
 *
 * data class SuccessResult(val data: List<Cheese>, val page: Int, val appendList: Boolean) : MviResult
 * data class FailureResult(val error: Throwable, val page: Int, val appendList: Boolean) : MviResult
 *
 */
interface MviResult
