/*
 * Holds a list of breadcrumbs as a value with structural equality.
 */
package com.solrotix.fantasy.application.telemetry

import com.evtetec.telx.model.BreadCrumb

data class BreadCrumbContext(
    val crumbs: List<BreadCrumb>
)
