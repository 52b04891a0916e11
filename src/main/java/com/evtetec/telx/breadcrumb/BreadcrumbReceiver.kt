/*
 * Forwards breadcrumb and signpost calls to a delegate by adding each one to an action queue
 * instead of calling the delegate directly, so the queue decides when the delegate runs.
 * Destroying the receiver destroys the queue first and then runs a hook that subclasses can
 * override.
 */
package com.evtetec.telx.breadcrumb

import com.evtetec.breadcrumb.BreadcrumbActions
import com.evtetec.breadcrumb.BreadcrumbDelegate
import com.evtetec.breadcrumb.Signpost
import com.evtetec.telx.ReceiverActionQueue
import com.evtetec.telx.TelxReceiver
import java.util.concurrent.ConcurrentHashMap

open class BreadcrumbReceiver(
    open val delegate: BreadcrumbDelegate,
    val actionQueue: ReceiverActionQueue,
) : TelxReceiver, BreadcrumbActions {
    /**
     * The lambda captures the attributes map by reference, so changes made to it before the action
     * runs may be seen by the delegate.
     */
    override fun beginSignpost(id: String, name: String, attributes: ConcurrentHashMap<String, Any>) {
        actionQueue.add { delegate.beginSignpost(id, name, attributes) }
    }

    override fun breadcrumb(signpostId: String, eventId: String) {
        actionQueue.add { delegate.breadcrumb(signpostId, eventId) }
    }

    fun destroy() {
        actionQueue.destroy()
        destroyInternal()
    }

    /**
     * Empty by default; subclasses override it to release their own resources, and it runs after
     * the queue is destroyed.
     */
    open fun destroyInternal() {
    }

    override fun endSignpost(id: String, result: Signpost.Result) {
        actionQueue.add { delegate.endSignpost(id, result) }
    }

    override fun putAttributesToSignpost(signpostId: String, attributes: Map<String, Any>) {
        actionQueue.add { delegate.putAttributesToSignpost(signpostId, attributes) }
    }

    override fun setAttributeToSignpost(signpostId: String, attribute: String, value: Any) {
        actionQueue.add { delegate.setAttributeToSignpost(signpostId, attribute, value) }
    }
}
