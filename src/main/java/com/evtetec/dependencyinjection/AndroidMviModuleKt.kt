/*
 * String keys for exception-handler bindings; the private format string FATAL_EXCEPTION takes one
 * %s argument.
 */
package com.evtetec.dependencyinjection

const val VIEW_MODEL_EXCEPTION_HANDLER = "VIEW_MODEL_EXCEPTION_HANDLER"
const val VIEW_EXCEPTION_HANDLER = "VIEW_EXCEPTION_HANDLER"

private const val FATAL_EXCEPTION = "Fatal exception in %s"
private const val EXCEPTION_DIALOG_FUNCTION = "EXCEPTION_DIALOG_FUNCTION"
private const val SAFE_ADDITIONAL_SOURCES = "SAFE_ADDITIONAL_SOURCES"
