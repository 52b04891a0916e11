/*
 * Resolves string, string-array and plural resources through the held Context, optionally
 * formatting them with arguments.
 */
package com.evtetec.helper.app

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

class StringHelper(private val application: Context) {

    fun retrieve(@StringRes stringId: Int, vararg formatArgs: Any): String = application.getString(stringId, *formatArgs)

    fun retrieve(@StringRes stringId: Int): String = application.getString(stringId)

    fun retrieveArray(@ArrayRes arrayId: Int): Array<String> = application.resources.getStringArray(arrayId)

    /**
     * quantity only selects the plural form; to print the number, pass it again in formatArgs, for
     * example retrievePlurals(id, 3, 3).
     */
    fun retrievePlurals(@PluralsRes pluralsId: Int, quantity: Int, vararg formatArgs: Any): String = application
        .resources.getQuantityString(pluralsId, quantity, *formatArgs)

}
