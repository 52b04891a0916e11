/*
 * Carries the MediaStore Uri of a saved camera photo as a SystemEvent, relayed by
 * ImageSelectorRouter. Two events are equal when their Uris are equal.
 */
package com.solrotix.image.selector.router

import android.net.Uri
import com.evtetec.mvi.SystemEvent

class SelectImageFromCamera(val imageUri: Uri) : SystemEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectImageFromCamera) return false

        if (imageUri != other.imageUri) return false

        return true
    }

    /**
     * The hash comes from imageUri alone, matching equals.
     */
    override fun hashCode(): Int {
        return imageUri.hashCode()
    }

    override fun toString(): String {
        return "SelectImageFromCamera(uri=$imageUri)"
    }
}
