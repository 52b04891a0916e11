/*
 * Breadcrumb sink that drops every added crumb and always reports an empty list.
 */
package com.evtetec.mvi.viewmodel

import com.evtetec.telx.model.BreadCrumb

class NoOpBreadCrumber : BreadCrumber {
    override fun add(identifier: Any, type: BreadcrumbType, crumb: Any) {
        // No-Op
    }

    override fun crumbs(): List<BreadCrumb> = emptyList()
}
