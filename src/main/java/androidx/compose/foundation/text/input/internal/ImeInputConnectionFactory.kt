/*
 * Creates input-method connections for a view from the current field value and keyboard options.
 * The a(EditorInfo) method fills the EditorInfo with the action, locale hints, input type and
 * flags, initial selection and text, handwriting gesture support and emoji setup. It then builds a
 * k2 connection from the latest value and the mutable fields, records it weakly in sessions and
 * returns it. The mutable fields are read when a connection is created, so they must be set
 * beforehand to affect the next connection.
 */
package androidx.compose.foundation.text.input.internal

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.inputmethod.DeleteGesture
import android.view.inputmethod.DeleteRangeGesture
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InsertGesture
import android.view.inputmethod.JoinOrSplitGesture
import android.view.inputmethod.RemoveSpaceGesture
import android.view.inputmethod.SelectGesture
import android.view.inputmethod.SelectRangeGesture
import androidx.compose.foundation.text.selection.h3
import androidx.compose.ui.platform.j4
import androidx.compose.ui.platform.j5
import androidx.compose.ui.text.input.j
import androidx.compose.ui.text.input.o0
import androidx.compose.ui.text.input.q
import androidx.compose.ui.text.input.r
import androidx.compose.ui.text.intl.f
import java.lang.ref.WeakReference
import java.util.Locale

class ImeInputConnectionFactory(
    @JvmField val view: View,
    primaryTextInputServiceRetriever: c.a.b,
    @JvmField val textFieldState: u1,
) : j4 {

    @JvmField
    var legacyTextFieldState: androidx.compose.foundation.text.l2? = null

    @JvmField
    var textFieldSelectionManager: h3? = null

    @JvmField
    var androidToolbar: j5? = null

    @JvmField
    var cursorRect: Rect? = null

    @JvmField
    var onEditCommands: (List<j>) -> Unit = c2(0)

    @JvmField
    var onImeAction: (q) -> Unit = d2(0)

    /**
     * Starts as an empty value; a() reads it once to fill EditorInfo and again to build the
     * connection.
     */
    @JvmField
    var value: o0 = o0(4, "", androidx.compose.ui.text.h2.b_3)

    @JvmField
    var keyboardOptions: r = r.f_3

    /**
     * a() appends one entry for each connection it creates. The weak references let a connection
     * be collected while it is still listed.
     */
    @JvmField
    val sessions = ArrayList<WeakReference<k2>>()

    @JvmField
    val lazyInstance: Any = lazy(LazyThreadSafetyMode.NONE, e2(this, 0))

    @JvmField
    val controller = z1(primaryTextInputServiceRetriever, textFieldState)

    override fun a(info: EditorInfo): k2 {
        val currentValue = this.value
        val text = currentValue.a.b
        val selection = currentValue.b
        val imeOptions = this.keyboardOptions
        val imeAction = imeOptions.d
        val keyboardType = imeOptions.c

        // Map the IME action to the EditorInfo action flags
        info.imeOptions =
            when (imeAction) {
                // Each action code from 0 to 7 maps to one EditorInfo action value, so 6 becomes 5
                // and 5 becomes 7. Any other code throws IllegalStateException.
                1 -> 0
                0 -> 1
                2 -> 2
                6 -> 5
                5 -> 7
                3 -> 3
                4 -> 4
                7 -> 6
                else -> throw IllegalStateException("invalid ImeAction")
            }

        // Locale hints are set only on API 24 and above. A list equal to f.c goes through h2.a;
        // otherwise each entry's a field becomes a Locale, and the array is passed through g2.a
        // and i2.a.
        if (Build.VERSION.SDK_INT >= 24) {
            val localeList = imeOptions.e
            if (localeList == f.c) {
                h2.a(info)
            } else {
                val locales = localeList.a.map { it.a }.toTypedArray<Locale>()
                i2.a(info, g2.a(*locales))
            }
        }

        // Map the keyboard type to the EditorInfo input type
        val inputType =
            when (keyboardType) {
                1 -> 1
                2 -> {
                    // Keyboard type 2 adds the top bit 0x80000000 to imeOptions and otherwise uses
                    // input type 1.
                    info.imeOptions = info.imeOptions or 0x80000000.toInt()
                    1
                }
                3 -> 2
                4 -> 3
                5 -> 17
                6 -> 33
                7 -> 129
                8 -> 18
                9 -> 8194
                else -> throw IllegalStateException("Invalid Keyboard Type")
            }
        info.inputType = inputType

        // When the text-class bit 1 is set, 0x20000 is added to the input type. Action code 1 also
        // adds 0x40000000 to imeOptions.
        if (inputType and 1 == 1) {
            info.inputType = inputType or 0x20000
            if (imeOptions.d == 1) {
                info.imeOptions = info.imeOptions or 0x40000000
            }
        }

        // inputType is re-read because the previous step may have widened it. Option a adds one of
        // three flags and option b adds 0x8000, both only for text-class types. For example,
        // keyboard type 1 with a=1 and b=true goes 1 → 0x20001 → 0x21001 → 0x29001.
        val currentInputType = info.inputType
        if (currentInputType and 1 == 1) {
            when (imeOptions.a) {
                1 -> info.inputType = currentInputType or 0x1000
                2 -> info.inputType = currentInputType or 0x2000
                3 -> info.inputType = currentInputType or 0x4000
            }
            if (imeOptions.b) {
                info.inputType = info.inputType or 0x8000
            }
        }

        // The packed selection keeps the start in the high 32 bits and the end in the low 32 bits,
        // so 0x0000000300000007 gives start 3 and end 7.
        info.initialSelStart = (selection shr 32).toInt()
        info.initialSelEnd = (selection and 0xffffffffL).toInt()
        androidx.core.view.inputmethod.c.a(info, text)
        info.imeOptions = info.imeOptions or 0x2000000

        // Handwriting is enabled only when the global switch is on and the keyboard type is
        // neither 7 nor 8. Seven gesture types are declared, four of them with previews; otherwise
        // support is switched off.
        if (androidx.compose.foundation.text.handwriting.c.a && keyboardType != 7 && keyboardType != 8) {
            androidx.core.view.inputmethod.c.b(info, true)
            info.setSupportedHandwritingGestures(
                listOf(
                    SelectGesture::class.java,
                    DeleteGesture::class.java,
                    SelectRangeGesture::class.java,
                    DeleteRangeGesture::class.java,
                    JoinOrSplitGesture::class.java,
                    InsertGesture::class.java,
                    RemoveSpaceGesture::class.java,
                )
            )
            info.setSupportedHandwritingGesturePreviews(
                setOf(
                    SelectGesture::class.java,
                    DeleteGesture::class.java,
                    SelectRangeGesture::class.java,
                    DeleteRangeGesture::class.java,
                )
            )
        } else {
            androidx.core.view.inputmethod.c.b(info, false)
        }

        // The emoji2 setup is applied to the EditorInfo only when the emoji2 check passes.
        if (androidx.emoji2.text.g.d()) {
            androidx.emoji2.text.g.a().i(info)
        }

        // The connection is built from value and keyboardOptions.b as they stand now, plus the
        // three optional UI collaborators, any of which may be null.
        val latestValue = this.value
        val autoCorrect = this.keyboardOptions.b
        val callback = object {}
        val connection =
            k2(
                latestValue,
                callback,
                autoCorrect,
                legacyTextFieldState,
                textFieldSelectionManager,
                androidToolbar,
            )

        // The new connection is registered weakly before it is returned.
        sessions.add(WeakReference(connection))
        return connection
    }
}
