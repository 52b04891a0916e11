/*
 * Groups a query name and its selected value with a list of Vertical entries.
 */
package com.evtetec.model.core

data class Sorts(
    val queryName: String?,
    val selectedValue: String?,
    val verticals: List<Vertical>
)
