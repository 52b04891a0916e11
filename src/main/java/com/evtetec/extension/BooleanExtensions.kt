/*
 * Treats a null Boolean as false, so callers get a plain Boolean.
 */
package com.evtetec.extension

fun Boolean?.orFalse(): Boolean =
    this ?: false
