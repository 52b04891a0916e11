/*
 * Converts a text field value into an Android ExtractedText snapshot for an input method. Both
 * companion builders fill the same fields the same way: the full text at start offset 0, a partial
 * range covering the whole text, the selection taken from the value's range, and flags chosen by
 * scanning the text for a newline. The instance methods meet the implemented interface with a
 * constant true and an empty shutdown.
 */
package androidx.compose.foundation.text.input.internal

import android.view.inputmethod.ExtractedText
import androidx.compose.ui.text.input.o0
import coil.network.f

class ExtractedTextMapper : f {

  override fun a(): Boolean = true

  override fun shutdown() {}

  companion object {

      /** Builds an [ExtractedText] holding the whole text and selection of [value]. */
      @JvmStatic
      fun extractedTextFromValue(value: o0): ExtractedText {
          val text = ExtractedText()
          text.text = value.a.b
          text.startOffset = 0
          text.partialEndOffset = text.text.length
          // A partialStartOffset of -1 marks the snapshot as the full content rather than a
          // changed span.
          text.partialStartOffset = -1
          text.selectionStart =
              androidx.compose.ui.text.h2.f(value.b)
          text.selectionEnd = androidx.compose.ui.text.h2.e(value.b)
          // Any newline gives flags 0 and no newline gives FLAG_SINGLE_LINE, so "ab" is
          // single-line while "a\nb" is not.
          text.flags = if (value.a.b.contains('\n')) {
              0
          } else {
              ExtractedText.FLAG_SINGLE_LINE
          }
          return text
      }

      /** Builds an [ExtractedText] holding the whole text and selection of [value]. */
      @JvmStatic
      fun extractedTextFromValueCopy(value: o0): ExtractedText {
          val result = ExtractedText()
          result.text = value.a.b
          result.startOffset = 0
          result.partialEndOffset = result.text.length
          result.partialStartOffset = -1
          result.selectionStart =
              androidx.compose.ui.text.h2.f(value.b)
          result.selectionEnd = androidx.compose.ui.text.h2.e(value.b)
          result.flags =
              if (value.a.b.contains('\n')) {
                  0
              } else {
                  ExtractedText.FLAG_SINGLE_LINE
              }
          return result
      }
  }
}
