package com.solrotix.image.selector.ui

import com.solrotix.fantasy.lm.football.R

/**
 * Groups the light, medium and regular Benton Sans faces into one family, each mapped to its own
 * weight, so text picks the face by weight.
 */
object BentonSansFonts {
    @JvmField
    val bentonSansFamily = androidx.compose.ui.text.font.v(
        androidx.compose.ui.text.style.k.i(
            arrayOf<androidx.compose.ui.text.font.n>(
                androidx.compose.ui.text.font.u.a(
                    R.font.bentonsanslight,
                    androidx.compose.ui.text.font.d0.e,
                    12
                ),
                androidx.compose.ui.text.font.u.a(
                    com.evtetec.mediaplayer.R.font.bentonsansmedium,
                    androidx.compose.ui.text.font.d0.g,
                    12
                ),
                androidx.compose.ui.text.font.u.a(
                    com.evtetec.mediaplayer.R.font.bentonsansregular,
                    androidx.compose.ui.text.font.d0.f,
                    12
                )
            )
        )
    )
}
