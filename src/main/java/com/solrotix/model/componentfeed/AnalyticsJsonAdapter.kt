package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes Analytics field by field; fields with defaults go through the synthetic
 * constructor.
 */
class AnalyticsJsonAdapter(moshi: Moshi) : JsonAdapter<Analytics>() {
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("Analytics").append(')')
    }

    /**
     * Name order here fixes the indexes that selectName returns and the when branches below rely
     * on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "eventName",
        "gameId",
        "sportName"
    )

    /**
     * One string adapter serves both eventName and sportName; the name argument is used only in
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "eventName"
    )

    /**
     * The boxed Long type lets a JSON null map to a null gameId instead of failing.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "gameId"
    )

    /**
     * Volatile so the reflected constructor looked up by one thread is seen by others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Analytics>? = null

    override fun fromJson(reader: JsonReader): Analytics {
        /**
         * Expected by `data class Analytics`:
         *
         * - `eventName: String?`
         * - `gameId: Long?`
         * - `sportName: String?`
         */
        var eventName: String? = null
        var gameId: Long? = null
        var sportName: String? = null

        /**
         * One bit per field; a bit that stays set marks a field missing from
         * the JSON, so the synthetic constructor applies its default value.
         */
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            /**
             * ```
             * eventName -> 0
             * gameId -> 1
             * sportName -> 2
             * ```
             */
            when (reader.selectName(options)) {
                /** Unknown name, skip it. */
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                /** `eventName: String?` = `stringAdapter.fromJson()` */
                0 -> {
                    eventName = stringAdapter.fromJson(reader)
                    // Clearing bit 0 marks eventName as present, so the constructor keeps the
                    // parsed value even when it is null.
                    mask0 = mask0 and 0x1.inv()
                }
                /** `gameId: Long?` = `longAdapter.fromJson()` */
                1 -> {
                    gameId = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                /** `sportName: String?` = `stringAdapter.fromJson()` */
                2 -> {
                    sportName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // The synthetic constructor takes the fields, then the int mask, then the marker; the
        // parameter list must match the field order exactly.
        val localConstructor: Constructor<Analytics> = constructorRef ?: Analytics::class.java.getDeclaredConstructor(
            String::class.java /** eventName: String? */,
            Long::class.javaObjectType /** gameId: Long? */,
            String::class.java /** sportName: String? */,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // For JSON with only gameId, mask0 is -1 with bit 1 cleared, that is -3, so eventName and
        // sportName take their defaults.
        return localConstructor.newInstance(
            /**
             * Ensure the correct order and types are passed
             * to the synthetic constructor here.
             */
            eventName,
            gameId,
            sportName,
            mask0,
            /** Default constructor marker. */
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Analytics?) {
        // A null value is rejected here; nullable writes need the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields are still passed to the adapters, so whether a null is written depends on
        // the writer's serializeNulls setting.
        writer.name("eventName")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("gameId")
        longAdapter.toJson(writer, value.gameId)
        writer.name("sportName")
        stringAdapter.toJson(writer, value.sportName)
        writer.endObject()
    }
}
