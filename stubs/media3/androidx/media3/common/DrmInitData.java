// Stand-in for androidx.media3.common.DrmInitData (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.drm.DrmInitData and hands on
// to it.
package androidx.media3.common;

/**
 * Holds one ExoPlayer DrmInitData and forwards each call to it, turning SchemeData values into and
 * out of the wrapper through fromExo and toExo. Unlike media3's DrmInitData, this class implements
 * neither Comparator<SchemeData> nor Parcelable. So although it has a compare method, it cannot be
 * passed where a Comparator or a Parcelable is expected.
 */
public final class DrmInitData {
  public final java.lang.String schemeType;
  public final int schemeDataCount;

  private final com.google.android.exoplayer2.drm.DrmInitData exo;

  private DrmInitData(com.google.android.exoplayer2.drm.DrmInitData exo) {
    this.exo = exo;
    this.schemeType = exo.schemeType;
    this.schemeDataCount = exo.schemeDataCount;
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static DrmInitData fromExo(com.google.android.exoplayer2.drm.DrmInitData exo) {
    return exo == null ? null : new DrmInitData(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.drm.DrmInitData toExo(DrmInitData value) {
    return value == null ? null : value.exo;
  }

  public static androidx.media3.common.DrmInitData createSessionCreationData(androidx.media3.common.DrmInitData a0, androidx.media3.common.DrmInitData a1) {
    return androidx.media3.common.DrmInitData.fromExo(com.google.android.exoplayer2.drm.DrmInitData.createSessionCreationData(androidx.media3.common.DrmInitData.toExo(a0), androidx.media3.common.DrmInitData.toExo(a1)));
  }

  public DrmInitData(java.util.List<androidx.media3.common.DrmInitData.SchemeData> a0) {
    this(new com.google.android.exoplayer2.drm.DrmInitData(com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(a0, androidx.media3.common.DrmInitData.SchemeData::toExo))));
  }

  public DrmInitData(java.lang.String a0, java.util.List<androidx.media3.common.DrmInitData.SchemeData> a1) {
    this(new com.google.android.exoplayer2.drm.DrmInitData(a0, com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(a1, androidx.media3.common.DrmInitData.SchemeData::toExo))));
  }

  public DrmInitData(androidx.media3.common.DrmInitData.SchemeData... a0) {
    this(new com.google.android.exoplayer2.drm.DrmInitData(java.util.Arrays.stream(a0).map(androidx.media3.common.DrmInitData.SchemeData::toExo).toArray(com.google.android.exoplayer2.drm.DrmInitData.SchemeData[]::new)));
  }

  public DrmInitData(java.lang.String a0, androidx.media3.common.DrmInitData.SchemeData... a1) {
    this(new com.google.android.exoplayer2.drm.DrmInitData(a0, java.util.Arrays.stream(a1).map(androidx.media3.common.DrmInitData.SchemeData::toExo).toArray(com.google.android.exoplayer2.drm.DrmInitData.SchemeData[]::new)));
  }

  /**
   * Each call makes a new SchemeData wrapper, so two calls for the same index return objects that
   * are equal but not ==, while media3 returns its stored instance.
   */
  public androidx.media3.common.DrmInitData.SchemeData get(int a0) {
    return androidx.media3.common.DrmInitData.SchemeData.fromExo(exo.get(a0));
  }

  public androidx.media3.common.DrmInitData copyWithSchemeType(java.lang.String a0) {
    return androidx.media3.common.DrmInitData.fromExo(exo.copyWithSchemeType(a0));
  }

  public androidx.media3.common.DrmInitData merge(androidx.media3.common.DrmInitData a0) {
    return androidx.media3.common.DrmInitData.fromExo(exo.merge(androidx.media3.common.DrmInitData.toExo(a0)));
  }

  public int compare(androidx.media3.common.DrmInitData.SchemeData a0, androidx.media3.common.DrmInitData.SchemeData a1) {
    return exo.compare(androidx.media3.common.DrmInitData.SchemeData.toExo(a0), androidx.media3.common.DrmInitData.SchemeData.toExo(a1));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof DrmInitData && exo.equals(((DrmInitData) o).exo);
  }

  @Override
  public int hashCode() {
    return exo.hashCode();
  }

  @Override
  public String toString() {
    return exo.toString();
  }

  public static final class SchemeData {
    public final java.util.UUID uuid;
    public final java.lang.String licenseServerUrl;
    public final java.lang.String mimeType;
    public final byte[] data;
  
    private final com.google.android.exoplayer2.drm.DrmInitData.SchemeData exo;
  
    private SchemeData(com.google.android.exoplayer2.drm.DrmInitData.SchemeData exo) {
      this.exo = exo;
      this.uuid = exo.uuid;
      this.licenseServerUrl = exo.licenseServerUrl;
      this.mimeType = exo.mimeType;
      this.data = exo.data;
    }
  
    /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
    public static SchemeData fromExo(com.google.android.exoplayer2.drm.DrmInitData.SchemeData exo) {
      return exo == null ? null : new SchemeData(exo);
    }
  
    /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
    public static com.google.android.exoplayer2.drm.DrmInitData.SchemeData toExo(SchemeData value) {
      return value == null ? null : value.exo;
    }
  
    public SchemeData(java.util.UUID a0, java.lang.String a1, byte[] a2) {
      this(new com.google.android.exoplayer2.drm.DrmInitData.SchemeData(a0, a1, a2));
    }
  
    public SchemeData(java.util.UUID a0, java.lang.String a1, java.lang.String a2, byte[] a3) {
      this(new com.google.android.exoplayer2.drm.DrmInitData.SchemeData(a0, a1, a2, a3));
    }
  
    public boolean matches(java.util.UUID a0) {
      return exo.matches(a0);
    }
  
    public boolean canReplace(androidx.media3.common.DrmInitData.SchemeData a0) {
      return exo.canReplace(androidx.media3.common.DrmInitData.SchemeData.toExo(a0));
    }
  
    public boolean hasData() {
      return exo.hasData();
    }
  
    public androidx.media3.common.DrmInitData.SchemeData copyWithData(byte[] a0) {
      return androidx.media3.common.DrmInitData.SchemeData.fromExo(exo.copyWithData(a0));
    }
  
    @Override
    public boolean equals(Object o) {
      return o instanceof SchemeData && exo.equals(((SchemeData) o).exo);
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
