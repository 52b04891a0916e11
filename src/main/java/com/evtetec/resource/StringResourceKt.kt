/*
 * Resolves StringResource values to Strings through a Context; Formatted resolves its Text first,
 * then applies String.format.
 */
@file:JvmName("StringResourceKt")

package com.evtetec.resource

import android.content.Context

fun StringResource.Text.toString(context: Context): String {
    return when (val value = this) {
        is StringResource.Text.Id -> context.getString(value.id)
        is StringResource.Text.Instance -> value.string
    }
}

fun StringResource.toString(context: Context): String {
    return when (val value = this) {
        is StringResource.Text -> value.toString(context)
        is StringResource.Formatted -> {
            val string = value.stringResource.toString(context)
            // This runs even when formatValues is empty, so a literal percent sign in the template
            // must be written as %%.
            String.format(string, *value.formatValues.toTypedArray())
        }
    }
}
