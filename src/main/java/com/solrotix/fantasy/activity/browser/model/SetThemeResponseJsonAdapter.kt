/*
 * Converts between JSON objects and SetThemeResponse, whose single themeName may be absent or
 * null. fromJson records in a bit mask whether themeName was present. If it was, it calls the
 * constructor directly. If it was missing, it uses Kotlin's default-argument constructor, cached
 * in constructorRef, so the class's own default applies. toJson writes themeName through the
 * nullable adapter.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SetThemeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SetThemeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "themeName"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "themeName"
    )

    @Volatile
    private var constructorRef: Constructor<SetThemeResponse>? = null

    override fun fromJson(reader: JsonReader): SetThemeResponse {
        var themeName: String? = null
        // Bit 0 set means themeName has not been read yet; -1 has every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    themeName = this.nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and 0x00000001.inv()
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bit 0 of -1 gives -2, meaning every parameter was supplied. For example,
        // {"themeName":null} takes this branch and passes null explicitly.
        if (mask0 == -2) {
            return SetThemeResponse(
                themeName = themeName
            )
        } else {
            val localConstructor: Constructor<SetThemeResponse> = this.constructorRef
                ?: SetThemeResponse::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Bit 0 still set in mask0 tells the default-argument constructor to use themeName's
            // default. The trailing null fills its marker parameter.
            return localConstructor.newInstance(
                themeName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SetThemeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("themeName")
        this.nullableStringAdapter.toJson(writer, value.themeName)
        writer.endObject()
    }

    /**
     * Capacity 38 is 21 prefix characters, 16 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("SetThemeResponse")
        append(')')
    }
}
