package androidx.compose.foundation.text.input.internal

import android.view.inputmethod.HandwritingGesture
import android.view.inputmethod.InputConnection

/** Collection of helpers for handling the different handwriting gestures. */
object HandwritingGestureUtils {

    /**
     * Commits the gesture's fallback text through [callback]. Returns a failure result when the
     * gesture has no fallback text.
     */
    @JvmStatic
    fun handleFallbackText(
        gesture: HandwritingGesture,
        callback: SwitchableCallback,
    ): Int {
        // With no fallback text, nothing is sent through callback.
        val fallback = gesture.fallbackText ?: return InputConnection.HANDWRITING_GESTURE_RESULT_FAILED
        callback(
            androidx.compose.ui.text.input.b(
                fallback,
                1,
            )
        )
        // FALLBACK, not success, because only the fallback text was committed.
        return InputConnection.HANDWRITING_GESTURE_RESULT_FALLBACK
    }

    /**
     * When [wordGranularity] is set, widens [range] over the matching code points on one side of
     * it; then sends a command that places the cursor at the range end and deletes the range.
     */
    @JvmStatic
    fun adjustSelectionToWordBoundary(
        range: Long,
        text: androidx.compose.ui.text.c,
        wordGranularity: Boolean,
        callback: SwitchableCallback,
    ) {
        var selection = range

        if (wordGranularity) {
            var startIndex = (selection shr 32).toInt()
            var endIndex = (selection and 0xffffffffL).toInt()

            // A side at the text edge counts as code point 0xA, so the s1 checks treat both ends
            // alike.
            var selStartCp = if (startIndex > 0) Character.codePointBefore(text, startIndex) else 0xA
            var selEndCp =
                if (endIndex < text.b.length) Character.codePointAt(text, endIndex) else 0xA

            if (
                s1.i(selStartCp) &&
                    (s1.h(selEndCp) || s1.g(selEndCp))
            ) {
                // extend the start backwards over the matching code points
                do {
                    // charCount steps back one or two chars, so surrogate pairs are never split.
                    startIndex -= Character.charCount(selStartCp)
                    // Stops at 0 because codePointBefore needs an index of at least 1.
                    if (startIndex == 0) {
                        break
                    }
                    selStartCp = Character.codePointBefore(text, startIndex)
                } while (s1.i(selStartCp))
                selection = androidx.compose.ui.graphics.z1.f(startIndex, endIndex)
            } else if (
                s1.i(selEndCp) &&
                    (s1.h(selStartCp) || s1.g(selStartCp))
            ) {
                // extend the end forwards over the matching code points
                do {
                    endIndex += Character.charCount(selEndCp)
                    // Stops at the text length because codePointAt needs an index below it.
                    if (endIndex == text.b.length) {
                        break
                    }
                    selEndCp = Character.codePointAt(text, endIndex)
                } while (s1.i(selEndCp))
                selection = androidx.compose.ui.graphics.z1.f(startIndex, endIndex)
            }
        }

        // The low 32 bits hold the range end, which may have been widened above.
        val cursor = (selection and 0xffffffffL).toInt()
        val commands =
            arrayOf<androidx.compose.ui.text.input.j>(
                androidx.compose.ui.text.input.n0(cursor, cursor),
                androidx.compose.ui.text.input.h(androidx.compose.ui.text.h2.d(selection), 0),
            )
        // The cursor command comes before the deletion in the array.
        callback(r1(commands))
    }
}
