/*
 * Supplies Moshi adapters that read a JSON string into ValueWrapper, StringValue or HexColor, each
 * through a lambda that builds the value from the string.
 */
package com.solrotix.model.moshi

import com.solrotix.model.common.HexColor
import com.solrotix.model.common.StringValue
import com.solrotix.model.common.ValueWrapper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class StringTypeAdapterFactory : JsonAdapter.Factory {

    /**
     * Types are matched by exact class, so subclasses get null and Moshi moves on to its next
     * factory.
     */
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi) = when {
        type == ValueWrapper::class.java -> StringTypeAdapter { ValueWrapper(StringValue(it)) }
        type == StringValue::class.java -> StringTypeAdapter { StringValue(it) }
        type == HexColor::class.java -> StringTypeAdapter { HexColor(it) }
        else -> null
    }
}
