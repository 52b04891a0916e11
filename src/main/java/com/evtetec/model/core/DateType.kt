/*
 * Lists the kinds of date a Date value can carry.
 */
package com.evtetec.model.core

enum class DateType {
    Publication,
    Modified,
    Iso
}
