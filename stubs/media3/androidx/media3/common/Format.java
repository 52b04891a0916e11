// Stand-in for androidx.media3.common.Format (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.Format and hands on
// to it.
package androidx.media3.common;

/**
 * Holds one ExoPlayer Format, copying its fields when wrapped and forwarding every method and
 * builder setter to it. The nested metadata, drmInitData and colorInfo values are wrapped afresh
 * each time a Format is wrapped. They therefore compare equal across wraps but are not the same
 * objects, unlike media3, where a Format and its copies share those instances.
 */
public final class Format {
  public static final int NO_VALUE = com.google.android.exoplayer2.Format.NO_VALUE;
  public static final long OFFSET_SAMPLE_RELATIVE = com.google.android.exoplayer2.Format.OFFSET_SAMPLE_RELATIVE;
  public final java.lang.String id;
  public final java.lang.String label;
  public final java.lang.String language;
  public final int selectionFlags;
  public final int roleFlags;
  public final int averageBitrate;
  public final int peakBitrate;
  public final int bitrate;
  public final java.lang.String codecs;
  public final androidx.media3.common.Metadata metadata;
  public final java.lang.String containerMimeType;
  public final java.lang.String sampleMimeType;
  public final int maxInputSize;
  public final java.util.List<byte[]> initializationData;
  public final androidx.media3.common.DrmInitData drmInitData;
  public final long subsampleOffsetUs;
  public final int width;
  public final int height;
  public final float frameRate;
  public final int rotationDegrees;
  public final float pixelWidthHeightRatio;
  public final byte[] projectionData;
  public final int stereoMode;
  public final androidx.media3.common.ColorInfo colorInfo;
  public final int channelCount;
  public final int sampleRate;
  public final int pcmEncoding;
  public final int encoderDelay;
  public final int encoderPadding;
  public final int accessibilityChannel;
  public final int tileCountHorizontal;
  public final int tileCountVertical;
  public final int cryptoType;

  private final com.google.android.exoplayer2.Format exo;

  private Format(com.google.android.exoplayer2.Format exo) {
    this.exo = exo;
    this.id = exo.id;
    this.label = exo.label;
    this.language = exo.language;
    this.selectionFlags = exo.selectionFlags;
    this.roleFlags = exo.roleFlags;
    this.averageBitrate = exo.averageBitrate;
    this.peakBitrate = exo.peakBitrate;
    this.bitrate = exo.bitrate;
    this.codecs = exo.codecs;
    this.metadata = androidx.media3.common.Metadata.fromExo(exo.metadata);
    this.containerMimeType = exo.containerMimeType;
    this.sampleMimeType = exo.sampleMimeType;
    this.maxInputSize = exo.maxInputSize;
    this.initializationData = exo.initializationData;
    this.drmInitData = androidx.media3.common.DrmInitData.fromExo(exo.drmInitData);
    this.subsampleOffsetUs = exo.subsampleOffsetUs;
    this.width = exo.width;
    this.height = exo.height;
    this.frameRate = exo.frameRate;
    this.rotationDegrees = exo.rotationDegrees;
    this.pixelWidthHeightRatio = exo.pixelWidthHeightRatio;
    this.projectionData = exo.projectionData;
    this.stereoMode = exo.stereoMode;
    this.colorInfo = androidx.media3.common.ColorInfo.fromExo(exo.colorInfo);
    this.channelCount = exo.channelCount;
    this.sampleRate = exo.sampleRate;
    this.pcmEncoding = exo.pcmEncoding;
    this.encoderDelay = exo.encoderDelay;
    this.encoderPadding = exo.encoderPadding;
    this.accessibilityChannel = exo.accessibilityChannel;
    this.tileCountHorizontal = exo.tileCountHorizontal;
    this.tileCountVertical = exo.tileCountVertical;
    this.cryptoType = exo.cryptoType;
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static Format fromExo(com.google.android.exoplayer2.Format exo) {
    return exo == null ? null : new Format(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.Format toExo(Format value) {
    return value == null ? null : value.exo;
  }

  public Builder buildUpon() {
    return new Builder(exo.buildUpon());
  }

  public androidx.media3.common.Format withManifestFormatInfo(androidx.media3.common.Format a0) {
    return androidx.media3.common.Format.fromExo(exo.withManifestFormatInfo(androidx.media3.common.Format.toExo(a0)));
  }

  public androidx.media3.common.Format copyWithCryptoType(int a0) {
    return androidx.media3.common.Format.fromExo(exo.copyWithCryptoType(a0));
  }

  public int getPixelCount() {
    return exo.getPixelCount();
  }

  public boolean initializationDataEquals(androidx.media3.common.Format a0) {
    return exo.initializationDataEquals(androidx.media3.common.Format.toExo(a0));
  }

  public static java.lang.String toLogString(androidx.media3.common.Format a0) {
    return com.google.android.exoplayer2.Format.toLogString(androidx.media3.common.Format.toExo(a0));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Format && exo.equals(((Format) o).exo);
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
  
    private final com.google.android.exoplayer2.Format.Builder exo;
  
    protected Builder(com.google.android.exoplayer2.Format.Builder exo) {
      this.exo = exo;
    }
  
    public Builder() {
      this(new com.google.android.exoplayer2.Format.Builder());
    }
  
    public Builder setId(java.lang.String a0) {
      exo.setId(a0);
      return this;
    }
  
    public Builder setId(int a0) {
      exo.setId(a0);
      return this;
    }
  
    public Builder setLabel(java.lang.String a0) {
      exo.setLabel(a0);
      return this;
    }
  
    public Builder setLanguage(java.lang.String a0) {
      exo.setLanguage(a0);
      return this;
    }
  
    public Builder setSelectionFlags(int a0) {
      exo.setSelectionFlags(a0);
      return this;
    }
  
    public Builder setRoleFlags(int a0) {
      exo.setRoleFlags(a0);
      return this;
    }
  
    public Builder setAverageBitrate(int a0) {
      exo.setAverageBitrate(a0);
      return this;
    }
  
    public Builder setPeakBitrate(int a0) {
      exo.setPeakBitrate(a0);
      return this;
    }
  
    public Builder setCodecs(java.lang.String a0) {
      exo.setCodecs(a0);
      return this;
    }
  
    public Builder setMetadata(androidx.media3.common.Metadata a0) {
      exo.setMetadata(androidx.media3.common.Metadata.toExo(a0));
      return this;
    }
  
    public Builder setContainerMimeType(java.lang.String a0) {
      exo.setContainerMimeType(a0);
      return this;
    }
  
    public Builder setSampleMimeType(java.lang.String a0) {
      exo.setSampleMimeType(a0);
      return this;
    }
  
    public Builder setMaxInputSize(int a0) {
      exo.setMaxInputSize(a0);
      return this;
    }
  
    public Builder setInitializationData(java.util.List<byte[]> a0) {
      exo.setInitializationData(a0);
      return this;
    }
  
    public Builder setDrmInitData(androidx.media3.common.DrmInitData a0) {
      exo.setDrmInitData(androidx.media3.common.DrmInitData.toExo(a0));
      return this;
    }
  
    public Builder setSubsampleOffsetUs(long a0) {
      exo.setSubsampleOffsetUs(a0);
      return this;
    }
  
    public Builder setWidth(int a0) {
      exo.setWidth(a0);
      return this;
    }
  
    public Builder setHeight(int a0) {
      exo.setHeight(a0);
      return this;
    }
  
    public Builder setFrameRate(float a0) {
      exo.setFrameRate(a0);
      return this;
    }
  
    public Builder setRotationDegrees(int a0) {
      exo.setRotationDegrees(a0);
      return this;
    }
  
    public Builder setPixelWidthHeightRatio(float a0) {
      exo.setPixelWidthHeightRatio(a0);
      return this;
    }
  
    public Builder setProjectionData(byte[] a0) {
      exo.setProjectionData(a0);
      return this;
    }
  
    public Builder setStereoMode(int a0) {
      exo.setStereoMode(a0);
      return this;
    }
  
    public Builder setColorInfo(androidx.media3.common.ColorInfo a0) {
      exo.setColorInfo(androidx.media3.common.ColorInfo.toExo(a0));
      return this;
    }
  
    public Builder setChannelCount(int a0) {
      exo.setChannelCount(a0);
      return this;
    }
  
    public Builder setSampleRate(int a0) {
      exo.setSampleRate(a0);
      return this;
    }
  
    public Builder setPcmEncoding(int a0) {
      exo.setPcmEncoding(a0);
      return this;
    }
  
    public Builder setEncoderDelay(int a0) {
      exo.setEncoderDelay(a0);
      return this;
    }
  
    public Builder setEncoderPadding(int a0) {
      exo.setEncoderPadding(a0);
      return this;
    }
  
    public Builder setAccessibilityChannel(int a0) {
      exo.setAccessibilityChannel(a0);
      return this;
    }
  
    public Builder setTileCountHorizontal(int a0) {
      exo.setTileCountHorizontal(a0);
      return this;
    }
  
    public Builder setTileCountVertical(int a0) {
      exo.setTileCountVertical(a0);
      return this;
    }
  
    public Builder setCryptoType(int a0) {
      exo.setCryptoType(a0);
      return this;
    }
  
    public androidx.media3.common.Format build() {
      return androidx.media3.common.Format.fromExo(exo.build());
    }
  
  }
}
