/*
 * Converts ShareResponse to and from JSON with Moshi. fromJson matches each key against options by
 * index, reads every value through one shared nullable String adapter, skips unknown keys, and
 * records in mask0 which of the four properties appeared. It then builds the object through a
 * defaults-aware constructor that is looked up once and cached in constructorRef. toJson writes
 * all four keys in a fixed order and rejects a null value.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ShareResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ShareResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("headline", "story", "image", "URL")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "headline")

    /**
     * Volatile so a constructor cached by one thread is seen by others; if two threads race, both
     * only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ShareResponse>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ShareResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ShareResponse {
        reader.beginObject()
        var headline: String? = null
        var story: String? = null
        var encodedImage: String? = null
        var url: String? = null
        // All bits start set, so every property begins on its default. Each key that is found
        // clears its own bit: reading only headline turns -1 into 0xfffffffe, with just bit 0
        // cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    headline = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    story = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    encodedImage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown names and their values are consumed whole, so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // the synthetic defaults constructor fills in every property whose bit is still set in mask0
        val localConstructor: Constructor<ShareResponse> = this.constructorRef
                ?: ShareResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter that selects the defaults-aware
        // constructor.
        return localConstructor.newInstance(
                headline,
                story,
                encodedImage,
                url,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: ShareResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headline")
        stringAdapter.toJson(writer, value.headline)
        writer.name("story")
        stringAdapter.toJson(writer, value.story)
        writer.name("image")
        stringAdapter.toJson(writer, value.encodedImage)
        writer.name("URL")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
