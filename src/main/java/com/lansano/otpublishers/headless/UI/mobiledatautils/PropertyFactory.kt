package com.lansano.otpublishers.headless.UI.mobiledatautils

import android.view.View
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.b as SearchBarProperty
import com.lansano.otpublishers.headless.UI.UIProperty.c
import com.lansano.otpublishers.headless.UI.UIProperty.toTextProperty
import com.lansano.otpublishers.headless.UI.extensions.JsonExtensions
import org.json.JSONObject

/** Builds the SDK list's text and search bar properties from its configured styles. */
internal object PropertyFactory {

    /**
     * The configured text with its style; without a configured text, the preference center data's text under
     * dataKey. It shows when visible is set and it has a text.
     */
    @JvmStatic
    fun createTextProperty(pcData: JSONObject, style: c, dataKey: String, visible: Boolean): TextProperty =
        style.toTextProperty().also {
            if (it.text.isNullOrEmpty()) it.text = JsonExtensions.getStringOrDefault(pcData, dataKey, "")
            val shown = visible && !it.text.isNullOrEmpty()
            it.show = shown.toString()
            it.visibility = if (shown) View.VISIBLE else View.GONE
        }

    /** The configured search bar; its background is the list's when it names none. */
    @JvmStatic
    fun createSearchBarProperty(style: SearchBarProperty, backgroundColor: String?): SearchBarProperty =
        SearchBarProperty().also {
            it.a = style.a?.takeIf { color -> color.isNotEmpty() } ?: backgroundColor
            it.b = style.b
            it.c = style.c
            it.d = style.d
            it.f = style.f
            it.i = style.i
        }
}
