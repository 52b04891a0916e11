/*
 * A SystemEvent carrying an id, a title and a previous section id, compared by value.
 */
package com.evtetec.mvi.relay

import com.evtetec.mvi.SystemEvent

data class LibraryLayoutScreenTransition(val id: String, val title: String, val previousSectionId: String) : SystemEvent
