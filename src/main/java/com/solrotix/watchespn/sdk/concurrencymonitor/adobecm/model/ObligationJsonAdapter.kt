/*
 * Converts Obligation to and from a JSON object of four optional fields. fromJson reads keys in
 * any order and dispatches by their index in options to Moshi adapters for the namespace enum, the
 * action enum and a string list. It records each key seen by clearing its bit in mask0. When all
 * four keys appeared it calls the constructor directly; otherwise it calls the default-argument
 * constructor through reflection, cached in constructorRef.
 */
package com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ObligationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Obligation>() {
  /**
   * This order fixes the indices 0 to 3 and the mask bit for each field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("namespace", "action", "arguments",
      "doesntExist")

  private val nullableObligationNamespaceAdapter: JsonAdapter<ObligationNamespace?> =
      moshi.adapter(ObligationNamespace::class.java, emptySet(), "namespace")

  /**
   * One instance decodes both action and doesntExist, so both accept the same names.
   */
  private val nullableObligationActionAdapter: JsonAdapter<ObligationAction?> =
      moshi.adapter(ObligationAction::class.java, emptySet(), "action")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "arguments")

  @Volatile
  private var constructorRef: Constructor<Obligation>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Obligation").append(')') }

  override fun fromJson(reader: JsonReader): Obligation {
    // Bits 0 to 3 map to namespace, action, arguments and doesntExist; a bit still set means that
    // key was absent.
    var mask0 = -1
    var namespace: ObligationNamespace? = null
    var action: ObligationAction? = null
    var arguments: List<String>? = null
    var doesntExist: ObligationAction? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          namespace = nullableObligationNamespaceAdapter.fromJson(reader)
          // A key present with a JSON null still clears its bit, though the field stays null
          // either way.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          action = nullableObligationActionAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          arguments = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          doesntExist = nullableObligationActionAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Skips each unmatched key together with its value, nested content included.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four bits cleared gives 0xFFFFFFF0; for an object holding only namespace and action,
    // mask0 is 0xFFFFFFFC and the else branch runs.
    return if (mask0 == 0xFFFFFFF0.toInt()) {
      Obligation(
          namespace = namespace,
          action = action,
          arguments = arguments,
          doesntExist = doesntExist
      )
    } else {
      // These parameter types must match Obligation's declared fields plus the Int mask and
      // marker, or the lookup fails.
      val localConstructor = constructorRef ?:
          Obligation::class.java.getDeclaredConstructor(ObligationNamespace::class.java,
          ObligationAction::class.java, List::class.java, ObligationAction::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(
          namespace,
          action,
          arguments,
          doesntExist,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws; a nullable Obligation has to be written through nullSafe(). All four keys
   * are written in a fixed order, whether or not their values are null.
   */
  override fun toJson(writer: JsonWriter, value_: Obligation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("namespace")
    nullableObligationNamespaceAdapter.toJson(writer, value_.namespace)
    writer.name("action")
    nullableObligationActionAdapter.toJson(writer, value_.action)
    writer.name("arguments")
    nullableListOfStringAdapter.toJson(writer, value_.arguments)
    writer.name("doesntExist")
    nullableObligationActionAdapter.toJson(writer, value_.doesntExist)
    writer.endObject()
  }
}
