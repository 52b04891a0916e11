package com.lansano.otpublishers.headless.UI.Helper

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper

/** Inflaters of the consent SDK's screens in a theme of their own. */
object ThemedInflaterHelper {
    /** The inflater over the context wrapped in the theme, so the SDK's layouts inflate whatever the app's theme. */
    @JvmStatic
    fun getOTView(context: Context, theme: Int, inflater: LayoutInflater): LayoutInflater =
        inflater.cloneInContext(ContextThemeWrapper(context, theme))
}
