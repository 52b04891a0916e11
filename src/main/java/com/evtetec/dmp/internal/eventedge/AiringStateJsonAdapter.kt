/*
 * Converts AiringState to and from JSON with Moshi. Reading sends each known key to a per-type
 * delegate adapter and clears that property's bit in a mask. The mask then picks either the
 * primary constructor or Kotlin's defaults constructor, which is found by reflection once and
 * cached. Writing emits all eight keys in a fixed order.
 */
package com.evtetec.dmp.internal.eventedge

import com.jalnovo.sdk.media.VersionedId
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime
import java.lang.reflect.Constructor

public class AiringStateJsonAdapter(
  moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<com.evtetec.dmp.internal.eventedge.AiringState>() {
  /**
   * Name order fixes the indices selectName returns, and these must match the when branches and
   * the mask bit each branch clears.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("airing_id", "media_id", "alid", "schedule_start",
      "schedule_end", "avails", "pcc_airing_id", "startover")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "airingId")

  private val versionedIdAdapter: com.squareup.moshi.JsonAdapter<VersionedId> =
      moshi.adapter(VersionedId::class.java, emptySet(), "alid")

  private val dateTimeAdapter: com.squareup.moshi.JsonAdapter<DateTime> =
      moshi.adapter(DateTime::class.java, emptySet(), "scheduleStart")

  private val listOfAvailAdapter: com.squareup.moshi.JsonAdapter<List<Avail>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Avail::class.java), emptySet(), "avails")

  private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "allowStartover")

  /**
   * Volatile so a constructor stored by one thread is visible to others; two threads racing here
   * can at most repeat the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AiringState>? = null

  override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(AiringState)") }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): AiringState {
    var airingId: String? = null
    var mediaId: String? = null
    var alid: VersionedId? = null
    var scheduleStart: DateTime? = null
    var scheduleEnd: DateTime? = null
    var avails: List<Avail>? = null
    var pccAiringId: String? = null
    var allowStartover: Boolean? = false
    // Every bit starts set, and each property read clears its own bit, so a bit still set marks a
    // property absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values rather than failing the read.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws instead of falling back to the default, and a repeated
          // key overwrites the earlier value.
          airingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("airingId", "airing_id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          mediaId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaId", "media_id", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          alid = versionedIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alid", "alid", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          scheduleStart = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheduleStart",
              "schedule_start", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          scheduleEnd = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheduleEnd", "schedule_end",
              reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          avails = listOfAvailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avails", "avails", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          pccAiringId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pccAiringId", "pcc_airing_id",
              reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          allowStartover = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowStartover",
              "startover", reader)
          mask0 = mask0 and 0x80.inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // All eight properties were present, so the defaults constructor is not needed
    if (mask0 == -256) {
      // Clearing bits 0 through 7 from -1 leaves -256, so this branch runs only when every
      // property was read and the non-null assertions hold.
      return AiringState(
        airingId = airingId!!,
        mediaId = mediaId!!,
        alid = alid!!,
        scheduleStart = scheduleStart!!,
        scheduleEnd = scheduleEnd!!,
        avails = avails!!,
        pccAiringId = pccAiringId!!,
        allowStartover = allowStartover!!
      )
    } else {
      // Example: with only airing_id and startover present, bits 0 and 7 are cleared, giving -130;
      // the six bits still set tell the defaults constructor which parameters take defaults.
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        // The parameter types mirror the primary constructor, followed by the Int mask and the
        // marker type Kotlin adds to its synthetic defaults constructor.
        constructorRef = AiringState::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, VersionedId::class.java, DateTime::class.java, DateTime::class.java,
            List::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      // The trailing null fills the marker parameter; properties still null here get their
      // defaults because their mask bits are set.
      return constructorRef.newInstance(
        airingId,
        mediaId,
        alid,
        scheduleStart,
        scheduleEnd,
        avails,
        pccAiringId,
        allowStartover,
        mask0,
        null)
    }
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: AiringState?) {
    // Only the whole value can be null, since its properties are non-null; callers that need null
    // support wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each key is written even when the property still holds its default.
    writer.name("airing_id")
    stringAdapter.toJson(writer, value_.airingId)
    writer.name("media_id")
    stringAdapter.toJson(writer, value_.mediaId)
    writer.name("alid")
    versionedIdAdapter.toJson(writer, value_.alid)
    writer.name("schedule_start")
    dateTimeAdapter.toJson(writer, value_.scheduleStart)
    writer.name("schedule_end")
    dateTimeAdapter.toJson(writer, value_.scheduleEnd)
    writer.name("avails")
    listOfAvailAdapter.toJson(writer, value_.avails)
    writer.name("pcc_airing_id")
    stringAdapter.toJson(writer, value_.pccAiringId)
    writer.name("startover")
    booleanAdapter.toJson(writer, value_.allowStartover)
    writer.endObject()
  }
}
