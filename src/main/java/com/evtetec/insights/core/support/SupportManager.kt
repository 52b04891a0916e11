/*
 * Produces random support tokens from uppercase letters and digits, leaving out O and 0, and
 * produces random UUID strings.
 */
package com.evtetec.insights.core.support

import java.util.UUID

object SupportManager {

    @JvmStatic
    fun generateRandomSupportToken(length: Int): String {
        val charPool = ('A'..'N') + ('P'..'Z') + ('1'..'9')
        return (1..length).map { charPool.random() }.joinToString("")
    }

    @JvmStatic
    fun generateSpoId(): String = UUID.randomUUID().toString()
}
