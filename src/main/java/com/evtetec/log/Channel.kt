/*
 * A log sink that takes a message, a throwable, or both.
 */
package com.evtetec.log

interface Channel {
    operator fun invoke(message: String)
    operator fun invoke(throwable: Throwable, message: String)
    operator fun invoke(throwable: Throwable)
}
