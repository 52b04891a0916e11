package com.solrotix.disney.media.player.ui.components.playercontrols

import androidx.compose.foundation.layout.i1
import androidx.compose.foundation.layout.q
import androidx.compose.runtime.o
import androidx.compose.ui.k
import androidx.compose.ui.unit.h
import com.solrotix.disney.media.player.ui.components.messaging.MessagingComposables
import com.solrotix.disney.media.player.ui.utils.Dimens
import com.solrotix.disney.media.player.ui.utils.DeviceSizeUtils
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewState

/**
 * Player controls content showing the messaging bar.
 *
 * @param viewModel the view state supplying the messaging state
 * @param showBanner whether the banner is shown
 */
class PlayerControlsLayoutContent2(
    val viewModel: DisneyMediaPlayerViewState,
    val showBanner: Boolean
) : Function3<q, o, Int, Unit> {
    /**
     * Compose invokes this as a content lambda; viewModel and showBanner are read on every
     * recomposition that is not skipped.
     */
    override fun invoke(scope: q, composer: o, changed: Int) {
        // Skip when nothing changed since the last composition
        if ((changed and 0x11) == 16 && composer.j()) {
            // With both low bits of changed as 1 and 0, nothing this lambda reads has changed, so
            // the previous output is reused.
            composer.G()
        } else {
            val bottomPadding = Dimens.controlsPadding
            // The gap above the bar depends on device size: the full controls padding on one size
            // class and the minimum padding on the other, while the bottom always keeps the full
            // controls padding.
            val topPadding = (DeviceSizeUtils.byDeviceSize(h(bottomPadding), h(Dimens.minPadding), composer) as h).a
            // Mask 5: start and end padding keep their defaults
            MessagingComposables.MessagingBar(
                i1.j(k.a.a, 0.0f, topPadding, 0.0f, bottomPadding, 5),
                viewModel.messagingUiState,
                showBanner,
                composer,
                0
            )
        }
    }
}
