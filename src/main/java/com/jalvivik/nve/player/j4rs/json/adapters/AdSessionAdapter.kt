/*
 * Writes an AdSession as a JSON object with id, pod_url and rollover_url taken from sessionId,
 * podUrl and rolloverUrl; a null session writes nothing.
 */
package com.jalvivik.nve.player.j4rs.json.adapters

import com.jalvivik.androidmediaplugin.playio.AdSession
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class AdSessionAdapter : JsonAdapter<AdSession?>() {

    override fun fromJson(reader: JsonReader): AdSession? {
        TODO("Not yet implemented")
    }

    override fun toJson(writer: JsonWriter, session: AdSession?) {
        if (session == null)
            return

        writer.beginObject()
        writer.name("id").value(session.sessionId)
        writer.name("pod_url").value(session.podUrl)
        writer.name("rollover_url").value(session.rolloverUrl)

        writer.endObject()
    }
}
