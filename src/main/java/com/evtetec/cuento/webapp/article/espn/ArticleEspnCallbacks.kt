/*
 * Handles commands from the web app and acts only on openArticleEspn; any other command is
 * ignored. The payload is parsed with the parser's Moshi instance into an ArticleEspnResponse. The
 * result is then handed to ArticleEspnBrain to open.
 */
package com.evtetec.cuento.webapp.article.espn

import com.evtetec.cuento.webapp.article.espn.models.ArticleEspnResponse
import com.evtetec.log.DevLog
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.webapp.core.engine.JsonParser
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks
import java.io.IOException

class ArticleEspnCallbacks(private val articleBrain: ArticleEspnBrain,
                           private val jsonParser: JsonParser) : WebAppCallbacks {

    override fun processCommand(command: String, payload: String) {
        if (command == COMMAND_OPEN_ARTICLE_ESPN) {
            // An IOException while parsing is logged to analytics and to the dev log. It then
            // yields null, so no article is opened.
            val response = try {
                jsonParser.moshi.adapter(ArticleEspnResponse::class.java).fromJson(payload)
            } catch (e: IOException) {
                jsonParser.analyticsLogger.logEvent(
                        ErrorEvent("Failed to parse JSON for class ${ArticleEspnResponse::class.java}", e))
                DevLog.error("Failed to parse JSON for class ${ArticleEspnResponse::class.java}")
                null
            }
            // fromJson also returns null when the payload is a JSON null, and every null result is
            // dropped here.
            response?.let {
                articleBrain.openArticleEspn(it)
            }
        }
    }

}
