/*
 * Converts a TabBarConfiguration to and from a JSON object keyed tabBar_checkSum, currentTrigger
 * and tabBar. fromJson walks the object once, matching each key by its index in fieldOptions and
 * decoding it into a nullable local, then builds the object only after endObject. All three keys
 * must appear with non-null values, or it throws. One int adapter serves both integer fields, and
 * the list is handed to whatever adapter Moshi resolves for List<Tab>. toJson writes the same
 * three names in a fixed order.
 */
package com.solrotix.model.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TabBarConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<TabBarConfiguration>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson rely on this order; checkSum and tabs are stored under different JSON names.
     */
    private val fieldOptions: JsonReader.Options =
            JsonReader.Options.of(
                    "tabBar_checkSum",
                    "currentTrigger",
                    "tabBar"
            )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            kotlin.collections.emptySet(), "checkSum")

    /**
     * The parameterized List<Tab> type lets Moshi find an element adapter for Tab rather than a
     * raw list adapter.
     */
    private val tabsAdapter: JsonAdapter<List<Tab>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, Tab::class.java),
            kotlin.collections.emptySet(), "tabs")


    override fun fromJson(reader: JsonReader): TabBarConfiguration {
        // Each local stays null until its key is read; a key that appears twice keeps its last
        // value.
        var checkSum: Int? = null
        var currentTrigger: Int? = null
        var tabs: List<Tab>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(fieldOptions)) {
                0 ->
                    // checkSum was null! Wrap in .nullSafe() to read nullable values.
                    checkSum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkSum",
                            "tabBar_checkSum", reader)
                1 ->
                    // currentTrigger was null! Wrap in .nullSafe() to read nullable values.
                    currentTrigger = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentTrigger",
                            "currentTrigger", reader)
                2 ->
                    // tabs was null! Wrap in .nullSafe() to read nullable values.
                    tabs = tabsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("tabs", "tabBar", reader)
                -1 -> {
                    // Unknown keys are consumed together with their whole value, nested ones
                    // included, so the loop stays on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null and throws here with both names, e.g. an object
        // lacking tabBar fails on tabs.
        return TabBarConfiguration(checkSum = checkSum ?: throw Util.missingProperty("checkSum", "tabBar_checkSum", reader),
        currentTrigger = currentTrigger ?: throw Util.missingProperty("currentTrigger", "currentTrigger", reader),
                tabs = tabs ?: throw Util.missingProperty("tabs", "tabBar", reader))
    }

    override fun toJson(writer: JsonWriter, value: TabBarConfiguration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tabBar_checkSum")
        intAdapter.toJson(writer, value.checkSum)
        writer.name("currentTrigger")
        intAdapter.toJson(writer, value.currentTrigger)
        writer.name("tabBar")
        tabsAdapter.toJson(writer, value.tabs)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TabBarConfiguration)"
}
