package com.fentatia.sdk4.internal.purchase

import com.fentatia.shadow.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnovo.sdk.service.DeserializedErrorReason
import com.jalnovo.sdk.service.ErrorReason

/**
 * The reasons as JSON, each written by its code, description and data, whatever class it is.
 */
internal fun List<ErrorReason>.toJsonString(gson: Gson): String =
    gson.toJson(map { DeserializedErrorReason(it.code, it.description, it.data) })

/**
 * Reads reasons written by [toJsonString] back.
 */
internal fun String.toErrorReasonList(gson: Gson): List<ErrorReason> =
    gson.fromJson(this, object : TypeToken<List<DeserializedErrorReason>>() {}.type)
