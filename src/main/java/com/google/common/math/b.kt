/*
 * Groups two view helpers, which style a TextView from a configuration or set the layout
 * direction, with two bit-level helpers on Double. The two groups share no state.
 */
@file:JvmName("b")

package com.google.common.math

import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.compose.material.r
import androidx.constraintlayout.core.motion.utils.v
import com.google.android.gms.internal.ads.s7
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.UIProperty.h
import com.lansano.otpublishers.headless.UI.UIProperty.s

/**
 * The view is hidden when the configuration is null or its j flag is false. Otherwise it is shown,
 * and its color, size, typeface and alignment are taken from A.
 */
fun TextView.a(
    oTConfiguration: OTConfiguration?,
    textConfiguration: s?,
) {
    if (textConfiguration == null) {
        visibility = View.GONE
    } else if (textConfiguration.j) {
        visibility = View.VISIBLE
        val textProperty = textConfiguration.A
        setTextColor(
            r.a(
                Color.GRAY,
                textProperty.c
            )
        )
        // The size is applied only when the string is non-empty, and it must parse as a float.
        if (!textProperty.a.b.isNullOrEmpty()) {
            setTextSize(textProperty.a.b.toFloat())
        }
        val font = textProperty.a

        // The configuration's typeface map is used only when c.q returns false for font.d and a
        // configuration was passed.
        val typeface =
            when {
                !com.lansano.otpublishers.headless.Internal.c.q(font.d) && oTConfiguration != null ->
                    oTConfiguration.getOtTypeFaceMap(font.d)

                else -> null
            }
        when {
            // Falls back in order: the mapped typeface, then a typeface built from font.a with the
            // style from h.a, then the style alone via v.c.
            typeface != null -> setTypeface(typeface)
            else -> {
                val typeFaceStyle = h.a(this, font.c)
                if (!com.lansano.otpublishers.headless.Internal.c.q(font.a)) {
                    setTypeface(Typeface.create(font.a, typeFaceStyle))
                } else {
                    v.c(this, typeFaceStyle)
                }
            }
        }

        // Aligns the text to the view end when k.e(context) is true, and centers it otherwise.
        if (com.lansano.otpublishers.headless.Internal.Helper.k.e(context)) {
            textAlignment = View.TEXT_ALIGNMENT_VIEW_END
        } else {
            textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
    } else {
        visibility = View.GONE
    }
}

/**
 * Logs the flag at debug level. A false flag leaves the current layout direction unchanged.
 */
fun b(logTag: String, rtlUi: Boolean, view: View) {
    OTLogger.c(
        Log.DEBUG,
        logTag,
        "useRTL: " + rtlUi
    )
    if (rtlUi) {
        view.layoutDirection = View.LAYOUT_DIRECTION_RTL
    }
}

/**
 * Returns the significand as a long: the low 52 bits of the raw value, plus the implicit 2^52 bit
 * for normal numbers. Subnormals and zero are shifted left by one instead. Example: 1.0 has
 * exponent 0 and zero fraction bits, giving 2^52.
 */
fun Double.c(): Long {
    s7.g("not a normal value", d())
    val exponent = Math.getExponent(this)
    val bits = java.lang.Double.doubleToRawLongBits(this) and 0xfffffffffffffL
    return if (exponent == java.lang.Double.MIN_EXPONENT - 1) bits shl 1 else bits or 0x10000000000000L
}

/**
 * Math.getExponent gives MAX_EXPONENT + 1 only for NaN and infinities, so this is true for every
 * finite value, including zero and subnormals.
 */
fun Double.d(): Boolean = Math.getExponent(this) <= java.lang.Double.MAX_EXPONENT
