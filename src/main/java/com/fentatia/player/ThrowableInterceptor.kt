package com.fentatia.player

/**
 * Indicates the implementer can intercept a throwable.
 */
fun interface ThrowableInterceptor {

    /**
     * Returns a [Boolean] indicating if the throwable was intercepted.
     * */
    fun intercept(throwable: Throwable): Boolean
}
