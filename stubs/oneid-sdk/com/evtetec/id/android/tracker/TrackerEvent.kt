// Stands in for the newer sign-in SDK's tracked event (its source is not in the tree): collects the codes appended to
// it until it is finished.
package com.evtetec.id.android.tracker

class TrackerEvent(val key: TrackerEventKey) {

    private val codes = mutableListOf<String>()

    fun appendCodes(reason: String? = null, errorCode: String? = null, action: String? = null) {
        synchronized(codes) {
            codes.addAll(listOfNotNull(reason, errorCode, action))
        }
    }

    internal fun codes(): List<String> = synchronized(codes) { codes.toList() }
}
