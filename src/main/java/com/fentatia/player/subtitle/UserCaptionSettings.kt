/*
 * Turns caption preferences into a JSON subtitle appearance and extra CSS rules for a subtitle
 * renderer. getCaptionStyle reads the system CaptioningManager; if captions are enabled there, it
 * uses the user's style, and otherwise it uses the CaptionStyleCompat given to the constructor.
 * Either way, getJsCaptionStyle converts colors, edge type and font through the injected mappers
 * into a SubtitleAppearance, which a lazily built Moshi adapter serializes.
 * getMissingCSSAndroidAccessibilityRules runs separately and adds window-color and edge rules that
 * the user-style path leaves out of the JSON.
 */
package com.fentatia.player.subtitle

import android.content.Context
import android.graphics.Typeface
import android.view.accessibility.CaptioningManager.CaptionStyle
import androidx.media3.ui.CaptionStyleCompat
import com.fentatia.player.subtitle.mappers.ColorIntToCSSMapper
import com.fentatia.player.subtitle.mappers.EdgeTypeMapper
import com.fentatia.player.subtitle.mappers.FontSizeMapper
import com.fentatia.player.subtitle.mappers.TypefaceMapper
import com.fentatia.player.util.captioningManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import timber.log.Timber

class UserCaptionSettings internal constructor(
    private val viewDefinedCaptionStyle: CaptionStyleCompat = CaptionStyleCompat.DEFAULT,
    private val typefaceMapper: TypefaceMapper = TypefaceMapper(),
    private val colorIntToCSSMapper: ColorIntToCSSMapper = ColorIntToCSSMapper(),
    private val fontSizeMapper: FontSizeMapper = FontSizeMapper(),
    private val edgeTypeMapper: EdgeTypeMapper = EdgeTypeMapper(),
    private val subtitleAppearanceJsonAdapter: Lazy<JsonAdapter<SubtitleAppearance>> = lazy(
        LazyThreadSafetyMode.NONE,
        ::createSubtitleAppearanceJsonAdapter
    )
) {

    companion object {
        const val DEFAULT_STYLE = "{}"

        /**
         * This one check drives the source choice in getCaptionStyle and
         * getMissingCSSAndroidAccessibilityRules.
         */
        fun shouldUseUserDefinedCaptionStyle(context: Context): Boolean {
            return context.captioningManager().isEnabled
        }

        private fun createSubtitleAppearanceJsonAdapter(): JsonAdapter<SubtitleAppearance> {
            return Moshi.Builder().build().adapter(SubtitleAppearance::class.java)
        }
    }

    enum class Font(val settingName: String){
        Default("default"),
        MonospaceSerif("monospace-serif"),
        ProportionalSerif("proportional-serif"),
        MonospaceSansSerif("monospace-sans-serif"),
        ProportionalSansSerif("proportional-sans-serif"),
        Casual("casual"),
        Script("script"),
        SmallCaps("small-caps"),
        Japanese("japanese"),
        Korean("korean"),
        SimplifiedChinese("simplified-chinese"),
        TraditionalChinese("traditional-chinese")
    }

    /**
     * Multipliers are relative to Medium at 1, so Large draws text at one and a half times Medium.
     */
    enum class FontSize(val value: String, val multiplier: Float) {
        Small("small", 0.5f),
        MediumSmall("medium-small", 0.75f),
        Medium("medium", 1f),
        MediumLarge("medium-large", 1.25f),
        Large("large", 1.5f),
        ExtraLarge("extra-large", 2f)
    }

    enum class EdgeType(val value: String) {
        None("none"),
        Raised("raised"),
        Depressed("depressed"),
        Uniform("uniform"),
        Shadow("shadow")
    }

    /**
     * Returns null when the context is null or captions are disabled. Otherwise it returns zero to
     * two rules: window color first, then edge.
     */
    fun getMissingCSSAndroidAccessibilityRules(context: Context?): List<String>? {
        return context?.let {
            if (shouldUseUserDefinedCaptionStyle(context)) {
                context.captioningManager().userStyle.let { captionStyle ->
                    listOfNotNull(
                        getAccessibilityWindowColorCSS(captionStyle),
                        getAndroidAccessibilityEdgeCSSRule(captionStyle)
                    )
                }
            } else {
                null
            }
        }
    }

    private fun getAccessibilityWindowColorCSS(captionStyle: CaptionStyle): String? {
        // A false hasWindowColor means the user set no window color, so no rule is emitted.
        return if (captionStyle.hasWindowColor()) {
            // Paint the window color behind the cue box and pad the text inside it
            ".dss-subtitle-renderer-cue-positioning-box { background-color: ${colorIntToCSSMapper.toCSSRGBA(captionStyle.windowColor)}; padding: 0.5rem; }"
        } else {
            null
        }
    }

    private fun getAndroidAccessibilityEdgeCSSRule(captionStyle: CaptionStyle): String? {
        // Both the edge type and the edge color must be set. Raised and depressed share one hard
        // one-pixel offset shadow, while drop shadow adds a 2px blur.
        if (captionStyle.hasEdgeType() && captionStyle.hasEdgeColor()) {
            val edgeColor = colorIntToCSSMapper.toCSSRGBA(captionStyle.edgeColor)
            val edgeTypeCSSRule = when(captionStyle.edgeType) {
                CaptionStyle.EDGE_TYPE_RAISED, CaptionStyle.EDGE_TYPE_DEPRESSED -> "text-shadow: 1px 1px 0 $edgeColor;"
                CaptionStyle.EDGE_TYPE_DROP_SHADOW -> "text-shadow: 1px 1px 2px $edgeColor;"
                // The unprefixed and -webkit- forms are both emitted, so either spelling the
                // renderer understands applies the outline.
                CaptionStyle.EDGE_TYPE_OUTLINE -> "text-stroke: 1px $edgeColor; -webkit-text-stroke: 1px $edgeColor;"
                else -> {
                    // Any other type, such as none, logs a warning and yields no rule instead of
                    // an empty declaration.
                    Timber.w("Edge type not supported ${captionStyle.edgeType}")
                    return null
                }
            }
            return ".dss-subtitle-renderer-cue { $edgeTypeCSSRule }"
        }
        return null
    }

    private fun getMappingMap(fontMappingOverride: Set<String>): Map<String, FontMapper> {
        // plus lets entries from systemBasedFontMapping replace override entries with the same
        // key. If both contain "casual", the system mapper wins over FontMapper("casual").
        return fontMappingOverride.map { currFont -> currFont to FontMapper(currFont) }.toMap().plus(typefaceMapper.systemBasedFontMapping.value)
    }

    fun getCaptionStyle(
        context: Context,
        fontMappingOverride: Set<String> = emptySet(),
        applyEmbeddedStyles: Boolean = false,
        font: String? = null
    ): String {
        return (if (shouldUseUserDefinedCaptionStyle(context)) {
            getUserDefinedCaptionStyle(context, font, fontMappingOverride, applyEmbeddedStyles)
        } else {
            getJsCaptionStyle(viewDefinedCaptionStyle, font, fontMappingOverride, applyEmbeddedStyles)
        }).let(subtitleAppearanceJsonAdapter.value::toJson)
    }

    fun getCaptionStyleCompat(context: Context): CaptionStyleCompat {
        val captioningManager = context.captioningManager()
        return if (captioningManager.isEnabled) {
            CaptionStyleCompat.createFromCaptionStyle(captioningManager.userStyle)
        } else {
            viewDefinedCaptionStyle
        }
    }

    private fun getUserDefinedCaptionStyle(
        context: Context,
        font: String?,
        fontMappingOverride: Set<String>,
        applyEmbeddedStyles: Boolean
    ): SubtitleAppearance {
        val captioningManager = context.captioningManager()
        // The user's platform style goes through the same mapping as a view-defined style, and
        // only three fields are overridden afterwards.
        val compatCaptionStyle = CaptionStyleCompat.createFromCaptionStyle(captioningManager.userStyle)
        val fontSizeRatio = fontSizeMapper.getFontScaleValue(captioningManager.fontScale)
        // Background becomes transparent and size comes from the system font scale. Edge is reset
        // to none because getAndroidAccessibilityEdgeCSSRule expresses it as CSS instead.
        return getJsCaptionStyle(compatCaptionStyle, font, fontMappingOverride, applyEmbeddedStyles).copy(
            backgroundColor = "transparent",
            size = fontSizeRatio,
            textEdge = EdgeType.None.value
        )
    }

    fun getJsCaptionStyle(
        captionStyle: CaptionStyleCompat,
        font: String? = null,
        fontMappingOverride: Set<String> = emptySet(),
        applyEmbeddedStyles: Boolean
    ): SubtitleAppearance {
        // Each color int becomes a CSS rgba string, and the edge int becomes its EdgeType setting
        // value.
        val jsCaptionStyle = SubtitleAppearance(
            colorIntToCSSMapper.toCSSRGBA(captionStyle.backgroundColor),
            colorIntToCSSMapper.toCSSRGBA(captionStyle.windowColor),
            colorIntToCSSMapper.toCSSRGBA(captionStyle.foregroundColor),
            textEdge = edgeTypeMapper.getEdgeType(captionStyle.edgeType).value
        )

        val typeface = captionStyle.typeface
        // The caller's font is used only when the style has no custom typeface, a font was passed
        // and embedded styles are off. Example: typeface null, font "casual", applyEmbeddedStyles
        // false gives font "casual" plus the merged mapping.
        if ((typeface == null || typeface == Typeface.DEFAULT) && font != null && !applyEmbeddedStyles) {
            return jsCaptionStyle.copy(
                font = font,
                fontMappingOverride = getMappingMap(fontMappingOverride)
            )
        } else if (typeface != null) {
            return jsCaptionStyle.copy(
                font = typefaceMapper.toJsFont(typeface),
                fontMappingOverride = typefaceMapper.systemBasedFontMapping.value
            )
        }

        // Reached only when typeface is null and the caller's font was not applied, leaving font
        // and mapping unset.
        return jsCaptionStyle
    }
}
