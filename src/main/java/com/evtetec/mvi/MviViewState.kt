package com.evtetec.mvi

/**
 * A common contract marking an [MviViewState].
 */
interface MviViewState
