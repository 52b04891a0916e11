package com.fentatia.dyna_ui.model

import kotlin.jvm.internal.Intrinsics

/**
 * Holds a helper that builds a string with a preset capacity and then null-checks the result.
 */
object StringBuilderHelper {
    // Builds the text with a preset capacity; expression names the value in the null check
    @JvmStatic
    fun appendWithCapacity(capacity: Int, text: String, expression: String): String {
        val result = StringBuilder(capacity).append(text).toString()
        // Throws if the result is null, naming expression as the value that failed the check.
        Intrinsics.checkNotNullExpressionValue(result, expression)
        return result
    }
}
