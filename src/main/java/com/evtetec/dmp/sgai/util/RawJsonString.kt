/*
 * Wraps one JSON value held as its raw, unparsed text.
 */
package com.evtetec.dmp.sgai.util

import kotlin.jvm.JvmInline

@JvmInline
value class RawJsonString(val value: String)
