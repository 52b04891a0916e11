/*
 * Models filter facets as a closed hierarchy in which a group facet holds child facets and derives
 * its selection from them instead of storing it.
 */
package com.evtetec.model.core

sealed class Facet {
    abstract val id: String?
    abstract val queryName: String?
    abstract val text: String?
    abstract val selected: Boolean
    abstract val parentName: String?

    data class GroupFacet(
        override val id: String?,
        override val queryName: String?,
        override val text: String?,
        override val parentName: String? = null,
        val options: List<Facet> = listOf(),
    ) : Facet() {
        // True when at least one option is selected, checked recursively through nested groups; an
        // empty options list yields false.
        override val selected: Boolean
            get() = options.any { it.selected }
    }

    data class CheckBoxFacet(
        override val id: String?,
        override val queryName: String?,
        override val text: String?,
        override val selected: Boolean = false,
        override val parentName: String? = null,
    ) : Facet()

    /**
     * range has no default and must be passed, even as null, while currentRange defaults to null.
     */
    data class DateRangeFacet(
        override val id: String?,
        override val queryName: String?,
        override val text: String?,
        override val selected: Boolean = false,
        override val parentName: String? = null,
        val range: Range?,
        val currentRange: Range? = null,
    ) : Facet()
}
