/*
 * Turns the text that the web app's callbacks deliver into typed models through one shared Moshi
 * instance, and writes two of the app's models back as JSON for the web app. Every parse method
 * goes through the private parse helper, which looks up the adapter for the requested class and
 * sends each failure it catches through the courier before returning null. Insights payloads take
 * an extra step: their command field is read with org.json first, to choose which event class
 * Moshi should build. The two writers go through toJson, which catches nothing, so a serialization
 * failure reaches their caller.
 */
package com.solrotix.fantasy.activity.browser.view

import com.evtetec.courier.Courier
import com.evtetec.cuento.webapp.share.model.ShareResponse
import com.evtetec.cuento.webapp.video.espn.model.VideoDataEspn
import com.evtetec.telx.TelxEvent
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.telx.event.WarningEvent
import com.solrotix.fantasy.activity.browser.model.AnalyticsResponse
import com.solrotix.fantasy.activity.browser.model.CopyClipboardResponse
import com.solrotix.fantasy.activity.browser.model.DssHostNameResponse
import com.solrotix.fantasy.activity.browser.model.EmailShareResponse
import com.solrotix.fantasy.activity.browser.model.EspnPageLoginResponse
import com.solrotix.fantasy.activity.browser.model.FacebookShareResponse
import com.solrotix.fantasy.activity.browser.model.GroupJson
import com.solrotix.fantasy.activity.browser.model.InsightsMessageEvent
import com.solrotix.fantasy.activity.browser.model.InsightsSignpostBeginEvent
import com.solrotix.fantasy.activity.browser.model.InsightsSignpostBreadcrumbEvent
import com.solrotix.fantasy.activity.browser.model.InsightsSignpostEndEvent
import com.solrotix.fantasy.activity.browser.model.JavaScriptLoadProgressResponse
import com.solrotix.fantasy.activity.browser.model.MarketingUserPreference
import com.solrotix.fantasy.activity.browser.model.MessageShareResponse
import com.solrotix.fantasy.activity.browser.model.PaywallTagResponse
import com.solrotix.fantasy.activity.browser.model.PlayerCardDimensions
import com.solrotix.fantasy.activity.browser.model.SetThemeResponse
import com.solrotix.fantasy.activity.browser.model.TwitterShareResponse
import com.solrotix.fantasy.activity.browser.model.WebsiteReloadResponse
import com.solrotix.fantasy.activity.browser.model.WebsiteResponse
import com.solrotix.model.article.ArticleResponse
import com.solrotix.model.moshi.ModelAdapterFactory
import com.solrotix.model.toolbar.ToolbarData
import com.solrotix.watchsdk.data.EspnProviderLoginStatus
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.Date

/**
 * Converts the JSON content of the web app's callbacks into the app's models, and the app's models
 * into the JSON the web app reads. Content that can't be parsed is reported as an error event and
 * gives null, so one bad callback never breaks the engine.
 */
class CincoJsonConverter(private val courier: Courier) {

    /**
     * The same setup as WebsiteResponseParser: ModelAdapterFactory is tried before the reflective
     * KotlinJsonAdapterFactory, and a JSON null date maps to a null Date.
     */
    private val moshi = Moshi.Builder().apply {
        add(ModelAdapterFactory())
        add(KotlinJsonAdapterFactory())
        // Registered for the Date class, this adapter reads and writes date fields as RFC 3339
        // text, for example 2020-01-02T03:04:05Z.
        add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
    }.build()

    /**
     * Only IOException (malformed JSON) and JsonDataException (JSON whose shape doesn't fit the
     * type) are caught; any other exception an adapter throws reaches the caller of the parse
     * method.
     */
    private fun <T> parse(content: String, type: Class<T>): T? =
        try {
            // Moshi caches adapters by type, so looking one up on every call doesn't rebuild it.
            moshi.adapter(type).fromJson(content)
        } catch (exception: IOException) {
            // The message names the target class, so the error event shows which kind of callback
            // content failed.
            courier.send(ErrorEvent("Failed to parse input for class $type", exception))
            null
        } catch (exception: JsonDataException) {
            courier.send(ErrorEvent("Failed to parse input for class $type", exception))
            null
        }

    /**
     * Unlike parse, this catches nothing and reports no event.
     */
    private fun <T> toJson(value: T, type: Class<T>): String = moshi.adapter(type).toJson(value)

    /**
     * Gives the provider sign-in status as JSON text for the web app.
     */
    fun providerLoginStatusToJson(providerLoginStatus: EspnProviderLoginStatus): String =
        toJson(providerLoginStatus, EspnProviderLoginStatus::class.java)

    fun groupToJson(groupJson: GroupJson): String? = toJson(groupJson, GroupJson::class.java)

    /**
     * The payload names its kind in its "command" field; an unknown kind is reported as a warning
     * and gives null.
     */
    fun parseInsightsEvent(payload: String): TelxEvent? {
        // The payload is read twice: here only to pick its kind, then in full by Moshi into the
        // chosen event class.
        val command = try {
            // A payload with no command field gives an empty string here, which matches no kind
            // and ends in the unknown-command warning below.
            JSONObject(payload).optString(INSIGHTS_COMMAND_KEY)
        } catch (exception: JSONException) {
            // Text that isn't a JSON object stops here with an error event, before any Moshi parse
            // is tried.
            courier.send(ErrorEvent("Failed to parse insights payload", exception))
            return null
        }
        // For example, a payload whose command is insightsSignpostEnd becomes an
        // InsightsSignpostEndEvent; the match is exact and case-sensitive, so InsightsMessage
        // counts as unknown. A known kind can still give null, with an error event from parse,
        // when the rest of the payload doesn't fit its class.
        return when (command) {
            INSIGHTS_MESSAGE -> parse(payload, InsightsMessageEvent::class.java)
            INSIGHTS_SIGNPOST_BEGIN -> parse(payload, InsightsSignpostBeginEvent::class.java)
            INSIGHTS_SIGNPOST_BREADCRUMB -> parse(payload, InsightsSignpostBreadcrumbEvent::class.java)
            INSIGHTS_SIGNPOST_END -> parse(payload, InsightsSignpostEndEvent::class.java)
            else -> {
                // Unknown kinds are a warning, not an error, and no parse is attempted for them.
                courier.send(WarningEvent("Unknown insights command: $command"))
                null
            }
        }
    }

    /**
     * Each parse method from here on gives the model, or null after an error event when the
     * content doesn't fit the model's adapter.
     */
    fun parseAnalytics(content: String): AnalyticsResponse? = parse(content, AnalyticsResponse::class.java)

    fun parseArticleResponse(content: String): ArticleResponse? = parse(content, ArticleResponse::class.java)

    fun parseVideoData(content: String): VideoDataEspn? = parse(content, VideoDataEspn::class.java)

    fun parseWebsiteReload(content: String): WebsiteReloadResponse? = parse(content, WebsiteReloadResponse::class.java)

    fun parseWebsiteResponse(content: String): WebsiteResponse? = parse(content, WebsiteResponse::class.java)

    fun parsePlayerCardDimensions(content: String): PlayerCardDimensions? =
        parse(content, PlayerCardDimensions::class.java)

    fun parseToolbarData(content: String): ToolbarData? = parse(content, ToolbarData::class.java)

    fun parseShare(content: String): ShareResponse? = parse(content, ShareResponse::class.java)

    fun parseEmailShare(content: String): EmailShareResponse? = parse(content, EmailShareResponse::class.java)

    fun parseMessageShare(content: String): MessageShareResponse? = parse(content, MessageShareResponse::class.java)

    fun parseFacebookShare(content: String): FacebookShareResponse? = parse(content, FacebookShareResponse::class.java)

    fun parseCopyClipboard(content: String): CopyClipboardResponse? = parse(content, CopyClipboardResponse::class.java)

    fun parseTwitterShare(content: String): TwitterShareResponse? = parse(content, TwitterShareResponse::class.java)

    fun parsePageLogin(content: String): EspnPageLoginResponse? = parse(content, EspnPageLoginResponse::class.java)

    fun parseMarketingUserPreference(content: String): MarketingUserPreference? =
        parse(content, MarketingUserPreference::class.java)

    fun parsePaywallTag(content: String): PaywallTagResponse? = parse(content, PaywallTagResponse::class.java)

    fun parseSetTheme(content: String): SetThemeResponse? = parse(content, SetThemeResponse::class.java)

    fun parseDssHostName(content: String): DssHostNameResponse? = parse(content, DssHostNameResponse::class.java)

    fun parseInstallProgress(content: String): JavaScriptLoadProgressResponse? =
        parse(content, JavaScriptLoadProgressResponse::class.java)

    /**
     * The command field's name and the four kinds that parseInsightsEvent recognises; the values
     * must match what the web app writes into its payloads.
     */
    private companion object {
        const val INSIGHTS_COMMAND_KEY = "command"
        const val INSIGHTS_MESSAGE = "insightsMessage"
        const val INSIGHTS_SIGNPOST_BEGIN = "insightsSignpostBegin"
        const val INSIGHTS_SIGNPOST_BREADCRUMB = "insightsSignpostBreadcrumb"
        const val INSIGHTS_SIGNPOST_END = "insightsSignpostEnd"
    }
}
