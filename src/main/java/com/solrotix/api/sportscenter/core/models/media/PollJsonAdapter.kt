/*
 * Reads and writes the JSON form of a Poll with Moshi, using value adapters fetched once from the
 * Moshi instance at construction. fromJson walks the object's keys in any order and matches them
 * against a fixed name table. It stores each value in a nullable local. Only after the whole
 * object is consumed does it check which of the six required fields are null or absent, and it
 * reports all of those problems together in one JsonDataException. The vote field may stay null,
 * and toJson emits all seven keys in the table's order.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PollJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Poll>() {
    /**
     * Each name's position here is the branch number in fromJson's when, so reordering or
     * inserting names would send values to the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "open",
            "question",
            "totalVotes",
            "votedOnByRequestor",
            "options",
            "vote"
    )

    /**
     * Shared by id and question; the name argument is only used by Moshi in error messages, not
     * for matching keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * One Boolean adapter serves both open and votedOnByRequestor.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "open")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "totalVotes")

    private val optionListAdapter: JsonAdapter<List<Option>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Option::class.java), emptySet(), "options")

    private val pollVoteAdapter: JsonAdapter<PollVote> = moshi.adapter(PollVote::class.java, emptySet(), "vote")

    /**
     * A duplicate key overwrites the earlier value, but if the first copy was null its error stays
     * in the set, so the call still throws.
     */
    override fun fromJson(reader: JsonReader): Poll {
        reader.beginObject()
        var pollId: String? = null
        var open: Boolean? = null
        var question: String? = null
        var totalVotes: Int? = null
        var votedOnByRequestor: Boolean? = null
        var options: List<Option>? = null
        var vote: PollVote? = null
        // Held as a Set, so identical messages are kept once; the set is joined with newlines into
        // the exception text.
        var missingProperty: Set<String?> = emptySet()
        // Flag N is set when field N arrived as an explicit null, so the post-loop check does not
        // add a second "missing" message for the same field; vote has no flag because null is
        // allowed for it.
        var seen0 = false
        var seen1 = false
        var seen2 = false
        var seen3 = false
        var seen4 = false
        var seen5 = false
        while (reader.hasNext()) {
            // this.options is needed because the local variable options shadows the name table.
            when (reader.selectName(this.options)) {
                0 -> {
                    pollId = stringAdapter.fromJson(reader)
                    if (pollId == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("id", "id", reader).message
                        seen0 = true
                    }
                }
                1 -> {
                    open = booleanAdapter.fromJson(reader)
                    if (open == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("open_", "open", reader).message
                        seen1 = true
                    }
                }
                2 -> {
                    question = stringAdapter.fromJson(reader)
                    if (question == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("question", "question", reader).message
                        seen2 = true
                    }
                }
                3 -> {
                    totalVotes = intAdapter.fromJson(reader)
                    if (totalVotes == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("totalVotes", "totalVotes", reader).message
                        seen3 = true
                    }
                }
                4 -> {
                    votedOnByRequestor = booleanAdapter.fromJson(reader)
                    if (votedOnByRequestor == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("votedOnByRequestor", "votedOnByRequestor",
                                reader).message
                        seen4 = true
                    }
                }
                5 -> {
                    options = optionListAdapter.fromJson(reader)
                    if (options == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("options", "options", reader).message
                        seen5 = true
                    }
                }
                // vote is optional, so an explicit null or an absent key both leave it null
                // without an error.
                6 -> vote = pollVoteAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for an unknown key without consuming it, so the name
                    // and then its value are skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, once every key has been seen; for example, JSON
        // holding only id and open yields four missing messages, for question, totalVotes,
        // votedOnByRequestor and options.
        if (!seen0 && pollId == null) {
            missingProperty = missingProperty + Util.missingProperty("id", "id", reader).message
        }
        if (!seen1 && open == null) {
            missingProperty = missingProperty + Util.missingProperty("open_", "open", reader).message
        }
        if (!seen2 && question == null) {
            missingProperty = missingProperty + Util.missingProperty("question", "question", reader).message
        }
        if (!seen3 && totalVotes == null) {
            missingProperty = missingProperty + Util.missingProperty("totalVotes", "totalVotes", reader).message
        }
        if (!seen4 && votedOnByRequestor == null) {
            missingProperty = missingProperty + Util.missingProperty("votedOnByRequestor", "votedOnByRequestor",
                    reader).message
        }
        if (!seen5 && options == null) {
            missingProperty = missingProperty + Util.missingProperty("options", "options", reader).message
        }
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // The !! assertions cannot fail here, because an empty message set means none of the six
        // required locals is null.
        return Poll(
                pollId!!,
                open!!,
                question!!,
                totalVotes!!,
                votedOnByRequestor!!,
                options!!,
                vote
        )
    }

    /**
     * Keys are written in the name table's order, and vote is always written, handed to
     * pollVoteAdapter even when it is null.
     */
    override fun toJson(writer: JsonWriter, value: Poll?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("open")
        booleanAdapter.toJson(writer, value.open)
        writer.name("question")
        stringAdapter.toJson(writer, value.question)
        writer.name("totalVotes")
        intAdapter.toJson(writer, value.totalVotes)
        writer.name("votedOnByRequestor")
        booleanAdapter.toJson(writer, value.votedOnByRequestor)
        writer.name("options")
        optionListAdapter.toJson(writer, value.options)
        writer.name("vote")
        pollVoteAdapter.toJson(writer, value.vote)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Poll)"
}
