/*
 * Gson deserializer that reads integer width and height fields into an AspectRatio through
 * AspectRatio.toAspectRatio, returns null for a null element, and falls back to AspectRatio.Fit
 * when a field is missing or has no int value.
 */
package com.evtetec.persistence

import com.evtetec.model.core.AspectRatio
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * [JsonDeserializer] for [AspectRatio].
 */
class AspectRatioJsonDeserializer : JsonDeserializer<AspectRatio> {

    /**
     * Custom Json deserializer for [AspectRatio].
     */
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement?, typeOfT: Type,
        context: JsonDeserializationContext
    ): AspectRatio? {

        json ?: return null

        var aspectRatio: AspectRatio

        try {
            val jsonObject = json.asJsonObject
            // A missing key gives null, so {"width": 16} alone maps straight to Fit.
            if (jsonObject["width"] == null || jsonObject["height"] == null) {
                return AspectRatio.Fit
            }
            val width = jsonObject["width"].asInt
            val heigh = jsonObject["height"].asInt
            aspectRatio = AspectRatio.toAspectRatio(width, heigh)
        } catch (_: UnsupportedOperationException) {
            // A value such as JSON null or a nested object has no int value, so asInt throws this
            // and the result becomes Fit.
            aspectRatio = AspectRatio.Fit
        }

        return aspectRatio
    }

}
