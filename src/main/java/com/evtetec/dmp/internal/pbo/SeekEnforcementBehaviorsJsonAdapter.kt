/*
 * Converts SeekEnforcementBehaviors to and from JSON objects holding two required keys, default
 * and isRecording. Both values go through one SeekEnforcementBehavior adapter, so each nested
 * object follows that adapter's rules for defaults and nulls. fromJson skips unknown keys and
 * fails if either key is absent or null; toJson writes both keys in a fixed order.
 */
package com.evtetec.dmp.internal.pbo

class SeekEnforcementBehaviorsJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<SeekEnforcementBehaviors>() {
    override fun toString(): String = com.evtetec.dmp.StringDecoder.build(46, "GeneratedJsonAdapter(SeekEnforcementBehaviors)")

    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("default", "isRecording")
    /**
     * Used for both properties; built once when this adapter is constructed.
     */
    private val seekEnforcementBehaviorAdapter: com.squareup.moshi.JsonAdapter<SeekEnforcementBehavior> =
        moshi.adapter(SeekEnforcementBehavior::class.java, emptySet(), "default")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): SeekEnforcementBehaviors {
        var default: SeekEnforcementBehavior? = null
        var isRecording: SeekEnforcementBehavior? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their nested values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    default = seekEnforcementBehaviorAdapter.fromJson(reader)
                    // An explicit null is rejected at once, with the reader's path in the error.
                    if (default == null) { throw com.squareup.moshi.internal.Util.unexpectedNull("default", "default", reader) }
                }
                1 -> {
                    isRecording = seekEnforcementBehaviorAdapter.fromJson(reader)
                    if (isRecording == null) { throw com.squareup.moshi.internal.Util.unexpectedNull("isRecording", "isRecording", reader) }
                }
            }
        }
        reader.endObject()
        // Checked only after endObject, so a missing key is reported once the whole object has
        // been consumed; neither property has a default to fall back on.
        if (default == null) { throw com.squareup.moshi.internal.Util.missingProperty("default", "default", reader) }
        if (isRecording == null) { throw com.squareup.moshi.internal.Util.missingProperty("isRecording", "isRecording", reader) }
        return SeekEnforcementBehaviors(default = default, isRecording = isRecording)
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: SeekEnforcementBehaviors?) {
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("default")
        seekEnforcementBehaviorAdapter.toJson(writer, value_.default)
        writer.name("isRecording")
        seekEnforcementBehaviorAdapter.toJson(writer, value_.isRecording)
        writer.endObject()
    }
}
