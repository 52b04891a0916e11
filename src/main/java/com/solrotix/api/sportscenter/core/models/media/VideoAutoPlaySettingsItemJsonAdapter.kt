/*
 * Converts VideoAutoPlaySettingsItem to and from a JSON object whose four keys are all required:
 * three strings and a boolean. fromJson matches keys by index from the options table and skips
 * unknown ones. For each field it keeps a nullable local plus a flag that marks an explicit null.
 * After the object ends, each field that never appeared is checked, and any collected entries go
 * into one JsonDataException before the item is built. toJson emits the keys in declaration order
 * and uses one String adapter for all three text fields.
 */
package com.solrotix.api.sportscenter.core.models.media

import androidx.compose.ui.graphics.colorspace.g
import androidx.compose.ui.graphics.colorspace.h

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


public class VideoAutoPlaySettingsItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<VideoAutoPlaySettingsItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "label", "isDefault",
        "automationIdentifier")

    /**
     * One non-null String adapter serves type, label and automationIdentifier, since all three
     * share that type.
     */
    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    /**
     * Requested with the primitive boolean class, matching the non-null isDefault property.
     */
    private val isDefaultAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isDefault")

    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("VideoAutoPlaySettingsItem").append(')')
    }

    public override fun fromJson(reader: JsonReader): VideoAutoPlaySettingsItem {
        var typeSet0 = false
        var typeString0: String? = null
        var labelSet1 = false
        var labelString1: String? = null
        // Boxed as Boolean? so that null can mean no value has been read yet, which a plain
        // Boolean could not express.
        var isDefaultBoolean2: Boolean? = null
        var isDefaultSet2 = false
        var automationIdentifierSet3 = false
        var automationIdentifierString3: String? = null
        var missing4: Set<Throwable> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the options order: 0 type, 1 label, 2 isDefault, 3
            // automationIdentifier.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = typeAdapter.fromJson(reader)
                    if (value === null) {
                        typeSet0 = true
                        missing4 = h.a("type", "type", reader, missing4)
                    } else {
                        typeString0 = value
                    }
                }
                1 -> {
                    val value = typeAdapter.fromJson(reader)
                    if (value === null) {
                        // Repeated keys overwrite: {"label": "A", "label": "B"} ends with label B,
                        // while a later null after a string takes this branch and leaves the
                        // earlier string stored.
                        labelSet1 = true
                        missing4 = h.a("label", "label", reader, missing4)
                    } else {
                        labelString1 = value
                    }
                }
                2 -> {
                    val value = isDefaultAdapter.fromJson(reader)
                    if (value === null) {
                        isDefaultSet2 = true
                        missing4 = h.a("isDefault", "isDefault", reader, missing4)
                    } else {
                        isDefaultBoolean2 = value
                    }
                }
                3 -> {
                    val value = typeAdapter.fromJson(reader)
                    if (value === null) {
                        automationIdentifierSet3 = true
                        missing4 = h.a("automationIdentifier", "automationIdentifier",
                            reader, missing4)
                    } else {
                        automationIdentifierString3 = value
                    }
                }
            }
        }
        reader.endObject()
        if (typeString0 === null && !typeSet0) {
            missing4 = g.a("type", "type", reader, missing4)
        }
        if (labelString1 === null && !labelSet1) {
            missing4 = g.a("label", "label", reader, missing4)
        }
        // Worked case: {"type":"t","label":"l","automationIdentifier":"a"} leaves isDefault null
        // with its flag false, so only this check runs.
        if (isDefaultBoolean2 === null && !isDefaultSet2) {
            missing4 = g.a("isDefault", "isDefault", reader, missing4)
        }
        if (automationIdentifierString3 === null && !automationIdentifierSet3) {
            missing4 = g.a("automationIdentifier", "automationIdentifier", reader,
                missing4)
        }
        // Any entry stops construction, so reaching the constructor means all four locals hold
        // values and every !! below holds.
        if (missing4.isNotEmpty()) {
            throw JsonDataException(missing4.joinToString(separator = "\n"))
        }
        return VideoAutoPlaySettingsItem(
            type = typeString0!!,
            label = labelString1!!,
            isDefault = isDefaultBoolean2!!,
            automationIdentifier = automationIdentifierString3!!)
    }

    public override fun toJson(writer: JsonWriter, value: VideoAutoPlaySettingsItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("label")
        typeAdapter.toJson(writer, value.label)
        writer.name("isDefault")
        // isDefault is written as a JSON boolean, not the 1/0 int used for Parcels.
        isDefaultAdapter.toJson(writer, value.isDefault)
        writer.name("automationIdentifier")
        typeAdapter.toJson(writer, value.automationIdentifier)
        writer.endObject()
    }
}
