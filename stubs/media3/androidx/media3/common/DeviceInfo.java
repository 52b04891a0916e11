// Stand-in for androidx.media3.common.DeviceInfo (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.DeviceInfo and hands on
// to it.
package androidx.media3.common;

/**
 * Each DeviceInfo holds one ExoPlayer DeviceInfo value and passes every call and comparison to it.
 * A value the library returns as its UNKNOWN constant is wrapped anew, so it equals UNKNOWN here
 * but is not ==, unlike media3.
 */
public final class DeviceInfo {
  public static final int PLAYBACK_TYPE_LOCAL = com.google.android.exoplayer2.DeviceInfo.PLAYBACK_TYPE_LOCAL;
  public static final int PLAYBACK_TYPE_REMOTE = com.google.android.exoplayer2.DeviceInfo.PLAYBACK_TYPE_REMOTE;
  public static final androidx.media3.common.DeviceInfo UNKNOWN = androidx.media3.common.DeviceInfo.fromExo(com.google.android.exoplayer2.DeviceInfo.UNKNOWN);
  public final int playbackType;
  public final int minVolume;
  public final int maxVolume;
  public final java.lang.String routingControllerId;

  private final com.google.android.exoplayer2.DeviceInfo exo;

  private DeviceInfo(com.google.android.exoplayer2.DeviceInfo exo) {
    this.exo = exo;
    this.playbackType = exo.playbackType;
    this.minVolume = exo.minVolume;
    this.maxVolume = exo.maxVolume;
    this.routingControllerId = exo.routingControllerId;
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static DeviceInfo fromExo(com.google.android.exoplayer2.DeviceInfo exo) {
    return exo == null ? null : new DeviceInfo(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.DeviceInfo toExo(DeviceInfo value) {
    return value == null ? null : value.exo;
  }

  public DeviceInfo(int a0, int a1, int a2) {
    this(new com.google.android.exoplayer2.DeviceInfo(a0, a1, a2));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof DeviceInfo && exo.equals(((DeviceInfo) o).exo);
  }

  @Override
  public int hashCode() {
    return exo.hashCode();
  }

  @Override
  public String toString() {
    return exo.toString();
  }

  public static final class Builder {
  
    private final com.google.android.exoplayer2.DeviceInfo.Builder exo;
  
    protected Builder(com.google.android.exoplayer2.DeviceInfo.Builder exo) {
      this.exo = exo;
    }
  
    public Builder(int a0) {
      this(new com.google.android.exoplayer2.DeviceInfo.Builder(a0));
    }
  
    public Builder setMinVolume(int a0) {
      exo.setMinVolume(a0);
      return this;
    }
  
    public Builder setMaxVolume(int a0) {
      exo.setMaxVolume(a0);
      return this;
    }
  
    public Builder setRoutingControllerId(java.lang.String a0) {
      exo.setRoutingControllerId(a0);
      return this;
    }
  
    public androidx.media3.common.DeviceInfo build() {
      return androidx.media3.common.DeviceInfo.fromExo(exo.build());
    }
  
  }
}
