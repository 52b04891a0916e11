// Stand-in for androidx.media3.datasource.DataSpec (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.upstream.DataSpec and hands on
// to it.
package androidx.media3.datasource;

public final class DataSpec {
  public static final int FLAG_ALLOW_GZIP = com.google.android.exoplayer2.upstream.DataSpec.FLAG_ALLOW_GZIP;
  public static final int FLAG_DONT_CACHE_IF_LENGTH_UNKNOWN = com.google.android.exoplayer2.upstream.DataSpec.FLAG_DONT_CACHE_IF_LENGTH_UNKNOWN;
  public static final int FLAG_ALLOW_CACHE_FRAGMENTATION = com.google.android.exoplayer2.upstream.DataSpec.FLAG_ALLOW_CACHE_FRAGMENTATION;
  public static final int FLAG_MIGHT_NOT_USE_FULL_NETWORK_SPEED = com.google.android.exoplayer2.upstream.DataSpec.FLAG_MIGHT_NOT_USE_FULL_NETWORK_SPEED;
  public static final int HTTP_METHOD_GET = com.google.android.exoplayer2.upstream.DataSpec.HTTP_METHOD_GET;
  public static final int HTTP_METHOD_POST = com.google.android.exoplayer2.upstream.DataSpec.HTTP_METHOD_POST;
  public static final int HTTP_METHOD_HEAD = com.google.android.exoplayer2.upstream.DataSpec.HTTP_METHOD_HEAD;
  public final android.net.Uri uri;
  public final long uriPositionOffset;
  public final int httpMethod;
  public final byte[] httpBody;
  public final java.util.Map<java.lang.String, java.lang.String> httpRequestHeaders;
  public final long absoluteStreamPosition;
  public final long position;
  public final long length;
  public final java.lang.String key;
  public final int flags;
  public final java.lang.Object customData;

  private final com.google.android.exoplayer2.upstream.DataSpec exo;

  private DataSpec(com.google.android.exoplayer2.upstream.DataSpec exo) {
    this.exo = exo;
    this.uri = exo.uri;
    this.uriPositionOffset = exo.uriPositionOffset;
    this.httpMethod = exo.httpMethod;
    this.httpBody = exo.httpBody;
    this.httpRequestHeaders = exo.httpRequestHeaders;
    this.absoluteStreamPosition = exo.absoluteStreamPosition;
    this.position = exo.position;
    this.length = exo.length;
    this.key = exo.key;
    this.flags = exo.flags;
    this.customData = exo.customData;
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static DataSpec fromExo(com.google.android.exoplayer2.upstream.DataSpec exo) {
    return exo == null ? null : new DataSpec(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.upstream.DataSpec toExo(DataSpec value) {
    return value == null ? null : value.exo;
  }

  public static java.lang.String getStringForHttpMethod(int a0) {
    return com.google.android.exoplayer2.upstream.DataSpec.getStringForHttpMethod(a0);
  }

  public DataSpec(android.net.Uri a0) {
    this(new com.google.android.exoplayer2.upstream.DataSpec(a0));
  }

  public DataSpec(android.net.Uri a0, long a1, long a2) {
    this(new com.google.android.exoplayer2.upstream.DataSpec(a0, a1, a2));
  }

  public DataSpec(android.net.Uri a0, int a1) {
    this(new com.google.android.exoplayer2.upstream.DataSpec(a0, a1));
  }

  public DataSpec(android.net.Uri a0, long a1, long a2, java.lang.String a3) {
    this(new com.google.android.exoplayer2.upstream.DataSpec(a0, a1, a2, a3));
  }

  public DataSpec(android.net.Uri a0, long a1, long a2, java.lang.String a3, int a4) {
    this(new com.google.android.exoplayer2.upstream.DataSpec(a0, a1, a2, a3, a4));
  }

  public DataSpec(android.net.Uri a0, long a1, long a2, java.lang.String a3, int a4, java.util.Map<java.lang.String, java.lang.String> a5) {
    this(new com.google.android.exoplayer2.upstream.DataSpec(a0, a1, a2, a3, a4, a5));
  }

  public DataSpec(android.net.Uri a0, long a1, long a2, long a3, java.lang.String a4, int a5) {
    this(new com.google.android.exoplayer2.upstream.DataSpec(a0, a1, a2, a3, a4, a5));
  }

  public DataSpec(android.net.Uri a0, byte[] a1, long a2, long a3, long a4, java.lang.String a5, int a6) {
    this(new com.google.android.exoplayer2.upstream.DataSpec(a0, a1, a2, a3, a4, a5, a6));
  }

  public DataSpec(android.net.Uri a0, int a1, byte[] a2, long a3, long a4, long a5, java.lang.String a6, int a7) {
    this(new com.google.android.exoplayer2.upstream.DataSpec(a0, a1, a2, a3, a4, a5, a6, a7));
  }

  public DataSpec(android.net.Uri a0, int a1, byte[] a2, long a3, long a4, long a5, java.lang.String a6, int a7, java.util.Map<java.lang.String, java.lang.String> a8) {
    this(new com.google.android.exoplayer2.upstream.DataSpec(a0, a1, a2, a3, a4, a5, a6, a7, a8));
  }

  public boolean isFlagSet(int a0) {
    return exo.isFlagSet(a0);
  }

  public java.lang.String getHttpMethodString() {
    return exo.getHttpMethodString();
  }

  public Builder buildUpon() {
    return new Builder(exo.buildUpon());
  }

  public androidx.media3.datasource.DataSpec subrange(long a0) {
    return androidx.media3.datasource.DataSpec.fromExo(exo.subrange(a0));
  }

  public androidx.media3.datasource.DataSpec subrange(long a0, long a1) {
    return androidx.media3.datasource.DataSpec.fromExo(exo.subrange(a0, a1));
  }

  public androidx.media3.datasource.DataSpec withUri(android.net.Uri a0) {
    return androidx.media3.datasource.DataSpec.fromExo(exo.withUri(a0));
  }

  public androidx.media3.datasource.DataSpec withRequestHeaders(java.util.Map<java.lang.String, java.lang.String> a0) {
    return androidx.media3.datasource.DataSpec.fromExo(exo.withRequestHeaders(a0));
  }

  public androidx.media3.datasource.DataSpec withAdditionalHeaders(java.util.Map<java.lang.String, java.lang.String> a0) {
    return androidx.media3.datasource.DataSpec.fromExo(exo.withAdditionalHeaders(a0));
  }

  /**
   * Equality is the wrapped ExoPlayer object's, so two wrappers of one ExoPlayer DataSpec compare
   * equal although they are different objects; media3's DataSpec keeps Object equality, where
   * distinct objects never compare equal.
   */
  @Override
  public boolean equals(Object o) {
    return o instanceof DataSpec && exo.equals(((DataSpec) o).exo);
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
  
    private final com.google.android.exoplayer2.upstream.DataSpec.Builder exo;
  
    protected Builder(com.google.android.exoplayer2.upstream.DataSpec.Builder exo) {
      this.exo = exo;
    }
  
    public Builder() {
      this(new com.google.android.exoplayer2.upstream.DataSpec.Builder());
    }
  
    public Builder setUri(java.lang.String a0) {
      exo.setUri(a0);
      return this;
    }
  
    public Builder setUri(android.net.Uri a0) {
      exo.setUri(a0);
      return this;
    }
  
    public Builder setUriPositionOffset(long a0) {
      exo.setUriPositionOffset(a0);
      return this;
    }
  
    public Builder setHttpMethod(int a0) {
      exo.setHttpMethod(a0);
      return this;
    }
  
    public Builder setHttpBody(byte[] a0) {
      exo.setHttpBody(a0);
      return this;
    }
  
    public Builder setHttpRequestHeaders(java.util.Map<java.lang.String, java.lang.String> a0) {
      exo.setHttpRequestHeaders(a0);
      return this;
    }
  
    public Builder setPosition(long a0) {
      exo.setPosition(a0);
      return this;
    }
  
    public Builder setLength(long a0) {
      exo.setLength(a0);
      return this;
    }
  
    public Builder setKey(java.lang.String a0) {
      exo.setKey(a0);
      return this;
    }
  
    public Builder setFlags(int a0) {
      exo.setFlags(a0);
      return this;
    }
  
    public Builder setCustomData(java.lang.Object a0) {
      exo.setCustomData(a0);
      return this;
    }
  
    public androidx.media3.datasource.DataSpec build() {
      return androidx.media3.datasource.DataSpec.fromExo(exo.build());
    }
  
  }
}
