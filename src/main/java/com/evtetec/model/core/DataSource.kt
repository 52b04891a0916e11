/*
 * Sealed, parcelable choice of where content comes from: a feed at a URL, or downloads.
 */
package com.evtetec.model.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class DataSource : Parcelable {

    @Parcelize
    data class Feed(val url: String) : DataSource()

    @Parcelize
    object Downloads : DataSource()
}
