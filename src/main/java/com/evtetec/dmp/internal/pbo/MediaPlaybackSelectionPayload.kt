/*
 * Defines the playback selection request body and a builder that gathers device capabilities, ad,
 * tracking and preference settings, then nests them into the payload. Each setter stores its
 * argument in a private field and returns the same builder so calls chain. Calling a setter again
 * replaces the earlier value, except audioType, which adds to a set. build() groups the fields
 * into PlaybackSelectionAttributes, PlaybackSelectionTracking and PlaybackSelectionPreferences
 * under PlaybackSelectionProperties, and drops slugDuration unless the insertion point is SSAI or
 * SGAI. build() resets nothing, so later setter calls affect only later builds.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.evtetec.dmp.PlaybackSession
import com.jalnovo.sdk.advertising.LimitAdTrackingEnabled
import com.jalnovo.sdk.advertising.PrivacyOptOut
import com.jalnovo.sdk.configuration.media.Protocol
import com.jalnovo.sdk.media.AssetInsertionStrategies
import com.jalnovo.sdk.media.AssetInsertionStrategy
import com.jalnovo.sdk.media.AudioType
import com.jalnovo.sdk.media.PlaybackInitiationContext
import com.jalnovo.sdk.media.PlaybackSelectionPreferences
import com.jalnovo.sdk.media.PlaybackSelectionTracking
import com.jalnovo.sdk.media.SlideDuration
import com.jalnovo.sdk.media.SlugDuration
import com.jalnovo.sdk.media.VideoResolution
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MediaPlaybackSelectionPayload(
    val playbackId: String,
    val playback: PlaybackSelectionProperties,
    val allowedCreatives: List<String>?,
    val tveAuth: TveAuth?,
    val allowedInsertionVisuals: List<InsertionPointVisualElementType>?,
) {
  /**
   * playbackId is the only value fixed at creation; every other setting starts at null or false
   * and stays that way unless a setter is called.
   */
  class Builder(val playbackId: String) {

    /**
     * Unlike the other settings, this is never null; it is always sent, and its point decides
     * whether slugDuration reaches the payload.
     */
    private var assetInsertionStrategies: AssetInsertionStrategies = AssetInsertionStrategies.NONE

    /**
     * Stays null until audioType is first called, so "never set" (sent as null) stays distinct
     * from a set that has been created.
     */
    private var audioTypes: MutableSet<AudioType>? = null

    private var videoRanges: List<PlaybackSession.VideoRange>? = null

    /**
     * Readable from outside the builder but writable only through resolution().
     */
    var resolution: VideoResolution? = null
      private set

    private var frameRates: List<Double>? = null

    private var codecs: CodecAttributes? = null

    /**
     * These two flags default to false and are always sent inside PlaybackSelectionPreferences,
     * never as null.
     */
    private var prefer3d: Boolean = false

    private var preferDtsx: Boolean = false

    private var ads: String? = null

    private var playbackSessionId: String? = null

    private var standardWebId: String? = null

    private var tveAuth: TveAuth? = null

    private var protocol: Protocol? = null

    /**
     * Built as one object by playbackSelectionAdTracking(), so its parts cannot be set separately.
     */
    private var playbackSelectionAdTracking: PlaybackSelectionAdTracking? = null

    private var playbackInitiationContext: PlaybackInitiationContext? = null

    private var allowedCreatives: List<String>? = null

    private var videoSegmentTypes: List<String>? = null

    private var allowedInsertionVisuals: List<InsertionPointVisualElementType>? = null

    private var slugDuration: SlugDuration? = null

    private var maxSlideDuration: SlideDuration? = null

    private var promosSupported: Boolean? = null

    private var maxPlaylistDurationMillis: Long? = null

    private var minLiveSegmentTargetDuration: Int? = null

    /**
     * Default: AssetInsertionStrategies.NONE
     *
     * Configures the strategy used to blend content and ads.
     */
    fun assetInsertionStrategies(assetInsertionStrategies: AssetInsertionStrategies): Builder {
      this.assetInsertionStrategies = assetInsertionStrategies
      return this
    }

    /**
     * Default: None
     *
     * Adds the given audio types to the requested set.
     */
    fun audioType(vararg audioType: AudioType): Builder {
      // Creates the set on first use; later calls add to it, and a type passed twice, or across
      // calls, is kept once.
      if (audioTypes == null) {
        audioTypes = mutableSetOf()
      }
      audioTypes?.addAll(audioType)
      return this
    }

    /**
     * Default: None
     *
     * This represents the dynamic range this playback session can support.
     */
    fun videoRanges(videoRanges: List<PlaybackSession.VideoRange>): Builder {
      // Stores the caller's list without copying it, so changes to that list before build() show
      // up in the payload.
      this.videoRanges = videoRanges
      return this
    }

    /**
     * Default: None
     *
     * This represents the maximal video resolution this playback session can support.
     */
    fun resolution(resolution: VideoResolution?): Builder {
      this.resolution = resolution
      return this
    }

    /**
     * Default: None
     */
    fun frameRates(vararg frameRates: Double): Builder {
      // Each call replaces the whole list rather than appending; a call with no arguments stores
      // an empty list, which differs from the null default.
      this.frameRates = frameRates.asList()
      return this
    }

    /**
     * Default: None
     *
     * Attributes defining what codecs are supported for playback.
     */
    fun codecs(supportedCodecs: List<PlaybackSession.SupportedCodec>?, supportsMultiCodecMultiVariantPlaylist: Boolean?): Builder {
      // Always stores a CodecAttributes object, even when both arguments are null, so after any
      // call codecs is no longer null.
      codecs = CodecAttributes(supportedCodecs, supportsMultiCodecMultiVariantPlaylist)
      return this
    }

    /**
     * Default: false
     *
     * This will request 3D content.
     */
    fun prefer3D(prefer3d: Boolean): Builder {
      this.prefer3d = prefer3d
      return this
    }

    /**
     * Default: false
     *
     * This will request DTSX audio
     */
    fun preferDTSX(preferDtsx: Boolean): Builder {
      this.preferDtsx = preferDtsx
      return this
    }

    /**
     * Default: None
     *
     * Sets the ad partner.
     */
    fun ads(adPartner: String?): Builder {
      this.ads = adPartner
      return this
    }

    /**
     * Default: None
     */
    fun playbackSessionId(playbackSessionId: String?): Builder {
      this.playbackSessionId = playbackSessionId
      return this
    }

    /**
     * Default: None
     */
    fun standardWebId(standardWebId: String?): Builder {
      this.standardWebId = standardWebId
      return this
    }

    /**
     * Default: None
     */
    fun tveAuth(tveAuth: TveAuth?): Builder {
      this.tveAuth = tveAuth
      return this
    }

    /**
     * Default: None
     *
     * Optional type of protocol to be used
     */
    fun protocol(protocol: Protocol?): Builder {
      this.protocol = protocol
      return this
    }

    /**
     * Default: None
     */
    fun playbackSelectionAdTracking(
        limitAdTrackingEnabled: LimitAdTrackingEnabled,
        deviceAdId: String?,
        privacyOptOut: PrivacyOptOut?,
        tcString: String? = null,
        additionalConsent: String? = null,
        gamParameters: PlaybackSession.GamParameters? = null,
        ageBand: String? = null,
    ): Builder {
      // Replaces any earlier ad tracking completely; optional arguments left out become null, so
      // they also clear values from an earlier call.
      this.playbackSelectionAdTracking = PlaybackSelectionAdTracking(
          limitAdTrackingEnabled = limitAdTrackingEnabled,
          deviceAdId = deviceAdId,
          privacyOptOut = privacyOptOut,
          tcString = tcString,
          additionalConsent = additionalConsent,
          gamParameters = gamParameters,
          ageBand = ageBand
      )
      return this
    }

    /**
     * Default: None
     *
     * Optional playback initiation context
     */
    fun playbackInitiationContext(playbackInitiationContext: PlaybackInitiationContext?): Builder {
      this.playbackInitiationContext = playbackInitiationContext
      return this
    }

    /**
     * Default: None
     */
    fun allowedCreatives(allowedCreatives: List<String>?): Builder {
      this.allowedCreatives = allowedCreatives
      return this
    }

    /**
     * Replaces any earlier list and is passed unchanged into the attributes at build time.
     */
    fun videoSegmentTypes(videoSegmentTypes: List<String>?): Builder {
      this.videoSegmentTypes = videoSegmentTypes
      return this
    }

    /**
     * Sent at the top level of the payload, beside allowedCreatives and tveAuth, not inside the
     * playback attributes.
     */
    fun allowedInsertionVisuals(allowedInsertionVisuals: List<InsertionPointVisualElementType>?): Builder {
      this.allowedInsertionVisuals = allowedInsertionVisuals
      return this
    }

    /**
     * Default: None
     *
     * Only sent for the SSAI and SGAI insertion strategies.
     */
    fun slugDuration(slugDuration: SlugDuration?): Builder {
      // The value is stored whatever the current strategy is; the check happens in build(), so the
      // order of this call and assetInsertionStrategies() does not matter.
      this.slugDuration = slugDuration
      return this
    }

    /**
     * Default: None
     *
     * Set the max slide duration.
     */
    fun maxSlideDuration(maxSlideDuration: SlideDuration?): Builder {
      this.maxSlideDuration = maxSlideDuration
      return this
    }

    /**
     * Default: None
     *
     * Whether or not promo assets are supported.
     */
    fun promosSupported(promosSupported: Boolean?): Builder {
      this.promosSupported = promosSupported
      return this
    }

    /**
     * Default: None
     *
     * Used to indicate maximum length of playlist.
     */
    fun maxPlaylistDurationMillis(maxPlaylistDurationMillis: Long?): Builder {
      this.maxPlaylistDurationMillis = maxPlaylistDurationMillis
      return this
    }

    /**
     * Default: None
     *
     * Minimum live target segment duration.
     */
    fun minLiveSegmentTargetDuration(minLiveSegmentTargetDuration: Int?): Builder {
      this.minLiveSegmentTargetDuration = minLiveSegmentTargetDuration
      return this
    }

    /**
     * Reads every field once and returns a new payload; only audioTypes is copied, while the lists
     * are passed as the same references.
     */
    fun build(): MediaPlaybackSelectionPayload {

      // The slug duration is only sent for the SSAI and SGAI strategies.
      val includeSlugDuration = when (assetInsertionStrategies.point) {
        // For example, with point SSAI a slugDuration that was set is sent; with any other point,
        // including that of the default NONE, it becomes null even if set.
        AssetInsertionStrategy.SSAI,
        AssetInsertionStrategy.SGAI,
        -> true
        else -> false
      }

      // Only allowedCreatives, tveAuth and allowedInsertionVisuals sit beside playbackId at the
      // top level; everything else is nested under playback.
      val payload = MediaPlaybackSelectionPayload(
          playbackId = playbackId,
          playback = PlaybackSelectionProperties(
              attributes = PlaybackSelectionAttributes(
                  audioTypes = audioTypes?.toList(),
                  videoRanges = videoRanges,
                  resolution = resolution,
                  codecs = codecs,
                  protocol = protocol,
                  ads = ads,
                  frameRates = frameRates,
                  assetInsertionStrategies = assetInsertionStrategies,
                  playbackInitiationContext = playbackInitiationContext,
                  slugDuration = if (includeSlugDuration) slugDuration else null,
                  videoSegmentTypes = videoSegmentTypes,
                  maxSlideDuration = maxSlideDuration,
                  promosSupported = promosSupported,
                  maxPlaylistDurationMillis = maxPlaylistDurationMillis,
                  minLiveSegmentTargetDuration = minLiveSegmentTargetDuration,
              ),
              tracking = PlaybackSelectionTracking(
                  sessionId = playbackSessionId,
                  standardWebId = standardWebId
              ),
              adTracking = playbackSelectionAdTracking,
              preferences = PlaybackSelectionPreferences(
                  isDtsxPreferred = preferDtsx,
                  is3DPreferred = prefer3d,
              )
          ),
          allowedCreatives = allowedCreatives,
          tveAuth = tveAuth,
          allowedInsertionVisuals = allowedInsertionVisuals
      )
      // Nothing is checked here: fields never set go into the payload as null or false, and
      // build() never fails for missing settings.
      return payload
    }
  }
}
