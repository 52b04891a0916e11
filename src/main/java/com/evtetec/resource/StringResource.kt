/*
 * Models text as a resource id or a literal string; Formatted wraps a Text, so formatting cannot
 * nest.
 */
package com.evtetec.resource

import androidx.annotation.StringRes

sealed class StringResource {

    sealed class Text : StringResource() {
        data class Id(@StringRes val id: Int) : Text()
        data class Instance(val string: String) : Text()
    }

    data class Formatted(
        val stringResource: Text,
        val formatValues: List<Any> = emptyList()
    ) : StringResource()
}
