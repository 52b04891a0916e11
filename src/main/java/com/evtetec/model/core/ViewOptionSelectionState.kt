/*
 * Models the selection state of view options as Parcelable values. Checkboxes carry a selected
 * flag, groups hold lists of checkboxes, and each state exposes a string id.
 */
package com.evtetec.model.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ViewOptionSelectionState : Parcelable {
    abstract val id: String

    @Parcelize
    data class CheckBox(
        val data: ViewOption.CheckBox,
        val selected: Boolean = false
    ) : ViewOptionSelectionState() {
        /**
         * The id is the wrapped option's value, so two checkboxes with equal values share an id.
         */
        override val id: String get() = data.value
    }

    @Parcelize
    data class Group(
        val title: String?,
        val options: List<CheckBox>
    ) : ViewOptionSelectionState() {
        // Without a title, the id is the comma-joined values of the options.
        override val id: String
            get() = title ?: options.joinToString(",", transform = { it.data.value })
    }
}
