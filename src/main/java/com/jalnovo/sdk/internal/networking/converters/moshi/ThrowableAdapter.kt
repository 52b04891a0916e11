/*
 * Writes a Throwable as a SerializableErrorInfo object. A ServiceException contributes its errors
 * and the matched case names, joined with ", " as in "A, B", while any other throwable contributes
 * its simple class name and message. Reading discards the JSON and returns a bare Throwable.
 */
package com.jalnovo.sdk.internal.networking.converters.moshi

import com.jalnovo.sdk.error.ErrorManager
import com.jalnovo.sdk.service.ServiceException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ThrowableAdapter internal constructor(private val errorInfoAdapter: JsonAdapter<SerializableErrorInfo>, private val errorManager: ErrorManager) : JsonAdapter<Throwable>() {

    override fun fromJson(reader: JsonReader): Throwable {
        reader.skipValue()
        return Throwable()
    }

    override fun toJson(writer: JsonWriter, value: Throwable?) {
        val errorInfo = SerializableErrorInfo()
        when (value) {
            is ServiceException -> {
                errorInfo.reasons = value.errors
                errorInfo.case = errorManager.getCachedMatchingCases(value).joinToString()
            }
            else -> {
                // A null value also lands here, and leaves both fields null.
                errorInfo.className = value?.javaClass?.kotlin?.simpleName
                errorInfo.message = value?.message
            }
        }
        errorInfoAdapter.toJson(writer, errorInfo)
    }
}
