/*
 * Converts InsertionPointVisualElementType to and from a JSON string. Five fixed strings map
 * one-to-one to the five singleton kinds; any other string is kept verbatim in a NamedElement, and
 * writing a NamedElement emits its stored value.
 */
package com.jalvivik.nve.player.j4rs.json.adapters

import com.jalvivik.androidmediaplugin.playio.InsertionPointVisualElementType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class InsertionPointVisualElementTypeAdapter : JsonAdapter<InsertionPointVisualElementType?>() {

    override fun fromJson(reader: JsonReader): InsertionPointVisualElementType? {
        val nextString = reader.nextString()
        return when (nextString) {
            TITLE_TREATMENT -> InsertionPointVisualElementType.DefaultElement
            PROMO_FULL_TEXT -> InsertionPointVisualElementType.HiddenElement
            ON_SCREEN_ADVISORY -> InsertionPointVisualElementType.BlankElement
            PROMO_TEXT -> InsertionPointVisualElementType.VisibleElement
            ON_SCREEN_RATING -> InsertionPointVisualElementType.LoadingElement
            else -> InsertionPointVisualElementType.NamedElement(nextString)
        }
    }

    override fun toJson(writer: JsonWriter, elementType: InsertionPointVisualElementType?) {
        // Null is written as "Other", which reads back as NamedElement("Other") rather than null.
        val type = elementType ?: InsertionPointVisualElementType.NamedElement("Other")

        val string = when (type) {
            is InsertionPointVisualElementType.DefaultElement -> TITLE_TREATMENT
            is InsertionPointVisualElementType.HiddenElement -> PROMO_FULL_TEXT
            is InsertionPointVisualElementType.BlankElement -> ON_SCREEN_ADVISORY
            is InsertionPointVisualElementType.VisibleElement -> PROMO_TEXT
            is InsertionPointVisualElementType.LoadingElement -> ON_SCREEN_RATING
            is InsertionPointVisualElementType.NamedElement -> type.value
        }
        writer.value(string)
    }

    private companion object {
        const val TITLE_TREATMENT = "TITLE_TREATMENT"
        const val PROMO_FULL_TEXT = "PROMO_FULL_TEXT"
        const val ON_SCREEN_ADVISORY = "ON_SCREEN_ADVISORY"
        const val PROMO_TEXT = "PROMO_TEXT"
        const val ON_SCREEN_RATING = "ON_SCREEN_RATING"
    }
}
