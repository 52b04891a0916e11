/*
 * Routes subtitles either to a JavaScript renderer hosted in a SubtitleWebView or to the media3
 * SubtitleView, and keeps the chosen view styled for the selected track's language. onCreate wires
 * everything up. The first new-media frame triggers initialization, track changes switch which
 * view is visible and restyle it, and each cue list is serialized to JSON and passed to the page's
 * renderCues function. The fields captionStyle, fontNamesAddedToCSS and
 * isPaddingCssOverrideApplied carry state between these callbacks. Until initialization or a
 * restyle replaces captionStyle, cues are sent with its "{}" starting value.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.SubtitleView
import com.fentatia.player.PlayerEvents
import com.fentatia.player.subtitle.DSSCue
import com.fentatia.player.subtitle.SubtitleWebView
import com.fentatia.player.subtitle.TextRendererType
import com.fentatia.player.subtitle.UserCaptionSettings
import com.fentatia.player.subtitle.customfont.CustomFontConfiguration
import com.fentatia.player.subtitle.customfont.FontResource
import com.fentatia.player.subtitle.mappers.DSSCueListAdapterProvider
import com.fentatia.player.tracks.SubtitleTrack
import com.fentatia.player.util.WebUtils
import com.fentatia.player.util.WebViewUtils
import com.fentatia.player.util.captioningManager
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * This is a lifecycle observer that has the responsibility of handling delivery of subtitles to either a webview
 * or the exo text renderer.
 * */
class SubtitleRendererLifecycleObserver internal constructor(
    private val webSubtitleView: SubtitleWebView?,
    private val subtitleView: SubtitleView?,
    private val defaultCaptionStyle: CaptionStyleCompat,
    private val customFontConfigurations: List<CustomFontConfiguration>,
    private val userCaptionSettings: UserCaptionSettings,
    private val textRendererType: TextRendererType,
    private val useDssWebViewForAllTrackTypes: Boolean,
    private val tracksLiveData: MutableLiveData<List<SubtitleTrack>>,
    private val cueLiveData: MutableLiveData<List<DSSCue>>,
    private val events: PlayerEvents,
    private val disabledVTTCssOverrideLanguages: List<String> = emptyList(),
    private val dssCueListAdapterProvider: DSSCueListAdapterProvider = DSSCueListAdapterProvider(),
    private val fontResource: FontResource = FontResource(),
    private val webViewUtils: WebViewUtils = WebUtils
) : DefaultLifecycleObserver {

    /**
     * Lazy, so it is computed once on first access; a later change in WebView availability does
     * not change the renderer choice.
     */
    private val shouldUseExoWebView: Boolean by lazy {
        textRendererType == TextRendererType.EXO_WEB && webViewUtils.isWebViewEnabled()
    }
    /**
     * Also lazy and fixed after the first read; it is true only for a JS-renderer type whose web
     * view reports availability after init.
     */
    private val shouldUseDSSWebView: Boolean by lazy {
        textRendererType.isDssJsRenderer && webSubtitleView?.isAvailableAfterInit() == true
    }
    /**
     * Style argument passed with every renderCues call; it is replaced in viewSetUp and in
     * updateCaptionStyleState.
     */
    var captionStyle: String = "{}"
    var fontNamesAddedToCSS: MutableSet<String> = mutableSetOf()
    /**
     * Tracks whether the padding rules currently in the page are the override set, so that
     * determineSubtitleTextPadding only injects rules when the state must flip.
     */
    internal var isPaddingCssOverrideApplied = false


    /**
     * The Rx subscription result is dropped, so it stays active beyond this lifecycle callback.
     */
    @SuppressLint("CheckResult")
    override fun onCreate(owner: LifecycleOwner) {
        /**
         * The renderer is initialized once the first frame of new media has been shown.
         * */
        events.onNewMediaFirstFrame().hide().subscribe {
            // Runs again on every new-media first frame, so the web renderer may be initialized
            // more than once.
            initialize(owner.lifecycleScope)
        }

        Timber.d("TextRendererType: $textRendererType, Android WebView availability: ${webViewUtils.isWebViewEnabled()}, DSS WebView availability: ${webSubtitleView?.isAvailable()}")

        // Visibility and analytics are handled on every track change, but restyling only runs when
        // custom font configurations exist.
        tracksLiveData.observe(owner) { subtitleTracks ->
            onSelectedTracksChanged(subtitleTracks)
            if (customFontConfigurations.isNotEmpty()) {
                updateCaptionStyle(subtitleTracks)
            }
        }
        // Cues are forwarded to the web view even when the canvas renderer is the one shown.
        cueLiveData.observe(owner) {
            it.let { cues ->
                onDSSSubtitleCue(cues)
            }
        }
    }

    /**
     * Destroys the web view only if it reports itself available; the SubtitleView needs no
     * teardown here.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (webSubtitleView?.isAvailable() == true) {
            webSubtitleView.destroy()
        }
    }

    /**
     * When the DSS web view is not used, initialization only chooses the SubtitleView's web or
     * canvas view type.
     */
    private fun initialize(scope: LifecycleCoroutineScope) {
        if (shouldUseDSSWebView) {
            setUp(scope)
        } else {
            subtitleView?.shouldUseWebViewRenderer(shouldUseExoWebView)
        }
    }

    private fun setUp(scope: LifecycleCoroutineScope) {
        viewSetUp(scope)
        // Reads the adapter property for its side effect alone; the value is discarded here.
        dssCueListAdapter
    }

    /**
     * Hides the canvas view and shows the web view, then stores the user's caption style before
     * loading the renderer page inside the lifecycle scope.
     */
    private fun viewSetUp(scope: LifecycleCoroutineScope) {
        subtitleView?.visibility = View.GONE
        webSubtitleView?.takeIf { it.isAvailable() }?.let {
            it.visibility = View.VISIBLE
            captionStyle = userCaptionSettings.getCaptionStyle(it.context)
            scope.launch { it.initRenderer(SUB_URL) }
        }
    }

    /**
     * Fetched from the provider on each access rather than cached in this class.
     */
    private val dssCueListAdapter: JsonAdapter<List<DSSCue>>
        get() = dssCueListAdapterProvider.adapter.value

    private fun onDSSSubtitleCue(cues: List<DSSCue>) {
        // Cues become a JSON array that is spliced directly into the JavaScript call, followed by
        // captionStyle as the second argument.
        val dssCues = dssCueListAdapter.toJson(cues)

        Timber.d("onDSSSubtitleCue $dssCues CAPTION_STYLE: $captionStyle")
        // Javascript callback used when invoking the DSSHLSSubtitleRenderer
        webSubtitleView?.evaluateJavascript("javascript:renderCues($dssCues, $captionStyle)") { value ->
            Timber.v("Javascript callback returned: $value")
        }
    }

    /**
     * Chooses the visible renderer. The web view wins only when it is usable and either all track
     * types go to it or a VTT track is selected, and the same condition is repeated in
     * updateCaptionStyle so that styling targets the view actually shown.
     */
    private fun onSelectedTracksChanged(subtitleTracks: List<SubtitleTrack>) {
        if (shouldUseDSSWebView && (useDssWebViewForAllTrackTypes || vttSelected(subtitleTracks))) {
            determineSubtitleTextPadding(subtitleTracks)
            webSubtitleView?.visibility = View.VISIBLE
            subtitleView?.visibility = View.GONE
            // Reports the configured type for the web view path; the other branch reports it only
            // for EXO_WEB and otherwise reports EXO_CANVAS.
            events.analyticsEvents().textRendererChanged(textRendererType)
        } else {
            webSubtitleView?.visibility = View.GONE
            subtitleView?.visibility = View.VISIBLE
            subtitleView?.shouldUseWebViewRenderer(shouldUseExoWebView)
            if (shouldUseExoWebView) {
                events.analyticsEvents().textRendererChanged(textRendererType)
            } else {
                events.analyticsEvents().textRendererChanged(TextRendererType.EXO_CANVAS)
            }
        }
    }

    private fun updateCaptionStyle(subtitleTracks: List<SubtitleTrack>) {
        // Only the first track's language code drives styling; a null code skips restyling
        // entirely. An empty list also skips restyling.
        val subtitleLanguageCode = subtitleTracks.firstOrNull()?.languageCode ?: return
        // Must match the condition in onSelectedTracksChanged so that the visible view is the one
        // restyled.
        if (shouldUseDSSWebView && (useDssWebViewForAllTrackTypes || vttSelected(subtitleTracks))) {
            updateVTTCaptionsForDSSRenderer(subtitleTracks, subtitleLanguageCode)
        } else {
            updateExoCanvas(subtitleTracks)
        }
    }

    private fun updateVTTCaptionsForDSSRenderer(subtitleTracks: List<SubtitleTrack>, subtitleLanguageCode: String) {
        webSubtitleView?.takeIf { it.isAvailable() }?.let {
            // Also records the new font names in fontNamesAddedToCSS, so a second call for the
            // same fonts yields only the accessibility rules.
            val CSSRuleList = generateMissingCSSRules(subtitleTracks, customFontConfigurations)
            if (CSSRuleList.isNotEmpty()) {
                Timber.tag(CSS_RULES_TAG).d("Track selection changed with matching configuration.")
            }
            applyCssRules(CSSRuleList)
            // Runs after the CSS injection so that the style can name fonts that were just added
            // to fontNamesAddedToCSS.
            updateCaptionStyleState(it.context, subtitleLanguageCode)
        }
    }

    private fun updateExoCanvas(subtitleTracks: List<SubtitleTrack>) {
        subtitleView ?: return
        // Indexing is reached only from updateCaptionStyle, which has already returned on an empty
        // list.
        val subtitleLanguageCode = subtitleTracks[0].languageCode
        val configuration = findConfig(subtitleLanguageCode)
        // Falls back to the default style when no configuration matches, or when a DEFAULT_FONT
        // entry exists for this language.
        if (configuration == null || !notDefault(subtitleLanguageCode)) {
            setDefaultStyle()
        } else {
            applyConfigFont(configuration)
        }
    }

    private fun setDefaultStyle() {
        val newView = subtitleView ?: return
        val context = newView.context
        // With system captioning enabled, embedded styles and sizes are turned off; otherwise the
        // stream's own styles apply over defaultCaptionStyle.
        if (context.captioningManager().isEnabled) {
            Timber.d("updateExoCanvas for user style")
            newView.setApplyEmbeddedStyles(false)
            newView.setApplyEmbeddedFontSizes(false)
            newView.a()
            newView.b()
        } else {
            Timber.d("updateExoCanvas for default style")
            newView.setApplyEmbeddedStyles(true)
            newView.setApplyEmbeddedFontSizes(true)

            newView.setStyle(defaultCaptionStyle)
        }
    }

    /**
     * Member extension, so it is callable only within this observer; it maps true to VIEW_TYPE_WEB
     * and false to VIEW_TYPE_CANVAS.
     */
    fun SubtitleView.shouldUseWebViewRenderer(useWebView: Boolean) {
        if (useWebView) {
            setViewType(SubtitleView.VIEW_TYPE_WEB)
        } else {
            setViewType(SubtitleView.VIEW_TYPE_CANVAS)
        }
    }

    private fun applyConfigFont(config: CustomFontConfiguration) {
        subtitleView?.let { newView ->
            val context = newView.context
            val typefaceResourceId = fontResource.getIdentifier(context, config.fontName)
            // A zero id leaves the view's style untouched.
            if (typefaceResourceId != 0) {
                val captionStyle = userCaptionSettings.getCaptionStyleCompat(context)
                val typeface = fontResource.getTypefaceForResId(context, typefaceResourceId, config)
                newView.setApplyEmbeddedStyles(config.applyEmbeddedStyles)
                // The configured font replaces the typeface only when the user style has none or
                // the default one; a typeface chosen by the user is kept.
                if ((captionStyle.typeface == null || captionStyle.typeface == Typeface.DEFAULT) && typeface != null) {
                    // Copies every user colour and edge setting, changing only the typeface.
                    val override = CaptionStyleCompat(
                        captionStyle.foregroundColor, captionStyle.backgroundColor,
                        captionStyle.windowColor, captionStyle.edgeType, captionStyle.edgeColor,
                        typeface
                    )
                    Timber.d("updateExoCanvas for $config")
                    newView.setStyle(override)
                } else {
                    newView.setStyle(captionStyle)
                }
            }
        }
    }

    /**
     * Method is in charge of determine whether we pad the captions text or not,
     * based on the language of the first selected track.
     */
    private fun determineSubtitleTextPadding(subtitleTracks: List<SubtitleTrack>) {
        // A null language code or an empty track list leaves the padding unchanged.
        subtitleTracks.firstOrNull()?.languageCode?.run {
            when {
                // Example with disabled list ["ja"]: selecting "en" inserts the override and sets
                // the flag, then "ja" resets it, and "ko" inserts it again.
                !isPaddingCssOverrideApplied && isCssPaddingOverrideEnabledFor(this) -> {
                    insertCssRulesForSubtitlesPadding()
                }
                isPaddingCssOverrideApplied && !isCssPaddingOverrideEnabledFor(this) -> {
                    resetCssRulesForSubtitlesPadding()
                }
                else -> Timber.tag(CSS_RULES_TAG).d("Nothing has changed for languageCode=$this")
            }
        }
    }

    private fun updateCaptionStyleState(context: Context, subtitleLanguageCode: String) {
        val configuration = findConfig(subtitleLanguageCode)
        // With no usable configuration, embedded styles are applied only when system captioning is
        // off and no font is named; otherwise the configuration's flag and font name are used.
        captionStyle = if (configuration == null || !notDefault(subtitleLanguageCode)) {
            userCaptionSettings.getCaptionStyle(
                context,
                fontNamesAddedToCSS,
                !context.captioningManager().isEnabled,
                null
            )
        } else {
            userCaptionSettings.getCaptionStyle(
                context,
                fontNamesAddedToCSS,
                configuration.applyEmbeddedStyles,
                configuration.fontName
            )
        }
    }

    /**
     * Returns JavaScript statements, not bare CSS; each one appends a rule to the page's first
     * stylesheet.
     */
    private fun generateMissingCSSRules(
        subtitleTracks: List<SubtitleTrack>,
        configurations: List<CustomFontConfiguration>
    ): List<String> {
        val missingCSSRules = mutableListOf<String>()

        // Tracks without a language code never match a configuration, not even the "*" one.
        subtitleTracks.filter { it.languageCode != null }
            .forEach { subtitleTrack ->
                configurations.forEach { configuration ->
                    val fontName = configuration.fontName
                    // Example: tracks "en" and "fr" with one "*" config for font Foo give a single
                    // rule, because the first match adds Foo to the set and blocks the second.
                    if ((configuration.language == subtitleTrack.languageCode || configuration.language == "*") &&
                        configuration.fontFilePath != "DEFAULT_FONT" &&
                        fontMissingFromCSSDefinition(fontName)
                    ) {
                        missingCSSRules.add(getCssRule(configuration))
                        fontNamesAddedToCSS.add(fontName)
                    }
                }
            }
        // Accessibility rules are appended on every call, unlike font rules, which are guarded by
        // the set.
        val context = webSubtitleView?.context ?: subtitleView?.context
        userCaptionSettings.getMissingCSSAndroidAccessibilityRules(context)?.forEach { cssRule ->
            missingCSSRules.add(formatInsertCssRuleMethod(cssRule))
        }

        return missingCSSRules
    }

    private fun findConfig(subtitleLanguageCode: String?): CustomFontConfiguration? {
        // findLast makes the later entry win. With configs [*, fr], "fr" gets the fr entry; with
        // [fr, *] it gets the "*" entry.
        return customFontConfigurations.findLast { it.language == subtitleLanguageCode || it.language == "*" }
    }

    /**
     * True when there are no configurations or none pairs DEFAULT_FONT with exactly this language;
     * a "*" DEFAULT_FONT entry does not count.
     */
    private fun notDefault(subtitleLanguageCode: String?): Boolean {
        return customFontConfigurations.isEmpty() || customFontConfigurations.none {
            it.fontFilePath == "DEFAULT_FONT" && it.language == subtitleLanguageCode
        }
    }

    private fun fontMissingFromCSSDefinition(fontName: String) = !fontNamesAddedToCSS.contains(fontName)

    private fun getCssRule(customFontConfiguration: CustomFontConfiguration): String {
        val fontName = customFontConfiguration.fontName
        val fontFilePath = customFontConfiguration.fontFilePath
        val fontRule = "@font-face { font-family: $fontName; src: url('$fontFilePath') }"
        return formatInsertCssRuleMethod(fontRule)
    }

    /**
     * Inserting at cssRules.length appends, so later rules override earlier ones of equal
     * specificity.
     */
    private fun formatInsertCssRuleMethod(rule: String)  = "sheet.insertRule(\"$rule\", sheet.cssRules.length);"

    /**
     * All statements run in one function where sheet is bound to the first stylesheet; an empty
     * list sends nothing.
     */
    private fun applyCssRules(CSSRuleList: List<String>) {
        if (CSSRuleList.isNotEmpty()) {
            val completeCSSRuleList = CSSRuleList.joinToString(" ")
            Timber.tag(CSS_RULES_TAG).d("Applying CSS Rules=$completeCSSRuleList")
            // Javascript callback used when injecting CSS rules to an HTML page.
            webSubtitleView?.evaluateJavascript("javascript:(function() {var sheet = window.document.styleSheets[0];$completeCSSRuleList})()") { value ->
                Timber.tag(CSS_RULES_TAG).v("Javascript callback returned for completeCSSRuleList: $value")
            }
        }
    }

    /**
     * Padding applies to each rendered line span, and the next helper gives italic children the
     * same padding.
     */
    private fun subtitleTextPadding(padding: String) = formatInsertCssRuleMethod("span.dss-subtitle-renderer-line { padding-left: $padding; padding-right: $padding }")

    private fun subtitleItalicTextPadding(padding: String) = formatInsertCssRuleMethod("span.dss-subtitle-renderer-line i { padding-left: $padding; padding-right: $padding }")

    /**
     * Both padding sets use !important on the window rule, so the one appended last takes effect.
     */
    private fun parentPadding(padding: String) = formatInsertCssRuleMethod(".dss-subtitle-renderer-cue-window { padding: $padding !important; }")

    /**
     * Override is on by default and off only for listed languages.
     */
    private fun isCssPaddingOverrideEnabledFor(languageCode: String) = languageCode !in disabledVTTCssOverrideLanguages

    /**
     * Override state: no window padding and 0.5rem side padding on lines; the flag is set only if
     * the web view is available.
     */
    private fun insertCssRulesForSubtitlesPadding() {
        webSubtitleView?.takeIf { it.isAvailable() }?.let {
            Timber.tag(CSS_RULES_TAG).d("Inserting CSS Rules for subtitles text padding")
            applyCssRules(listOf(
                parentPadding(NO_PADDING),
                subtitleTextPadding(SUBTITLE_TEXT_PADDING),
                subtitleItalicTextPadding(SUBTITLE_TEXT_PADDING)
            ))
            isPaddingCssOverrideApplied = true
        }
    }

    /**
     * Reverse of the insert: padding moves back to the window and lines get none.
     */
    private fun resetCssRulesForSubtitlesPadding() {
        webSubtitleView?.takeIf { it.isAvailable() }?.let {
            Timber.tag(CSS_RULES_TAG).d("Resetting CSS Rules for subtitles text padding")
            applyCssRules(listOf(
                parentPadding(SUBTITLE_TEXT_PADDING),
                subtitleTextPadding(NO_PADDING),
                subtitleItalicTextPadding(NO_PADDING)
            ))
            isPaddingCssOverrideApplied = false
        }
    }

    private fun vttSelected(subtitleTracks: List<SubtitleTrack>): Boolean {
        if (subtitleTracks.isEmpty()) return false
        // A track whose mimeType is null counts as non-VTT.
        return subtitleTracks.any { it.mimeType?.run { SubtitleTrack.isVTT(this) } ?: false }
    }

    /**
     * Keys and padding values used when building log tags, the renderer page load and the CSS
     * rules.
     */
    companion object {
        private const val CSS_RULES_TAG = "CssRules"
        private const val SUB_URL = "https://appassets.androidplatform.net/assets/DSSHLSSubtitleRenderer.html"
        private const val NO_PADDING = "0"
        private const val SUBTITLE_TEXT_PADDING = "0.5rem"
    }
}
