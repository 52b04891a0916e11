// Stand-in for androidx.media3.exoplayer.trackselection.MappingTrackSelector (media3 is not served): a selector that
// maps the available track groups to the player's renderers first. The mapping is the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo, seen here under its media3 name.
package androidx.media3.exoplayer.trackselection;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.source.TrackGroupArray;

/**
 * Unlike media3, where a subclass implements selectTracks() itself, a subclass here only supplies
 * an ExoPlayer selector through exoTrackSelector(), and that selector does the mapping and the
 * selecting.
 */
public abstract class MappingTrackSelector extends TrackSelector {

  /** Which track groups went to which renderer, and how well each renderer supports each track. */
  public static final class MappedTrackInfo {
    public static final int RENDERER_SUPPORT_NO_TRACKS =
        com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_NO_TRACKS;
    public static final int RENDERER_SUPPORT_UNSUPPORTED_TRACKS =
        com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS;
    public static final int RENDERER_SUPPORT_EXCEEDS_CAPABILITIES_TRACKS =
        com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_EXCEEDS_CAPABILITIES_TRACKS;
    public static final int RENDERER_SUPPORT_PLAYABLE_TRACKS =
        com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_PLAYABLE_TRACKS;

    final com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo exo;

    private MappedTrackInfo(com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo exo) {
      this.exo = exo;
    }

    /** An ExoPlayer 2.19.1 mapping under its media3 name; null stays null. */
    @Nullable
    public static MappedTrackInfo fromExo(@Nullable com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo exo) {
      return exo == null ? null : new MappedTrackInfo(exo);
    }

    /** The ExoPlayer 2.19.1 mapping this is; null stays null. */
    @Nullable
    public static com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo toExo(@Nullable MappedTrackInfo info) {
      return info == null ? null : info.exo;
    }

    public int getRendererCount() {
      return exo.getRendererCount();
    }

    public String getRendererName(int rendererIndex) {
      return exo.getRendererName(rendererIndex);
    }

    public int getRendererType(int rendererIndex) {
      return exo.getRendererType(rendererIndex);
    }

    public TrackGroupArray getTrackGroups(int rendererIndex) {
      return TrackGroupArray.fromExo(exo.getTrackGroups(rendererIndex));
    }

    public int getRendererSupport(int rendererIndex) {
      return exo.getRendererSupport(rendererIndex);
    }

    public int getTypeSupport(int trackType) {
      return exo.getTypeSupport(trackType);
    }

    public int getCapabilities(int rendererIndex, int groupIndex, int trackIndex) {
      return exo.getCapabilities(rendererIndex, groupIndex, trackIndex);
    }

    public int getTrackSupport(int rendererIndex, int groupIndex, int trackIndex) {
      return exo.getTrackSupport(rendererIndex, groupIndex, trackIndex);
    }

    public int getAdaptiveSupport(int rendererIndex, int groupIndex, boolean includeCapabilitiesExceededTracks) {
      return exo.getAdaptiveSupport(rendererIndex, groupIndex, includeCapabilitiesExceededTracks);
    }

    public int getAdaptiveSupport(int rendererIndex, int groupIndex, int[] trackIndices) {
      return exo.getAdaptiveSupport(rendererIndex, groupIndex, trackIndices);
    }

    public TrackGroupArray getUnmappedTrackGroups() {
      return TrackGroupArray.fromExo(exo.getUnmappedTrackGroups());
    }
  }

  @Override
  protected abstract com.google.android.exoplayer2.trackselection.MappingTrackSelector exoTrackSelector();

  @Nullable
  public final MappedTrackInfo getCurrentMappedTrackInfo() {
    // Wraps anew on each call, so successive calls give distinct objects, unlike media3, which
    // returns the MappedTrackInfo it stored.
    return MappedTrackInfo.fromExo(exoTrackSelector().getCurrentMappedTrackInfo());
  }
}
