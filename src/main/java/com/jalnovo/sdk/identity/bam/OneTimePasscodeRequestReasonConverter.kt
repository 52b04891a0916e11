/*
 * Converts OneTimePasscodeRequestReason to and from JSON strings for the shaded Gson, using the
 * same companion mapping as the Moshi adapter.
 */
package com.jalnovo.sdk.identity.bam

import com.fentatia.shadow.gson.JsonDeserializationContext
import com.fentatia.shadow.gson.JsonDeserializer
import com.fentatia.shadow.gson.JsonElement
import com.fentatia.shadow.gson.JsonNull
import com.fentatia.shadow.gson.JsonPrimitive
import com.fentatia.shadow.gson.JsonSerializationContext
import com.fentatia.shadow.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Custom deserializer to force String to [OneTimePasscodeRequestReason]
 */
class OneTimePasscodeRequestReasonConverter : JsonDeserializer<OneTimePasscodeRequestReason>, JsonSerializer<OneTimePasscodeRequestReason> {

    override fun deserialize(
            element: JsonElement?,
            type: Type?,
            context: JsonDeserializationContext?
    ): OneTimePasscodeRequestReason? {
        // A null element yields null; otherwise its string form is mapped, so "ChangeEmail"
        // becomes ChangeEmail and an unknown string becomes Other.
        return element
                ?.asString
                ?.let { OneTimePasscodeRequestReason.fromString(it) }
    }

    override fun serialize(
            item: OneTimePasscodeRequestReason?,
            type: Type?,
            context: JsonSerializationContext?
    ): JsonElement? {
        // fromValue never returns null, so string is null only when item is null.
        val string = item
                ?.let { OneTimePasscodeRequestReason.fromValue(it) }
                ?.let { JsonPrimitive(it) }

        // Returns JsonNull instead of a Kotlin null; for example, ForgotPassword serializes to the
        // primitive "ForgotPassword".
        return string ?: JsonNull.INSTANCE
    }

}
