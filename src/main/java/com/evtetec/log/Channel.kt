package com.evtetec.log

/**
 * A log sink that accepts a message, a throwable, or both.
 */
interface Channel {
    fun invoke(message: String)
    fun invoke(throwable: Throwable, message: String)
    fun invoke(throwable: Throwable)
}
