/*
 * Defines a closed set of playback event variants. Each variant is a data class that wraps exactly
 * one arguments object from the models package, so code can accept any event as a PqoeEventType
 * and branch on its concrete subtype to reach the matching args. The variants hold no state beyond
 * that single args value, and nothing here orders, filters or dispatches events. The variants
 * differ only in which args type they carry.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.models.AdMultivariantFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPlaybackEndedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPlaybackStartedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodRequestedEventArgs
import com.jalnovo.sdk.pqoe.models.AdVariantFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AudioBitrateChangedEventArgs
import com.jalnovo.sdk.pqoe.models.AudioChangedEventArgs
import com.jalnovo.sdk.pqoe.models.BitrateChangedEventArgs
import com.jalnovo.sdk.pqoe.models.DrmCertificateFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.DrmKeyFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.FetchedEventArgs
import com.jalnovo.sdk.pqoe.models.InitializedEventArgs
import com.jalnovo.sdk.pqoe.models.InterstitialPlaybackEndedEventArgs
import com.jalnovo.sdk.pqoe.models.InterstitialPlaybackStartedEventArgs
import com.jalnovo.sdk.pqoe.models.MultivariantPlaylistFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.NonFatalPlaybackErrorEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackCustomEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackEndedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackModeChangedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackPausedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackResumedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackSeekEndedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackSeekStartedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackStartedEventArgs
import com.jalnovo.sdk.pqoe.models.PreparingEventArgs
import com.jalnovo.sdk.pqoe.models.PresentationTypeChangedEventArgs
import com.jalnovo.sdk.pqoe.models.ProgramMetadataChangedEventArgs
import com.jalnovo.sdk.pqoe.models.ReadyEventArgs
import com.jalnovo.sdk.pqoe.models.ReattemptEventArgs
import com.jalnovo.sdk.pqoe.models.RebufferingEndedEventArgs
import com.jalnovo.sdk.pqoe.models.RebufferingStartedEventArgs
import com.jalnovo.sdk.pqoe.models.ScreenOrientationChangedEventArgs
import com.jalnovo.sdk.pqoe.models.SubtitleChangedEventArgs
import com.jalnovo.sdk.pqoe.models.VariantPlaylistFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.ViewingEnvironmentChangedEventArgs

/**
 * Being sealed, the set of direct subclasses is fixed at compile time. A `when` expression over a
 * PqoeEventType that names every nested class needs no else branch. Adding or removing a variant
 * here makes such expressions fail to compile until they are updated, which shows every place that
 * must handle the change.
 */
public sealed class PqoeEventType {
    /**
     * Each variant follows this shape. Because it is a data class with one constructor property,
     * equals, hashCode, toString, copy and component1 are all built from args alone. Two events of
     * the same variant are equal exactly when their args compare equal.
     */
    public data class OnAdMultivariantFetched(val args: AdMultivariantFetchedEventArgs) :
      PqoeEventType()

    public data class OnAdPlaybackEnded(val args: AdPlaybackEndedEventArgs) : PqoeEventType()

    public data class OnAdPlaybackStarted(val args: AdPlaybackStartedEventArgs) : PqoeEventType()

    public data class OnAdPodFetched(val args: AdPodFetchedEventArgs) : PqoeEventType()

    public data class OnAdPodRequested(val args: AdPodRequestedEventArgs) : PqoeEventType()

    public data class OnAdVariantFetched(val args: AdVariantFetchedEventArgs) : PqoeEventType()

    public data class OnAudioBitrateChanged(val args: AudioBitrateChangedEventArgs) : PqoeEventType()

    public data class OnAudioChanged(val args: AudioChangedEventArgs) : PqoeEventType()

    public data class OnBitrateChanged(val args: BitrateChangedEventArgs) : PqoeEventType()

    public data class OnDrmCertificateFetched(val args: DrmCertificateFetchedEventArgs) :
      PqoeEventType()

    public data class OnDrmKeyFetched(val args: DrmKeyFetchedEventArgs) : PqoeEventType()

    /**
     * OnFetched carries the general FetchedEventArgs and is its own variant. A branch matching
     * OnFetched does not catch the specialised fetch variants, such as the playlist, ad pod or DRM
     * ones, because each of those is a separate subclass.
     */
    public data class OnFetched(val args: FetchedEventArgs) : PqoeEventType()

    public data class OnInterstitialPlaybackEnded(val args: InterstitialPlaybackEndedEventArgs) :
      PqoeEventType()

    public data class OnInterstitialPlaybackStarted(val args: InterstitialPlaybackStartedEventArgs)
      : PqoeEventType()

    /**
     * The constructor is split across lines only for width; it is the same single-args shape as
     * the other variants.
     */
    public data class OnMultivariantPlaylistFetched(
        val args: MultivariantPlaylistFetchedEventArgs
    ) : PqoeEventType()

    public data class OnNonFatalPlaybackError(val args: NonFatalPlaybackErrorEventArgs) :
      PqoeEventType()

    /**
     * The class name adds PqoeEvent while its args type is PlaybackCustomEventArgs. Code matching
     * this event must use the class name exactly as written here.
     */
    public data class OnPlaybackCustomPqoeEvent(val args: PlaybackCustomEventArgs) : PqoeEventType()

    public data class OnPlaybackEnded(val args: PlaybackEndedEventArgs) : PqoeEventType()

    /**
     * The wrapper name adds Playback while the args type is InitializedEventArgs. Searching by
     * args type will not show this variant's name.
     */
    public data class OnPlaybackInitialized(val args: InitializedEventArgs) : PqoeEventType()

    public data class OnPlaybackModeChanged(val args: PlaybackModeChangedEventArgs) : PqoeEventType()

    public data class OnPlaybackPaused(val args: PlaybackPausedEventArgs) : PqoeEventType()

    /**
     * Here too the args type, ReadyEventArgs, lacks the Playback prefix that the variant name
     * carries.
     */
    public data class OnPlaybackReady(val args: ReadyEventArgs) : PqoeEventType()

    public data class OnPlaybackResumed(val args: PlaybackResumedEventArgs) : PqoeEventType()

    public data class OnPlaybackSeekEnded(val args: PlaybackSeekEndedEventArgs) : PqoeEventType()

    public data class OnPlaybackSeekStarted(val args: PlaybackSeekStartedEventArgs) : PqoeEventType()

    public data class OnPlaybackStarted(val args: PlaybackStartedEventArgs) : PqoeEventType()

    public data class OnPreparing(val args: PreparingEventArgs) : PqoeEventType()

    public data class OnPresentationTypeChanged(val args: PresentationTypeChangedEventArgs) :
      PqoeEventType()

    public data class OnProgramMetadataChanged(val args: ProgramMetadataChangedEventArgs) :
      PqoeEventType()

    /**
     * OnReattempt carries ReattemptEventArgs and has no paired start or end variant, unlike the
     * seek and rebuffering events.
     */
    public data class OnReattempt(val args: ReattemptEventArgs) : PqoeEventType()

    public data class OnRebufferingEnded(val args: RebufferingEndedEventArgs) : PqoeEventType()

    public data class OnRebufferingStarted(val args: RebufferingStartedEventArgs) : PqoeEventType()

    public data class OnScreenOrientationChanged(val args: ScreenOrientationChangedEventArgs) :
      PqoeEventType()

    public data class OnSubtitleChanged(val args: SubtitleChangedEventArgs) : PqoeEventType()

    public data class OnVariantPlaylistFetched(val args: VariantPlaylistFetchedEventArgs) :
      PqoeEventType()

    /**
     * This is the last variant. Any new subclass changes the exhaustive `when` expressions over
     * this type, as described at the class declaration.
     */
    public data class OnViewingEnvironmentChanged(val args: ViewingEnvironmentChangedEventArgs) :
      PqoeEventType()
}
