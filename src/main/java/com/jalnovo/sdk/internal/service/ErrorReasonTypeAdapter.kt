/*
 * Builds a ServiceError from a Gson JSON object, taking the required "code" string and a trimmed
 * description. The adapter holds no state, so one instance can serve every call.
 */
package com.jalnovo.sdk.internal.service

import com.fentatia.shadow.gson.JsonDeserializationContext
import com.fentatia.shadow.gson.JsonDeserializer
import com.fentatia.shadow.gson.JsonElement
import java.lang.reflect.Type

@Suppress("UNREACHABLE_CODE")
class ErrorReasonTypeAdapter: JsonDeserializer<ServiceError> {

    /* The description falls back to the trimmed "reason" when "description" is absent. */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ServiceError {
        json.asJsonObject.let { jsonObj ->
            val code = jsonObj["code"]?.asString!!
            // A blank description trims to "" rather than null, so {"description":"
            // ","reason":"x"} keeps "" and does not fall back to "x".
            val description = jsonObj["description"]?.asString?.trim()
            val reason = jsonObj["reason"]?.asString?.trim()
            return ServiceError(
                code = code,
                description = description ?: reason
            )
        }
    }
}
