package com.evtetec.model.core

/**
 * Matches one or more digit groups separated by single periods, such as 1.2.3.
 */
val PATTERN = """[0-9]+(\.[0-9]+)*""".toRegex()

/**
 * Takes a string made up of ints separated by ".".
 * Parses the input into a NestedInt, each group of the input (e.g. 1.2.3.4) becoming
 * one level of the nested int.
 */
fun parseToNestedInt(value: String): NestedInt {
  // The pattern only has to occur somewhere in the input, so text around the digits still passes
  // here and fails later in toInt.
  require(value.contains(PATTERN)) { IllegalArgumentException("Value provided for NestedInt does not match creation pattern.") }

  val all = value.split(".").map { it.toInt() }
  var last: NestedInt? = null

  if (all.isNotEmpty()) {
    // Builds from the innermost value outwards, so "1.2.3" yields 1 { 2 { 3 } }.
    for (i in all.indices.reversed()) {
      last = NestedInt(value = all[i], nestedValue = last)
    }
  }

  return requireNotNull(last) { IllegalStateException("Parsing failing when accumulating NestedInt.") }
}
