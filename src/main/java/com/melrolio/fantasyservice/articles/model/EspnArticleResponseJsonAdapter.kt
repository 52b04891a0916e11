/*
 * Converts EspnArticleResponse to and from JSON with Moshi. fromJson walks the object's keys and
 * hands each known value to a delegate adapter taken from the Moshi instance at construction. It
 * records in a bit mask which properties were seen, then builds the result. If every property was
 * seen it uses the plain constructor; otherwise it uses a cached reflective constructor that
 * applies the data class defaults. toJson writes all three properties back under their JSON names.
 */
package com.melrolio.fantasyservice.articles.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class EspnArticleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EspnArticleResponse>() {
    /**
     * Key order fixes the indices selectName returns in fromJson: 0 is content, 1 is productAPIURL
     * and 2 is status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "productAPIURL",
            "status")

    private val contentAdapter: JsonAdapter<List<EspnArticleDataItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, EspnArticleDataItem::class.java), emptySet(), "content")

    private val productApiUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "productApiUrl")

    /**
     * Cached so the reflective lookup runs once; if two threads race, the worst case is that both
     * look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<EspnArticleResponse>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EspnArticleResponse {
        reader.beginObject()
        var content: List<EspnArticleDataItem>? = null
        var productApiUrl: String? = null
        var status: String? = null
        // A cleared bit marks a property read from the JSON; set bits fall back to defaults
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null content value is rejected instead of falling back to the
                    // empty-list default.
                    content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                            "content", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    productApiUrl = productApiUrlAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // status is read with the same nullable String adapter as productAPIURL, since
                    // both properties are String?.
                    status = productApiUrlAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // selectName returns -1 for unknown keys, so both the name and the value are
                    // skipped and extra payload fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result: EspnArticleResponse
        // -8 means bits 0 to 2 are all cleared, so every key was present, and content is non-null
        // because a null would have thrown. If only content and status appear, mask0 is -1 and ~1
        // and ~4, which is -6, so the else path runs.
        if (mask0 == -8) {
            result = EspnArticleResponse(content!!, productApiUrl, status)
        } else {
            val localConstructor: Constructor<EspnArticleResponse>? = this.constructorRef
            result = if (localConstructor == null) {
                // This is the constructor Kotlin adds for default arguments: the properties, then
                // an int whose set bits select defaults, then a marker passed as null. With mask
                // -6, productApiUrl takes its default null.
                val initLocalConstructor = EspnArticleResponse::class.java.getDeclaredConstructor(List::class.java,
                  String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = initLocalConstructor
                initLocalConstructor.newInstance(content, productApiUrl, status, mask0, null)
            } else {
                localConstructor.newInstance(content, productApiUrl, status, mask0, null)
            }
        }
        return result
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: EspnArticleResponse?) {
        if (value_ == null) {
            // Null values are refused here; to write a null, callers must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("productAPIURL")
        // Whether null properties appear in the output depends on the writer's serializeNulls
        // setting.
        productApiUrlAdapter.toJson(writer, value_.productApiUrl)
        writer.name("status")
        productApiUrlAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 41 is the exact length of the returned string, 20 plus 21 characters.
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter").append("(EspnArticleResponse)")
        return sb.toString()
    }
}
