/*
 * Holds one shared three-argument lambda, built once through h. It takes a content function and
 * either calls only composer.G() or passes p1.a a wrapper around that content.
 */
package com.evtetec.mydisney.view

import androidx.compose.material3.p1
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.h

object `ComposableSingletons$OnboardingViewKt` {

    // Wraps the given content in the themed container
    internal val `lambda$_84806920`: Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> =
        h(false, -84806920, { content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int ->
            val dirty = if ((changed and 6) == 0) changed or (if (composer.A(content)) 4 else 2) else changed
            // dirty adds 4 when composer.A(content) is true, else 2, unless changed already has a
            // bit of 6 set; e.g. changed 0 gives 4 or 2, and since neither and 0x13 equals 18,
            // p1.a is called.
            if ((dirty and 0x13) == 18 && composer.j()) {
                composer.G()
            } else {
                p1.a(null, null, null, androidx.compose.runtime.internal.i.c(1842029260, { inner: Composer, innerChanged: Int ->
                    if ((innerChanged and 3) == 2 && inner.j()) {
                        inner.G()
                    } else {
                        // The content always receives 0 as its changed value, whatever
                        // innerChanged was.
                        content.invoke(inner, 0)
                    }
                }, composer), composer, 3072)
            }
            Unit
        })
}
