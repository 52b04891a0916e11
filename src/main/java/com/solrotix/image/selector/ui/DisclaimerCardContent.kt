/*
 * Compose function object that opens one layout node with the policy from layout.y.a, built from
 * layout.e.c and d.a.m. It fills the node in a fixed order: disclaimerText through SubtitleText,
 * then a dashedBorder whose modifier comes from i1.h with 16f and whose colour is
 * disclaimer_divider, then the caller's content, then DisclaimerButtons with title, subtitle, both
 * callbacks and enabled. Node setup and closing follow the same step sequence as
 * CameraIconContent.
 */
package com.solrotix.image.selector.ui

import androidx.compose.runtime.z4
import com.solrotix.fantasy.lm.football.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3

class DisclaimerCardContent(
    val content: androidx.compose.runtime.internal.h,
    val disclaimerText: String,
    val title: String,
    val subtitle: String,
    val onClick: Function0<Unit>,
    val onDismiss: Function0<Unit>,
    val enabled: Boolean,
) : Function3<androidx.compose.foundation.layout.b0, androidx.compose.runtime.o, Int, Unit> {

    override fun invoke(
        scope: androidx.compose.foundation.layout.b0,
        composer: androidx.compose.runtime.o,
        flags: Int,
    ) {
        // Same test as CameraIconContent: flags of 16 or 18 defer to composer.j(), and other
        // patterns of the low bits always compose the body.
        if ((flags and 17) != 16 || !composer.j()) {
            val columnPolicy = androidx.compose.foundation.layout.y.a(
                androidx.compose.foundation.layout.e.c,
                androidx.compose.ui.d.a.m,
                composer,
                0
            )
            val currentCompositeKeyHash = composer.J()
            val localMap = composer.o()
            // This node is composed from androidx.compose.ui.k.a.a alone, with no tag or
            // background chained on, unlike the camera icon.
            val composed = androidx.compose.ui.i.c(composer, androidx.compose.ui.k.a.a)
            val constructor = androidx.compose.ui.node.g.a.b_3
            if (composer.k() == null) {
                androidx.compose.runtime.i.b()
                throw NullPointerException()
            }
            composer.D()
            if (composer.g()) {
                composer.F(constructor)
            } else {
                composer.p()
            }
            z4.a(composer, columnPolicy, androidx.compose.ui.node.g.a.f_3)
            z4.a(composer, localMap, androidx.compose.ui.node.g.a.e_3)
            val skipToGroupEnd = androidx.compose.ui.node.g.a.i
            if (composer.g() || composer.y() != currentCompositeKeyHash) {
                androidx.compose.animation.c0.b(
                    currentCompositeKeyHash,
                    composer,
                    currentCompositeKeyHash,
                    skipToGroupEnd
                )
            }
            z4.a(composer, composed, androidx.compose.ui.node.g.a.c_3)
            SubtitleText(
                disclaimerText,
                composer,
                0
            )
            dashedBorder(
                androidx.compose.foundation.layout.i1.h(
                    androidx.compose.ui.k.a.a,
                    16f,
                    0.0f,
                    2
                ),
                0.0f,
                androidx.compose.ui.res.a.a(composer, R.color.disclaimer_divider),
                null,
                composer,
                6
            )
            // Runs after the divider and before the buttons, so whatever it emits falls between
            // them in call order. It receives 0 rather than the incoming flags.
            content.invoke(composer, 0)
            DisclaimerButtons(
                title,
                subtitle,
                onClick,
                onDismiss,
                enabled,
                composer,
                0
            )
            composer.s()
        } else {
            composer.G()
        }
    }
}
