/*
 * Declares the signpost operations: open one, add trail events, attach attributes and close it
 * with a result, each addressed by a caller-chosen string id.
 */
package com.evtetec.breadcrumb

import java.util.concurrent.ConcurrentHashMap

interface BreadcrumbActions {
    fun beginSignpost(id: String, name: String, attributes: ConcurrentHashMap<String, Any> = ConcurrentHashMap<String, Any>())

    fun breadcrumb(signpostId: String, eventId: String)

    fun endSignpost(id: String, result: Signpost.Result)

    fun putAttributesToSignpost(signpostId: String, attributes: Map<String, Any>)

    fun setAttributeToSignpost(signpostId: String, attribute: String, value: Any)
}
