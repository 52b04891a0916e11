/*
 * Debug-logs the capacity on construction and each added crumb with its identifier passed through
 * nameWithoutPackage; crumbs hands out a list built from a concurrent queue.
 */
package com.evtetec.mvi.viewmodel

import com.evtetec.extension.nameWithoutPackage
import com.evtetec.log.DevLog
import com.evtetec.telx.model.BreadCrumb
import java.util.concurrent.ConcurrentLinkedQueue

class DefaultBreadCrumber(capacity: Int) : BreadCrumber {
    init {
        DevLog.debug("Breadcrumber Capacity: $capacity")
    }

    private val queue = ConcurrentLinkedQueue<BreadCrumb>()

    override fun add(identifier: Any, type: BreadcrumbType, crumb: Any) {

        DevLog.debug("Breadcrumber identifier: ${identifier.nameWithoutPackage()}")
        DevLog.debug("Breadcrumber crumb: $crumb")
    }

    /**
     * Copying the queue gives callers a list that stays fixed while other threads touch the queue.
     */
    override fun crumbs() = queue.toList()
}
