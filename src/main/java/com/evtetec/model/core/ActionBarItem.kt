/*
 * Holds an action bar entry's title and action, parcelable through Parcelize.
 */
package com.evtetec.model.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActionBarItem(
    val title: String = "",
    val action: String = ""
) : Parcelable
