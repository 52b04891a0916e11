/*
 * Converts AutoPlaySettings to and from a JSON object with Moshi. fromJson matches each key
 * against options and stores its value in a local that starts null. It skips unknown keys, then
 * builds the result with a plain constructor call, because the class declares no defaults and so
 * needs no mask or reflection. toJson writes all four keys in a fixed order through the same two
 * adapters.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AutoPlaySettingsJsonAdapter(moshi: Moshi) : JsonAdapter<AutoPlaySettings>() {
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AutoPlaySettings").append(')')
    }

    /**
     * A key's position here is the index selectName returns, so reordering this list means
     * renumbering the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "automationIdentifier",
        "isDefault",
        "label",
        "type"
    )

    /**
     * One String adapter serves automationIdentifier, label and type.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "automationIdentifier"
    )

    /**
     * The boxed Boolean type lets isDefault hold a JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isDefault"
    )

    override fun fromJson(reader: JsonReader): AutoPlaySettings {
        /**
         * Expected by `data class AutoPlaySettings`:
         *
         * - `automationIdentifier: String?`
         * - `isDefault: Boolean?`
         * - `label: String?`
         * - `type: String?`
         */
        var automationIdentifier: String? = null
        var isDefault: Boolean? = null
        var label: String? = null
        var type: String? = null

        reader.beginObject()
        // A repeated key overwrites the earlier value; an absent key leaves its local null, which
        // goes straight into the constructor.
        while (reader.hasNext()) {
            /**
             * ```
             * automationIdentifier -> 0
             * isDefault -> 1
             * label -> 2
             * type -> 3
             * ```
             */
            when (reader.selectName(options)) {
                /** Unknown name, skip it. */
                -1 -> {
                    // The name and its whole value are both consumed, so the reader stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                /**
                 * `automationIdentifier: String?`
                 * = stringAdapter.fromJson()
                 */
                0 -> automationIdentifier = stringAdapter.fromJson(reader)
                /**
                 * `isDefault: Boolean?`
                 * = booleanAdapter.fromJson()
                 */
                1 -> isDefault = booleanAdapter.fromJson(reader)
                /**
                 * `label: String?`
                 * = stringAdapter.fromJson()
                 */
                2 -> label = stringAdapter.fromJson(reader)
                /**
                 * `type: String?`
                 * = stringAdapter.fromJson()
                 */
                3 -> type = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments must follow the constructor's parameter order, since all four share nullable
        // types and a swap would still compile.
        return AutoPlaySettings(
            automationIdentifier,
            isDefault,
            label,
            type
        )
    }

    override fun toJson(writer: JsonWriter, value: AutoPlaySettings?) {
        // Callers that need a null written must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("automationIdentifier")
        stringAdapter.toJson(writer, value.automationIdentifier)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value.isDefault)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
