// Stand-in for androidx.media3.exoplayer.trackselection.TrackSelector (media3 is not served): the selector that picks
// the tracks a player's renderers play. A selector that a player can use is a served ExoPlayer 2.19.1
// com.google.android.exoplayer2.trackselection.TrackSelector under its media3 name: toExo() gives it back.
package androidx.media3.exoplayer.trackselection;

import android.content.Context;
import androidx.annotation.Nullable;

public abstract class TrackSelector {

  /** Makes a track selector for a context. */
  public interface Factory {
    TrackSelector createTrackSelector(Context context);
  }

  /** The ExoPlayer 2.19.1 selector that does this selector's work. */
  protected abstract com.google.android.exoplayer2.trackselection.TrackSelector exoTrackSelector();

  /** The parameters the selector selects with: the ExoPlayer 2.19.1 selector's. */
  public androidx.media3.common.TrackSelectionParameters getParameters() {
    return androidx.media3.common.TrackSelectionParameters.fromExo(exoTrackSelector().getParameters());
  }

  /** The ExoPlayer 2.19.1 selector behind a media3 selector; null stays null. */
  @Nullable
  public static com.google.android.exoplayer2.trackselection.TrackSelector toExo(@Nullable TrackSelector selector) {
    return selector == null ? null : selector.exoTrackSelector();
  }
}
