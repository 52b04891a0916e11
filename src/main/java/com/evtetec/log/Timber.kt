package com.evtetec.log

/**
 * Starting capacity for a string writer buffer.
 */
private const val STRING_WRITER_INITIAL_SIZE = 256
