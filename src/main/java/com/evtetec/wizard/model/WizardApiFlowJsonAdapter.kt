/*
 * Moshi adapter that reads and writes WizardApiFlow as a JSON object with "screens" and
 * "decisions" lists, each handled by a list adapter taken from the given Moshi. fromJson records
 * in a bit mask which keys appeared and picks a constructor from it. The reflective constructor is
 * looked up once and cached in constructorRef.
 */
package com.evtetec.wizard.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WizardApiFlowJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WizardApiFlow>() {
  /**
   * Filled by the first fromJson call that needs it; if two threads race, the lookup simply runs
   * twice.
   */
  @Volatile
  private var constructorRef: Constructor<WizardApiFlow>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("screens", "decisions")

  private val listOfWizardApiScreenAdapter: JsonAdapter<List<WizardApiScreen>> =
      moshi.adapter<List<WizardApiScreen>>(Types.newParameterizedType(List::class.java,
      WizardApiScreen::class.java), emptySet(), "screens")

  private val listOfDecisionAdapter: JsonAdapter<List<Decision>> =
      moshi.adapter<List<Decision>>(Types.newParameterizedType(List::class.java, Decision::class.java),
      emptySet(), "decisions")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("WizardApiFlow").append(')') }

  override fun fromJson(reader: JsonReader): WizardApiFlow {
    reader.beginObject()
    // Bit 0 stands for screens and bit 1 for decisions; each bit is cleared when its key is read,
    // while an explicit JSON null throws instead.
    var mask = -1
    var screens: List<WizardApiScreen>? = null
    var decisions: List<Decision>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          screens = listOfWizardApiScreenAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("screens", "screens", reader)
          // clear bit 0: screens was read
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          decisions = listOfDecisionAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("decisions", "decisions", reader)
          // clear bit 1: decisions was read
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 and 1 cleared is -4, so both lists were read and the plain constructor is
    // enough.
    if (mask == -4) {
      return WizardApiFlow(
        screens = screens as List<WizardApiScreen>,
        decisions = decisions as List<Decision>
      )
    }
    // This is Kotlin's synthetic defaults constructor. A bit still set, e.g. mask -2 when
    // "decisions" was absent, makes it supply that parameter itself and ignore the null passed for
    // it.
    val localConstructor: Constructor<WizardApiFlow> = this.constructorRef ?:
     WizardApiFlow::class.java.getDeclaredConstructor(List::class.java, List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it }
    return localConstructor.newInstance(
      screens,
      decisions,
      mask,
      null
    )
  }

  /**
   * Needs a non-null value; both keys are always written, in the same order they are read.
   */
  override fun toJson(writer: JsonWriter, value_: WizardApiFlow?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("screens")
    listOfWizardApiScreenAdapter.toJson(writer, value_.screens)
    writer.name("decisions")
    listOfDecisionAdapter.toJson(writer, value_.decisions)
    writer.endObject()
  }
}
