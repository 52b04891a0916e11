/*
 * Converts HoraValidationResult to and from a JSON object with fifteen optional keys, each read
 * and written through a Moshi adapter for its type. Reading walks the object once, storing each
 * recognised value and clearing that key's bit in a mask. At the end the mask picks between the
 * plain constructor, used when every key appeared, and a reflective constructor that lets the
 * class fill its own defaults for absent keys. Nested failures and successes lists are decoded
 * recursively with an adapter of this same kind. Writing emits all fifteen keys in a fixed order.
 */
package com.jalnovo.sdk.internal.telemetry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class HoraValidationResultJsonAdapter(moshi: Moshi) : JsonAdapter<HoraValidationResult>() {
    /**
     * The index in this list is the number selectName returns, so its order must stay in step with
     * the when branches in fromJson and with the mask bit each branch clears (index n clears bit 1
     * shl n).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countErrors",
            "countErrorsRelative", "countSuccess", "description", "failures", "httpMessage", "httpStatus",
            "name", "result", "sha", "source", "successes", "validationManifest", "validationMessage",
            "entityRefValue")

    /**
     * One adapter serves all three Int properties; the trailing name only labels it, and a JSON
     * null becomes a null Int rather than an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "countErrors")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "countErrorsRelative")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "description")

    /**
     * The element type is HoraValidationResult itself, so nested failures and successes are
     * decoded by an adapter of this same kind, to whatever depth the JSON has.
     */
    private val nullableListOfHoraValidationResultAdapter: JsonAdapter<List<HoraValidationResult>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, HoraValidationResult::class.java),
            emptySet(), "failures")

    private val nullableHoraValidationManifestAdapter: JsonAdapter<HoraValidationManifest?> =
            moshi.adapter(HoraValidationManifest::class.java, emptySet(), "validationManifest")

    /**
     * Untyped: validationMessage keeps whatever JSON shape arrives, as Moshi's maps, lists,
     * strings, doubles or booleans.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
            "validationMessage")

    /**
     * Holds the defaults constructor, looked up on the first read that misses a key and reused
     * after that; two threads racing here both look up the same constructor, and the later write
     * stands.
     */
    @Volatile
    private var constructorRef: Constructor<HoraValidationResult>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("HoraValidationResult").append(')')
    }

    override fun fromJson(reader: JsonReader): HoraValidationResult {
        var countErrors: Int? = null
        var countErrorsRelative: Double? = null
        var countSuccess: Int? = null
        var description: String? = null
        var failures: List<HoraValidationResult>? = null
        var httpMessage: String? = null
        var httpStatus: Int? = null
        var name: String? = null
        var result: String? = null
        var sha: String? = null
        var source: String? = null
        var successes: List<HoraValidationResult>? = null
        var validationManifest: HoraValidationManifest? = null
        var validationMessage: Any? = null
        var entityRefValue: String? = null
        // Starts with all 32 bits set; each recognised key clears its own bit, so a bit still set
        // among the low fifteen means that property never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are dropped together with their value, nested or not, so extra
                    // fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key given twice is read twice and the later value wins; an explicit JSON
                    // null still clears the bit, so null reaches the class instead of its default.
                    countErrors = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    countErrorsRelative = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    countSuccess = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    failures = nullableListOfHoraValidationResultAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    httpMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    httpStatus = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    result = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    sha = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    successes = nullableListOfHoraValidationResultAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    validationManifest = nullableHoraValidationManifestAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    validationMessage = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    entityRefValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 through 14 cleared is -32768 (0xFFFF8000), meaning every key was present,
        // so all values go straight to the primary constructor.
        if (mask0 == -32768) {
            return HoraValidationResult(
                countErrors = countErrors,
                countErrorsRelative = countErrorsRelative,
                countSuccess = countSuccess,
                description = description,
                failures = failures,
                httpMessage = httpMessage,
                httpStatus = httpStatus,
                name = name,
                result = result,
                sha = sha,
                source = source,
                successes = successes,
                validationManifest = validationManifest,
                validationMessage = validationMessage,
                entityRefValue = entityRefValue
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // This constructor takes the fifteen values, then the mask, then a marker; a set
                // bit in the mask makes the class use its own default for that parameter. List
                // parameters are matched as MutableList because both map to java.util.List.
                localConstructor = HoraValidationResult::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, Double::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, MutableList::class.java, String::class.java, Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    MutableList::class.java, HoraValidationManifest::class.java, Any::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // With only name present, mask0 is -1 with bit 7 cleared (-129), so every other
            // parameter takes its default; the bits above 14 are also set but match no parameter.
            // The marker argument is passed as null.
            return localConstructor.newInstance(
                countErrors, countErrorsRelative, countSuccess, description, failures, httpMessage, httpStatus,
                name, result, sha, source, successes, validationManifest, validationMessage, entityRefValue,
                mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: HoraValidationResult?) {
        // Nulls are refused here; callers that need null handled wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written in the same order as options, even when its value is null; whether
        // a null entry actually appears depends on the writer's serializeNulls setting.
        writer.name("countErrors")
        this.nullableIntAdapter.toJson(writer, value_.countErrors)
        writer.name("countErrorsRelative")
        this.nullableDoubleAdapter.toJson(writer, value_.countErrorsRelative)
        writer.name("countSuccess")
        this.nullableIntAdapter.toJson(writer, value_.countSuccess)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.name("failures")
        // Nested lists go back through an adapter of this kind, so a deep tree recurses once per
        // level.
        this.nullableListOfHoraValidationResultAdapter.toJson(writer, value_.failures)
        writer.name("httpMessage")
        this.nullableStringAdapter.toJson(writer, value_.httpMessage)
        writer.name("httpStatus")
        this.nullableIntAdapter.toJson(writer, value_.httpStatus)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("result")
        this.nullableStringAdapter.toJson(writer, value_.result)
        writer.name("sha")
        this.nullableStringAdapter.toJson(writer, value_.sha)
        writer.name("source")
        this.nullableStringAdapter.toJson(writer, value_.source)
        writer.name("successes")
        this.nullableListOfHoraValidationResultAdapter.toJson(writer, value_.successes)
        writer.name("validationManifest")
        this.nullableHoraValidationManifestAdapter.toJson(writer, value_.validationManifest)
        writer.name("validationMessage")
        this.nullableAnyAdapter.toJson(writer, value_.validationMessage)
        writer.name("entityRefValue")
        this.nullableStringAdapter.toJson(writer, value_.entityRefValue)
        writer.endObject()
    }
}
