package com.evtetec.model.core

/**
 * Represents an integer that can be nested within other integers.
 *
 * An example:
 *
 *   `1.2.3.4`
 *
 *  Would be represented as the following NestedInt Structure:
 *
 *  ```
 *    1 {
 *        2 {
 *            3 {
 *                4 {}
 *              }
 *            }
 *        }
 *  ```
 *
 *  The most significant number is outermost and each following number is nested inside it.
 *  [compareTo] compares the outer values first and then the nested ones.
 **/
data class NestedInt(val value: Int, val nestedValue: NestedInt? = null) :
    Number(),
    Comparable<NestedInt> {

  // Number conversions are not supported.
  override fun toByte(): Byte = throw NotImplementedError()
  /**
   * Every numeric conversion throws, so passing this where a plain Number is read fails at
   * runtime.
   */
  override fun toDouble(): Double = throw NotImplementedError()
  override fun toFloat(): Float = throw NotImplementedError()
  override fun toInt(): Int = throw NotImplementedError()
  override fun toLong(): Long = throw NotImplementedError()
  override fun toShort(): Short = throw NotImplementedError()

  /**
   * Joins NestedInt structs with periods, based on the natural layer order of the struct.
   *
   * Nested Structure example: `1 { 2 { 3 }}` will print as `1.2.3`.
   */
  override fun toString(): String {
    // Starts with the outermost value, then walks the chain appending each level after a period.
    val builder = StringBuilder(value.toString())
    var rightValue = nestedValue
    while (null != rightValue) {
      builder.append(".${rightValue.value}")
      rightValue = rightValue.nestedValue
    }
    return builder.toString()
  }

  /**
   * Compares two Nested Ints based on the rank of the next Integer in the [nestedValue] chain.
   *
   * If equal at the highest level, compares the nested values next.
   */
  override fun compareTo(other: NestedInt): kotlin.Int {
    // The outer values decide the order unless they are equal.
    val h = value.compareTo(other.value)
    return when {
      // With equal outer values, the longer chain sorts later, so 1.2 is greater than 1.
      h == 0 && nestedValue != null && other.nestedValue == null -> {
        1
      }
      h == 0 && nestedValue == null && other.nestedValue != null -> {
        -1
      }
      // Both have a further level, so ordering recurses into it, for example 1.2.3 before 1.2.10.
      h == 0 && nestedValue != null && other.nestedValue != null -> {
        nestedValue.compareTo(other.nestedValue)
      }
      else -> h
    }
  }
}
