/*
 * Supplies button content that emits the fixed label "Continue" in the shared BentonSans font
 * family.
 */
package com.solrotix.image.selector.ui

import androidx.compose.foundation.layout.w1
import androidx.compose.material3.x2
import androidx.compose.runtime.o

class ContinueButtonContent : Function3<w1, o, Int, Unit> {

  override fun invoke(buttonScope: w1, composer: o, changed: Int) {
    // When the changed flags masked with 17 equal 16 and composer.j() returns true, only
    // composer.G() runs and no label is emitted on this pass.
    if ((changed and 17) == 16 && composer.j()) {
      composer.G()
    } else {
      x2.b(
        "Continue",
        null,
        0L,
        0L,
        null,
        BentonSansFonts.bentonSansFamily,
        0L,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        composer,
        1572864,
        0,
        131006
      )
    }
  }
}
