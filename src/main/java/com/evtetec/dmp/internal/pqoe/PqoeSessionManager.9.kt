/*
 * Turns a PQOE event into text by matching its concrete subtype, taking that subtype's args and
 * converting the result with toString().
 */
package com.evtetec.dmp.internal.pqoe

import com.jalnovo.sdk.pqoe.PqoeEventType

/**
 * Private extension, so only code in this file can call it. Each branch does the same thing
 * because args is read separately from each subtype rather than from PqoeEventType itself.
 */
private fun PqoeEventType.toReadableString(): String {
    // The when is used as an expression with no else branch, so the compiler requires a branch for
    // every PqoeEventType subtype; adding a subtype breaks compilation until a branch is added
    // here. The branches may yield args of different types, so toString() runs once on their
    // common supertype.
    return when (this) {
        is PqoeEventType.OnAdMultivariantFetched -> this.args
        is PqoeEventType.OnAdPlaybackEnded -> this.args
        is PqoeEventType.OnAdPlaybackStarted -> this.args
        is PqoeEventType.OnAdPodFetched -> this.args
        is PqoeEventType.OnAdPodRequested -> this.args
        is PqoeEventType.OnAdVariantFetched -> this.args
        is PqoeEventType.OnAudioBitrateChanged -> this.args
        is PqoeEventType.OnAudioChanged -> this.args
        is PqoeEventType.OnBitrateChanged -> this.args
        is PqoeEventType.OnDrmCertificateFetched -> this.args
        is PqoeEventType.OnDrmKeyFetched -> this.args
        is PqoeEventType.OnFetched -> this.args
        is PqoeEventType.OnInterstitialPlaybackEnded -> this.args
        is PqoeEventType.OnInterstitialPlaybackStarted -> this.args
        is PqoeEventType.OnMultivariantPlaylistFetched -> this.args
        is PqoeEventType.OnNonFatalPlaybackError -> this.args
        is PqoeEventType.OnPlaybackCustomPqoeEvent -> this.args
        is PqoeEventType.OnPlaybackEnded -> this.args
        is PqoeEventType.OnPlaybackInitialized -> this.args
        is PqoeEventType.OnPlaybackModeChanged -> this.args
        is PqoeEventType.OnPlaybackPaused -> this.args
        is PqoeEventType.OnPlaybackReady -> this.args
        is PqoeEventType.OnPlaybackResumed -> this.args
        is PqoeEventType.OnPlaybackSeekEnded -> this.args
        is PqoeEventType.OnPlaybackSeekStarted -> this.args
        is PqoeEventType.OnPlaybackStarted -> this.args
        is PqoeEventType.OnPreparing -> this.args
        is PqoeEventType.OnPresentationTypeChanged -> this.args
        is PqoeEventType.OnProgramMetadataChanged -> this.args
        is PqoeEventType.OnReattempt -> this.args
        is PqoeEventType.OnRebufferingEnded -> this.args
        is PqoeEventType.OnRebufferingStarted -> this.args
        is PqoeEventType.OnScreenOrientationChanged -> this.args
        is PqoeEventType.OnSubtitleChanged -> this.args
        is PqoeEventType.OnVariantPlaylistFetched -> this.args
        is PqoeEventType.OnViewingEnvironmentChanged -> this.args
    }.toString()
}
