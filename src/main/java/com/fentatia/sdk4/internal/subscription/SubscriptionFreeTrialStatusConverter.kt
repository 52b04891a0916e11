/*
 * Reads and writes SubscriptionFreeTrialStatus as JSON for Gson. Deserialize matches a JSON string
 * to a constant by exact name. Serialize writes the constant's name back as a string primitive, so
 * the two round-trip.
 */
package com.fentatia.sdk4.internal.subscription

import com.fentatia.shadow.gson.JsonDeserializationContext
import com.fentatia.shadow.gson.JsonDeserializer
import com.fentatia.shadow.gson.JsonElement
import com.fentatia.shadow.gson.JsonPrimitive
import com.fentatia.shadow.gson.JsonSerializationContext
import com.fentatia.shadow.gson.JsonSerializer

import java.lang.reflect.Type

internal class SubscriptionFreeTrialStatusConverter : JsonDeserializer<SubscriptionFreeTrialStatus>,
        JsonSerializer<SubscriptionFreeTrialStatus> {
    override fun deserialize(
        element: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): SubscriptionFreeTrialStatus {
        // Text that matches no constant falls back to UNKNOWN instead of failing the parse, and
        // matching is case-sensitive, so "active" yields UNKNOWN. An element that cannot be read
        // as a string also falls back to UNKNOWN.
        return try {
            SubscriptionFreeTrialStatus.valueOf(element.asString)
        } catch (e: Throwable) {
            SubscriptionFreeTrialStatus.UNKNOWN
        }
    }

    override fun serialize(
        status: SubscriptionFreeTrialStatus,
        type: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(SubscriptionFreeTrialStatus.toString(status))
    }
}
