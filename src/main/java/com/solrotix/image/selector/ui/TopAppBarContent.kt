/*
 * Compose function object for the top bar's action slot. It passes the selector_gallery string,
 * BentonSans, size s.c(18) and a modifier to x2.b. That modifier comes from r0.b, built from the
 * i1.j modifier and a handler made from eventPublisher. The handler is kept through the composer
 * and reused across recompositions, and the body runs under the same flags and composer.j() test
 * as the other content classes.
 */
package com.solrotix.image.selector.ui

import androidx.compose.foundation.layout.w1
import androidx.compose.material3.x2
import com.solrotix.fantasy.lm.football.R
import io.reactivex.subjects.PublishSubject
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3

class TopAppBarContent(
    val eventPublisher: PublishSubject<Any?>,
) : Function3<w1, androidx.compose.runtime.o, Int, Unit> {

    override fun invoke(
        scope: w1,
        composer: androidx.compose.runtime.o,
        flags: Int,
    ) {
        if ((flags and 17) != 16 || !composer.j()) {
            val selectorGalleryText = androidx.compose.ui.res.g.a(composer, R.string.selector_gallery)
            val fontFamily = BentonSansFonts.bentonSansFamily
            val titleModifier = androidx.compose.foundation.layout.i1.j(
                androidx.compose.ui.k.a.a,
                0.0f,
                0.0f,
                8f,
                0.0f,
                11
            )
            // The click handler is remembered and only recreated when the publisher changes
            val publisherChanged = composer.A(eventPublisher)
            var onTitleClick = composer.y()
            // The handler is rebuilt when composer.A reports a change or when composer.y() returns
            // androidx.compose.runtime.o.a.a. The new handler is then written back with
            // composer.r.
            if (publisherChanged || onTitleClick === androidx.compose.runtime.o.a.a) {
                onTitleClick = com.braze.support.a0(eventPublisher, 1)
                composer.r(onTitleClick)
            }

            // The cast to Function0<Unit> throws ClassCastException if the value from composer.y()
            // or com.braze.support.a0 does not implement it.
            x2.b(
                selectorGalleryText,
                androidx.compose.foundation.r0.b(
                    7,
                    titleModifier,
                    onTitleClick as Function0<Unit>,
                    false
                ),
                0L,
                androidx.compose.ui.unit.s.c(18),
                null,
                fontFamily,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                1575936,
                0,
                130996
            )
        } else {
            composer.G()
        }
    }
}
