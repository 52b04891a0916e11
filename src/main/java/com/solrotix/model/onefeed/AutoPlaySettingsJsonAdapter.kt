/*
 * Converts an AutoPlaySettings to and from a JSON object with the keys automationIdentifier,
 * isDefault, label and type. fromJson collects the matched values in locals and calls the
 * four-argument constructor once at the end, while toJson writes the same keys in the same order.
 * The String and Boolean adapters are resolved once from Moshi and reused on every call, and the
 * String one serves all three string keys.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AutoPlaySettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutoPlaySettings>() {
    /**
     * Indices 0 to 3 follow this key order and must match the when branches in fromJson.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("automationIdentifier", "isDefault", "label", "type")
    
    @JvmField
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "automationIdentifier")
    
    @JvmField
    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDefault")
    
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AutoPlaySettings")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AutoPlaySettings {
        var automationIdentifier: String? = null
        var isDefault: Boolean? = null
        var label: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is not in options gives -1 and is not consumed, so its name and then its
            // value are skipped. Absent keys stay null, and a repeated key keeps its last value.
            when (reader.selectName(this.options)) {
                0 -> automationIdentifier = this.nullableStringAdapter.fromJson(reader)
                1 -> isDefault = this.nullableBooleanAdapter.fromJson(reader)
                2 -> label = this.nullableStringAdapter.fromJson(reader)
                3 -> type = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AutoPlaySettings(automationIdentifier, isDefault, label, type)
    }

    /**
     * Whether null properties appear in the output is left to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, settings: AutoPlaySettings?) {
        if (settings == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("automationIdentifier")
        this.nullableStringAdapter.toJson(writer, settings.automationIdentifier)
        writer.name("isDefault")
        this.nullableBooleanAdapter.toJson(writer, settings.isDefault)
        writer.name("label")
        this.nullableStringAdapter.toJson(writer, settings.label)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, settings.type)
        writer.endObject()
    }
}
