@file:JvmName("WizardModuleKt")

package com.evtetec.wizard.model.module

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

/**
 * If hideAfter is invalid JUST SHOW THE MODULE.
 */
fun WizardModule.isVisible(): Boolean =
        visibility?.hideAfter?.let { hideDate ->
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            // Returns false only when hideAfter parses to a nonzero instant at or before now.
            // Null, unparseable or epoch-zero values keep the module visible.
            try {
                (SimpleDateFormat(DATE_SERVICE_FORMAT).apply {
                    // The pattern's 'Z' is a literal, not a zone, so the parser must be told the
                    // string is UTC.
                    timeZone = calendar.timeZone
                }.parse(hideDate)?.time ?: 0L).takeIf { it != 0L }?.let { parsedDate ->
                    parsedDate > System.currentTimeMillis()
                }
            } catch (ignored: IllegalArgumentException) {
                // Cannot parse the hideAfter value, show the module.
                true
            } catch (ignored: ParseException) {
                // Cannot parse the hideAfter value, show the module.
                true
            }
        } ?: true

/**
 * Example value: 2020-01-31T23:59:59Z. The parse is strict on layout but not on zone offsets.
 */
private const val DATE_SERVICE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
