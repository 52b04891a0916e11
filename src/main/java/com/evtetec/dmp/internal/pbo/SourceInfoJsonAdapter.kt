package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SourceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SourceInfo>()
    {
        /**
         * Index order maps to mask bits 0 to 3, matching the constructor parameter order.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("priority", "slide", "complete",
                "insertion")

        private val intAdapter: JsonAdapter<Int> =
                moshi.adapter<Int>(Int::class.java, emptySet(), "priority")

        private val nullableUrlInfoAdapter: JsonAdapter<UrlInfo?> =
                moshi.adapter<UrlInfo?>(UrlInfo::class.java, emptySet(), "slide")

        @Volatile
        private var constructorRef: Constructor<SourceInfo>? = null

        public override fun fromJson(reader: JsonReader): SourceInfo {
            // Zero keeps the primitive slot non-null for the reflective call when priority is
            // absent.
            var priority: Int? = 0
            var slide: UrlInfo? = null
            var complete: UrlInfo? = null
            var insertion: UrlInfo? = null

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
                        // Only priority rejects JSON null; the URL fields accept it.
                        priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority",
                                "priority", reader)

                        mask0 = mask0 and 1.inv()
                    }
                    1 -> {
                        // An explicit null here still clears the bit, so null is kept instead of
                        // the default; both are null, so the result is the same.
                        slide = nullableUrlInfoAdapter.fromJson(reader)

                        mask0 = mask0 and (1 shl 1).inv()
                    }
                    2 -> {
                        complete = nullableUrlInfoAdapter.fromJson(reader)

                        mask0 = mask0 and (1 shl 2).inv()
                    }
                    3 -> {
                        insertion = nullableUrlInfoAdapter.fromJson(reader)

                        mask0 = mask0 and (1 shl 3).inv()
                    }
                }
            }
            reader.endObject()
            // All four bits cleared means every key appeared, so no defaults are needed.
            if (mask0 == 0xfffffff0.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly
                return SourceInfo(
                        priority as Int,
                        slide,
                        complete,
                        insertion
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor
                @Suppress("UNCHECKED_CAST")
                val localConstructor: Constructor<SourceInfo> =
                        this.constructorRef ?:
                        SourceInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        UrlInfo::class.java, UrlInfo::class.java, UrlInfo::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                                .also { this.constructorRef = it }
                // Bits still set in mask0 tell the synthetic constructor which defaults to apply,
                // and null fills the marker parameter.
                return localConstructor.newInstance(
                        priority,
                        slide,
                        complete,
                        insertion,
                        mask0,
                        null
                )
            }
        }

        /**
         * 32 is the exact length of the resulting text.
         */
        public override fun toString(): String = buildString(32) {
                    append("GeneratedJsonAdapter(").append("SourceInfo")

                    append(')')
                }

        /**
         * Null URL fields are written as JSON null instead of being omitted, subject to the
         * writer's serializeNulls setting.
         */
        public override fun toJson(writer: JsonWriter, value_: SourceInfo?) {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("priority")
            intAdapter.toJson(writer, value_.priority)
            writer.name("slide")
            nullableUrlInfoAdapter.toJson(writer, value_.slide)
            writer.name("complete")
            nullableUrlInfoAdapter.toJson(writer, value_.complete)
            writer.name("insertion")
            nullableUrlInfoAdapter.toJson(writer, value_.insertion)
            writer.endObject()
        }
    }
