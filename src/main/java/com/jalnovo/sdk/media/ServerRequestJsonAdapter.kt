/*
 * Converts ServerRequest objects to and from JSON with Moshi, passing each property to a child
 * adapter taken from the given Moshi instance. fromJson reads keys in any order into locals and
 * rejects required values that are null or missing. It also records in a bit mask which of the
 * last three optional keys appeared. That mask picks either the primary constructor or a defaults
 * constructor found by reflection and cached in constructorRef. toJson writes all twelve keys back
 * in a fixed order.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServerRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ServerRequest>() {
  /**
   * Holds the defaults constructor after its first lookup, so reflection runs once per adapter; it
   * is volatile so one thread's stored value is seen by others, and a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ServerRequest>? = null

  /**
   * selectName returns a key's position in this list, so this order must match the branch numbers
   * in fromJson; statusCode, requestId and roundTripTime sit at 9, 10 and 11, matching mask bits 9
   * to 11.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "serverIP", "cdnName",
      "networkType", "timeToFirstByte", "error", "host", "path", "method", "statusCode",
      "requestId", "roundTripTime")

  private val fetchStatusAdapter: JsonAdapter<FetchStatus> =
      moshi.adapter<FetchStatus>(FetchStatus::class.java, emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "serverIP")

  private val nullableNetworkTypeAdapter: JsonAdapter<NetworkType?> =
      moshi.adapter<NetworkType?>(NetworkType::class.java, emptySet(), "networkType")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "timeToFirstByte")

  private val nullableNetworkErrorAdapter: JsonAdapter<NetworkError?> =
      moshi.adapter<NetworkError?>(NetworkError::class.java, emptySet(), "error")

  /**
   * host, path and method share this non-null String adapter, and a JSON null for any of them is
   * rejected in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "host")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "statusCode")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ServerRequest").append(')') }

  override fun fromJson(reader: JsonReader): ServerRequest {
    var status: FetchStatus? = null
    var serverIP: String? = null
    var cdnName: String? = null
    var networkType: NetworkType? = null
    var timeToFirstByte: Long? = null
    var error: NetworkError? = null
    var host: String? = null
    var path: String? = null
    var method: String? = null
    var statusCode: Int? = null
    var requestId: String? = null
    var roundTripTime: Long? = null
    // Starts with every bit set; branches 9 to 11 clear their bit whenever the key is present,
    // even with a null value, and a bit left set later asks for that parameter's declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null fails here with unexpectedNull, while an absent key is
        // reported after the loop with missingProperty.
        0 -> status = fetchStatusAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("status", "status", reader)

        1 -> serverIP = nullableStringAdapter.fromJson(reader)

        2 -> cdnName = nullableStringAdapter.fromJson(reader)

        3 -> networkType = nullableNetworkTypeAdapter.fromJson(reader)

        4 -> timeToFirstByte = nullableLongAdapter.fromJson(reader)

        5 -> error = nullableNetworkErrorAdapter.fromJson(reader)

        6 -> host = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("host", "host",
            reader)

        7 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
            reader)

        8 -> method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method",
            "method", reader)

        9 -> {
          statusCode = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }

        10 -> {
          requestId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }

        11 -> {
          roundTripTime = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff1ff is every bit except 9, 10 and 11, so it matches only when all three optional keys
    // were read, and the constructor is then called directly; for example, only statusCode present
    // leaves 0xfffffdff and takes the else branch.
    if (mask0 == 0xfffff1ff.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return ServerRequest(
          status = status ?: throw Util.missingProperty("status", "status", reader),
          serverIP = serverIP,
          cdnName = cdnName,
          networkType = networkType,
          timeToFirstByte = timeToFirstByte,
          error = error,
          host = host ?: throw Util.missingProperty("host", "host", reader),
          path = path ?: throw Util.missingProperty("path", "path", reader),
          method = method ?: throw Util.missingProperty("method", "method", reader),
          statusCode = statusCode,
          requestId = requestId,
          roundTripTime = roundTripTime
      )
    } else {
      // Looks up the synthetic constructor that takes the twelve properties plus an Int mask and a
      // DefaultConstructorMarker.
      val localConstructor = this.constructorRef ?:
          ServerRequest::class.java.getDeclaredConstructor(FetchStatus::class.java, String::class.java, String::class.java, NetworkType::class.java, Long::class.javaObjectType, NetworkError::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // In the statusCode-only example, bits 10 and 11 are still set, so requestId and
      // roundTripTime take their defaults instead of the nulls passed; the four required values
      // are still checked first.
      return localConstructor.newInstance(
        status ?: throw Util.missingProperty("status", "status", reader),
        serverIP,
        cdnName,
        networkType,
        timeToFirstByte,
        error,
        host ?: throw Util.missingProperty("host", "host", reader),
        path ?: throw Util.missingProperty("path", "path", reader),
        method ?: throw Util.missingProperty("method", "method", reader),
        statusCode,
        requestId,
        roundTripTime,
        mask0,  /* DefaultConstructorMarker */
        null) 
    }
      }
    

  /**
   * A null value throws; otherwise every key is written in options order, and null optional values
   * go to the writer as nulls.
   */
  override fun toJson(writer: JsonWriter, value_: ServerRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    fetchStatusAdapter.toJson(writer, value_.status)
    writer.name("serverIP")
    nullableStringAdapter.toJson(writer, value_.serverIP)
    writer.name("cdnName")
    nullableStringAdapter.toJson(writer, value_.cdnName)
    writer.name("networkType")
    nullableNetworkTypeAdapter.toJson(writer, value_.networkType)
    writer.name("timeToFirstByte")
    nullableLongAdapter.toJson(writer, value_.timeToFirstByte)
    writer.name("error")
    nullableNetworkErrorAdapter.toJson(writer, value_.error)
    writer.name("host")
    stringAdapter.toJson(writer, value_.host)
    writer.name("path")
    stringAdapter.toJson(writer, value_.path)
    writer.name("method")
    stringAdapter.toJson(writer, value_.method)
    writer.name("statusCode")
    nullableIntAdapter.toJson(writer, value_.statusCode)
    writer.name("requestId")
    nullableStringAdapter.toJson(writer, value_.requestId)
    writer.name("roundTripTime")
    nullableLongAdapter.toJson(writer, value_.roundTripTime)
    writer.endObject()
      }
    }
