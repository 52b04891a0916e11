/*
 * Converts Metadata to and from JSON without reflection. fromJson walks the object's keys, matches
 * each one against options by position, and hands its value to one of three delegate adapters
 * taken from Moshi at construction. toJson writes the same seven keys, in the same order, through
 * those delegates. The options and delegates are built once and only read after that.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class MetadataJsonAdapter(moshi: Moshi) : JsonAdapter<Metadata>() {
    /**
     * The order here is what fromJson relies on. selectName returns a name's index in this list,
     * so 0 is accessibilityCaption and 6 is taxonomy. Reordering this list without changing the
     * branches sends values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accessibilityCaption",
        "canonicalUrl",
        "created",
        "excerpt",
        "flags",
        "published",
        "taxonomy"
    )

    /**
     * This one adapter serves all five String? fields; the name argument only labels the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "accessibilityCaption"
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "flags")

    private val nullableListOfTaxonomyAdapter: JsonAdapter<List<Taxonomy>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Taxonomy::class.java),
            emptySet(), "taxonomy")

    override fun toString(): String = "GeneratedJsonAdapter(Metadata)"

    /**
     * Every field starts as null, so a key missing from the input leaves that property null. If a
     * key repeats, the last value wins, because each branch simply reassigns.
     */
    override fun fromJson(reader: JsonReader): Metadata {
        var accessibilityCaption: String? = null
        var canonicalUrl: String? = null
        var created: String? = null
        var excerpt: String? = null
        var flags: List<String>? = null
        var published: String? = null
        var taxonomy: List<Taxonomy>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accessibilityCaption = nullableStringAdapter.fromJson(reader)
                1 -> canonicalUrl = nullableStringAdapter.fromJson(reader)
                2 -> created = nullableStringAdapter.fromJson(reader)
                3 -> excerpt = nullableStringAdapter.fromJson(reader)
                4 -> flags = nullableListOfStringAdapter.fromJson(reader)
                5 -> published = nullableStringAdapter.fromJson(reader)
                6 -> taxonomy = nullableListOfTaxonomyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value has to be consumed as well as the name, or the reader would not be
                    // positioned at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Metadata(
            accessibilityCaption = accessibilityCaption,
            canonicalUrl = canonicalUrl,
            created = created,
            excerpt = excerpt,
            flags = flags,
            published = published,
            taxonomy = taxonomy
        )
    }

    /**
     * All seven keys are written even when a value is null. Whether such a pair appears as null or
     * is dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Metadata?) {
        if (value_ == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessibilityCaption")
        nullableStringAdapter.toJson(writer, value_.accessibilityCaption)
        writer.name("canonicalUrl")
        nullableStringAdapter.toJson(writer, value_.canonicalUrl)
        writer.name("created")
        nullableStringAdapter.toJson(writer, value_.created)
        writer.name("excerpt")
        nullableStringAdapter.toJson(writer, value_.excerpt)
        writer.name("flags")
        nullableListOfStringAdapter.toJson(writer, value_.flags)
        writer.name("published")
        nullableStringAdapter.toJson(writer, value_.published)
        writer.name("taxonomy")
        nullableListOfTaxonomyAdapter.toJson(writer, value_.taxonomy)
        writer.endObject()
    }
}
