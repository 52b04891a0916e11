package com.evtetec.dmp.trickplay.bif

/**
 * Orders BIF entries by position, as [BifEntryComparator] sorts them.
 */
object BifEntryList {
    @JvmStatic
    fun compareEntries(first: BifEntry, second: BifEntry): Int =
        first.timestampMs.compareTo(second.timestampMs)
}
