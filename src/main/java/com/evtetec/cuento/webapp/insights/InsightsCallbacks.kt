/*
 * Routes web app commands: only the insights command is handled, and its JSON payload becomes a
 * typed event that InsightsBrain passes to analytics. The same payload string is read twice:
 * org.json reads its inner "command" field to choose an event type, then the injected JsonParser
 * decodes the whole payload into that type. Unknown inner commands and JSON that org.json cannot
 * read are logged through DevLog and dropped, so nothing reaches the brain.
 */
package com.evtetec.cuento.webapp.insights

import com.evtetec.cuento.webapp.insights.injection.COMMAND_INSIGHTS
import com.evtetec.cuento.webapp.insights.models.InsightsMessageEvent
import com.evtetec.cuento.webapp.insights.models.InsightsSignpostBeginEvent
import com.evtetec.cuento.webapp.insights.models.InsightsSignpostBreadcrumbEvent
import com.evtetec.cuento.webapp.insights.models.InsightsSignpostEndEvent
import com.evtetec.log.DevLog
import com.evtetec.telx.TelxEvent
import com.evtetec.webapp.core.engine.JsonParser
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks
import org.json.JSONException
import org.json.JSONObject

class InsightsCallbacks(
    private val insightsBrain: InsightsBrain,
    private val jsonParser: JsonParser,
) : WebAppCallbacks {

    /**
     * Any command other than COMMAND_INSIGHTS is ignored without logging, and a null parse result
     * means nothing is sent.
     */
    override fun processCommand(command: String, payload: String) {
        when (command) {
            COMMAND_INSIGHTS -> parseInsightsEvent(payload)?.let {
                insightsBrain.sendInsightsEvent(it)
            }
        }
    }

    /**
    *  Parses the insights JSON into the insights event matching its command.
    *
    *  @param payload - JSON containing the 'insights' command metadata.
    */
    private fun parseInsightsEvent(payload: String): TelxEvent? {
        try {
            val rootObject = JSONObject(payload)
            // This inner "command" key is separate from the outer command argument; e.g. command
            // "insights" with payload {"command":"insightsMessage",...} is decoded as an
            // InsightsMessageEvent.
            val command: String? = rootObject.optString(COMMAND)
            return when (command) {
                COMMAND_INSIGHTS_SIGNPOST_BEGIN ->
                    jsonParser.parse<InsightsSignpostBeginEvent>(payload)
                COMMAND_INSIGHTS_SIGNPOST_BREADCRUMB ->
                    jsonParser.parse<InsightsSignpostBreadcrumbEvent>(payload)
                COMMAND_INSIGHTS_SIGNPOST_END ->
                    jsonParser.parse<InsightsSignpostEndEvent>(payload)
                COMMAND_INSIGHTS_MESSAGE ->
                    jsonParser.parse<InsightsMessageEvent>(payload)
                else -> {
                    // Reached when the inner command is absent or matches none of the four names;
                    // the whole payload goes into the error log.
                    DevLog.error.invoke("Failed to parse Insights event, payload received: $payload")
                    null
                }
            }
        } catch (e: JSONException) {
            DevLog.error.invoke("Failed to parse Insights call payload to acquire the insights command: ${e.message}")
            return null
        }
    }
}

private const val COMMAND = "command"

private const val COMMAND_INSIGHTS_SIGNPOST_BEGIN = "insightsSignpostBegin"
private const val COMMAND_INSIGHTS_SIGNPOST_BREADCRUMB = "insightsSignpostBreadcrumb"
private const val COMMAND_INSIGHTS_SIGNPOST_END = "insightsSignpostEnd"
private const val COMMAND_INSIGHTS_MESSAGE = "insightsMessage"
