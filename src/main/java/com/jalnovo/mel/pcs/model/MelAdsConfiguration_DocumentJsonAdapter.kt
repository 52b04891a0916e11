/*
 * Converts MelAdsConfiguration.Document to and from a JSON object with the keys live and vod,
 * handing each value to the Moshi adapter for LiveConfig or VodConfig. fromJson records the keys
 * it saw in a bitmask. If either key is absent, it builds the object through Kotlin's defaults
 * constructor, which is looked up by reflection on first need and cached.
 */
package com.jalnovo.mel.pcs.model

import com.jalnovo.mel.pcs.model.MelAdsConfiguration.Document
import com.jalnovo.mel.pcs.model.MelAdsConfiguration.LiveConfig
import com.jalnovo.mel.pcs.model.MelAdsConfiguration.VodConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MelAdsConfiguration_DocumentJsonAdapter(moshi: Moshi) :
    JsonAdapter<Document>() {

    /**
     * The index of each key here decides both its when branch and its bit: live is index and bit
     * 0, vod is index and bit 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("live", "vod")

    private val liveAdapter: JsonAdapter<LiveConfig> =
        moshi.adapter(LiveConfig::class.java, emptySet(), "live")

    private val vodAdapter: JsonAdapter<VodConfig> =
        moshi.adapter(VodConfig::class.java, emptySet(), "vod")

    @Volatile
    private var constructorRef: Constructor<Document>? = null

    override fun fromJson(reader: JsonReader): Document {
        var lc: LiveConfig? = null
        var vc: VodConfig? = null
        // Starts with all bits set, meaning every parameter defaults. Reading a key clears its
        // bit.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws. Unknown keys fall to the -1 branch and are
                // skipped.
                0 -> { lc = liveAdapter.fromJson(reader) ?: throw Util.unexpectedNull("live", "live", reader); mask0 = mask0 and 0xFFFFFFFE.toInt() }
                1 -> { vc = vodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vod", "vod", reader); mask0 = mask0 and 0xFFFFFFFD.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Both keys present clears bits 0 and 1 of -1, which gives 0xFFFFFFFC, so both locals are
        // non-null.
        if (mask0 == 0xFFFFFFFC.toInt()) { return Document(lc!!, vc!!) }

        var ref = constructorRef
        if (ref == null) {
            ref = Document::class.java.getDeclaredConstructor(LiveConfig::class.java, VodConfig::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = ref
        }
        // Example: with only live present the mask is 0xFFFFFFFE, so vc is passed as null and the
        // constructor substitutes the vod default.
        return ref.newInstance(lc, vc, mask0, null)
    }

    /**
     * Both fields are always written, live first, so output from this method reads back through
     * the plain constructor.
     */
    override fun toJson(writer: JsonWriter, value_: Document?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("live")
        liveAdapter.toJson(writer, value_.live)
        writer.name("vod")
        vodAdapter.toJson(writer, value_.vod)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("MelAdsConfiguration.Document").append(')')
    }
}
