/*
 * Unchecked exception that always carries a non-null message.
 */
package com.evtetec.throwable

class InvalidDataException(message: String) : RuntimeException(message)
