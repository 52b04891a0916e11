/*
 * Pairs an item with the subject that receives its ScreenEvents, and with an optional toggle
 * selection.
 */
package com.evtetec.commerce.screen.view

import io.reactivex.subjects.Subject

data class ScreenViewHolderItemData<out D : ScreenItem>(
        val screenItem: D,
        val intentSubject: Subject<ScreenEvent>,
        val toggleOptionSelected: String? = null
)
