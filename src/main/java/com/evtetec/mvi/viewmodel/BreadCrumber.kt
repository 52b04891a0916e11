/*
 * Contract for recording breadcrumbs, each tagged with a type, and reading back the recorded list.
 */
package com.evtetec.mvi.viewmodel

import com.evtetec.telx.model.BreadCrumb

interface BreadCrumber {
    fun add(identifier: Any, type: BreadcrumbType, crumb: Any)
    fun crumbs(): List<BreadCrumb>
}
