/*
 * Wraps the Application's resources so callers can look up plain, formatted, plural and array
 * strings by resource ID.
 */
package com.evtetec.mvi.view.helper.app

import android.app.Application
import androidx.annotation.ArrayRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * @see [Context.getString]
 *
 * @property application used to access string resources
 */
class StringHelper(
    val application: Application
) {

    fun retrieve(@StringRes stringId: Int): String =
        application.getString(stringId)

    /**
     * quantity only picks the plural form and is not a format argument. To show the number in the
     * text, pass it again in formatArgs.
     */
    fun retrievePlurals(
        @PluralsRes pluralsId: Int,
        quantity: Int,
        vararg formatArgs: Any
    ): String = application.resources.getQuantityString(pluralsId, quantity, *formatArgs)

    fun retrieve(@StringRes stringId: Int, vararg formatArgs: Any): String =
        application.getString(stringId, *formatArgs)

    fun retrieveArray(@ArrayRes arrayId: Int): Array<String> =
        application
            .resources
            .getStringArray(arrayId)
}
