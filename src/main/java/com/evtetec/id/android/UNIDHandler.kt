/*
 * Gives get and set access to one nullable unid and one nullable reason.
 */
package com.evtetec.id.android

interface UNIDHandler {
    fun getUnid(): String?
    fun setUnid(unid: String?)

    fun getReason(): String?
    fun setReason(reason: String?)
}
