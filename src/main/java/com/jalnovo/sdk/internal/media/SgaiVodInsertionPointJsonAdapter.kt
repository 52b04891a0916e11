/*
 * Converts SgaiVodInsertionPoint to and from a JSON object keyed id, offset, placement and
 * content, handing each value to a Moshi adapter obtained once at construction. fromJson accepts
 * the keys in any order and records in a bit mask which ones appeared. When all four appeared it
 * calls the constructor directly; otherwise it calls the synthetic defaults constructor, found by
 * reflection and cached, so missing keys take the data class defaults. toJson always writes all
 * four keys in a fixed order.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SgaiVodInsertionPointJsonAdapter(moshi: Moshi) : JsonAdapter<SgaiVodInsertionPoint>()
    {
        /**
         * selectName returns an index into this list, so the cases 0 to 3 and the mask bits in
         * fromJson must follow the same order.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("id", "offset", "placement",
                "content")

        private val stringAdapter: JsonAdapter<String> =
                moshi.adapter<String>(String::class.java, emptySet(), "id")

        private val intAdapter: JsonAdapter<Int> =
                moshi.adapter<Int>(Int::class.java, emptySet(), "offset")

        private val insertionPointPlacementAdapter:
                JsonAdapter<InsertionPointPlacement> =
                moshi.adapter<InsertionPointPlacement>(InsertionPointPlacement::class.java,
                emptySet(), "placement")

        private val listOfSgaiVodInsertionPointContentAdapter:
                JsonAdapter<List<SgaiVodInsertionPointContent>> =
                moshi.adapter<List<SgaiVodInsertionPointContent>>(Types.newParameterizedType(
                List::class.java, SgaiVodInsertionPointContent::class.java), emptySet(), "content")

        /**
         * Looked up on the first object with a missing key and then reused; two threads racing
         * here only repeat the same lookup.
         */
        @Volatile
        private var constructorRef: Constructor<SgaiVodInsertionPoint>? = null

        public override fun fromJson(reader: JsonReader): SgaiVodInsertionPoint {
            var id: String? = null
            // Starts at 0 rather than null so that, when offset is absent, the reflective call
            // passes a boxed 0 to the primitive int parameter, because reflection rejects null for
            // a primitive.
            var offset: Int? = 0
            var placement: InsertionPointPlacement? = null
            var content: List<SgaiVodInsertionPointContent>? = null

            // All bits start set, and each key read clears its own bit, id bit 0 through content
            // bit 3; bits still set tell the defaults constructor which arguments to replace.
            var mask0 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        // A JSON null throws instead of falling back to the default; a repeated
                        // key overwrites the earlier value and clears the same bit again.
                        id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                                "id", reader)

                        mask0 = mask0 and 1.inv()
                    }
                    1 -> {
                        offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset",
                                "offset", reader)

                        mask0 = mask0 and (1 shl 1).inv()
                    }
                    2 -> {
                        placement = insertionPointPlacementAdapter.fromJson(reader) ?:
                                throw Util.unexpectedNull("placement", "placement", reader)

                        mask0 = mask0 and (1 shl 2).inv()
                    }
                    3 -> {
                        content = listOfSgaiVodInsertionPointContentAdapter.fromJson(reader) ?:
                                throw Util.unexpectedNull("content", "content", reader)

                        mask0 = mask0 and (1 shl 3).inv()
                    }
                }
            }
            reader.endObject()
            // -1 with bits 0 to 3 cleared is 0xfffffff0; input holding only id and offset leaves
            // 0xfffffffc and takes the reflective path.
            if (mask0 == 0xfffffff0.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly
                return SgaiVodInsertionPoint(
                        id as String,
                        offset as Int,
                        placement as InsertionPointPlacement,
                        content as List<SgaiVodInsertionPointContent>
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor
                @Suppress("UNCHECKED_CAST")
                val localConstructor: Constructor<SgaiVodInsertionPoint> =
                        this.constructorRef ?:
                        SgaiVodInsertionPoint::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, InsertionPointPlacement::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                                .also { this.constructorRef = it }
                // With mask 0xfffffffc, placement and content arrive as null and the constructor
                // substitutes MIDROLL and an empty list; the trailing null fills the marker
                // parameter.
                return localConstructor.newInstance(
                        id,
                        offset,
                        placement,
                        content,
                        mask0,
                        null
                )
            }
        }

        /**
         * 43 is the exact length of GeneratedJsonAdapter(SgaiVodInsertionPoint): a 21-character
         * prefix, a 21-character class name and one parenthesis.
         */
        public override fun toString(): String = buildString(43) {
                    append("GeneratedJsonAdapter(").append("SgaiVodInsertionPoint")

                    append(')')
                }

        public override fun toJson(writer: JsonWriter, value_: SgaiVodInsertionPoint?) {
            // Null is refused here; callers that must write null wrap this adapter with
            // nullSafe().
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, value_.id)
            writer.name("offset")
            intAdapter.toJson(writer, value_.offset)
            writer.name("placement")
            insertionPointPlacementAdapter.toJson(writer, value_.placement)
            writer.name("content")
            listOfSgaiVodInsertionPointContentAdapter.toJson(writer, value_.content)
            writer.endObject()
        }
    }
