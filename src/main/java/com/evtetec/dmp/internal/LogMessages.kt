package com.evtetec.dmp.internal

/**
 * Appends the name of the current thread, which names the coroutine too when coroutine debugging is
 * on, so that interleaved log lines can be told apart.
 */
internal fun String.withCin(): String = "$this [${Thread.currentThread().name}]"
