/*
 * Converts an InsertionRecipe to and from JSON, handing each nested value to an adapter taken from
 * the given Moshi. Writing produces one object with insertion_points, an optional ad_session, mode
 * and allowed_live_interstitials, in that order. Reading takes an array of insertion points, then
 * reads an ad session and a mode from the same reader in turn.
 */
package com.jalvivik.nve.player.j4rs.json.adapters

import com.jalvivik.androidmediaplugin.playio.AdSession
import com.jalvivik.androidmediaplugin.playio.InsertionMode
import com.jalvivik.androidmediaplugin.playio.InsertionPoint2
import com.jalvivik.androidmediaplugin.playio.InsertionRecipe
import com.jalvivik.androidmediaplugin.playio.LiveAvailType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Each default argument asks Moshi once, at construction, for an adapter with no qualifier
 * annotations, and a caller may pass its own instead.
 */
class RecipeAdapter(
    moshi: Moshi,
    private val insertionPointAdapter: JsonAdapter<InsertionPoint2> = moshi.adapter(
        InsertionPoint2::class.java,
        Util.NO_ANNOTATIONS
    ),
    private val adSessionAdapter: JsonAdapter<AdSession> = moshi.adapter(
        AdSession::class.java,
        Util.NO_ANNOTATIONS
    ),
    private val insertionModeAdapter: JsonAdapter<InsertionMode> = moshi.adapter(
        InsertionMode::class.java,
        Util.NO_ANNOTATIONS
    ),
    private val liveInterstitialTypeAdapter: JsonAdapter<LiveAvailType> = moshi.adapter(
        LiveAvailType::class.java,
        Util.NO_ANNOTATIONS
    ),
) : JsonAdapter<InsertionRecipe>() {

    override fun fromJson(reader: JsonReader): InsertionRecipe {
        val insertionPoints = mutableListOf<InsertionPoint2>()

        reader.beginArray()
        while (reader.hasNext()) {
            val insertionPoint = insertionPointAdapter.fromJson(reader)
            // Elements read as null are skipped, so the list can be shorter than the JSON array.
            if (insertionPoint != null) {
                insertionPoints.add(insertionPoint)
            }
        }
        reader.endArray()

        val adSession = adSessionAdapter.fromJson(reader)
        // A null mode falls back to InsertionMode.none, and allowed live interstitials are never
        // read, so they stay null.
        val insertionMode = insertionModeAdapter.fromJson(reader) ?: InsertionMode.none

        return InsertionRecipe(
            insertionPoints,
            adSession = adSession,
            allowedLiveInterstitials = null,
            mode = insertionMode
        )
    }

    override fun toJson(writer: JsonWriter, value: InsertionRecipe?) {
        // A null recipe writes nothing, not even a JSON null.
        if (value == null) {
            return
        }

        val adSession = value.adSession

        writer.beginObject()
        writer.name("insertion_points")
        writer.beginArray()
        value.insertionPoints.forEach { insertionPoint ->
            insertionPointAdapter.toJson(writer, insertionPoint)
        }
        writer.endArray()

        // ad_session is left out when the recipe has none.
        if (adSession != null) {
            writer.name("ad_session")
            adSessionAdapter.toJson(writer, adSession)
        }

        writer.name("mode")
        // A recipe whose mode is none is written as sgai, and any other mode is written unchanged.
        val insertionMode = if (value.mode == InsertionMode.none) {
            InsertionMode.sgai
        } else {
            value.mode
        }
        insertionModeAdapter.toJson(writer, insertionMode)

        writer.name("allowed_live_interstitials")
        writer.beginArray()
        // A null list still writes an empty array, so the key is always present.
        value.allowedLiveInterstitials?.forEach { liveInterstitialType ->
            liveInterstitialTypeAdapter.toJson(writer, liveInterstitialType)
        }
        writer.endArray()

        writer.endObject()
    }
}
