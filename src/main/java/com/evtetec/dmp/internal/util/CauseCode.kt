/*
 * Encodes a cause as its group times 100 plus a custom or per-source code, so group 3 with code 5
 * gives 305.
 */
package com.evtetec.dmp.internal.util

class CauseCode(val cause: Cause, customCode: Int = 0) {
    constructor(cause: Cause, source: CauseSource) :
            this(cause, cause.sources[source] ?: 0)

    val value = cause.group * 100 + customCode

    override fun toString(): String =
        if (value == 0) "0000" else value.toString()
}
