package com.solrotix.fantasy.activity.main

import android.os.Parcelable

/**
 * Models parameters used to create an error when an initialization error takes place.
 */
sealed class InitializationError(errorCode: String) : Parcelable {

    /**
     * Sealed, so a when over subclasses can be exhaustive; each subclass parcels its own fields.
     */
    abstract fun getErrorCode() : String
}
