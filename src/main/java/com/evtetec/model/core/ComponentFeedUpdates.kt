/*
 * Sealed parcelable feed update source; its only variant, Fastcast, names a topic.
 */
package com.evtetec.model.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ComponentFeedUpdates : Parcelable {
    @Parcelize data class Fastcast(val topic: String) : ComponentFeedUpdates()
}
