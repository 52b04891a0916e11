// Stand-in for androidx.media3.common.Tracks (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.Tracks and hands on
// to it.
package androidx.media3.common;

/**
 * Passes every call to a wrapped ExoPlayer Tracks, and Group does the same with an ExoPlayer
 * group; results that are groups or formats come back as new wrappers.
 */
public final class Tracks {
  public static final androidx.media3.common.Tracks EMPTY = androidx.media3.common.Tracks.fromExo(com.google.android.exoplayer2.Tracks.EMPTY);

  private final com.google.android.exoplayer2.Tracks exo;

  private Tracks(com.google.android.exoplayer2.Tracks exo) {
    this.exo = exo;
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static Tracks fromExo(com.google.android.exoplayer2.Tracks exo) {
    return exo == null ? null : new Tracks(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.Tracks toExo(Tracks value) {
    return value == null ? null : value.exo;
  }

  public Tracks(java.util.List<androidx.media3.common.Tracks.Group> a0) {
    this(new com.google.android.exoplayer2.Tracks(com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(a0, androidx.media3.common.Tracks.Group::toExo))));
  }

  public com.google.common.collect.ImmutableList<androidx.media3.common.Tracks.Group> getGroups() {
    // Builds a new list of new Group wrappers on each call, unlike media3, which returns the list
    // it stores.
    return com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(exo.getGroups(), androidx.media3.common.Tracks.Group::fromExo));
  }

  public boolean isEmpty() {
    return exo.isEmpty();
  }

  public boolean containsType(int a0) {
    return exo.containsType(a0);
  }

  public boolean isTypeSupported(int a0) {
    return exo.isTypeSupported(a0);
  }

  public boolean isTypeSupported(int a0, boolean a1) {
    return exo.isTypeSupported(a0, a1);
  }

  public boolean isTypeSupportedOrEmpty(int a0) {
    return exo.isTypeSupportedOrEmpty(a0);
  }

  public boolean isTypeSupportedOrEmpty(int a0, boolean a1) {
    return exo.isTypeSupportedOrEmpty(a0, a1);
  }

  public boolean isTypeSelected(int a0) {
    return exo.isTypeSelected(a0);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Tracks && exo.equals(((Tracks) o).exo);
  }

  @Override
  public int hashCode() {
    return exo.hashCode();
  }

  @Override
  public String toString() {
    return exo.toString();
  }

  public static final class Group {
    public final int length;
  
    private final com.google.android.exoplayer2.Tracks.Group exo;
  
    private Group(com.google.android.exoplayer2.Tracks.Group exo) {
      this.exo = exo;
      this.length = exo.length;
    }
  
    /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
    public static Group fromExo(com.google.android.exoplayer2.Tracks.Group exo) {
      return exo == null ? null : new Group(exo);
    }
  
    /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
    public static com.google.android.exoplayer2.Tracks.Group toExo(Group value) {
      return value == null ? null : value.exo;
    }
  
    public Group(androidx.media3.common.TrackGroup a0, boolean a1, int[] a2, boolean[] a3) {
      this(new com.google.android.exoplayer2.Tracks.Group(androidx.media3.common.TrackGroup.toExo(a0), a1, a2, a3));
    }
  
    public androidx.media3.common.TrackGroup getMediaTrackGroup() {
      // Makes a new wrapper on each call, unlike media3, which returns the stored TrackGroup
      // instance.
      return androidx.media3.common.TrackGroup.fromExo(exo.getMediaTrackGroup());
    }
  
    public androidx.media3.common.Format getTrackFormat(int a0) {
      return androidx.media3.common.Format.fromExo(exo.getTrackFormat(a0));
    }
  
    public int getTrackSupport(int a0) {
      return exo.getTrackSupport(a0);
    }
  
    public boolean isTrackSupported(int a0) {
      return exo.isTrackSupported(a0);
    }
  
    public boolean isTrackSupported(int a0, boolean a1) {
      return exo.isTrackSupported(a0, a1);
    }
  
    public boolean isSelected() {
      return exo.isSelected();
    }
  
    public boolean isAdaptiveSupported() {
      return exo.isAdaptiveSupported();
    }
  
    public boolean isSupported() {
      return exo.isSupported();
    }
  
    public boolean isSupported(boolean a0) {
      return exo.isSupported(a0);
    }
  
    public boolean isTrackSelected(int a0) {
      return exo.isTrackSelected(a0);
    }
  
    public int getType() {
      return exo.getType();
    }
  
    public androidx.media3.common.Tracks.Group copyWithId(java.lang.String a0) {
      return androidx.media3.common.Tracks.Group.fromExo(exo.copyWithId(a0));
    }
  
    @Override
    public boolean equals(Object o) {
      return o instanceof Group && exo.equals(((Group) o).exo);
    }
  
    @Override
    public int hashCode() {
      return exo.hashCode();
    }
  
    @Override
    public String toString() {
      return exo.toString();
    }
  
  }
}
