package com.evtetec.dmp.trickplay.bif

/**
 * One thumbnail of a BIF file: the stream position it shows, in milliseconds, and its image bytes.
 */
class BifEntry(
    val timestampMs: Long,
    val bytes: ByteArray,
)
