/*
 * Serves as the base for screen list entries, each giving its view type, toggle and group flag.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcelable

const val DEFAULT_STRING = "default"

abstract class ScreenItem(
    open val toggle: String? = null,
    open val partOfGroup: Boolean = false
) : Parcelable {

    abstract fun viewType(): ScreenItemViewType
}
