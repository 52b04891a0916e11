package com.solrotix.mvi

/**
 * The name the screens give the one-off events of [MviViewModel2.getEvents].
 */
typealias MviSideEffect = MviEffect
