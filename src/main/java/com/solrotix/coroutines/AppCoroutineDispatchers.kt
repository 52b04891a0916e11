package com.solrotix.coroutines

import kotlinx.coroutines.CoroutineDispatcher

/**
 * App level coroutine dispatchers.
 *
 * @property io Dispatcher for blocking IO tasks.
 * @property default Dispatcher for general background work.
 * @property unconfined Coroutine dispatcher that is not confined to any specific thread.
 * @property main Main thread dispatcher.
 */
data class AppCoroutineDispatchers(
    val io: CoroutineDispatcher,
    val default: CoroutineDispatcher,
    val unconfined: CoroutineDispatcher,
    val main: CoroutineDispatcher
)
