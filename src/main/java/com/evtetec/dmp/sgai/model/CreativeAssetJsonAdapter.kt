/*
 * Reads and writes CreativeAsset JSON with Moshi, mapping the hyphenated keys onto the four
 * constructor fields. fromJson gathers each field into a local while scanning the object, then
 * builds the asset after endObject, throwing if any field was absent or JSON null. toJson writes
 * all four keys in a fixed order. The order of the options table sets the indexes that selectName
 * returns.
 */
package com.evtetec.dmp.sgai.model

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreativeAssetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreativeAsset>() {
    /**
     * Positions here must match the when branches in fromJson: sub-class is 0 and width is 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("sub-class", "ripcut-key", "height", "width")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
                emptySet(), "subClass")
    /**
     * Shared by height and width, and resolved from the primitive int type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(), "height")

    override fun toString(): String
    {
        return Strings.buildString(35, "GeneratedJsonAdapter(CreativeAsset)")
    }

    override fun fromJson(reader: JsonReader): CreativeAsset
    {
        reader.beginObject()
        var subClass: String? = null
        var ripcutKey: String? = null
        var height: Int? = null
        var width: Int? = null

        // An unknown key gives -1 and is skipped along with its value; a repeated key overwrites
        // the earlier value.
        while(reader.hasNext()) {

            when(reader.selectName(options))
            {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> subClass = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subClass", "sub-class", reader
                )

                1 -> ripcutKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ripcutKey", "ripcut-key", reader
                )

                2 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "height", "height", reader
                )

                3 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "width", "width", reader
                )
            }
        }

        reader.endObject()
        // A key that never appeared leaves its local null. An object lacking width, for example,
        // throws missingProperty here instead of producing a partial asset.
        return CreativeAsset(subClass ?: throw Util.missingProperty(
            "subClass", "sub-class", reader),
            ripcutKey ?: throw Util.missingProperty("ripcutKey", "ripcut-key", reader),
            height ?: throw Util.missingProperty("height", "height", reader),
            width ?: throw Util.missingProperty("width", "width", reader))

    }

    override fun toJson(writer: JsonWriter, value: CreativeAsset?)
    {
        if (value != null)
        {
            writer.beginObject()
            writer.name("sub-class")
            stringAdapter.toJson(writer, value.subClass)
            writer.name("ripcut-key")
            stringAdapter.toJson(writer, value.ripcutKey)
            writer.name("height")
            intAdapter.toJson(writer, value.height)
            writer.name("width")
            intAdapter.toJson(writer, value.width)
            writer.endObject()
        } else {
            // Null is rejected; a nullSafe wrapper is needed to write null assets.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
    }
}
