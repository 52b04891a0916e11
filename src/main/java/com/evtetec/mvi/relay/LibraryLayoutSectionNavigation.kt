/*
 * A data-class SystemEvent carrying a section id and title, compared by value.
 */
package com.evtetec.mvi.relay

import com.evtetec.mvi.SystemEvent

data class LibraryLayoutSectionNavigation(
    val id: String,
    val title: String
) : SystemEvent
