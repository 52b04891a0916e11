/*
 * Caches the last unid and reason in two nullable fields, both null until set. Each setter
 * overwrites its field.
 */
package com.evtetec.id.android

class OneIDUNIDHandler : UNIDHandler {

    private var unid: String? = null
    private var reason: String? = null

    override fun getUnid(): String? {
        return unid
    }

    override fun setUnid(unid: String?) {
        this.unid = unid
    }

    override fun getReason(): String? {
        return reason
    }

    override fun setReason(reason: String?) {
        this.reason = reason
    }
}
