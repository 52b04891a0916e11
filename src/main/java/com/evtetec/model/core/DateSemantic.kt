/*
 * Tells whether a date string is relative or absolute.
 */
package com.evtetec.model.core

enum class DateSemantic {
    Relative,
    Absolute
}
