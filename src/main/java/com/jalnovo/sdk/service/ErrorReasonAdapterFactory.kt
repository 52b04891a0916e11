package com.jalnovo.sdk.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Lets Moshi read and write the [ErrorReason] interface: a reason is read as a [ServiceError], and
 * a reason of another class is written with its code, description and data.
 */
class ErrorReasonAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty() || Types.getRawType(type) != ErrorReason::class.java) return null
        val serviceErrorAdapter = moshi.adapter(ServiceError::class.java)
        return object : JsonAdapter<ErrorReason>() {
            override fun fromJson(reader: JsonReader): ErrorReason? = serviceErrorAdapter.fromJson(reader)

            override fun toJson(writer: JsonWriter, value: ErrorReason?) {
                serviceErrorAdapter.toJson(
                    writer,
                    value as? ServiceError ?: value?.let { ServiceError(it.code, it.description, data = it.data) }
                )
            }
        }.nullSafe()
    }
}
