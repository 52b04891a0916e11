/*
 * Acts as a one-argument function whose behaviour depends on kind. Kind 0 hands a Drawable to
 * ignoreDrawable. Any other kind turns a map entry into a string: the key written by h0.a, then a
 * colon, then the JSON value.
 */
package com.evtetec.ui.widgets.unison

import android.graphics.drawable.Drawable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.h0
import kotlin.jvm.functions.Function1

class UnisonMapFunction(val kind: Int) : Function1<Any?, Any?>
{
    override fun invoke(p1: Any?): Any?
    {
        when(kind)
        {
            0 -> return ignoreDrawable(p1 as Drawable)
            else ->
            {
                // These casts throw ClassCastException unless the argument is a Map.Entry with a
                // String key and a JsonElement value.
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                val builder = StringBuilder()
                h0.a(key, builder)
                builder.append(':')
                builder.append(value)
                return builder.toString()
            }
        }
    }
}
