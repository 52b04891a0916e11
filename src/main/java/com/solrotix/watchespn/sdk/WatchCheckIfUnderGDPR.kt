/*
 * Process-wide GDPR flag exposed through CheckIfUnderGDPR; it stays false until setIsUnderGDPR
 * changes it.
 */
package com.solrotix.watchespn.sdk

object WatchCheckIfUnderGDPR : CheckIfUnderGDPR {
    private var isUnderGDPR: Boolean = false

    override fun isUnderGDPR(): Boolean = isUnderGDPR

    fun setIsUnderGDPR(isUnderGDPR: Boolean) {
        this.isUnderGDPR = isUnderGDPR
    }
}
