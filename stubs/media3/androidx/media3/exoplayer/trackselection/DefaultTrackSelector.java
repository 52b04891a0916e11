// Stand-in for androidx.media3.exoplayer.trackselection.DefaultTrackSelector (media3 is not served): the default
// track selector, handing the selection on to a served ExoPlayer 2.19.1
// com.google.android.exoplayer2.trackselection.DefaultTrackSelector. That selector calls back into selectAllTracks()
// here, in media3 types, so a subclass that overrides it is heard; the default body hands back to ExoPlayer's.
package androidx.media3.exoplayer.trackselection;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.ExoPlaybackException;

/**
 * Unlike media3, where a subclass may also override selectVideoTrack(), selectAudioTrack(),
 * selectTextTrack() and the other per-type steps, a subclass here can override only
 * selectAllTracks(), since that is the one step the Bridge calls back into.
 */
public class DefaultTrackSelector extends MappingTrackSelector {

  /** The selector's parameters: ExoPlayer's DefaultTrackSelector parameters under their media3 name. */
  public static final class Parameters extends TrackSelectionParameters {
    public static final Parameters DEFAULT_WITHOUT_CONTEXT =
        new Parameters(com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT);

    public final boolean exceedVideoConstraintsIfNecessary;
    public final boolean allowVideoMixedMimeTypeAdaptiveness;
    public final boolean allowVideoNonSeamlessAdaptiveness;
    public final boolean allowVideoMixedDecoderSupportAdaptiveness;
    public final boolean exceedAudioConstraintsIfNecessary;
    public final boolean allowAudioMixedMimeTypeAdaptiveness;
    public final boolean allowAudioMixedSampleRateAdaptiveness;
    public final boolean allowAudioMixedChannelCountAdaptiveness;
    public final boolean allowAudioMixedDecoderSupportAdaptiveness;
    public final boolean constrainAudioChannelCountToDeviceCapabilities;
    public final boolean exceedRendererCapabilitiesIfNecessary;
    public final boolean tunnelingEnabled;
    public final boolean allowMultipleAdaptiveSelections;
    public final boolean allowInvalidateSelectionsOnRendererCapabilitiesChange;

    final com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters exo;

    private Parameters(com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters exo) {
      super(exo);
      this.exo = exo;
      exceedVideoConstraintsIfNecessary = exo.exceedVideoConstraintsIfNecessary;
      allowVideoMixedMimeTypeAdaptiveness = exo.allowVideoMixedMimeTypeAdaptiveness;
      allowVideoNonSeamlessAdaptiveness = exo.allowVideoNonSeamlessAdaptiveness;
      allowVideoMixedDecoderSupportAdaptiveness = exo.allowVideoMixedDecoderSupportAdaptiveness;
      exceedAudioConstraintsIfNecessary = exo.exceedAudioConstraintsIfNecessary;
      allowAudioMixedMimeTypeAdaptiveness = exo.allowAudioMixedMimeTypeAdaptiveness;
      allowAudioMixedSampleRateAdaptiveness = exo.allowAudioMixedSampleRateAdaptiveness;
      allowAudioMixedChannelCountAdaptiveness = exo.allowAudioMixedChannelCountAdaptiveness;
      allowAudioMixedDecoderSupportAdaptiveness = exo.allowAudioMixedDecoderSupportAdaptiveness;
      constrainAudioChannelCountToDeviceCapabilities = exo.constrainAudioChannelCountToDeviceCapabilities;
      exceedRendererCapabilitiesIfNecessary = exo.exceedRendererCapabilitiesIfNecessary;
      tunnelingEnabled = exo.tunnelingEnabled;
      allowMultipleAdaptiveSelections = exo.allowMultipleAdaptiveSelections;
      allowInvalidateSelectionsOnRendererCapabilitiesChange = exo.allowInvalidateSelectionsOnRendererCapabilitiesChange;
    }

    /** ExoPlayer's parameters under their media3 name; null stays null. */
    @Nullable
    public static Parameters fromExo(@Nullable com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters exo) {
      return exo == null ? null : new Parameters(exo);
    }

    /** The ExoPlayer parameters these are; null stays null. */
    @Nullable
    public static com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters toExo(@Nullable Parameters parameters) {
      return parameters == null ? null : parameters.exo;
    }

    public static Parameters getDefaults(Context context) {
      return new Parameters(com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters.getDefaults(context));
    }

    public boolean getRendererDisabled(int rendererIndex) {
      return exo.getRendererDisabled(rendererIndex);
    }

    @Override
    public Builder buildUpon() {
      return new Builder(exo.buildUpon());
    }

    /** Builds parameters: each setter hands on to ExoPlayer's builder. */
    public static final class Builder extends TrackSelectionParameters.Builder {
      private final com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters.Builder exo;

      private Builder(com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters.Builder exo) {
        super(exo);
        this.exo = exo;
      }

      public Builder() {
        this(new com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters.Builder());
      }

      public Builder(Context context) {
        this(new com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters.Builder(context));
      }

      public Builder setMaxVideoSizeSd() {
        exo.setMaxVideoSizeSd();
        return this;
      }

      public Builder clearVideoSizeConstraints() {
        exo.clearVideoSizeConstraints();
        return this;
      }

      public Builder setMaxVideoSize(int a0, int a1) {
        exo.setMaxVideoSize(a0, a1);
        return this;
      }

      public Builder setMaxVideoFrameRate(int a0) {
        exo.setMaxVideoFrameRate(a0);
        return this;
      }

      public Builder setMaxVideoBitrate(int a0) {
        exo.setMaxVideoBitrate(a0);
        return this;
      }

      public Builder setMinVideoSize(int a0, int a1) {
        exo.setMinVideoSize(a0, a1);
        return this;
      }

      public Builder setMinVideoFrameRate(int a0) {
        exo.setMinVideoFrameRate(a0);
        return this;
      }

      public Builder setMinVideoBitrate(int a0) {
        exo.setMinVideoBitrate(a0);
        return this;
      }

      public Builder setExceedVideoConstraintsIfNecessary(boolean a0) {
        exo.setExceedVideoConstraintsIfNecessary(a0);
        return this;
      }

      public Builder setAllowVideoMixedMimeTypeAdaptiveness(boolean a0) {
        exo.setAllowVideoMixedMimeTypeAdaptiveness(a0);
        return this;
      }

      public Builder setAllowVideoNonSeamlessAdaptiveness(boolean a0) {
        exo.setAllowVideoNonSeamlessAdaptiveness(a0);
        return this;
      }

      public Builder setAllowVideoMixedDecoderSupportAdaptiveness(boolean a0) {
        exo.setAllowVideoMixedDecoderSupportAdaptiveness(a0);
        return this;
      }

      public Builder setViewportSizeToPhysicalDisplaySize(android.content.Context a0, boolean a1) {
        exo.setViewportSizeToPhysicalDisplaySize(a0, a1);
        return this;
      }

      public Builder clearViewportSizeConstraints() {
        exo.clearViewportSizeConstraints();
        return this;
      }

      public Builder setViewportSize(int a0, int a1, boolean a2) {
        exo.setViewportSize(a0, a1, a2);
        return this;
      }

      public Builder setPreferredVideoMimeType(java.lang.String a0) {
        exo.setPreferredVideoMimeType(a0);
        return this;
      }

      public Builder setPreferredVideoMimeTypes(java.lang.String... a0) {
        exo.setPreferredVideoMimeTypes(a0);
        return this;
      }

      public Builder setPreferredVideoRoleFlags(int a0) {
        exo.setPreferredVideoRoleFlags(a0);
        return this;
      }

      public Builder setPreferredAudioLanguage(java.lang.String a0) {
        exo.setPreferredAudioLanguage(a0);
        return this;
      }

      public Builder setPreferredAudioLanguages(java.lang.String... a0) {
        exo.setPreferredAudioLanguages(a0);
        return this;
      }

      public Builder setPreferredAudioRoleFlags(int a0) {
        exo.setPreferredAudioRoleFlags(a0);
        return this;
      }

      public Builder setMaxAudioChannelCount(int a0) {
        exo.setMaxAudioChannelCount(a0);
        return this;
      }

      public Builder setMaxAudioBitrate(int a0) {
        exo.setMaxAudioBitrate(a0);
        return this;
      }

      public Builder setExceedAudioConstraintsIfNecessary(boolean a0) {
        exo.setExceedAudioConstraintsIfNecessary(a0);
        return this;
      }

      public Builder setAllowAudioMixedMimeTypeAdaptiveness(boolean a0) {
        exo.setAllowAudioMixedMimeTypeAdaptiveness(a0);
        return this;
      }

      public Builder setAllowAudioMixedSampleRateAdaptiveness(boolean a0) {
        exo.setAllowAudioMixedSampleRateAdaptiveness(a0);
        return this;
      }

      public Builder setAllowAudioMixedChannelCountAdaptiveness(boolean a0) {
        exo.setAllowAudioMixedChannelCountAdaptiveness(a0);
        return this;
      }

      public Builder setAllowAudioMixedDecoderSupportAdaptiveness(boolean a0) {
        exo.setAllowAudioMixedDecoderSupportAdaptiveness(a0);
        return this;
      }

      public Builder setPreferredAudioMimeType(java.lang.String a0) {
        exo.setPreferredAudioMimeType(a0);
        return this;
      }

      public Builder setPreferredAudioMimeTypes(java.lang.String... a0) {
        exo.setPreferredAudioMimeTypes(a0);
        return this;
      }

      public Builder setConstrainAudioChannelCountToDeviceCapabilities(boolean a0) {
        exo.setConstrainAudioChannelCountToDeviceCapabilities(a0);
        return this;
      }

      public Builder setPreferredTextLanguageAndRoleFlagsToCaptioningManagerSettings(android.content.Context a0) {
        exo.setPreferredTextLanguageAndRoleFlagsToCaptioningManagerSettings(a0);
        return this;
      }

      public Builder setPreferredTextLanguage(java.lang.String a0) {
        exo.setPreferredTextLanguage(a0);
        return this;
      }

      public Builder setPreferredTextLanguages(java.lang.String... a0) {
        exo.setPreferredTextLanguages(a0);
        return this;
      }

      public Builder setPreferredTextRoleFlags(int a0) {
        exo.setPreferredTextRoleFlags(a0);
        return this;
      }

      public Builder setIgnoredTextSelectionFlags(int a0) {
        exo.setIgnoredTextSelectionFlags(a0);
        return this;
      }

      public Builder setSelectUndeterminedTextLanguage(boolean a0) {
        exo.setSelectUndeterminedTextLanguage(a0);
        return this;
      }

      public Builder setDisabledTextTrackSelectionFlags(int a0) {
        exo.setDisabledTextTrackSelectionFlags(a0);
        return this;
      }

      public Builder setForceLowestBitrate(boolean a0) {
        exo.setForceLowestBitrate(a0);
        return this;
      }

      public Builder setForceHighestSupportedBitrate(boolean a0) {
        exo.setForceHighestSupportedBitrate(a0);
        return this;
      }

      public Builder setAllowInvalidateSelectionsOnRendererCapabilitiesChange(boolean a0) {
        exo.setAllowInvalidateSelectionsOnRendererCapabilitiesChange(a0);
        return this;
      }

      public Builder addOverride(androidx.media3.common.TrackSelectionOverride a0) {
        exo.addOverride(androidx.media3.common.TrackSelectionOverride.toExo(a0));
        return this;
      }

      public Builder clearOverride(androidx.media3.common.TrackGroup a0) {
        exo.clearOverride(androidx.media3.common.TrackGroup.toExo(a0));
        return this;
      }

      public Builder setOverrideForType(androidx.media3.common.TrackSelectionOverride a0) {
        exo.setOverrideForType(androidx.media3.common.TrackSelectionOverride.toExo(a0));
        return this;
      }

      public Builder clearOverridesOfType(int a0) {
        exo.clearOverridesOfType(a0);
        return this;
      }

      public Builder clearOverrides() {
        exo.clearOverrides();
        return this;
      }

      public Builder setDisabledTrackTypes(java.util.Set<java.lang.Integer> a0) {
        exo.setDisabledTrackTypes(a0);
        return this;
      }

      public Builder setTrackTypeDisabled(int a0, boolean a1) {
        exo.setTrackTypeDisabled(a0, a1);
        return this;
      }

      public Builder setExceedRendererCapabilitiesIfNecessary(boolean a0) {
        exo.setExceedRendererCapabilitiesIfNecessary(a0);
        return this;
      }

      public Builder setTunnelingEnabled(boolean a0) {
        exo.setTunnelingEnabled(a0);
        return this;
      }

      public Builder setAllowMultipleAdaptiveSelections(boolean a0) {
        exo.setAllowMultipleAdaptiveSelections(a0);
        return this;
      }

      public Builder setRendererDisabled(int a0, boolean a1) {
        exo.setRendererDisabled(a0, a1);
        return this;
      }

      public Builder clearSelectionOverride(int a0, androidx.media3.exoplayer.source.TrackGroupArray a1) {
        exo.clearSelectionOverride(a0, androidx.media3.exoplayer.source.TrackGroupArray.toExo(a1));
        return this;
      }

      public Builder clearSelectionOverrides(int a0) {
        exo.clearSelectionOverrides(a0);
        return this;
      }

      public Builder clearSelectionOverrides() {
        exo.clearSelectionOverrides();
        return this;
      }

      @Override
      public Parameters build() {
        return new Parameters(exo.build());
      }
    }
  }

  /** ExoPlayer's selector, calling back into this one's selectAllTracks(). */
  private final class Bridge extends com.google.android.exoplayer2.trackselection.DefaultTrackSelector {
    Bridge(Context context, com.google.android.exoplayer2.trackselection.TrackSelectionParameters parameters,
        com.google.android.exoplayer2.trackselection.ExoTrackSelection.Factory factory) {
      super(context, parameters, factory);
    }

    @Override
    protected com.google.android.exoplayer2.trackselection.ExoTrackSelection.Definition[] selectAllTracks(
        com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
        int[][][] rendererFormatSupports, int[] rendererMixedMimeTypeAdaptationSupports,
        com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters params)
        throws com.google.android.exoplayer2.ExoPlaybackException {
      ExoTrackSelection.Definition[] definitions;
      try {
        // Unlike media3, which hands selectAllTracks() its own MappedTrackInfo and Parameters
        // objects, an override here gets fresh wrappers made on each call, so comparing them by
        // identity with earlier ones never matches.
        definitions = DefaultTrackSelector.this.selectAllTracks(
            androidx.media3.exoplayer.trackselection.MappingTrackSelector.MappedTrackInfo.fromExo(mappedTrackInfo),
            rendererFormatSupports, rendererMixedMimeTypeAdaptationSupports,
            androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters.fromExo(params));
      } catch (ExoPlaybackException e) {
        throw (com.google.android.exoplayer2.ExoPlaybackException) androidx.media3.common.PlaybackException.toExo(e);
      }
      com.google.android.exoplayer2.trackselection.ExoTrackSelection.Definition[] out =
          new com.google.android.exoplayer2.trackselection.ExoTrackSelection.Definition[definitions.length];
      for (int i = 0; i < definitions.length; i++) {
        out[i] = ExoTrackSelection.Definition.toExo(definitions[i]);
      }
      return out;
    }

    com.google.android.exoplayer2.trackselection.ExoTrackSelection.Definition[] exoSelectAllTracks(
        com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
        int[][][] rendererFormatSupports, int[] rendererMixedMimeTypeAdaptationSupports,
        com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters params)
        throws com.google.android.exoplayer2.ExoPlaybackException {
      return super.selectAllTracks(mappedTrackInfo, rendererFormatSupports, rendererMixedMimeTypeAdaptationSupports, params);
    }
  }

  private final Bridge exo;

  public DefaultTrackSelector(Context context) {
    this(context, Parameters.getDefaults(context), new AdaptiveTrackSelection.Factory());
  }

  public DefaultTrackSelector(Context context, ExoTrackSelection.Factory trackSelectionFactory) {
    this(context, Parameters.getDefaults(context), trackSelectionFactory);
  }

  public DefaultTrackSelector(Context context, TrackSelectionParameters parameters) {
    this(context, parameters, new AdaptiveTrackSelection.Factory());
  }

  public DefaultTrackSelector(Context context, TrackSelectionParameters parameters, ExoTrackSelection.Factory trackSelectionFactory) {
    exo = new Bridge(context, TrackSelectionParameters.toExo(parameters), trackSelectionFactory.toExo());
  }

  @Override
  protected com.google.android.exoplayer2.trackselection.MappingTrackSelector exoTrackSelector() {
    return exo;
  }

  public Parameters getParameters() {
    // Each call wraps the ExoPlayer selector's parameters in a new Parameters, so two calls give
    // distinct objects even when nothing was set in between, unlike media3, whose selector hands
    // back the very Parameters it holds.
    return Parameters.fromExo(exo.getParameters());
  }

  public boolean isSetParametersSupported() {
    return exo.isSetParametersSupported();
  }

  public void setParameters(TrackSelectionParameters parameters) {
    exo.setParameters(TrackSelectionParameters.toExo(parameters));
  }

  public void setParameters(Parameters.Builder parametersBuilder) {
    setParameters(parametersBuilder.build());
  }

  public Parameters.Builder buildUponParameters() {
    return getParameters().buildUpon();
  }

  public void release() {
    exo.release();
  }

  /**
   * Picks a definition for each renderer. ExoPlayer's selector calls this; a subclass may override it and call
   * super for ExoPlayer's own choice.
   */
  protected ExoTrackSelection.Definition[] selectAllTracks(MappedTrackInfo mappedTrackInfo,
      int[][][] rendererFormatSupports, int[] rendererMixedMimeTypeAdaptationSupports, Parameters params)
      throws ExoPlaybackException {
    com.google.android.exoplayer2.trackselection.ExoTrackSelection.Definition[] definitions;
    try {
      definitions = exo.exoSelectAllTracks(MappedTrackInfo.toExo(mappedTrackInfo), rendererFormatSupports,
          rendererMixedMimeTypeAdaptationSupports, Parameters.toExo(params));
    } catch (com.google.android.exoplayer2.ExoPlaybackException e) {
      throw ExoPlaybackException.fromExo(e);
    }
    ExoTrackSelection.Definition[] out = new ExoTrackSelection.Definition[definitions.length];
    for (int i = 0; i < definitions.length; i++) {
      out[i] = ExoTrackSelection.Definition.fromExo(definitions[i]);
    }
    return out;
  }
}
