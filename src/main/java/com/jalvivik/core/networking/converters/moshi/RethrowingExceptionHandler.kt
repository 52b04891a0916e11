/*
 * A function object that rethrows any exception it receives; the shared instance serves as the
 * default handler.
 */
package com.jalvivik.core.networking.converters.moshi

class RethrowingExceptionHandler : (Exception) -> Nothing {
    override fun invoke(ex: Exception): Nothing {
        throw ex
    }

    companion object {
        val instance = RethrowingExceptionHandler()
    }
}
