// Stand-in for androidx.media3.exoplayer.trackselection.ExoTrackSelection (media3 is not served): a selection of
// tracks of one track group, as a player's track selector makes them. A selection is a served ExoPlayer 2.19.1
// com.google.android.exoplayer2.trackselection.ExoTrackSelection seen under its media3 name (fromExo()/toExo()).
package androidx.media3.exoplayer.trackselection;

import androidx.annotation.Nullable;
import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

public interface ExoTrackSelection {

  /** The tracks of one group that a selection is to be made of. */
  final class Definition {
    public final TrackGroup group;
    public final int[] tracks;
    public final int type;

    public Definition(TrackGroup group, int... tracks) {
      this(group, tracks, androidx.media3.common.C.TRACK_TYPE_UNKNOWN);
    }

    public Definition(TrackGroup group, int[] tracks, int type) {
      this.group = group;
      this.tracks = tracks;
      this.type = type;
    }

    /** An ExoPlayer 2.19.1 definition under its media3 name; null stays null. */
    @Nullable
    public static Definition fromExo(@Nullable com.google.android.exoplayer2.trackselection.ExoTrackSelection.Definition exo) {
      return exo == null ? null : new Definition(TrackGroup.fromExo(exo.group), exo.tracks, exo.type);
    }

    /** This definition as an ExoPlayer 2.19.1 definition; null stays null. */
    @Nullable
    public static com.google.android.exoplayer2.trackselection.ExoTrackSelection.Definition toExo(@Nullable Definition definition) {
      return definition == null ? null : new com.google.android.exoplayer2.trackselection.ExoTrackSelection.Definition(
          TrackGroup.toExo(definition.group), definition.tracks, definition.type);
    }
  }

  /** Makes the selections of a player's track selector; the selections are ExoPlayer's (toExo()). */
  interface Factory {
    /** The ExoPlayer 2.19.1 factory that makes the selections. */
    com.google.android.exoplayer2.trackselection.ExoTrackSelection.Factory toExo();
  }

  int getType();

  TrackGroup getTrackGroup();

  int length();

  Format getFormat(int index);

  int getIndexInTrackGroup(int index);

  Format getSelectedFormat();

  int getSelectedIndexInTrackGroup();

  int getSelectedIndex();

  int getSelectionReason();

  /** An ExoPlayer 2.19.1 selection under its media3 name; null stays null. */
  @Nullable
  static ExoTrackSelection fromExo(@Nullable com.google.android.exoplayer2.trackselection.ExoTrackSelection exo) {
    return exo == null ? null : new ExoSelection(exo);
  }

  /** The ExoPlayer 2.19.1 selection behind a media3 selection; null stays null. */
  @Nullable
  static com.google.android.exoplayer2.trackselection.ExoTrackSelection toExo(@Nullable ExoTrackSelection selection) {
    return selection == null ? null : ((ExoSelection) selection).exo;
  }

  /** Hands a media3 selection's calls on to an ExoPlayer 2.19.1 selection. */
  final class ExoSelection implements ExoTrackSelection {
    final com.google.android.exoplayer2.trackselection.ExoTrackSelection exo;

    ExoSelection(com.google.android.exoplayer2.trackselection.ExoTrackSelection exo) {
      this.exo = exo;
    }

    @Override
    public int getType() {
      return exo.getType();
    }

    @Override
    public TrackGroup getTrackGroup() {
      return TrackGroup.fromExo(exo.getTrackGroup());
    }

    @Override
    public int length() {
      return exo.length();
    }

    @Override
    public Format getFormat(int index) {
      return Format.fromExo(exo.getFormat(index));
    }

    @Override
    public int getIndexInTrackGroup(int index) {
      return exo.getIndexInTrackGroup(index);
    }

    @Override
    public Format getSelectedFormat() {
      return Format.fromExo(exo.getSelectedFormat());
    }

    @Override
    public int getSelectedIndexInTrackGroup() {
      return exo.getSelectedIndexInTrackGroup();
    }

    @Override
    public int getSelectedIndex() {
      return exo.getSelectedIndex();
    }

    @Override
    public int getSelectionReason() {
      return exo.getSelectionReason();
    }

    @Override
    public boolean equals(@Nullable Object o) {
      return o instanceof ExoSelection && exo.equals(((ExoSelection) o).exo);
    }

    @Override
    public int hashCode() {
      return exo.hashCode();
    }
  }
}
