/*
 * Turns a web app's haptic command into a feedback code for the brain. processCommand reacts only
 * to COMMAND_PERFORM_HAPTIC_FEEDBACK, parses the JSON payload into a pattern and maps that pattern
 * to an Android code.
 */
package com.evtetec.cuento.webapp.hapticfeedback

import android.os.Build

import com.evtetec.cuento.webapp.hapticfeedback.models.HapticFeedbackResponse
import com.evtetec.webapp.core.engine.JsonParser
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks

class HapticFeedbackCallbacks(
    private val hapticFeedbackBrain: HapticFeedbackBrain,
    private val jsonParser: JsonParser
) : WebAppCallbacks {

    override fun processCommand(command: String, payload: String) {
        if (command == COMMAND_PERFORM_HAPTIC_FEEDBACK) {
            hapticFeedbackBrain.performHapticFeedback(parseHapticFeedbackPayload(payload))
        }
    }

    private fun parseHapticFeedbackPayload(payload: String): Int {
        val model = jsonParser.parse<HapticFeedbackResponse>(payload)

        val hapticFeedbackPattern = model?.pattern
        // Matching is exact and case-sensitive. A failed parse, a null pattern or any other text
        // yields 0, and so do both known patterns below API 30 (R).
        return when (hapticFeedbackPattern) {
            "SUCCESS" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // android.view.HapticFeedbackConstants.CONFIRM
                    16
                } else {
                    0
                }
            }
            "FAILURE" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // android.view.HapticFeedbackConstants.REJECT
                    17
                } else {
                    0
                }
            }
            else -> 0
        }
    }
}

/**
 * Also keys the supports map in WebAppHapticFeedbackModule, so the command name and its declared
 * support stay in step.
 */
const val COMMAND_PERFORM_HAPTIC_FEEDBACK = "performHapticFeedback"
