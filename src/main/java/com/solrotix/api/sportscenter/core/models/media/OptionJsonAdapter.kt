/*
 * Converts between JSON objects and Option values for Moshi. fromJson walks the object once,
 * matches each name against fieldOptions and hands the value to a per-type adapter. For each of
 * the six required fields a WasNull flag separates an explicit null from an absent key. All
 * problems are gathered and thrown as one JsonDataException instead of failing at the first one.
 * toJson writes the eight fields back in a fixed order and passes properties to whatever adapter
 * Moshi returns for OptionProperties.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OptionJsonAdapter(moshi: Moshi) : JsonAdapter<Option>() {

    /**
     * selectName returns a name's position in this list, so this order must match the numbered
     * branches in fromJson; reordering one without the other sends values into the wrong fields.
     */
    private val fieldOptions = JsonReader.Options.of(
        "id", "answer", "type", "votes", "votePercentage",
        "chosenByRequestor", "mappings", "properties"
    )

    /**
     * Shared by id and votes; each adapter here is looked up once when this adapter is built and
     * reused on every call.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Shared by answer and type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "answer")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "votePercentage")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "chosenByRequestor")

    /**
     * Reads mappings as a JSON object whose keys and values are both strings.
     */
    private val mapAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "mappings")

    private val propertiesAdapter: JsonAdapter<OptionProperties?> =
        moshi.adapter(OptionProperties::class.java, emptySet(), "properties")

    override fun fromJson(reader: JsonReader): Option {
        reader.beginObject()
        var id: Int? = null
        // All problems are collected and reported together after the object is read
        var errors: Set<String> = emptySet()
        var votePercentage: Double? = null
        var answer: String? = null
        var type: String? = null
        var chosenByRequestor: Boolean? = null
        var mappings: Map<String, String>? = null
        var properties: OptionProperties? = null
        // Each WasNull flag records that the key was present with a null value, so the checks
        // after the loop do not also report that field as missing.
        var idWasNull = false
        var answerWasNull = false
        var typeWasNull = false
        var votesWasNull = false
        var votePercentageWasNull = false
        var chosenByRequestorWasNull = false
        var votes: Int? = null

        while (reader.hasNext()) {
            // selectName yields -1 for a name not in fieldOptions without consuming it, which is
            // why the unknown branch skips the name and then its value.
            when (reader.selectName(fieldOptions)) {
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        // The null is recorded and reading continues; for {"id": null} this adds
                        // one unexpected-null message, and the exception comes only after the
                        // whole object is consumed.
                        errors = errors + Util.unexpectedNull("id", "id", reader).message.orEmpty()
                        idWasNull = true
                    } else {
                        id = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("answer", "answer", reader).message.orEmpty()
                        answerWasNull = true
                    } else {
                        answer = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("type", "type", reader).message.orEmpty()
                        typeWasNull = true
                    } else {
                        type = value
                    }
                }
                3 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("votes", "votes", reader).message.orEmpty()
                        votesWasNull = true
                    } else {
                        votes = value
                    }
                }
                4 -> {
                    val value = doubleAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("votePercentage", "votePercentage", reader).message.orEmpty()
                        votePercentageWasNull = true
                    } else {
                        votePercentage = value
                    }
                }
                5 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("chosenByRequestor", "chosenByRequestor", reader).message.orEmpty()
                        chosenByRequestorWasNull = true
                    } else {
                        chosenByRequestor = value
                    }
                }
                // mappings and properties are optional: a null or absent value leaves them null
                // and adds no error.
                6 -> mappings = mapAdapter.fromJson(reader)
                7 -> properties = propertiesAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // A field is reported missing only when it is still null and its key never appeared with a
        // null value; for example, a payload lacking both votes and votePercentage yields two
        // missing-property messages.
        if (!idWasNull && id == null) {
            errors = errors + Util.missingProperty("id", "id", reader).message.orEmpty()
        }
        if (!answerWasNull && answer == null) {
            errors = errors + Util.missingProperty("answer", "answer", reader).message.orEmpty()
        }
        if (!typeWasNull && type == null) {
            errors = errors + Util.missingProperty("type", "type", reader).message.orEmpty()
        }
        if (!votesWasNull && votes == null) {
            errors = errors + Util.missingProperty("votes", "votes", reader).message.orEmpty()
        }
        if (!votePercentageWasNull && votePercentage == null) {
            errors = errors + Util.missingProperty("votePercentage", "votePercentage", reader).message.orEmpty()
        }
        if (!chosenByRequestorWasNull && chosenByRequestor == null) {
            errors = errors + Util.missingProperty("chosenByRequestor", "chosenByRequestor", reader).message.orEmpty()
        }
        // Messages are joined with newlines, so one exception lists every bad field.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The !! operators cannot fail here: any required field still null has added an error
        // above, and a non-empty error set has already thrown.
        return Option(
            id = id!!, answer = answer!!, type = type!!,
            votes = votes!!, votePercentage = votePercentage!!,
            chosenByRequestor = chosenByRequestor!!,
            mappings = mappings, properties = properties
        )
    }

    override fun toJson(writer: JsonWriter, value: Option?) {
        // A null Option is rejected; as the message says, callers that need null output must wrap
        // the adapter with nullSafe().
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // All eight names are written in constructor order whatever their values.
        writer.name("id"); intAdapter.toJson(writer, value.id)
        writer.name("answer"); stringAdapter.toJson(writer, value.answer)
        writer.name("type"); stringAdapter.toJson(writer, value.type)
        writer.name("votes"); intAdapter.toJson(writer, value.votes)
        writer.name("votePercentage"); doubleAdapter.toJson(writer, value.votePercentage)
        writer.name("chosenByRequestor"); booleanAdapter.toJson(writer, value.chosenByRequestor)
        writer.name("mappings"); mapAdapter.toJson(writer, value.mappings)
        writer.name("properties"); propertiesAdapter.toJson(writer, value.properties)
        writer.endObject()
    }

    /**
     * Identifies the adapter when it is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Option)"
}
