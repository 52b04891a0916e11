/*
 * Gson serializer that turns a Throwable into a JSON object. A ServiceException contributes its
 * first cached matching case and its errors as "reasons", while any other throwable contributes
 * its simple class name. Any non-empty stack trace goes under "cause".
 */
package com.jalnovo.sdk.internal.networking.converters

import com.fentatia.shadow.gson.JsonElement
import com.fentatia.shadow.gson.JsonObject
import com.fentatia.shadow.gson.JsonSerializationContext
import com.fentatia.shadow.gson.JsonSerializer
import com.jalnovo.sdk.error.ErrorManager
import com.jalnovo.sdk.service.ServiceException
import java.lang.reflect.Type
import javax.inject.Provider

/**
 * Serializes a [Throwable] into a JSON object
 *
 * @param errorManager [Provider] that provides an [ErrorManager]
 */
internal class ThrowableConverter(
    private val errorManager: Provider<ErrorManager>
) : JsonSerializer<Throwable> {

    /**
     * @suppress
     */
    override fun serialize(exception: Throwable, type: Type, context: JsonSerializationContext): JsonElement {
        val obj = JsonObject()
        if (exception is ServiceException) {
            // The ErrorManager is fetched from the provider on each call; when no case matches,
            // the "case" property is left out.
            errorManager.get()?.getCachedMatchingCases(exception)?.firstOrNull()?.let {
                obj.addProperty("case", it)
            }
            obj.add("reasons", context.serialize(exception.errors))
        } else {
            obj.addProperty("class", exception.javaClass.simpleName)
        }

        if (exception.stackTrace.isNotEmpty()) {
            obj.add("cause", context.serialize(exception.stackTrace))
        }
        return obj
    }

    companion object
}
