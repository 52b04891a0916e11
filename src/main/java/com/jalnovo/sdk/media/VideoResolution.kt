package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class VideoResolution @JvmOverloads constructor(
    val max: List<PixelDimensions>?,
    val min: List<PixelDimensions>? = null
) {
    companion object {
        /**
         * Constructs a VideoResolution from a list of resolution strings.
         * The strings should match the [Json] names of the [PixelDimensions] enum constants.
         *
         * @param resolutions A list of resolution strings
         * @return A VideoResolution object with only supported resolutions, or null if no supported resolutions found.
         */
        fun fromStrings(resolutions: List<String>): VideoResolution? {
            val supportedResolutions = mutableListOf<PixelDimensions>()

            // Iterates in enum declaration order, so the result keeps that order, not the order of
            // the input strings, and duplicates in the input add a constant only once.
            PixelDimensions.entries.forEach { dimension ->
                val fieldName = dimension.name
                // Reads the @Json annotation reflectively, so enum constant names must survive
                // shrinking; an unannotated constant matches on its Kotlin name.
                val field = PixelDimensions::class.java.getField(fieldName)
                val jsonAnnotation = field.getAnnotation(Json::class.java)
                val jsonName = jsonAnnotation?.name ?: fieldName

                if (jsonName in resolutions) {
                    supportedResolutions.add(dimension)
                }
            }

            // An empty or fully unsupported input gives null instead of an empty VideoResolution.
            return if (supportedResolutions.isNotEmpty()) {
                VideoResolution(max = supportedResolutions)
            } else {
                null
            }
        }
    }
}
