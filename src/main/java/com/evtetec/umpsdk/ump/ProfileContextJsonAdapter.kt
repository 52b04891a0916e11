/*
 * Converts ProfileContext to and from a JSON object with Moshi. Reading matches each key against a
 * fixed name table, hands values to type-specific adapters, and records in a bit mask which
 * optional keys appeared. If all four optional keys were present, the primary constructor is
 * called. Otherwise a reflectively found defaults constructor is used, looked up once and cached
 * in constructorRef. Writing emits all six keys in declaration order.
 */
package com.evtetec.umpsdk.ump

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class ProfileContextJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileContext>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("age", "isDefault", "profileId", "isAdult", "profileKidsModeEnabled", "appLanguage")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "age"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(),
        "isDefault"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "profileId"
    )

    /**
     * This adapter serves both isAdult and profileKidsModeEnabled; the boxed type lets a JSON null
     * come through as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "isAdult"
    )

    /**
     * Volatile so a constructor stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<ProfileContext>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProfileContext {
        reader.beginObject()

        // Bits are cleared for each optional parameter present in the JSON
        var mask = -1
        // Required values start as null so that a key missing from the JSON can be detected at
        // construction.
        var age: Int? = null
        var isDefault: Boolean? = null
        var profileId: String? = null
        var isAdult: Boolean? = null
        var profileKidsModeEnabled: Boolean? = null
        var appLanguage: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for a name not in the table, so unknown keys and their
                    // values are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    age = intAdapter.fromJson(reader)
                    // A JSON null for a required property fails here; an absent key fails later
                    // with missingProperty.
                    if (age == null)
                        throw Util.unexpectedNull("age", "age", reader)
                }
                1 -> {
                    isDefault = booleanAdapter.fromJson(reader)
                    if (isDefault == null)
                        throw Util.unexpectedNull("isDefault", "isDefault", reader)
                }
                2 -> {
                    profileId = nullableStringAdapter.fromJson(reader)
                    // Bit 2 (value 4) matches profileId's constructor position. An explicit JSON
                    // null still clears it, so null is passed instead of the default.
                    mask = mask and 4.inv()
                }
                3 -> {
                    isAdult = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    profileKidsModeEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    appLanguage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // -1-4-8-16-32 is -61, the mask once all optional keys were seen. JSON with only age,
        // isDefault and profileId leaves -5, so it takes the reflective path.
        if (mask == -1 - 4 - 8 - 16 - 32) {
            return ProfileContext(
                age = age
                    ?: throw Util.missingProperty("age", "age", reader),
                isDefault = isDefault
                    ?: throw Util.missingProperty("isDefault", "isDefault", reader),
                profileId = profileId,
                isAdult = isAdult,
                profileKidsModeEnabled = profileKidsModeEnabled,
                appLanguage = appLanguage
            )
        }

        var constructor = constructorRef
        if (constructor == null) {
            // This is Kotlin's synthetic constructor: the six properties, then an Int mask and a
            // DefaultConstructorMarker.
            constructor = ProfileContext::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
        }

        // Mask bits still set, such as 8 when isAdult was absent, make those parameters take their
        // declared defaults; the trailing null fills the marker slot.
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        return constructor.newInstance(
            age ?: throw Util.missingProperty("age", "age", reader),
            isDefault
                ?: throw Util.missingProperty("isDefault", "isDefault", reader),
            profileId,
            isAdult,
            profileKidsModeEnabled,
            appLanguage,
            mask,
            null
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ProfileContext?) {
        // Wrapping the adapter with nullSafe() handles null values instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("age")
        intAdapter.toJson(writer, value_.age)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value_.isDefault)
        writer.name("profileId")
        // Null optional values go to the nullable adapter, so the writer's null setting decides
        // whether the key is written.
        nullableStringAdapter.toJson(writer, value_.profileId)
        writer.name("isAdult")
        nullableBooleanAdapter.toJson(writer, value_.isAdult)
        writer.name("profileKidsModeEnabled")
        nullableBooleanAdapter.toJson(writer, value_.profileKidsModeEnabled)
        writer.name("appLanguage")
        nullableStringAdapter.toJson(writer, value_.appLanguage)
        writer.endObject()
    }

    override fun toString(): String {
        // The 36 only sizes the buffer; the text is fixed.
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("ProfileContext")
            append(')')
        }
    }
}
