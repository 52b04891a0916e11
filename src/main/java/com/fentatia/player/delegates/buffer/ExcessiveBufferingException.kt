/*
 * Exception with an optional message, which ExcessiveBufferingTimeoutDelegate wraps when buffering
 * outlasts its timeout.
 */
package com.fentatia.player.delegates.buffer

public class ExcessiveBufferingException public constructor(override val message: String? = null) : kotlin.Exception(message)
