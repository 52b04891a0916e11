/*
 * The two categories a caller tags a breadcrumb with when adding it to a BreadCrumber.
 */
package com.evtetec.mvi.viewmodel

enum class BreadcrumbType {
    MVI,
    UNCATEGORIZED
}
