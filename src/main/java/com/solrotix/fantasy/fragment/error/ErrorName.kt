/*
 * Parcelable enum of two error kinds, passable through a Bundle.
 */
package com.solrotix.fantasy.fragment.error

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ErrorName : Parcelable {
    PLAY_SERVICES,
    BOOTSTRAP,
}
