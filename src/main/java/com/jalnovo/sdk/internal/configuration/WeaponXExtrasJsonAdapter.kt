/*
 * Reads and writes WeaponXExtras as a JSON object with one boolean field,
 * sdkExperimentationDisabled. fromJson records in a bit mask whether the key was seen, then builds
 * the object with the plain constructor or, when the key was absent, with the reflected Kotlin
 * default-argument constructor so the class's own default applies.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WeaponXExtrasJsonAdapter(moshi: Moshi) : JsonAdapter<WeaponXExtras>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sdkExperimentationDisabled")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "sdkExperimentationDisabled")

    /**
     * Cached reflected constructor; volatile so other threads see it once set, and a race between
     * first calls only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WeaponXExtras>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(WeaponXExtras)"
    }

    override fun fromJson(reader: JsonReader): WeaponXExtras {
        reader.beginObject()
        // Cleared bits mark the constructor parameters that were read from the JSON.
        var mask = -1
        // The false placeholder is not used as the value when the key is absent, because bit 0 of
        // the mask tells the default constructor to use its own default.
        var sdkExperimentationDisabled: Boolean? = false
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index != -1) {
                if (index == 0) {
                    sdkExperimentationDisabled = booleanAdapter.fromJson(reader)
                    if (sdkExperimentationDisabled == null) {
                        val exception = Util.unexpectedNull("sdkExperimentationDisabled", "sdkExperimentationDisabled", reader)
                        throw exception
                    }
                    mask = -2
                }
            } else {
                // Unknown keys are skipped along with their values, so extra fields do not fail
                // parsing.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared, that is, the key was present.
        if (mask == -2) {
            return WeaponXExtras(sdkExperimentationDisabled as Boolean)
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef = WeaponXExtras::class.java.getDeclaredConstructor(
                    java.lang.Boolean.TYPE, java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            val newInstance = constructorRef.newInstance(sdkExperimentationDisabled, Integer.valueOf(mask), null)
            return newInstance as WeaponXExtras
        }
    }

    override fun toJson(writer: JsonWriter, value_: WeaponXExtras?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("sdkExperimentationDisabled")
            booleanAdapter.toJson(writer, value_.sdkExperimentationDisabled)
            writer.endObject()
        }
    }
}
