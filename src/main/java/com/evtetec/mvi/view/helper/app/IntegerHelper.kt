package com.evtetec.mvi.view.helper.app

import android.content.Context
import android.content.res.TypedArray

import androidx.annotation.ArrayRes
import androidx.annotation.IntegerRes

/**
 * Helper for getting integer resource values for the UI
 *
 * Note: this class ties into an Android `Context`, so its lifetime should match that of the application or the
 * activity.
 */
class IntegerHelper constructor(
    context: Context
) {

    private val context = context

    /**
     * Retrieves an int value of the given integer resource
     */
    fun retrieve(@IntegerRes integerId: Int): Int {
        // Throws Resources.NotFoundException if the ID does not resolve to an integer resource.
        return context.resources.getInteger(integerId)
    }

    /**
     * Retrieves a typed array of the given integer array resource
     */
    fun retrieveArray(@ArrayRes arrayId: Int): TypedArray {
        // The returned TypedArray must be recycled by the caller once read; this helper never
        // recycles it.
        return context.resources.obtainTypedArray(arrayId)
    }
}
