/*
 * Provides button content that emits the given text with alignment h(3) and no custom font family.
 */
package com.solrotix.image.selector.ui

import androidx.compose.foundation.layout.w1
import androidx.compose.material3.x2
import androidx.compose.runtime.o

class OutlinedButtonLabel(val text: String) : Function3<w1, o, Int, Unit> {

  override fun invoke(buttonScope: w1, composer: o, changed: Int) {
    // Uses the same changed-mask check as the other button contents to decide whether composer.G()
    // runs in place of emitting the text.
    if ((changed and 17) == 16 && composer.j()) {
      composer.G()
    } else {
      val textAlign = androidx.compose.ui.text.style.h(3)
      x2.b(
        text,
        null,
        0L,
        0L,
        null,
        null,
        0L,
        textAlign,
        0L,
        0,
        false,
        0,
        0,
        null,
        composer,
        0,
        0,
        130558
      )
    }
  }
}
