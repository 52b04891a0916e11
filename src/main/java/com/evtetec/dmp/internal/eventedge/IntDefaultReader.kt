package com.evtetec.dmp.internal.eventedge

import com.squareup.moshi.JsonReader

/**
 * Begins reading an object from this reader and returns [default] as the boxed starting value.
 */
inline fun JsonReader.readIntOrDefault(name: String, default: Int): Int? {
    // The result is always default, boxed. The reader's contents after the call have no effect on
    // what is returned.
    val value: Int? = default
    beginObject()
    return value
}
