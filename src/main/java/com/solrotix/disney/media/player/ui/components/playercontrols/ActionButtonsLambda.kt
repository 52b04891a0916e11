/*
 * Bundles twelve header-control values and callbacks into a three-argument content function. When
 * invoked, it forwards all twelve to actionButtons unchanged and in constructor order. The scope
 * argument is never read, and the changed mask is used only for the early-return test.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols

import androidx.compose.foundation.layout.w1
import androidx.compose.runtime.Composer
import com.solrotix.disney.media.player.accessibility.AccessibilityText
import com.solrotix.disney.media.player.features.audio.AudioManagementViewState
import com.solrotix.disney.media.player.features.subtitles.SubtitlesViewState
import com.solrotix.disney.media.player.ui.components.playercontrols.models.PlayerHeaderControlsUiState

class ActionButtonsLambda(
    private val headerControls: PlayerHeaderControlsUiState,
    private val isLiveContent: Boolean,
    private val canSeek: Boolean,
    private val onBack: () -> Unit,
    private val onSettings: (Boolean) -> Unit,
    private val subtitlesFeature: SubtitlesViewState?,
    private val audioFeature: AudioManagementViewState?,
    private val accessibility: AccessibilityText,
    private val onClose: () -> Unit,
    private val showAccessibility: Boolean,
    private val onSkip: () -> Unit,
    private val onRestart: () -> Unit,
) : Function3<w1, Composer, Int, Unit> {
    /**
     * Worked check: for changed = 16, 16 and 17 gives 16, so the early return depends only on
     * composer.j(). For changed = 17 the test gives 17, and for 0 it gives 0; neither equals 16,
     * so both always reach actionButtons.
     */
    override fun invoke(scope: w1, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 17) == 16 && composer.j()) {
            composer.G()
            return
        }
        // The trailing 0 is passed as actionButtons' own changed argument whatever the incoming
        // changed value was, so nothing from the caller's mask is forwarded.
        actionButtons(
            headerControls,
            isLiveContent,
            canSeek,
            onBack,
            onSettings,
            subtitlesFeature,
            audioFeature,
            accessibility,
            onClose,
            showAccessibility,
            onSkip,
            onRestart,
            composer,
            0,
        )
    }
}
