/*
 * Holds a raw date string with its date kind and its relative-or-absolute semantics.
 */
package com.evtetec.model.core

data class Date(val date: String, val value: DateType, val semantics: DateSemantic)
