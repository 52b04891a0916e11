/*
 * Lets callers ask whether GDPR rules apply; implementations decide how.
 */
package com.solrotix.watchespn.sdk

interface CheckIfUnderGDPR {
    fun isUnderGDPR() : Boolean
}
