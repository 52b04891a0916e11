package com.evtetec.helper.app

import android.content.Context
import android.content.res.TypedArray

class IntegerHelper internal constructor(private val context: Context) {

    /**
     * Retrieve the integer with the specified identifier
     */
    fun retrieve(integerId: Int): Int {
        return context.resources.getInteger(integerId)
    }

    /**
     * Retrieve typed array for the specified identifier
     */
    fun retrieveArray(arrayId: Int): TypedArray {
        // The caller must recycle the returned TypedArray.
        return context.resources.obtainTypedArray(arrayId)
    }

}
